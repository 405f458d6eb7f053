/*
 * Wraps a single int notice value, which reads 0 when the input omits it.
 */
package com.telvefen.worker.model;

public class SysnoticeBean {

    /**
     * notice : 12
     */

    private int notice;

    public int getNotice() {
        return notice;
    }

    public void setNotice(int notice) {
        this.notice = notice;
    }
}
