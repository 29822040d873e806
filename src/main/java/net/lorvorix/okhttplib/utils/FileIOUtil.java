/*
 * Creates an empty file in a given directory for downloads, making the directory first and
 * returning null when either step fails.
 */
package net.lorvorix.okhttplib.utils;

import java.io.File;
import java.io.IOException;

/**
 * 下载用的文件工具。
 */
public class FileIOUtil {

    /**
     * 在目录 path 下建立 (空的) 文件 name, 目录不存在时先建目录, 已有的同名文件被清空。
     *
     * @return 建好的文件; 建不成时为 null
     */
    public static File createFile(String path, String name) {
        File dir = new File(path);
        // The exists check comes first because mkdirs returns false for a directory that is
        // already there.
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, name);
        try {
            if (file.exists()) {
                // Deleting before createNewFile is what leaves an empty file even when one of that
                // name already existed.
                file.delete();
            }
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file;
    }
}
