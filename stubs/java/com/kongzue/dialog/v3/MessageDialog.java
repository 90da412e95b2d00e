// Stand-in for com.kongzue.dialog (not served here): a message with an OK and an optional cancel
// button over androidx's AlertDialog. A button's listener returning true keeps the dialog open.
package com.kongzue.dialog.v3;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.interfaces.OnDismissListener;
import com.kongzue.dialog.util.BaseDialog;

public class MessageDialog extends BaseDialog {
    private OnDialogButtonClickListener okListener;
    private OnDialogButtonClickListener cancelListener;
    private OnDismissListener dismissListener;

    private MessageDialog() {
    }

    public static MessageDialog show(Context context, String title, String message, String okText) {
        return show(context, title, message, okText, null);
    }

    public static MessageDialog show(Context context, String title, String message, String okText, String cancelText) {
        MessageDialog messageDialog = new MessageDialog();
        // The stub always builds a plain androidx AlertDialog and never reads
        // DialogSettings.style, whereas the library draws its dialogs in the style that setting
        // names.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(okText, null);
        if (cancelText != null) {
            builder.setNegativeButton(cancelText, null);
        }
        AlertDialog dialog = builder.create();
        messageDialog.dialog = dialog;
        dialog.setOnDismissListener(d -> {
            if (messageDialog.dismissListener != null) {
                messageDialog.dismissListener.onDismiss();
            }
        });
        dialog.show();
        messageDialog.bind(DialogInterface.BUTTON_POSITIVE, true);
        messageDialog.bind(DialogInterface.BUTTON_NEGATIVE, false);
        return messageDialog;
    }

    private void bind(int which, boolean ok) {
        Button button = dialog.getButton(which);
        if (button == null) {
            return;
        }
        button.setOnClickListener(v -> {
            OnDialogButtonClickListener listener = ok ? okListener : cancelListener;
            if (listener == null || !listener.onClick(this, v)) {
                dialog.dismiss();
            }
        });
    }

    public MessageDialog setOnOkButtonClickListener(OnDialogButtonClickListener listener) {
        this.okListener = listener;
        return this;
    }

    public MessageDialog setOnCancelButtonClickListener(OnDialogButtonClickListener listener) {
        this.cancelListener = listener;
        return this;
    }

    public MessageDialog setOnDismissListener(OnDismissListener listener) {
        this.dismissListener = listener;
        return this;
    }
}
