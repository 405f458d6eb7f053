/*
 * Checks two rules the entry screens use: RexUtils.isPhone, which accepts only an 11-digit number
 * starting 13 to 19, and CommonModel.getAreapick, whose second load comes from the cached JSON and
 * must match the first.
 */
package com.telvefen.worker.ui.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.blankj.utilcode.util.SPUtils;
import com.telvefen.worker.AppTestCase;
import com.telvefen.worker.data.model.CommonModel;
import com.telvefen.worker.ui.view.PickCityView.AddressBean;

import org.junit.Test;

import java.util.List;

/** The rules the entry screens rest on: the phone check, the area cache. */
public class UiRulesTest extends AppTestCase {

    @Test
    public void phoneIsElevenDigitsStartingWith13To19() {
        // 13 and 19 are the bounds of the allowed prefix; 12 falls outside.
        assertTrue(RexUtils.isPhone("13900001001"));
        assertTrue(RexUtils.isPhone("19900001001"));
        assertFalse(RexUtils.isPhone("12900001001"));
        // Ten and twelve digits both fail, and spaces are not stripped.
        assertFalse(RexUtils.isPhone("1390000100"));
        assertFalse(RexUtils.isPhone("139000010011"));
        assertFalse(RexUtils.isPhone("139 0000 1001"));
        assertFalse(RexUtils.isPhone(""));
        // Empty and null give false without throwing.
        assertFalse(RexUtils.isPhone(null));
    }

    /** The second load comes from SP "city" through Gson and must give the same tree. */
    @Test
    public void areaTreeSurvivesTheCachedRoundTrip() {
        acceptAgreement();
        List<AddressBean> fresh = call(CommonModel::getAreapick);
        // The first load stores the tree under "city", which the second load reads.
        assertFalse(SPUtils.getInstance().getString("city").isEmpty());
        List<AddressBean> cached = call(CommonModel::getAreapick);
        assertEquals(fresh.size(), cached.size());
        AddressBean province = cached.get(0);
        AddressBean.CityBean city = province.getChild().get(0);
        // Index 2 of Guangzhou's districts is Tianhe, id 440106.
        AddressBean.CityBean.Area area = city.getChild().get(2);
        assertEquals("广东", province.getShortname());
        // Comparing child counts shows the nested lists survive the round trip.
        assertEquals(fresh.get(0).getChild().size(), province.getChild().size());
        assertEquals("广州", city.getShortname());
        assertEquals(440106, area.getId());
        assertEquals("天河", area.getShortname());
    }
}
