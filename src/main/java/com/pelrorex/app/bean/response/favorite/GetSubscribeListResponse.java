/*
 * Reuses the competition-list response shape, inheriting only its competitions list, unchanged.
 */
package com.pelrorex.app.bean.response.favorite;

import com.pelrorex.app.bean.response.home.GetCompetitionListResponse;

public class GetSubscribeListResponse extends GetCompetitionListResponse {

}
