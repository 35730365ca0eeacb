/*
 * Stand-in for the tab-strip library (FlycoTabLayout, as modified for this app): TabEntity, the
 * data of one tab of SlidingTabLayout: title, the app's type key, icon and message count.
 */
package com.flyco.tablayout.data;

public class TabEntity {

    public String title;
    public String type;
    /**
     * Drawable shown above the title (a selector: its selected state marks the current tab); 0 for
     * none.
     */
    public int drawableRes;
    /**
     * Shown next to the title when above 0; SlidingTabLayout.notifyDataSetChanged() redraws it.
     */
    public int msgCount;

    public TabEntity(String title, String type, int drawableRes) {
        this.title = title;
        this.type = type;
        this.drawableRes = drawableRes;
    }
}
