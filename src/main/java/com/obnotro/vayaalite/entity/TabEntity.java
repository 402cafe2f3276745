package com.obnotro.vayaalite.entity;

import com.flyco.tablayout.listener.CustomTabEntity;

/** A tab title with its icons. The callers pass a default mask and marker as the last two arguments. */
public final class TabEntity implements CustomTabEntity {
    private final String title;
    private final int selectedIcon;
    private final int unselectedIcon;

    /**
     * Only title and the two icon resources are stored; the tab layout reads them back through the
     * three getters below.
     */
    public TabEntity(String title, int selectedIcon, int unselectedIcon, int mask, Object marker) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unselectedIcon = unselectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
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
