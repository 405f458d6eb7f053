/*
 * Keeps the signed-in user's session and a few app flags in one named SharedPreferences store
 * through SPUtils; every getter and setter reaches it through getSP. setUserInfo writes the
 * session after login, clearUserInfo removes it, and isLogin just checks for a non-empty token.
 * The first-launch, agreement, search-history and TX_USER_ID entries are kept across logout. It
 * also has small helpers to mask a phone number, load a font, read trimmed text and build
 * placeholder lists.
 */
package com.telvefen.worker.ui.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.telvefen.worker.model.UserInfoBean;
import com.telvefen.worker.ui.constant.AppConstant;

import java.util.ArrayList;
import java.util.List;

public class AppUtils {


    /**
     * user must not be null. Each field goes to its own key, with no batching, so a reader may
     * briefly see a partly updated session.
     */
    public static void setUserInfo(final UserInfoBean user) {
        getSP().put(AppConstant.TOKEN, user.getToken());
        getSP().put(AppConstant.USER_ID, user.getId());
        getSP().put(AppConstant.USER_MOBILE, user.getMobile());
        getSP().put(AppConstant.USER_NAME, user.getNickname());
        getSP().put(AppConstant.USER_AVATAR, user.getAvatar());
        // Written through the setters so they use the same keys that hasVerified and
        // hasProfileData read.
        setVerified(user.hasVerified());
        setHasProfileData(user.hasProfile());// 是否填写个人信息
    }

    /**
     * Removes exactly the keys that setUserInfo writes, so isLogin returns false afterwards. The
     * agreement, first-launch, TX_USER_ID and search-history entries are left in place.
     */
    public static void clearUserInfo() {
        getSP().remove(AppConstant.TOKEN);
        getSP().remove(AppConstant.USER_ID);
        getSP().remove(AppConstant.USER_MOBILE);
        getSP().remove(AppConstant.USER_NAME);
        getSP().remove(AppConstant.USER_AVATAR);
        getSP().remove(AppConstant.VERIFIED_NAME);
        getSP().remove(AppConstant.PROFILE_DATA_COMPLETE_NAME);
    }

    public static boolean hasVerified() {
        return getSP().getBoolean(AppConstant.VERIFIED_NAME, false);
    }

    public static boolean hasAcceptAgreement() {
        return getSP().getBoolean(AppConstant.HAS_AGREE_AGREEMENT, false);
    }

    public static void setHasAcceptAgreement() {
         getSP().put(AppConstant.HAS_AGREE_AGREEMENT,true);
    }

    public static void setVerified(boolean verified) {
        getSP().put(AppConstant.VERIFIED_NAME, verified);
    }

    public static void setTxUserId(String tx_user_id) {
        getSP().put(AppConstant.TX_USER_ID, tx_user_id);
    }

    public static String getTxUserId() {
        return getSP().getString(AppConstant.TX_USER_ID);
    }

    public static boolean hasProfileData() {
        return getSP().getBoolean(AppConstant.PROFILE_DATA_COMPLETE_NAME, false);
    }

    public static void setHasProfileData(boolean hasProfileData) {
        getSP().put(AppConstant.PROFILE_DATA_COMPLETE_NAME, hasProfileData);
    }

    /**
     * Every accessor uses this one named store. Changing the name makes all earlier saved values
     * unreachable.
     */
    public static SPUtils getSP() {
        return SPUtils.getInstance("lawyer-online-lawyer");
    }

    /**
     * 是否第一次启动应用
     */
    public static boolean isFirstLaunch() {
        // Defaults to true when nothing has been saved, so a fresh install counts as a first
        // launch until setFirstLaunch(false) is called.
        return getSP().getBoolean(AppConstant.FIRST_LAUNCH, true);
    }

    public static void setFirstLaunch(boolean firstLaunch) {
        getSP().put(AppConstant.FIRST_LAUNCH, firstLaunch);
    }

    public static boolean isLogin() {
        // TextUtils.isEmpty treats both null and "" as empty, so a missing token also means not
        // logged in.
        return !TextUtils.isEmpty(getToken());
    }

    public static String getToken() {
        return getSP().getString(AppConstant.TOKEN);
    }

    public static int getUid() {
        return getSP().getInt(AppConstant.USER_ID);
    }

    public static String getUMobile() {
        String mobile = getSP().getString(AppConstant.USER_MOBILE);
        // Only an 11-character value is masked, keeping the first three and last four characters,
        // e.g. "13812345678" becomes "138****5678". Any other length, or a missing value, gives
        // "".
        if (mobile != null && mobile.length() == 11) {
            return mobile.substring(0, 3) + "****" + mobile.substring(7);
        }
        return "";
    }

    public static Typeface getImpactFonts(Context context) {
        // Loads a new Typeface from the asset on every call. If the asset file is missing,
        // createFromAsset throws.
        return Typeface.createFromAsset(context.getAssets(), "fonts/Impact.ttf"); // 传字体文件路径
    }

    public static String getUName() {
        return getSP().getString(AppConstant.USER_NAME);
    }

    public static String getUAvatar() {
        return getSP().getString(AppConstant.USER_AVATAR);
    }

    public static String getSearchHistory() {
        return getSP().getString(AppConstant.SEARCH_HISTORY);
    }

    public static void setSearchHistory(String history) {
        getSP().put(AppConstant.SEARCH_HISTORY, history);
    }

    public static String getText(TextView view) {
        return view.getText().toString().trim();
    }

    /**
     * Returns size separate placeholder objects. A size of zero or less gives an empty list.
     */
    public static List<Object> generateList(int size){
        List<Object> data = new ArrayList<>();
        for (int i=0;i<size;i++){
            data.add(new Object());
        }
        return data;
    }
}
