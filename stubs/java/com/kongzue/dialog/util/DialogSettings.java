// Stand-in for com.kongzue.dialog (not served here): the look of the dialogs (one look here).
package com.kongzue.dialog.util;

public class DialogSettings {
    public enum STYLE {
        STYLE_MATERIAL, STYLE_KONGZUE, STYLE_IOS
    }

    public static STYLE style = STYLE.STYLE_MATERIAL;

    private DialogSettings() {
    }
}
