/*
 * An empty class with no fields or methods, so it carries no data.
 */
package com.pelrorex.app.bean;

public class UploadResult {
}
