// Stand-in for com.tamsiree.rxkit (not served here): page events of a WebView.
package com.tamsiree.rxkit.interfaces;

public interface OnWebViewLoad {
    void onPageStarted();

    void onReceivedTitle(String title);

    void shouldOverrideUrlLoading();

    void onProgressChanged(int newProgress);

    void onPageFinished();
}
