/*
 * Keeps the selected tab position in one static field shared by all instances.
 */
package com.pelrorex.app.bean.event;

public class TabChangeEvent {

    public static int tabSelectPosition;

    /**
     * Each construction overwrites the shared position, so the latest event's value wins.
     */
    public TabChangeEvent(int tabSelected) {
        tabSelectPosition = tabSelected;
    }

    public static int getTabSelectPosition() {
        return tabSelectPosition;
    }

    public static void setTabSelectPosition(int tabSelectPosition) {
        TabChangeEvent.tabSelectPosition = tabSelectPosition;
    }
}
