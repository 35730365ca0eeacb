/*
 * Wraps a competition's match list whose elements are BasketballMatchContentVo objects.
 */
package com.pelrorex.app.bean.response.competition;

import com.pelrorex.app.bean.vo.league.BasketballMatchContentVo;

import java.util.List;

public class GetCompetitionResponseMatch2 {
    public List<BasketballMatchContentVo> matches;
}
