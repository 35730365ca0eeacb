package com.pelrorex.app.adapter.drag;

/**
 * Receives each drag move of an item from one list position to another.
 */
public interface CallbackItemTouch {

    /**
     * 拖拽切换
     * @param fromPosition
     * @param toPosition
     */
    public void itemTouchOnMove(int fromPosition, int toPosition);
}
