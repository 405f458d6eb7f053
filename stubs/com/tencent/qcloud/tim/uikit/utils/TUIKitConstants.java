// Stand-in for the chat UI kit's constants and helpers (TUIKit), written from this app's calls.
package com.tencent.qcloud.tim.uikit.utils;

import android.text.TextUtils;

public class TUIKitConstants {

    /**
     * Escapes a plain name so it can be put into text later read with Html.fromHtml.
     */
    public static String covert2HTMLString(String original) {
        return original == null ? "" : TextUtils.htmlEncode(original);
    }
}
