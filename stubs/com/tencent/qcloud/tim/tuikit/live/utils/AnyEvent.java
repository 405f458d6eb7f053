// Stand-in for the live-call add-on's EventBus event (TUIKitLive), written from this app's calls.
package com.tencent.qcloud.tim.tuikit.live.utils;

public class AnyEvent {
    private final int code;
    private final Object data;

    public AnyEvent(int code, Object data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }
}
