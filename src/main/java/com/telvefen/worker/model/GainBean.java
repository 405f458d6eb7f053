/*
 * Gson fills one page of income records: the rows plus the server's nothing flag. Nothing in the
 * code sets these fields, so an absent key leaves list null and nothing false.
 */
package com.telvefen.worker.model;

import java.util.List;

/**
 * One page of income records (/lawyer/gain).
 */
public class GainBean {

    private boolean nothing;
    private List<ListBean> list;

    public boolean isNothing() {
        return nothing;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One income record; all four fields are Strings and are kept exactly as received.
     */
    public static class ListBean {
        private String desc;
        /**
         * Money as text, e.g. "12.50".
         */
        private String money;
        private String createtime_text;
        private String kind_text;

        public String getDesc() {
            return desc;
        }

        public String getMoney() {
            return money;
        }

        public String getCreatetime_text() {
            return createtime_text;
        }

        public String getKind_text() {
            return kind_text;
        }
    }
}
