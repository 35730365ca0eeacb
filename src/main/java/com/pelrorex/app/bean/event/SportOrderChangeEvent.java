/*
 * Has no fields; an instance alone marks that the sport order changed.
 */
package com.pelrorex.app.bean.event;

public class SportOrderChangeEvent {
    //运动类型排序变化时发送的通知
}
