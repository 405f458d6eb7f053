/*
 * Adapts a title and two icon resource IDs to the tab layout library's CustomTabEntity interface,
 * so a tab bar can ask each tab for its label and its selected or unselected icon.
 */
package com.telvefen.worker.model;

import com.flyco.tablayout.listener.CustomTabEntity;

public class MyTabEntity implements CustomTabEntity {
    private String title;
    private int selIcon;
    private int unSelIcon;

    public MyTabEntity(String title, int selIcon, int unSelIcon) {
        this.title = title;
        this.selIcon = selIcon;
        this.unSelIcon = unSelIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unSelIcon;
    }
}
