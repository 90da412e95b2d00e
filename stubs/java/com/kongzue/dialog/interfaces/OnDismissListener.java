// Stand-in for com.kongzue.dialog (not served here).
package com.kongzue.dialog.interfaces;

public interface OnDismissListener {
    void onDismiss();
}
