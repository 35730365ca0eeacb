/*
 * Requests player statistics for one competition and season, ordered by the integer orderType.
 */
package com.pelrorex.app.bean.request.competition.basketball;

import com.lib.common.data.BaseRequest;

public class GetBasketballCompetitionPlayerStatisticRequest extends BaseRequest {

    public String competitionId;
    public String seasonId;
    public int orderType;


    /**
     * Named integer codes 1, 2 and 3; they are static but not final, so any code can reassign
     * them.
     */
    public static class Type{
        public static int POINTS=1;
        public static int ASSISTS=2;
        public static int REBOUNDS =3;
    }
}
