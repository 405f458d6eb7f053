package com.telvefen.worker.model;

/**
 * 提现信息 (/lawyer/withdrawInfo). max is the withdrawable amount as text such as "12.50";
 * info is the remark shown below it.
 */
public class WithdrawInfoBean {

    private String max;
    private String info;

    public String getMax() {
        return max;
    }

    public String getInfo() {
        return info;
    }
}
