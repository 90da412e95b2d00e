// Stand-in for the face capture SDK com.baidu.idl.face.platform (not served here): its folder
// helpers.
package com.baidu.idl.face.platform.utils;

import java.io.File;

public class FileUtils {
    private FileUtils() {
    }

    /** Bytes of all files below dir. */
    public static long computeFolderSize(File dir) {
        if (dir == null || !dir.exists()) {
            return 0;
        }
        if (dir.isFile()) {
            return dir.length();
        }
        long size = 0;
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                size += computeFolderSize(child);
            }
        }
        return size;
    }

    /** Deletes everything below dir, keeping dir. */
    public static void cleanDir(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            cleanDir(child);
            child.delete();
        }
    }
}
