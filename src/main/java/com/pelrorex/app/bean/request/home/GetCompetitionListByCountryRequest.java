/*
 * Filters a competition list by country id and category id.
 */
package com.pelrorex.app.bean.request.home;

import com.lib.common.data.BaseRequest;

public class GetCompetitionListByCountryRequest extends BaseRequest {

    public String countryId;
    public String categoryId;

}
