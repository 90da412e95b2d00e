package com.alratix.lockclient.utils;

import android.util.Base64;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * ID number masking, the Base64 forms of the images that the stay requests carry, and version
 * ordering.
 */
public class CommonUtils {

    /**
     * "110101199001011234" becomes "1101**********1234": the first and last four stay.
     */
    public static String idEncrypt(String id) {
        if (id == null || id.length() <= 8) {
            return id;
        }
        StringBuilder masked = new StringBuilder(id.substring(0, 4));
        for (int i = 4; i < id.length() - 4; i++) {
            masked.append('*');
        }
        return masked.append(id.substring(id.length() - 4)).toString();
    }

    /**
     * Base64 of the file's bytes in lines of 76 characters (the check-in's ID images); null when
     * there is no such file.
     */
    public static String file2Base64(String filePath) {
        byte[] bytes = read(filePath);
        return bytes == null ? null : Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    /**
     * Base64 of the image file's bytes on one line; null when there is no such file.
     */
    public static String imageToBase64(String path) {
        byte[] bytes = read(path);
        return bytes == null ? null : Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    /**
     * Orders version names such as "v1.9" and "v1.10" by their dot-separated numbers, so the
     * second is the newer; a missing part counts as 0. Negative when a is older than b.
     */
    public static int compareVersion(String a, String b) {
        String[] x = a.replaceAll("[^0-9.]", "").split("\\.");
        String[] y = b.replaceAll("[^0-9.]", "").split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int diff = Long.compare(part(x, i), part(y, i));
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    private static long part(String[] parts, int i) {
        return i < parts.length && !parts[i].isEmpty() ? Long.parseLong(parts[i]) : 0;
    }

    private static byte[] read(String path) {
        if (path == null || path.isEmpty() || !new File(path).isFile()) {
            return null;
        }
        try (DataInputStream in = new DataInputStream(new FileInputStream(path))) {
            byte[] bytes = new byte[(int) new File(path).length()];
            in.readFully(bytes);
            return bytes;
        } catch (IOException e) {
            return null;
        }
    }
}
