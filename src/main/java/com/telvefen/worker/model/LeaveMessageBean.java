/*
 * Gson fills one left message: the client's text and time, the client as OrderBean.UserBean, and
 * the lawyer's reply. Check replied or test reply for null before reading the reply's fields.
 */
package com.telvefen.worker.model;

/**
 * 留言 (a row of /lawyer/messageList). replied is 1 once answered; reply is null until then.
 */
public class LeaveMessageBean {

    private int id;
    private String content;
    private String createtime;
    /**
     * An absent key reads as 0, which counts as unanswered.
     */
    private int replied;
    private OrderBean.UserBean user;
    private ReplyBean reply;

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getCreatetime() {
        return createtime;
    }

    public int getReplied() {
        return replied;
    }

    public OrderBean.UserBean getUser() {
        return user;
    }

    public ReplyBean getReply() {
        return reply;
    }

    /**
     * 回复
     */
    public static class ReplyBean {
        private String content;
        private String createtime;

        public String getContent() {
            return content;
        }

        public String getCreatetime() {
            return createtime;
        }
    }
}
