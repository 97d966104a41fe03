package app.model;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * One tab of the home tab bar: its title, the icon shown when selected (count) and the icon shown
 * when not (total), all public fields.
 */
public class TabEntity implements CustomTabEntity {
    public TabEntity(String name, int count, int total) {
        this.name = name;
        this.count = count;
        this.total = total;
    }
    public String name;
    public int count;
    public int total;

    @Override
    public String getTabTitle() {
        return name;
    }

    @Override
    public int getTabSelectedIcon() {
        return count;
    }

    @Override
    public int getTabUnselectedIcon() {
        return total;
    }
}
