/*
 * Is itself an ArrayList of MatchAdVo, so callers use the object directly as the list.
 */
package com.pelrorex.app.bean.response.home;

import com.pelrorex.app.bean.vo.MatchAdVo;

import java.util.ArrayList;

public class GetAdListResponse extends ArrayList<MatchAdVo> {
}
