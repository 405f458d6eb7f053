/*
 * Holds four price and description string pairs, one each for text, tel, private and video,
 * matched by name prefix, with get/set access only.
 */
package com.telvefen.worker.model;

public class PriceBean {

    /**
     * text_price : 0.01
     * tel_price : 0.02
     * private_price : 0.03
     * video_price : 0.88
     * text_text :
     * 在线发送语音、图片和视频回答问题，随时咨询
     * 提问后2小时内回复
     * tel_text :
     * 预约时间地点，电话沟通
     * 提问后2小时内回复
     * private_text :
     * 预约时间地点，面对面咨询
     * 提问后2小时内回复
     * 另加咨询费
     * video_text :
     * 预约时间地点，视频会议
     * 提问后2小时内回复
     * 另加咨询费
     */

    private String text_price;
    /**
     * Prices are strings such as 0.01 in the sample, so parse them before arithmetic: joining
     * "0.01" and "0.02" as strings gives "0.010.02", not 0.03. Use BigDecimal to keep cents exact.
     */
    private String tel_price;
    private String private_price;
    private String video_price;
    /**
     * As the sample shows, description fields can span several lines, so display code should keep
     * their line breaks.
     */
    private String text_text;
    private String tel_text;
    private String private_text;
    /**
     * Each description is independent of its price; setting video_price leaves video_text as it
     * was.
     */
    private String video_text;

    public String getText_price() {
        return text_price;
    }

    public void setText_price(String text_price) {
        this.text_price = text_price;
    }

    public String getTel_price() {
        return tel_price;
    }

    public void setTel_price(String tel_price) {
        this.tel_price = tel_price;
    }

    public String getPrivate_price() {
        return private_price;
    }

    public void setPrivate_price(String private_price) {
        this.private_price = private_price;
    }

    public String getVideo_price() {
        return video_price;
    }

    public void setVideo_price(String video_price) {
        this.video_price = video_price;
    }

    public String getText_text() {
        return text_text;
    }

    public void setText_text(String text_text) {
        this.text_text = text_text;
    }

    public String getTel_text() {
        return tel_text;
    }

    public void setTel_text(String tel_text) {
        this.tel_text = tel_text;
    }

    public String getPrivate_text() {
        return private_text;
    }

    public void setPrivate_text(String private_text) {
        this.private_text = private_text;
    }

    public String getVideo_text() {
        return video_text;
    }

    public void setVideo_text(String video_text) {
        this.video_text = video_text;
    }
}
