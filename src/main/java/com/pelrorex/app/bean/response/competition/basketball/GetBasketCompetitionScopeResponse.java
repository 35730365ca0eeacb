/*
 * Holds the current scope value and the list of scope values sent with it.
 */
package com.pelrorex.app.bean.response.competition.basketball;

import java.util.List;

public class GetBasketCompetitionScopeResponse {

    public int curScope;
    public List<Integer> scopes;
}
