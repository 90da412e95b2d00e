// Stand-in for com.tamsiree.rxkit (not served here): short toasts, marked by kind.
package com.tamsiree.rxkit.view;

import android.widget.Toast;

import com.jaydenxiao.common.baseapp.BaseApplication;

/**
 * All kinds show one plain toast; RxKit styles each.
 */
public class RxToast {
    private RxToast() {
    }

    private static void show(String text) {
        Toast.makeText(BaseApplication.getAppContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static void success(String text) {
        show(text);
    }

    public static void warning(String text) {
        show(text);
    }

    public static void error(String text) {
        show(text);
    }
}
