package com.telvefen.worker.model;

import com.google.gson.annotations.SerializedName;

/**
 * 订单. A row of /lawyer/worklist and /lawyer/orderList (OrderPageResponse), and the order inside
 * AcceptOrderResponse and ChatFunctions. The server sends snake_case keys; the camelCase getters
 * read them through @SerializedName.
 */
public class OrderBean {

    private int id;
    /**
     * 0 while the order is in the pool, else the id of the lawyer it belongs to.
     */
    private int lid;
    @SerializedName("service_type")
    private int serviceType;
    /**
     * A JSON number such as 10 reads into this String as "10": 10 waiting, 20 in service, 30 done,
     * 40 ended.
     */
    @SerializedName("order_status")
    private String orderStatus;
    @SerializedName("order_no")
    private String orderNo;
    @SerializedName("service_type_text")
    private String serviceTypeText;
    @SerializedName("order_status_text")
    private String orderStatusText;
    @SerializedName("createtime_text")
    private String createtimeText;
    @SerializedName("expiretime_text")
    private String expiretimeText;
    private String area_text;
    /**
     * Money as text, e.g. "12.50".
     */
    @SerializedName("pay_price")
    private String payPrice;
    @SerializedName("question_content")
    private String questionContent;
    /**
     * End of the chat service, in seconds since the epoch.
     */
    @SerializedName("chat_expire")
    private long chatExpire;
    private UserBean user;

    public int getId() {
        return id;
    }

    public int getLid() {
        return lid;
    }

    public int getServiceType() {
        return serviceType;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getServiceTypeText() {
        return serviceTypeText;
    }

    public String getOrderStatusText() {
        return orderStatusText;
    }

    public String getCreatetimeText() {
        return createtimeText;
    }

    public String getExpiretimeText() {
        return expiretimeText;
    }

    public String getArea_text() {
        return area_text;
    }

    public String getPayPrice() {
        return payPrice;
    }

    public String getQuestionContent() {
        return questionContent;
    }

    public long getChatExpire() {
        return chatExpire;
    }

    public UserBean getUser() {
        return user;
    }

    /**
     * 下单用户. Also the user of task rows, service-order rows, left messages and accepted orders.
     * txuserid is the client's IM id (user_<id>), used to open the chat.
     */
    public static class UserBean {
        private String headimage;
        private String nickname;
        private String txuserid;

        public String getHeadimage() {
            return headimage;
        }

        public String getNickname() {
            return nickname;
        }

        public String getTxuserid() {
            return txuserid;
        }
    }
}
