/*
 * Nests odds three deep: matchOdds per company, each with CompanyOdd entries by odds type, each
 * holding OddEntity items.
 */
package com.pelrorex.app.bean.response.match;

import com.pelrorex.app.bean.entity.OddEntity;

import java.util.List;

public class MatchOddsResponse {
    public List<MatchOdd> matchOdds;

    public static class MatchOdd {
        public String companyId;
        public List<CompanyOdd> companyOdds;
    }

    public static class CompanyOdd {
        public String oddsType;

        public String companyId;

        public List<OddEntity> odds;

    }
}
