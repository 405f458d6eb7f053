/*
 * Wraps a response holding a nothing flag and a list of LeaveMessageBean entries, with get/set
 * pairs only.
 */
package com.telvefen.worker.model;

import java.util.List;

public class LeaveMessageResponse{

    /**
     * The flag and the list are set independently, and nothing keeps them consistent, so check
     * both.
     */
    private boolean nothing;
    private List<LeaveMessageBean> list;

    public boolean isNothing() {
        return nothing;
    }

    public void setNothing(boolean nothing) {
        this.nothing = nothing;
    }

    public List<LeaveMessageBean> getList() {
        return list;
    }

    public void setList(List<LeaveMessageBean> list) {
        this.list = list;
    }
}
