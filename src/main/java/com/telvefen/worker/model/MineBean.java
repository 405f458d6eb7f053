/*
 * Gson fills the profile reply for the Mine screen. It is Serializable so that one screen can hand
 * the whole object to another through an Intent extra. Every value except goodat is a String,
 * numbers included, so callers parse money and compare switches as text. GoodatBean must stay
 * Serializable too, or serializing a MineBean whose goodat list has elements fails.
 */
package com.telvefen.worker.model;

import java.io.Serializable;
import java.util.List;

/**
 * 我的 (/lawyer/index). Passed to EditMineActivity and MyWalletActivity as a Serializable extra.
 * Money values are text such as "12.50"; switches are "1" on, "0" off.
 */
public class MineBean implements Serializable {

    private String avatar;
    private String nickname;
    private String tel;
    private String agency;
    /**
     * money, today_income, total_commission and apply_commission are money text; a missing key
     * leaves them null, so check before parsing.
     */
    private String money;
    private String today_income;
    private String total_commission;
    private String apply_commission;
    private String order_pool;
    private String order_status0;
    private String order_status1;
    private String order_status2;
    private String order_status3;
    private List<GoodatBean> goodat;
    private String kftime;
    /**
     * The three switches read "1" for on and "0" for off; a missing key leaves null, which equals
     * neither.
     */
    private String switch_notice;
    private String switch_sound;
    private String switch_shock;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getTel() {
        return tel;
    }

    public String getAgency() {
        return agency;
    }

    public String getMoney() {
        return money;
    }

    public String getToday_income() {
        return today_income;
    }

    public String getTotal_commission() {
        return total_commission;
    }

    public String getApply_commission() {
        return apply_commission;
    }

    public String getOrder_pool() {
        return order_pool;
    }

    public String getOrder_status0() {
        return order_status0;
    }

    public String getOrder_status1() {
        return order_status1;
    }

    public String getOrder_status2() {
        return order_status2;
    }

    public String getOrder_status3() {
        return order_status3;
    }

    public List<GoodatBean> getGoodat() {
        return goodat;
    }

    public String getKftime() {
        return kftime;
    }

    public String getSwitch_notice() {
        return switch_notice;
    }

    public String getSwitch_sound() {
        return switch_sound;
    }

    public String getSwitch_shock() {
        return switch_shock;
    }

    /**
     * 擅长领域
     */
    public static class GoodatBean implements Serializable {
        private String name;

        public String getName() {
            return name;
        }
    }
}
