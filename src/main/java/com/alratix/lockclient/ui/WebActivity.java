/*
 * Loads the page whose address arrives in the "url" intent extra into a WebView and shows its
 * loading state in the title bar. initView reads the extra and gives the progress bar a 0–100
 * range. initData hooks RxWebViewTool callbacks that show the bar when a page starts, move it with
 * progress, hide it when the page finishes and copy the page title into the header, then loads the
 * address. The back icon steps back through the WebView history before it closes the screen.
 */
package com.alratix.lockclient.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.alratix.lockclient.R;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonwidget.OnNoDoubleClickListener;
import com.tamsiree.rxkit.RxWebViewTool;
import com.tamsiree.rxkit.interfaces.OnWebViewLoad;

public class WebActivity extends BaseActivity {
    @BindView(R.id.title_image)
    ImageView titleImage;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.title_add)
    TextView titleAdd;
    @BindView(R.id.pb_web_base)
    ProgressBar pbWebBase;
    @BindView(R.id.web_base)
    WebView webBase;
    /**
     * Set in initView and loaded in initData, so initView has to run first.
     */
    String baseUrl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // Expects the launching intent to carry a "url" string extra, as SettingActivity's web
        // rows supply.
        baseUrl = getIntent().getExtras().getString("url");

        titleAdd.setVisibility(View.GONE);

        // A maximum of 100 lets the percentage values given to onProgressChanged set the bar
        // directly.
        pbWebBase.setMax(100);
    }

    @Override
    public void initData() {
        RxWebViewTool.initWebView(WebActivity.this, webBase, new OnWebViewLoad() {
            @Override
            public void onPageStarted() {
                pbWebBase.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(String title) {
                titleTv.setText(title);
            }

            @Override
            public void shouldOverrideUrlLoading() {

            }

            @Override
            public void onProgressChanged(int newProgress) {
                pbWebBase.setProgress(newProgress);
            }

            @Override
            public void onPageFinished() {
                pbWebBase.setVisibility(View.GONE);
            }
        });

        webBase.loadUrl(baseUrl);

        titleImage.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // 网页能后退则后退,否则关闭页面
                if (webBase.canGoBack()) {
                    webBase.goBack();
                } else {
                    finish();
                }
            }
        });
    }

}
