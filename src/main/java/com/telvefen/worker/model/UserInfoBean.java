/*
 * Read-only holder for the logged-in user's data: only getters exist, and the two int flags are
 * exposed as booleans that are true only when the stored value is exactly 1, so 0, 2 or any other
 * number reads as false.
 */
package com.telvefen.worker.model;

import java.io.Serializable;

/**
 * 登录用户 (data.userinfo of /lawyer/mobilelogin). verified is 1 once /lawyer/apply1 has
 * succeeded, profile is 1 once /lawyer/apply2 has.
 */
public class UserInfoBean implements Serializable {

    private String token;
    private int id;
    private String mobile;
    private String nickname;
    private String avatar;
    /**
     * An int field left unset stays 0, which hasVerified() reports as false.
     */
    private int verified;
    private int profile;

    public String getToken() {
        return token;
    }

    public int getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    /**
     * 是否已实名认证
     */
    public boolean hasVerified() {
        return verified == 1;
    }

    /**
     * 是否已完善资料
     */
    public boolean hasProfile() {
        return profile == 1;
    }
}
