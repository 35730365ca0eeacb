/*
 * Reads a whole text file into one String. The reader is opened and closed inside the call, and a
 * failure to open or read the file reaches the caller as an IOException.
 */
package com.lib.http.download.util;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class FileUtils {

    /**
     * Reads a UTF-8 text file; lines are joined with "\n".
     */
    public static String readTxt(String filePath) throws IOException {
        StringBuilder builder = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(filePath), "UTF-8"))) {
            String line;
            // first adds separators only between lines. A file "a\nb\n" gives "a\nb", since
            // readLine drops each terminator and no newline is added at the end. An empty file
            // gives "".
            boolean first = true;
            while ((line = reader.readLine()) != null) {
                if (!first) {
                    builder.append('\n');
                }
                builder.append(line);
                first = false;
            }
        }
        return builder.toString();
    }
}
