// Stand-in for the com.jaydenxiao.common utilities (not served here).
package com.jaydenxiao.common.utils;

public class PhoneUtils {
    private PhoneUtils() {
    }

    /** "13800001234" becomes "138****1234"; other texts stay as they are. */
    public static String phoneEncrypt(String phone) {
        if (phone == null || !phone.matches("\\d{11}")) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
