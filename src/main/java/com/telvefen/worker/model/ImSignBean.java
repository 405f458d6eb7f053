/*
 * Holds two pairs of signature and ID strings, one pair for the user side and one for the lawyer
 * side, with plain get/set access and no checks on content.
 */
package com.telvefen.worker.model;

public class ImSignBean {
    private String user_sig;

    private String user_txuserid;

    /**
     * Nothing here ties a signature to its ID, so callers must read user_sig with user_txuserid
     * and lawyer_sig with lawyer_txuserid as matching pairs.
     */
    private String lawyer_sig;

    private String lawyer_txuserid;

    public String getUser_sig() {
        return user_sig;
    }

    public void setUser_sig(String user_sig) {
        this.user_sig = user_sig;
    }

    public String getUser_txuserid() {
        return user_txuserid;
    }

    public void setUser_txuserid(String user_txuserid) {
        this.user_txuserid = user_txuserid;
    }

    public String getLawyer_sig() {
        return lawyer_sig;
    }

    public void setLawyer_sig(String lawyer_sig) {
        this.lawyer_sig = lawyer_sig;
    }

    public String getLawyer_txuserid() {
        return lawyer_txuserid;
    }

    public void setLawyer_txuserid(String lawyer_txuserid) {
        this.lawyer_txuserid = lawyer_txuserid;
    }
}
