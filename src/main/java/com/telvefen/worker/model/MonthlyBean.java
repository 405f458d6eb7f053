package com.telvefen.worker.model;

import java.util.List;

/**
 * One page of monthly sums (/lawyer/monthly), newest month first.
 */
public class MonthlyBean {

    private boolean nothing;
    private List<ListBean> list;

    public boolean isNothing() {
        return nothing;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * date is the month, e.g. "2024-05"; gain (income) and apply (withdrawn) are money text.
     */
    public static class ListBean {
        private String date;
        private String gain;
        private String apply;

        public String getDate() {
            return date;
        }

        public String getGain() {
            return gain;
        }

        public String getApply() {
            return apply;
        }
    }
}
