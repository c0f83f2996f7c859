/*
 * Stores a tab's title and its selected and unselected icon resources and returns them through the
 * CustomTabEntity getters that the tab layout reads; setTitle changes what getTabTitle returns.
 */
package app.elsator.view;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * A tab of a FlycoTabLayout: its title and, for icon tabs, the selected and unselected icons.
 */
public class TabEntity2 implements CustomTabEntity {

    private String title;
    private int selectedIcon;
    private int unselectedIcon;

    /**
     * A title-only tab leaves both icon fields at 0.
     */
    public TabEntity2(String title) {
        this.title = title;
    }

    public TabEntity2(String title, int selectedIcon, int unselectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unselectedIcon = unselectedIcon;
    }

    public void setTitle(String title) {
        this.title = title;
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
