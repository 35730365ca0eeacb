/*
 * A package-private class with no members.
 */
package com.pelrorex.app.bean.request;

class Test {
}
