/*
 * Stand-in for the tab-strip library (FlycoTabLayout): OnTabSelectListener, told when the user
 * taps a tab of SlidingTabLayout.
 */
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {

    /**
     * A tab other than the current one was tapped; the pager has been moved to it.
     */
    void onTabSelect(int position);

    /**
     * The current tab was tapped again.
     */
    void onTabReselect(int position);
}
