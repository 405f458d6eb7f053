/*
 * Holds app-wide constants: identifier strings, integer result and action codes, and string names,
 * all public static final so any class can read them without an instance.
 */
package com.telvefen.worker.ui.constant;

/**
 * 常量
 *
 */
public class AppConstant {

    public static final String APP_KEY = "YOUR_APP_KEY";
    public static final String QQ_APPID = "YOUR_QQ_APPID";
    public static final String WECHAT_APPID = "YOUR_WECHAT_APPID";

    /**
     * Two pairs of constants share a value: CODE_LOGIN_SUCCESS and LOGIN_SUCCESS are both 6000,
     * and CODE_LOGIN_CANCELD and LOGIN_CACLE are both 6002. A comparison against either name of a
     * pair therefore matches the same code.
     */
    public static final int CODE_LOGIN_SUCCESS = 6000;
    public static final int CODE_LOGIN_FAILED = 6001;
    public static final int CODE_LOGIN_CANCELD = 6002;
    public static final int FETCH_TOKEN_SUCCESS = 2000;
    public static final int VERIFY_CONSISTENT = 9000;

    public static final String SEARCH_HISTORY = "search_history";
    public static final String USER_ID = "user_id";
    public static final String USER_NAME = "user_name";
    public static final String USER_AVATAR = "user_avatar";
    public static final String TX_USER_ID = "tx_user_id";
    public static final String VERIFIED_NAME = "verified_name";
    public static final String USER_MOBILE = "user_mobile";
    public static final String PROFILE_DATA_COMPLETE_NAME = "profile_data_complete_name";
    public static final String FIRST_LAUNCH = "first_launch";
    public static final String HAS_AGREE_AGREEMENT = "has_agree_agreement";
    public static final String TOKEN = "token";


    public static final int LOGIN_SUCCESS  = 6000;
    public static final int LOGIN_CACLE = 6002;
    public static final int GO_TO_HOME_ACTION = 1000;
    public static final int GO_TO_MINE_ACTION = 1001;


}
