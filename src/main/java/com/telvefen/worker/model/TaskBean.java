/*
 * Gson fills one page of consultation tasks. Each ListBean is a MultiItemEntity, so a multi-type
 * list adapter chooses its layout from getItemType, which reads only order_status. order_status
 * has no getter, so a row's state is visible only through that type.
 */
package com.telvefen.worker.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 任务列表 (/lawyer/task): one page of consultations.
 */
public class TaskBean {

    private boolean nothing;
    private List<ListBean> list;

    public boolean isNothing() {
        return nothing;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements MultiItemEntity {
        private int id;
        private int service_type;
        /**
         * A JSON number such as 10 reads into this String as "10".
         */
        private String order_status;
        private String createtime_text;
        /**
         * Money as text, e.g. "12.50".
         */
        private String total_price;
        private String service_type_text;
        private String question_content;
        private String area_text;
        private OrderBean.UserBean user;

        public int getId() {
            return id;
        }

        public int getService_type() {
            return service_type;
        }

        public String getCreatetime_text() {
            return createtime_text;
        }

        public String getTotal_price() {
            return total_price;
        }

        public String getService_type_text() {
            return service_type_text;
        }

        public String getQuestion_content() {
            return question_content;
        }

        public String getArea_text() {
            return area_text;
        }

        public OrderBean.UserBean getUser() {
            return user;
        }

        /**
         * 1 = not yet taken (order_status 10, 抢单 button), 2 = taken (咨询 button).
         */
        @Override
        public int getItemType() {
            // The comparison is on text, because a JSON 10 is stored as "10". A null status, or
            // any other such as "20", gives 2. Putting the literal first keeps a null status from
            // throwing.
            return "10".equals(order_status) ? 1 : 2;
        }
    }
}
