/*
 * Rows are NoticeBean objects, so a row can be passed on as a Serializable extra without
 * conversion.
 */
package com.telvefen.worker.model;

import java.util.List;

/**
 * One page of notices (/lawyer/notice).
 */
public class ListNoticeBean {

    private boolean nothing;
    private List<NoticeBean> list;

    public boolean isNothing() {
        return nothing;
    }

    public List<NoticeBean> getList() {
        return list;
    }
}
