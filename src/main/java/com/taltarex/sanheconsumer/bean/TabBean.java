package com.taltarex.sanheconsumer.bean;

import com.flyco.tablayout.a.a_2;

/**
 * One tab of a tab layout: its title and its selected and unselected icons (0 for none).
 */
public class TabBean implements a_2 {

    private String title;
    private int selectedIcon;
    private int unselectedIcon;

    public TabBean(String title, int selectedIcon, int unselectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unselectedIcon = unselectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title == null ? "" : title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unselectedIcon;
    }
}
