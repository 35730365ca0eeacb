/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.pelrorex.app.bean.vo.player;

public class PlayerMatchLeagueVo {
}
