/*
 * Maps string keys to BallCountEntity values in one liveCounts map.
 */
package com.pelrorex.app.bean.response.home;

import com.pelrorex.app.bean.po.BallCountEntity;

import java.util.Map;

public class GetLiveCountResponse {
    public Map<String, BallCountEntity> liveCounts;
}
