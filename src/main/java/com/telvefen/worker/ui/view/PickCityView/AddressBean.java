package com.telvefen.worker.ui.view.PickCityView;

import java.util.List;

/**
 * Province → city → area tree built from /common/areapick. Plain fields only (no parent links),
 * so it survives the Gson round trip through SP "city".
 */
public class AddressBean extends AreaNode {
    private List<CityBean> child;

    public List<CityBean> getChild() {
        return child;
    }

    public void setChild(List<CityBean> child) {
        this.child = child;
    }

    public static class CityBean extends AreaNode {
        private List<Area> child;

        public List<Area> getChild() {
            return child;
        }

        public void setChild(List<Area> child) {
            this.child = child;
        }

        public static class Area extends AreaNode {
        }
    }
}
