/*
 * Models a response of income records: a nothing flag, a list of ListBean entries, and for each
 * entry an optional nested OrderBean. Each level is a plain holder with get/set pairs and no
 * logic, so values arrive as a binder writes them and reach callers unchanged. ListBean keeps
 * numeric codes beside their text forms, such as type with type_text, and never derives one from
 * the other. OrderBean declares nearly every field as Object, so callers must check a value's
 * runtime type before using it.
 */
package com.telvefen.worker.model;

import java.util.List;

public class IncomeBean {

    /**
     * nothing : false
     */

    private boolean nothing;

    /**
     * Backed by a primitive boolean, so it reads false when the input omits the key. A false value
     * alone does not prove that the list is present or non-empty.
     */
    public boolean isNothing() {
        return nothing;
    }

    public void setNothing(boolean nothing) {
        this.nothing = nothing;
    }

    /**
     * When the input has no list key, this stays null rather than empty, so guard before
     * iterating.
     */
    private List<ListBean> list;

    /**
     * Returns the held list itself rather than a copy, so edits by the caller change this bean.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One income record: IDs and codes are ints, money and display texts are strings, and order
     * holds the linked order or null.
     */
    public static class ListBean {
        /**
         * id : 2674
         * uid : 0
         * lid : 2
         * buy_uid : 10100
         * desc : 用户购买了10件商品&
         * money : 0.01
         * type : 1
         * kind : 1
         * status : 2
         * createtime : 1601222104
         * title : 用户购买了10件商品&
         * order : null
         * type_text : 律所派单收入
         * kind_text : 入账
         * status_text : 待结算
         * createtime_text : 2020-09-27 18:41:44
         */

        private int id;
        /**
         * uid, lid and buy_uid are separate int IDs. In the sample uid is 0 while buy_uid has a
         * value, so callers will meet zero IDs.
         */
        private int uid;
        private int lid;
        private int buy_uid;
        private String desc;
        /**
         * Kept as text so a value like 0.01 stays exactly as sent, whereas a float holds 0.01 only
         * approximately. Parse it with BigDecimal before summing.
         */
        private String money;
        /**
         * type, kind and status are bare numeric codes. Their labels come only from the matching
         * _text fields, and nothing here maps a code to a label.
         */
        private int type;
        private int kind;
        private int status;
        /**
         * Held in an int. The sample 1601222104 fits below the int maximum of 2147483647, but
         * larger values cannot be stored in this field.
         */
        private int createtime;
        private String title;
        /**
         * Null when the input has null, as in the sample, so check it before calling its getters.
         */
        private OrderBean order;
        /**
         * Display texts are stored as sent and are not kept in step with the codes: calling
         * setType alone leaves type_text describing the old code.
         */
        private String type_text;
        private String kind_text;
        private String status_text;
        /**
         * Text form held apart from createtime; setting one does not update the other.
         */
        private String createtime_text;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public int getLid() {
            return lid;
        }

        public void setLid(int lid) {
            this.lid = lid;
        }

        public int getBuy_uid() {
            return buy_uid;
        }

        public void setBuy_uid(int buy_uid) {
            this.buy_uid = buy_uid;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getKind() {
            return kind;
        }

        public void setKind(int kind) {
            this.kind = kind;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getCreatetime() {
            return createtime;
        }

        /**
         * Takes an int, so a caller holding a long must narrow it, and narrowing 2147483648L
         * yields -2147483648.
         */
        public void setCreatetime(int createtime) {
            this.createtime = createtime;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public OrderBean getOrder() {
            return order;
        }

        /**
         * Accepts null, in which case getOrder returns null and callers must guard before reading
         * order fields.
         */
        public void setOrder(OrderBean order) {
            this.order = order;
        }

        public String getType_text() {
            return type_text;
        }

        public void setType_text(String type_text) {
            this.type_text = type_text;
        }

        public String getKind_text() {
            return kind_text;
        }

        public void setKind_text(String kind_text) {
            this.kind_text = kind_text;
        }

        public String getStatus_text() {
            return status_text;
        }

        public void setStatus_text(String status_text) {
            this.status_text = status_text;
        }

        public String getCreatetime_text() {
            return createtime_text;
        }

        public void setCreatetime_text(String createtime_text) {
            this.createtime_text = createtime_text;
        }

        /**
         * Linked order details. Most fields are Object, so one declaration can hold a number, a
         * string or null; the sample mixes these, with a 17-digit order_no too long for an int and
         * a null admin_note. The five _text fields alone are typed String.
         */
        public static class OrderBean {
            /**
             * id : 839
             * service_type : 2
             * order_no : 20200515135540121
             * uid : 200022
             * lid : 2
             * question_type : 0
             * question_content : 请求视频咨询
             * pay_type : Balance
             * total_price : 0.01
             * pay_price : 0.01
             * pay_status : 1
             * pay_time : 0
             * order_status : 6
             * refund_status : None
             * order_time : 0
             * finish_time : 0
             * refund_time : 0
             * comment_status : 0
             * comment_time : 0
             * transaction_id : 0
             * notify :
             * createtime : 1589511340
             * updatetime : 1589511356
             * expiretime : 1589511940
             * coupon_id : 0
             * coupon_money : 0.00
             * is_first : 0
             * admin_note : null
             * invoiced : 0
             * deletetime : null
             * chat_expire : 0
             * gift_id : 0
             * createtime_text : 2020-05-15 13:35:40
             * pay_time_text : 1970-01-01 08:00:00
             * service_type_text : 约定时间见面
             * order_status_text : 拒绝接单退款
             * expiretime_text : 2020-05-15 13:45:40
             */

            private Object id;
            /**
             * Each Object field is returned exactly as stored, and the declared type guarantees
             * nothing, so test with instanceof before casting.
             */
            private Object service_type;
            private Object order_no;
            private Object uid;
            private Object lid;
            private Object question_type;
            private Object question_content;
            private Object pay_type;
            /**
             * Price fields are Object, so arithmetic needs both operands converted first:
             * total_price 0.01 less coupon_money 0.00 requires parsing each to a decimal before
             * subtracting.
             */
            private Object total_price;
            private Object pay_price;
            private Object pay_status;
            private Object pay_time;
            /**
             * order_status and refund_status are raw values; their label is order_status_text,
             * which this class never recomputes.
             */
            private Object order_status;
            private Object refund_status;
            private Object order_time;
            private Object finish_time;
            private Object refund_time;
            private Object comment_status;
            private Object comment_time;
            private Object transaction_id;
            private Object notify;
            private Object createtime;
            private Object updatetime;
            private Object expiretime;
            private Object coupon_id;
            private Object coupon_money;
            private Object is_first;
            /**
             * admin_note and deletetime are null in the sample, so their getters can return null.
             */
            private Object admin_note;
            private Object invoiced;
            private Object deletetime;
            private Object chat_expire;
            private Object gift_id;
            /**
             * Unlike the raw fields, the _text fields are Strings ready for display, and nothing
             * checks them against the raw values.
             */
            private String createtime_text;
            /**
             * In the sample, pay_time is 0 yet pay_time_text still holds a time string, so check
             * pay_time before treating this text as a real payment time.
             */
            private String pay_time_text;
            private String service_type_text;
            private String order_status_text;
            private String expiretime_text;

            /**
             * Returns the stored object unchanged; no conversion to a number happens here.
             */
            public Object getId() {
                return id;
            }

            public void setId(Object id) {
                this.id = id;
            }

            public Object getService_type() {
                return service_type;
            }

            public void setService_type(Object service_type) {
                this.service_type = service_type;
            }

            public Object getOrder_no() {
                return order_no;
            }

            public void setOrder_no(Object order_no) {
                this.order_no = order_no;
            }

            public Object getUid() {
                return uid;
            }

            public void setUid(Object uid) {
                this.uid = uid;
            }

            public Object getLid() {
                return lid;
            }

            public void setLid(Object lid) {
                this.lid = lid;
            }

            public Object getQuestion_type() {
                return question_type;
            }

            public void setQuestion_type(Object question_type) {
                this.question_type = question_type;
            }

            public Object getQuestion_content() {
                return question_content;
            }

            public void setQuestion_content(Object question_content) {
                this.question_content = question_content;
            }

            public Object getPay_type() {
                return pay_type;
            }

            public void setPay_type(Object pay_type) {
                this.pay_type = pay_type;
            }

            public Object getTotal_price() {
                return total_price;
            }

            public void setTotal_price(Object total_price) {
                this.total_price = total_price;
            }

            public Object getPay_price() {
                return pay_price;
            }

            public void setPay_price(Object pay_price) {
                this.pay_price = pay_price;
            }

            public Object getPay_status() {
                return pay_status;
            }

            public void setPay_status(Object pay_status) {
                this.pay_status = pay_status;
            }

            public Object getPay_time() {
                return pay_time;
            }

            public void setPay_time(Object pay_time) {
                this.pay_time = pay_time;
            }

            public Object getOrder_status() {
                return order_status;
            }

            public void setOrder_status(Object order_status) {
                this.order_status = order_status;
            }

            public Object getRefund_status() {
                return refund_status;
            }

            public void setRefund_status(Object refund_status) {
                this.refund_status = refund_status;
            }

            public Object getOrder_time() {
                return order_time;
            }

            public void setOrder_time(Object order_time) {
                this.order_time = order_time;
            }

            public Object getFinish_time() {
                return finish_time;
            }

            public void setFinish_time(Object finish_time) {
                this.finish_time = finish_time;
            }

            public Object getRefund_time() {
                return refund_time;
            }

            public void setRefund_time(Object refund_time) {
                this.refund_time = refund_time;
            }

            public Object getComment_status() {
                return comment_status;
            }

            public void setComment_status(Object comment_status) {
                this.comment_status = comment_status;
            }

            public Object getComment_time() {
                return comment_time;
            }

            public void setComment_time(Object comment_time) {
                this.comment_time = comment_time;
            }

            public Object getTransaction_id() {
                return transaction_id;
            }

            public void setTransaction_id(Object transaction_id) {
                this.transaction_id = transaction_id;
            }

            public Object getNotify() {
                return notify;
            }

            public void setNotify(Object notify) {
                this.notify = notify;
            }

            public Object getCreatetime() {
                return createtime;
            }

            public void setCreatetime(Object createtime) {
                this.createtime = createtime;
            }

            public Object getUpdatetime() {
                return updatetime;
            }

            public void setUpdatetime(Object updatetime) {
                this.updatetime = updatetime;
            }

            public Object getExpiretime() {
                return expiretime;
            }

            public void setExpiretime(Object expiretime) {
                this.expiretime = expiretime;
            }

            public Object getCoupon_id() {
                return coupon_id;
            }

            public void setCoupon_id(Object coupon_id) {
                this.coupon_id = coupon_id;
            }

            public Object getCoupon_money() {
                return coupon_money;
            }

            public void setCoupon_money(Object coupon_money) {
                this.coupon_money = coupon_money;
            }

            public Object getIs_first() {
                return is_first;
            }

            public void setIs_first(Object is_first) {
                this.is_first = is_first;
            }

            public Object getAdmin_note() {
                return admin_note;
            }

            public void setAdmin_note(Object admin_note) {
                this.admin_note = admin_note;
            }

            public Object getInvoiced() {
                return invoiced;
            }

            public void setInvoiced(Object invoiced) {
                this.invoiced = invoiced;
            }

            public Object getDeletetime() {
                return deletetime;
            }

            public void setDeletetime(Object deletetime) {
                this.deletetime = deletetime;
            }

            public Object getChat_expire() {
                return chat_expire;
            }

            public void setChat_expire(Object chat_expire) {
                this.chat_expire = chat_expire;
            }

            public Object getGift_id() {
                return gift_id;
            }

            public void setGift_id(Object gift_id) {
                this.gift_id = gift_id;
            }

            public String getCreatetime_text() {
                return createtime_text;
            }

            public void setCreatetime_text(String createtime_text) {
                this.createtime_text = createtime_text;
            }

            public String getPay_time_text() {
                return pay_time_text;
            }

            public void setPay_time_text(String pay_time_text) {
                this.pay_time_text = pay_time_text;
            }

            public String getService_type_text() {
                return service_type_text;
            }

            public void setService_type_text(String service_type_text) {
                this.service_type_text = service_type_text;
            }

            public String getOrder_status_text() {
                return order_status_text;
            }

            public void setOrder_status_text(String order_status_text) {
                this.order_status_text = order_status_text;
            }

            public String getExpiretime_text() {
                return expiretime_text;
            }

            public void setExpiretime_text(String expiretime_text) {
                this.expiretime_text = expiretime_text;
            }
        }
    }
}
