/*
 * Requests an ad list for one position, fixing the country and platform fields.
 */
package com.pelrorex.app.bean.request.home;

import com.lib.common.data.BaseRequest;

public class GetAdListRequest extends BaseRequest {

    public String country;
    public String position;

    public GetAdListRequest(String position) {
        this.position = position;
        this.country = "US";
        // platform is assigned twice and only the later value stays, so the request carries
        // "android".
        this.platform = "mobile";
        this.platform = "android";
    }

}
