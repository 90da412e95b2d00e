// Stand-in for com.tamsiree.rxkit (not served here).
package com.tamsiree.rxkit;

public class RxRegTool {
    private RxRegTool() {
    }

    /** A simple mobile number check: 1 and ten more digits. */
    public static boolean isMobileSimple(String text) {
        return text != null && text.matches("1\\d{10}");
    }
}
