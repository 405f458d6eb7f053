// Stand-in for the chat UI kit's custom-face configuration (TUIKit), written from this app's calls
// (the app only creates the default one).
package com.tencent.qcloud.tim.uikit.config;

public class CustomFaceConfig {
}
