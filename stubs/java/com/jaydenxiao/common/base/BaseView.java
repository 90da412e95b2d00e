// Stand-in for the com.jaydenxiao.common MVP base library (not served here): what every screen
// offers its presenter.
package com.jaydenxiao.common.base;

public interface BaseView {
    void showLoading(String title);

    void stopLoading();

    void showErrorTip(String msg);

    /** The session has ended (HTTP 401): leave for the login screen. */
    void exitAPP();
}
