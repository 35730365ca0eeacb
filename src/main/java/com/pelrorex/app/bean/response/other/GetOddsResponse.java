/*
 * Holds recent match odds as lists grouped under string keys, in one public field.
 */
package com.pelrorex.app.bean.response.other;

import com.pelrorex.app.bean.entity.OtherMatchEntity;

import java.util.List;
import java.util.Map;

public class GetOddsResponse {

    public Map<String, List<OtherMatchEntity.MatchOdd>> matchRecentOdds;


    public static class DataBean {

    }


}
