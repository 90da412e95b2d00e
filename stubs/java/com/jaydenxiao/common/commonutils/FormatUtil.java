// Stand-in for the com.jaydenxiao.common utilities (not served here).
package com.jaydenxiao.common.commonutils;

public class FormatUtil {
    private FormatUtil() {
    }

    /** An 11-digit mainland mobile number: 1, then 3 to 9, then nine digits. */
    public static boolean isMobileNO(String mobile) {
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }
}
