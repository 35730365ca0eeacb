/*
 * Lists statistics, each an int type code with int home and away values; all classes are
 * Serializable.
 */
package com.pelrorex.app.bean.response.match;

import java.io.Serializable;
import java.util.List;

public class MatchStatisticsResponse implements Serializable{
    public List<Statistics> statistics;
    public static class Statistics implements Serializable{
        public int type;
        public int home;
        public int away;
    }
}
