package com.alratix.lockclient.utils;

/**
 * Dialog helpers.
 */
public class AlertDialogUtils {

    /**
     * The two answers of a yes/no dialog.
     */
    public interface OnClickListener {
        void onButClick();

        void onButNoClick();
    }
}
