/*
 * Decides whether a response body should be treated as text.
 */
package com.lib.http.util;

import okhttp3.MediaType;

public class MediaTypeUtil {

    /**
     * 判断媒体类型是否为文本
     *
     * @param mediaType 媒体类型
     * @return true为文本媒体，false为非文本媒体
     */
    public static boolean isTextMediaType(MediaType mediaType) {
        return mediaType.type().equals("text") || (mediaType.subtype() != null &&
                (mediaType.subtype().equals("json") || mediaType.subtype().equals("xml") ||
                        mediaType.subtype().equals("html") ||
                        mediaType.subtype().equals("x-www-form-urlencoded") ||
                        mediaType.subtype().equals("webviewhtml")));
    }

}
