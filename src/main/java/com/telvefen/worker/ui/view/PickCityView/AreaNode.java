package com.telvefen.worker.ui.view.PickCityView;

import com.telvefen.worker.model.CommonAreaPickBean;

/**
 * What every level of the area tree holds: its /common/areapick row.
 */
public class AreaNode {
    private CommonAreaPickBean area;

    public void setCommonAreaPickBean(CommonAreaPickBean bean) {
        area = bean;
    }

    public int getId() {
        return area.getId();
    }

    public String getShortname() {
        return area.getShortname();
    }

    /**
     * The text the picker shows: the short name, or the full name when there is none.
     */
    String getLabel() {
        String shortname = area.getShortname();
        return shortname == null || shortname.isEmpty() ? (area.getName() == null ? "" : area.getName()) : shortname;
    }
}
