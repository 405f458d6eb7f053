package com.telvefen.worker.http;

/**
 * The server's envelope around every reply: {"respCode": 200, "respMsg": "…", "data": …}.
 * 200 is success; any other code carries the message to show.
 */
public class Response<T> {

    private int respCode;
    private String respMsg;
    private T data;

    public int getRespCode() {
        return respCode;
    }

    public String getRespMsg() {
        return respMsg;
    }

    public T getData() {
        return data;
    }
}
