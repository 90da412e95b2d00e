// Stand-in for com.kongzue.dialog (not served here): a spinner with a message; one at a time.
package com.kongzue.dialog.v3;

import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.kongzue.dialog.interfaces.OnBackClickListener;
import com.kongzue.dialog.util.BaseDialog;

public class WaitDialog extends BaseDialog {
    private static WaitDialog current;
    private OnBackClickListener backListener;

    private WaitDialog() {
    }

    public static WaitDialog show(Context context, String message) {
        dismiss();
        WaitDialog waitDialog = new WaitDialog();
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(48, 48, 48, 48);
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(message);
        text.setPadding(32, 0, 0, 0);
        layout.addView(text);
        // The wait dialog is a plain AlertDialog here and DialogSettings.style is not read, unlike
        // the library, which styles its wait dialog from that setting.
        waitDialog.dialog = new AlertDialog.Builder(context).setView(layout).setCancelable(false).create();
        waitDialog.dialog.setOnKeyListener((d, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_UP
                && waitDialog.backListener != null && waitDialog.backListener.onBackClick());
        waitDialog.dialog.show();
        current = waitDialog;
        return waitDialog;
    }

    public WaitDialog setOnBackClickListener(OnBackClickListener listener) {
        this.backListener = listener;
        return this;
    }

    public static void dismiss() {
        if (current != null) {
            current.doDismiss();
            current = null;
        }
    }
}
