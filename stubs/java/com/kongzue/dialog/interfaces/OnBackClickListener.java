// Stand-in for com.kongzue.dialog (not served here).
package com.kongzue.dialog.interfaces;

public interface OnBackClickListener {
    /** @return true when the back press is handled */
    boolean onBackClick();
}
