/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.pelrorex.app.bean.response;

class Test {
}
