/*
 * Holds a three-level area pick list as three plain lists of CommonAreaPickBean entries, one each
 * for lv1, lv2 and lv3, with get/set pairs and no logic between them. In the sample in the field
 * comment, each entry carries text, value and parent. An lv3 entry's parent matches an lv2 entry's
 * text, and an lv2 entry's parent matches the lv1 entry's text. A consumer therefore links the
 * levels by comparing those strings, since no reference between entries is held here.
 */
package com.telvefen.worker.model;

import java.util.List;

public class AllCityPickBean{


    /**
     * lv3 : [{"text":"昌乐","value":3707221,"parent":"潍坊"},{"text":"奎文","value":3707031,"parent":"潍坊"},{"text":"青州","value":3707241,"parent":"潍坊"},{"text":"寒亭","value":3707051,"parent":"潍坊"},{"text":"坊子","value":3707041,"parent":"潍坊"},{"text":"滨海","value":3707051,"parent":"潍坊"},{"text":"潍城","value":3707021,"parent":"潍坊"},{"text":"安丘","value":3707231,"parent":"潍坊"},{"text":"寿光","value":3707251,"parent":"潍坊"},{"text":"临朐","value":3707261,"parent":"潍坊"},{"text":"高密","value":3707271,"parent":"潍坊"}]
     * lv2 : [{"text":"潍坊","value":530700000000,"parent":"山东"},{"text":"齐鲁","value":530600000000,"parent":"山东"},{"text":"烟台","value":530700000000,"parent":"山东"},{"text":"德州","value":530800000000,"parent":"山东"},{"text":"威海","value":530900000000,"parent":"山东"},{"text":"菏泽","value":531000000000,"parent":"山东"},{"text":"济南","value":530100000000,"parent":"山东"},{"text":"日照","value":531100000000,"parent":"山东"},{"text":"滨州","value":531200000000,"parent":"山东"},{"text":"聊城","value":531300000000,"parent":"山东"},{"text":"济宁","value":530800000000,"parent":"山东"},{"text":"枣庄","value":530400000000,"parent":"山东"},{"text":"东营","value":530500000000,"parent":"山东"},{"text":"泰安","value":530900000000,"parent":"山东"},{"text":"莱芜","value":533400000000,"parent":"山东"},{"text":"青岛","value":530200000000,"parent":"山东"},{"text":"临沂","value":531000000000,"parent":"山东"}]
     * lv1 : [{"text":"山东","value":530000000000,"parent":"中国"}]
     */

    private List<CommonAreaPickBean> lv3;
    /**
     * No ordering, size or cross-level consistency is enforced, and any of the three lists stays
     * null until it is set.
     */
    private List<CommonAreaPickBean> lv2;
    private List<CommonAreaPickBean> lv1;

    /**
     * Returns the stored list itself rather than a copy, so changes a caller makes to it are seen
     * through this bean.
     */
    public List<CommonAreaPickBean> getLv3() {
        return lv3;
    }

    public void setLv3(List<CommonAreaPickBean> lv3) {
        this.lv3 = lv3;
    }

    public List<CommonAreaPickBean> getLv2() {
        return lv2;
    }

    public void setLv2(List<CommonAreaPickBean> lv2) {
        this.lv2 = lv2;
    }

    public List<CommonAreaPickBean> getLv1() {
        return lv1;
    }

    public void setLv1(List<CommonAreaPickBean> lv1) {
        this.lv1 = lv1;
    }
}
