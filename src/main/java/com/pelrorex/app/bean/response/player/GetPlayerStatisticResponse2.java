/*
 * Declares an empty class with no fields or methods.
 */
package com.pelrorex.app.bean.response.player;

public class GetPlayerStatisticResponse2 {
}
