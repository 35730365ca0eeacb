/*
 * Lists competitions by id and name, each with a list of integer scopes.
 */
package com.pelrorex.app.bean.response.player.basketball;

import java.util.List;

public class GetBasketPlayerSelectorResponse {

    public List<SelectorItem> competitions;

    public static class SelectorItem {
        public String competitionId;
        public String competitionName;
        public List<Integer> scopes;
    }
}
