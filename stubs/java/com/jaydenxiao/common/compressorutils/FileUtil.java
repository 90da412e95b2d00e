// Stand-in for the com.jaydenxiao.common utilities (not served here).
package com.jaydenxiao.common.compressorutils;

import java.io.File;
import java.io.IOException;

public class FileUtil {
    private FileUtil() {
    }

    /** The file at that path, created with its folders if it is not there yet. */
    public static File createFile(String path) {
        File file = new File(path);
        try {
            File parent = file.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            file.createNewFile();
        } catch (IOException e) {
            throw new IllegalStateException("cannot create " + path, e);
        }
        return file;
    }
}
