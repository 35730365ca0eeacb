/*
 * Four integer row codes, 0 to 3: time-sort header, two title kinds, content.
 */
package com.pelrorex.app.bean.enums;

public class HomeContentType {
    public static final int SORT_BY_TIME = 0; // 联赛排序方式（按时间）
    public static final int TITLE1 = 1;
    public static final int TITLE2 = 2;
    public static final int CONTENT = 3;
}
