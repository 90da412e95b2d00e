// Stand-in for com.tamsiree.rxkit (not served here): sets up a WebView and forwards its page
// events to an OnWebViewLoad.
package com.tamsiree.rxkit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tamsiree.rxkit.interfaces.OnWebViewLoad;

public class RxWebViewTool {
    private RxWebViewTool() {
    }

    @SuppressLint("SetJavaScriptEnabled")
    public static void initWebView(Context context, WebView webView, final OnWebViewLoad load) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                load.onProgressChanged(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                load.onReceivedTitle(title);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                load.onPageStarted();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                load.onPageFinished();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                load.shouldOverrideUrlLoading();
                return true;
            }
        });
    }
}
