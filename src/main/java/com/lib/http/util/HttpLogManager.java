/*
 * Appends text to request_log.log in the app's internal files directory.
 */
package com.lib.http.util;

import com.lib.http.manager.HttpManager;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class HttpLogManager {

    private static final String fileName = "request_log.log";

    /**
     * 写请求log文件
     */
    synchronized public static void writeRequestLog(String content) {
        // The method is synchronized on the class, so calls from different threads run one at a
        // time. Content is written exactly as given, with no separator or newline added.
        String filePath = HttpManager.application.getFilesDir().getAbsolutePath();
        File file = new File(filePath, fileName);
        FileWriter writer = null;
        try {
            //这里的true是表示追加模式
            writer = new FileWriter(file, true);
            writer.write(content);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // writer stays null when opening the file failed, so there is nothing to close.
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
