// Stand-in for com.kongzue.dialog (not served here): a dialog over androidx's AlertDialog.
package com.kongzue.dialog.util;

import androidx.appcompat.app.AlertDialog;

public abstract class BaseDialog {
    protected AlertDialog dialog;

    public void doDismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
