/*
 * Compresses an image with Luban's synchronous get and returns the first output file's path, or
 * the input path if anything throws.
 */
package com.pelrorex.app.http;

import android.content.Context;

import java.io.File;
import java.util.List;

import top.zibin.luban.Luban;

/**
 * 压缩图片
 */

public class UploadImgControl {
    public static String compressImg(Context context, String path){
        try {
            List<File> file = Luban.with(context).load(path).get();
            return file.get(0).getAbsolutePath();
        }catch (Exception e){
            e.printStackTrace();
        }
        return path;
    }
}
