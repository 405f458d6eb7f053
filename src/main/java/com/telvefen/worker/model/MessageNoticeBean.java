package com.telvefen.worker.model;

/**
 * 消息通知 (/lawyer/noticeInfo): the newest system notice and the newest order notice.
 */
public class MessageNoticeBean {

    private NoticeBean system;
    private NoticeBean order;

    public NoticeBean getSystem() {
        return system;
    }

    public NoticeBean getOrder() {
        return order;
    }
}
