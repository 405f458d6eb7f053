/*
 * Wraps one UserInfoBean and is Serializable, so it can be passed whole, though UserInfoBean must
 * also be serializable.
 */
package com.telvefen.worker.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserDataBean implements Serializable {

    public UserInfoBean getUserinfo() {
        return lawyerinfo;
    }

    public void setUserinfo(UserInfoBean lawyerinfo) {
        this.lawyerinfo = lawyerinfo;
    }
    /**
     * Gson reads either lawyerinfo or userinfo into this field and writes lawyerinfo.
     */
    @SerializedName(value = "lawyerinfo",alternate = "userinfo")
    private UserInfoBean lawyerinfo;
}
