/*
 * Carries no data; receiving an instance of the type is the whole signal.
 */
package com.pelrorex.app.bean.event;

public class MainFinishEvent {
    //通知主页退出应用
}
