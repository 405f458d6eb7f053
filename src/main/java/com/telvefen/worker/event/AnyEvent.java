package com.telvefen.worker.event;

/**
 * EventBus message: code says what happened (2 profile edited, 3 unread notice count), data
 * carries the value if any.
 */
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
