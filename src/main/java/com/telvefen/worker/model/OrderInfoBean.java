package com.telvefen.worker.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 服务订单. Only the row type ListBean is used; OrderListBean holds the page.
 */
public class OrderInfoBean {

    /**
     * A row of the JSON form of /lawyer/orderList, shown by ServiceOrderAdapter.
     */
    public static class ListBean implements MultiItemEntity {
        private String service_type_text;
        private String order_no;
        private String createtime_text;
        private String expiretime_text;
        /**
         * Money as text, e.g. "12.50".
         */
        private String total_price;
        private OrderBean.UserBean user;

        public String getService_type_text() {
            return service_type_text;
        }

        public String getOrder_no() {
            return order_no;
        }

        public String getCreatetime_text() {
            return createtime_text;
        }

        public String getExpiretime_text() {
            return expiretime_text;
        }

        public String getTotal_price() {
            return total_price;
        }

        public OrderBean.UserBean getUser() {
            return user;
        }

        /**
         * ServiceOrderAdapter registers only type 2 (item_order).
         */
        @Override
        public int getItemType() {
            return 2;
        }
    }
}
