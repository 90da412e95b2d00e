// Stand-in for com.tamsiree.rxkit (not served here).
package com.tamsiree.rxkit;

public class RxDataTool {
    private RxDataTool() {
    }

    /** Digits only, at least one. */
    public static boolean isNumber(String text) {
        return text != null && text.matches("\\d+");
    }
}
