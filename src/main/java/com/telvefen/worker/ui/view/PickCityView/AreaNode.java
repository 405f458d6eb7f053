package com.telvefen.worker.ui.view.PickCityView;

import com.telvefen.worker.model.CommonAreaPickBean;

/**
 * The fields every level of the area tree shares, copied from a /common/areapick row.
 */
public class AreaNode {
    private int id;
    private int pid;
    private String shortname;
    private String name;

    public void setCommonAreaPickBean(CommonAreaPickBean bean) {
        id = bean.getId();
        pid = bean.getPid();
        shortname = bean.getShortname();
        name = bean.getName();
    }

    public int getId() {
        return id;
    }

    public int getPid() {
        return pid;
    }

    public String getShortname() {
        return shortname;
    }

    public String getName() {
        return name;
    }

    /**
     * The text the picker shows: the short name, or the full name when there is none.
     */
    String getLabel() {
        return shortname == null || shortname.isEmpty() ? (name == null ? "" : name) : shortname;
    }
}
