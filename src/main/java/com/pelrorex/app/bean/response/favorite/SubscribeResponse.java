package com.pelrorex.app.bean.response.favorite;

/**
 * 订阅赛事/球队
 */
public class SubscribeResponse {
}
