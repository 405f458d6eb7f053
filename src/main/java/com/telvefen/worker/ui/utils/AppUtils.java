package com.telvefen.worker.ui.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.telvefen.worker.model.UserInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Every key below is stored in the single SPUtils file "lawyer-online-lawyer".
 */
public class AppUtils {


    /**
     * Writes the login session. isLogin() depends only on the stored token being non-empty.
     */
    public static void setUserInfo(final UserInfoBean user) {
        getSP().put("token", user.getToken());
        getSP().put("user_id", user.getId());
        getSP().put("user_mobile", user.getMobile());
        getSP().put("user_name", user.getNickname());
        getSP().put("user_avatar", user.getAvatar());
        setVerified(user.hasVerified());
        setHasProfileData(user.hasProfile());// 是否填写个人信息
    }

    /**
     * Removes only what setUserInfo wrote. tx_user_id, the agreement flag, first_launch and
     * search_history stay after this.
     */
    public static void clearUserInfo() {
        getSP().remove("token");
        getSP().remove("user_id");
        getSP().remove("user_mobile");
        getSP().remove("user_name");
        getSP().remove("user_avatar");
        getSP().remove("verified_name");
        getSP().remove("profile_data_complete_name");
    }

    public static boolean hasVerified() {
        return getSP().getBoolean("verified_name", false);
    }

    public static boolean hasAcceptAgreement() {
        return getSP().getBoolean("has_agree_agreement", false);
    }

    public static void setHasAcceptAgreement() {
         getSP().put("has_agree_agreement",true);
    }

    public static void setVerified(boolean verified) {
        getSP().put("verified_name", verified);
    }

    public static void setTxUserId(String tx_user_id) {
        getSP().put("tx_user_id", tx_user_id);
    }

    public static String getTxUserId() {
        return getSP().getString("tx_user_id");
    }

    public static boolean hasProfileData() {
        return getSP().getBoolean("profile_data_complete_name", false);
    }

    public static void setHasProfileData(boolean hasProfileData) {
        getSP().put("profile_data_complete_name", hasProfileData);
    }

    public static SPUtils getSP() {
        return SPUtils.getInstance("lawyer-online-lawyer");
    }

    /**
     * 是否第一次启动应用
     */
    public static boolean isFirstLaunch() {
        // Defaults to true when the key was never written, so a fresh install counts as a first
        // launch.
        return getSP().getBoolean("first_launch", true);
    }

    public static void setFirstLaunch(boolean firstLaunch) {
        getSP().put("first_launch", firstLaunch);
    }

    public static boolean isLogin() {
        return !TextUtils.isEmpty(getToken());
    }

    public static String getToken() {
        return getSP().getString("token");
    }

    public static int getUid() {
        return getSP().getInt("user_id");
    }

    public static String getUMobile() {
        String mobile = getSP().getString("user_mobile");
        // Only 11-digit numbers are masked, e.g. "13812345678" becomes "138****5678". Any other
        // length, or no stored value, gives "".
        if (mobile != null && mobile.length() == 11) {
            String star = mobile.substring(0, 3) + "****" + mobile.substring(7);
            return star;
        }
        return "";
    }

    public static Typeface getImpactFonts(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/Impact.ttf"); // 传字体文件路径
    }

    public static String getUName() {
        return getSP().getString("user_name");
    }

    public static String getUAvatar() {
        return getSP().getString("user_avatar");
    }

    public static String getSearchHistory() {
        return getSP().getString("search_history");
    }

    public static void setSearchHistory(String history) {
        getSP().put("search_history", history);
    }

    public static String getText(TextView view) {
        // Trimmed, so a field holding only spaces returns "".
        final String text = view.getText().toString().trim();
        return text;
    }

    /**
     * Fills the list with size placeholder objects; a size of 0 or less gives an empty list.
     */
    public static List<Object> generateList(int size){
        List<Object> data = new ArrayList<>();
        for (int i=0;i<size;i++){
            data.add(new Object());
        }
        return data;
    }
}
