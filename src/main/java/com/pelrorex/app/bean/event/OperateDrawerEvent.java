/*
 * Carries whether to open the drawer.
 */
package com.pelrorex.app.bean.event;

public class OperateDrawerEvent {

    public boolean open = true;

    public OperateDrawerEvent(boolean open) {
        this.open = open;
    }

    /**
     * Leaves open at its default true.
     */
    public OperateDrawerEvent() {

    }
}
