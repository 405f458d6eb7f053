/*
 * Mutable payload whose four string fields mirror the JSON keys of the app's custom IM messages;
 * HelloChatController fills it from the message data and checks businessID before drawing.
 */
package com.telvefen.worker.ui.helper;

/**
 * 自定义消息的内容，以 JSON 放在 IM 自定义消息里（双方解析同样的键：businessID, text, link, price）。
 * businessID "text_link"：文书服务报价，text 是订单号，link 是 "¥价格"；"song"：礼物，price 是金额。
 */
public class CustomHelloMessage {
    /**
     * Any value other than "text_link" or "song" makes the controller ignore the message.
     */
    private String businessID;
    private String text;
    private String link;
    private String price;

    public String getBusinessID() {
        return businessID;
    }

    public void setBusinessID(String businessID) {
        this.businessID = businessID;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
