// Stand-in for DialogV3's DialogSettings (com.kongzue.dialog.util), written from this app's calls.
package com.kongzue.dialog.util;

/**
 * Global look of the dialogs. MyApplication sets both fields once. The wait dialog and the bottom
 * menu take their colours from {@link #theme}; every {@link #style} looks the same here.
 */
public class DialogSettings {

    public enum STYLE {STYLE_MATERIAL, STYLE_IOS}

    public enum THEME {LIGHT, DARK}

    public static STYLE style = STYLE.STYLE_MATERIAL;

    public static THEME theme = THEME.LIGHT;
}
