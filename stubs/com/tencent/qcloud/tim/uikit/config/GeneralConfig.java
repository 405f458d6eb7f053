// Stand-in for the chat UI kit's general configuration (TUIKit), written from this app's calls
// (the app only creates the default one).
package com.tencent.qcloud.tim.uikit.config;

public class GeneralConfig {
}
