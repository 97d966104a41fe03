/*
 * Supplies the tab bar's CustomTabEntity getters straight from three public fields, with no
 * copying or checks, so a field changed after construction is what the next getter call returns.
 */
package app.model;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * One tab of the home tab bar: its title, the icon shown when selected and the icon shown when
 * not, all public fields.
 */
public class TabEntity implements CustomTabEntity {
    public TabEntity(String name, int selectedIcon, int unselectedIcon) {
        this.name = name;
        this.selectedIcon = selectedIcon;
        this.unselectedIcon = unselectedIcon;
    }
    public String name;
    public int selectedIcon;
    public int unselectedIcon;

    @Override
    public String getTabTitle() {
        return name;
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
