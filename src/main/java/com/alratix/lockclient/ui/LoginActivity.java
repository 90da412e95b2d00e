/*
 * Runs the phone-number login screen. It loads the stored agreement flag and login record, sends a
 * signed-in user straight to the main screen, and otherwise checks the phone number and
 * six-character SMS code before passing them to the presenter. The presenter answers through the
 * contract callbacks: a sent code starts the resend countdown, and a successful login is saved to
 * preferences for the next start. initView loads the shared preference values and builds the
 * countdown, initData reads them and wires the listeners, and onRelease cancels the countdown. The
 * agreement dialog must be accepted or the app exits, and back must be pressed twice to leave.
 */
package com.alratix.lockclient.ui;

import android.Manifest;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.alratix.lockclient.R;
import com.alratix.lockclient.bean.LoginInfo;
import com.alratix.lockclient.bean.Msg;
import com.alratix.lockclient.bean.SmsCode;
import com.alratix.lockclient.mvp.contract.LoginActivityContract;
import com.alratix.lockclient.mvp.model.LoginActivityMode;
import com.alratix.lockclient.mvp.presenter.LoginActivityPresenter;
import com.alratix.lockclient.utils.AlertDialogUtils;
import com.alratix.lockclient.utils.DeviceAdminReceiver_1;
import com.alratix.lockclient.utils.TimeCountUtil;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baseapp.AppManager;
import com.jaydenxiao.common.commonutils.JsonUtils;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.jaydenxiao.common.commonwidget.OnNoDoubleClickListener;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;
import com.tamsiree.rxkit.RxRegTool;
import com.tamsiree.rxkit.view.RxToast;

import java.util.List;

/**
 * Acts as the view for the login presenter; the base class supplies mPresenter and mModel, which
 * initPresenter links together.
 */
public class LoginActivity extends BaseActivity<LoginActivityPresenter, LoginActivityMode> implements LoginActivityContract.View {


    @BindView(R.id.login_iv)
    ImageView loginIv;
    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.login_delete)
    ImageView loginDelete;
    @BindView(R.id.login_ll)
    LinearLayout loginLl;
    @BindView(R.id.ed_password)
    EditText edPassword;
    @BindView(R.id.login_phone_code)
    Button loginPhoneCode;
    @BindView(R.id.login_rl)
    LinearLayout loginRl;
    @BindView(R.id.but_login)
    Button butLogin;
    @BindView(R.id.login_delete_1)
    ImageView loginDelete1;
    @BindView(R.id.login_tv)
    TextView loginTv;
    @BindView(R.id.login_tv_1)
    TextView loginTv1;
    @BindView(R.id.activity_login_sc)
    RelativeLayout activityLoginSc;
    /**
     * Whether the user accepted the agreement; initView reads it from the "treaty" preference and
     * initData tests it, showing the agreement dialog when it is false.
     */
    private Boolean treaty;
    /**
     * Time in milliseconds of the last back press that showed the exit toast; 0 means none yet, so
     * the first press always shows the toast.
     */
    private long exitTime = 0;
    /**
     * Stored login record as JSON under the "info" key; a non-empty value makes initData skip this
     * screen.
     */
    private String infoString;
    /**
     * Countdown for the code button; initView creates it, it starts only once a code was sent, and
     * onRelease cancels it and sets it to null.
     */
    private TimeCountUtil timeCountUtil;


    @Override
    public void initPresenter() {
        // Gives the presenter this view and the model, so its results come back through the
        // contract callbacks below.
        mPresenter.setVM(this, mModel);
    }


    @Override
    public void initView() {

        // Requests the listed runtime permissions when the screen is built. Denied ones get an
        // explanation dialog, and permanently refused ones get a prompt to open settings. The
        // result callback is empty, so the screen carries on whatever the user chooses.
        PermissionX.init(this)
                .permissions(Manifest.permission.INTERNET
                        , Manifest.permission.WRITE_EXTERNAL_STORAGE
                        , Manifest.permission.READ_EXTERNAL_STORAGE
                        , Manifest.permission.CAMERA
                        , Manifest.permission.READ_PHONE_STATE
                        , Manifest.permission.BLUETOOTH
                        , Manifest.permission.BLUETOOTH_ADMIN
                        , Manifest.permission.ACCESS_COARSE_LOCATION
                        , Manifest.permission.ACCESS_NETWORK_STATE
                        , Manifest.permission.ACCESS_FINE_LOCATION
                        , Manifest.permission.ACCESS_WIFI_STATE
                        , Manifest.permission.CHANGE_WIFI_STATE
                )
                .onExplainRequestReason(new ExplainReasonCallback() {
                    @Override
                    public void onExplainReason(ExplainScope scope, List<String> deniedList) {
                        scope.showRequestReasonDialog(deniedList, "为了保证程序正常工作，请您同意以下权限申请", "我已明白");
                    }
                })
                .onForwardToSettings(new ForwardToSettingsCallback() {
                    @Override
                    public void onForwardToSettings(ForwardScope scope, List<String> deniedList) {
                        scope.showForwardToSettingsDialog(deniedList, "您需要去应用程序设置当中手动开启权限", "我已明白");
                    }
                })
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                    }
                });
        // 60 000 ms in total with 1 000 ms ticks gives 60 ticks before the code button's countdown
        // ends.
        timeCountUtil = new TimeCountUtil(60000, 1000, loginPhoneCode);//总时间60s，间隔1s

        //控制流程
        treaty = SPUtils.getSharedBooleanData(this, "treaty");
        infoString = SPUtils.getSharedStringData(this, "info");
        init();
        //设备管理服务
        systemService = (DevicePolicyManager) getSystemService(Context.DEVICE_POLICY_SERVICE);
        // The policy manager and this admin component are used only in onActivityResult.
        componentName = new ComponentName(this, DeviceAdminReceiver_1.class);

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }


    /**
     * 监听软键盘关闭或者打开
     */
    private void init() {

        // The listener fires on every layout pass, including when the soft keyboard opens or
        // closes, and scrolls the root layout so the login button stays above the keyboard.
        activityLoginSc.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    // Distance to scroll. It is computed the first time the keyboard opens and
                    // reused after that; it is recomputed only while it is still exactly 0.
                    private int scrollHeight = 0;

                    @Override
                    public void onGlobalLayout() {
                        Rect r = new Rect();
                        activityLoginSc.getWindowVisibleDisplayFrame(r);
                        int screenHeight = activityLoginSc.getRootView().getHeight();
                        // Gap between the root view's bottom and the visible frame's bottom. A gap
                        // above 260 px counts as the keyboard being open, and any smaller gap
                        // counts as closed.
                        int heightDifference = screenHeight - r.bottom;
                        if (heightDifference > 260) {
                            int[] location = new int[2];
                            butLogin.getLocationInWindow(location);
                            if (scrollHeight == 0) {
                                // How far the button's bottom edge sits below the visible frame.
                                // For example, a button top at 1400 with height 100 and a visible
                                // bottom of 1200 gives 300, so the view scrolls up 300 px and the
                                // button ends at the keyboard's top edge.
                                scrollHeight = location[1] + butLogin.getHeight() - r.bottom;
                            }
                            // A zero or negative value means the button is already visible, so
                            // nothing scrolls.
                            if (scrollHeight > 0) {
                                activityLoginSc.scrollTo(0, scrollHeight);
                            }
                        } else {
                            // Keyboard closed: scroll back to the original position.
                            activityLoginSc.scrollTo(0, 0);
                        }
                    }
                });
    }


    @Override
    public void initData() {

        // A stored login record means the user is already signed in, so the main screen is opened
        // and this activity finishes; it still sets up its listeners.
        if (!TextUtils.isEmpty(infoString)) {
            startActivity(MainActivity.class);
            finish();
        }
        // Agreement not yet accepted: declining exits the app, and accepting saves the flag so the
        // dialog does not appear again.
        if (!treaty) {
            showTreatyAlertDialog(this, new AlertDialogUtils.OnClickListener() {
                @Override
                public void onButNoClick() { //不同意
                    //退出程序
                    AppManager.getAppManager().AppExit(LoginActivity.this, false);
                }

                @Override
                public void onButClick() {
                    SPUtils.setSharedBooleanData(LoginActivity.this, "treaty", true);
                }
            });
        }
        // Checks run in this order: empty phone, empty code, phone format, and then, only for a
        // valid phone, the code length. For example, a ten-digit phone with a six-digit code is
        // rejected as a wrong phone number.
        butLogin.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                String name = edName.getText().toString().trim();
                String password = edPassword.getText().toString().trim();

                // 做校验
                if (TextUtils.isEmpty(name)) {
                    RxToast.warning("手机号不能为空!");
                } else if (TextUtils.isEmpty(password)) {
                    RxToast.warning("短信码不能为空!");
                } else if (name.length() == 11 && RxRegTool.isMobileSimple(name)) {
                    // Only the code's length is checked, not that each character is a digit.
                    if (password.length() != 6) {
                        RxToast.warning("验证码为6位数字!");
                    } else {
                        mPresenter.login(name, password);
                    }
                } else {
                    RxToast.warning("手机号错误!");
                }
            }
        });
        // Each clear button empties its field and hides itself; the text watchers below would also
        // hide it once the text becomes empty.
        loginDelete.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                edName.setText("");
                loginDelete.setVisibility(View.INVISIBLE);
            }
        });
        loginDelete1.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                edPassword.setText("");
                loginDelete1.setVisibility(View.INVISIBLE);
            }
        });

        // Shows a clear button for any text already present when the listeners are set, because
        // the watchers react only to later edits.
        if (edName.getText().toString().trim().length() != 0) {
            loginDelete.setVisibility(View.VISIBLE);
        }
        if (edPassword.getText().toString().trim().length() != 0) {
            loginDelete1.setVisibility(View.VISIBLE);
        }
        // Besides toggling the clear button, the phone watcher logs the text at each of its three
        // stages.
        edName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.e("qs_beforeTextChanged", s.toString());
                // beforeTextChanged sees the text before the edit, so the length after it is
                // worked out from the replaced and new character counts.
                if ((s.length() - count + after) != 0) {
                    loginDelete.setVisibility(View.VISIBLE);
                } else {
                    loginDelete.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.e("qs_onTextChanged", s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.e("qs_afterTextChanged", s.toString());
            }
        });
        edPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Same length rule as the phone field: the clear button shows while the code field
                // will hold at least one character.
                if ((s.length() - count + after) != 0) {
                    loginDelete1.setVisibility(View.VISIBLE);
                } else {
                    loginDelete1.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Requests an SMS code only for a valid phone. The countdown starts later in
        // getPhoneCodeSuccess, not here, so a failed request does not start it.
        loginPhoneCode.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                String name = edName.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    RxToast.warning("手机号不能为空！");
                } else {
                    if (name.length() == 11 && RxRegTool.isMobileSimple(name)) {
                        mPresenter.getPhoneCode(name);
                    } else {

                        RxToast.warning("手机号输入错误！");
                    }
                }
            }
        });
        // Both links open the web screen with the page address passed under the "url" key; the
        // agreement dialog's clickable spans open the same two pages.
        loginTv.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("url", "http://www.lockvendor.example/user.html");
                startActivity(WebActivity.class, bundle);
            }
        });
        loginTv1.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("url", "http://lockvendor.example/protocol.html");
                startActivity(WebActivity.class, bundle);
            }
        });
    }

    @Override
    public void showLoading(final String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void getPhoneCodeSuccess(SmsCode smsCode) {
        LogUtils.logd("LoginActivity-->>getPhoneCodeSuccess" + smsCode.toString());
        // The resend countdown begins only after the presenter reports that the code was sent.
        timeCountUtil.start();//开始计时
    }

    @Override
    public void loginSuccess(LoginInfo loginInfo) {
        LogUtils.logd("LoginActivity-->>loginSuccess", loginInfo.toString());
        // Saves the login record as JSON under "info"; initView reads it on the next start, and
        // initData then goes straight to the main screen.
        SPUtils.setSharedStringData(this, "info", JsonUtils.toJson(loginInfo));
        startActivity(MainActivity.class);
        finish();
    }

    /**
     * Set in initView and read only when an activity result arrives.
     */
    private DevicePolicyManager systemService;
    private ComponentName componentName;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Only this request code with RESULT_OK is handled: it logs the Wi-Fi MAC address that
            // the policy manager reports for the admin component. Other codes are ignored.
            case 0x121:
                if (resultCode == RESULT_OK) {
                    Log.e("sss", systemService.getWifiMacAddress(componentName));
                }
                break;
        }

    }

    @Override
    public void loginError(Msg msg) {
        // Shows the error text carried by the presenter's message object.
        RxToast.error(msg.getError());

    }

    @Override
    public void showErrorTip(String msg) {
        RxToast.error(msg);
    }

    //用户协议
    public void showTreatyAlertDialog(Context mContext, AlertDialogUtils.OnClickListener listener) {
        // The dialog is shown first, and its window content is then replaced with the inflated
        // layout, sized to the full display with a transparent background. Each button calls its
        // listener method and then dismisses the dialog.
        AlertDialog dialog = new AlertDialog.Builder(mContext).create();
        dialog.show();
        View view = LayoutInflater.from(mContext).inflate(R.layout.alert_dialog_addbook, null);
        final Button but_no = view.findViewById(R.id.but_no_sure_alert_dialog_addbook);
        final Button but_yes = view.findViewById(R.id.but_sure_alert_dialog_addbook);
        TextView tv_msg = view.findViewById(R.id.tv_msg_alert_dialog_addbook);
        but_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onButClick();
                dialog.dismiss();
            }
        });
        but_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onButNoClick();
                dialog.dismiss();
            }
        });


        /*申明*/
        SpannableStringBuilder style = new SpannableStringBuilder();
//设置文字

        style.append("欢迎使用易安宜居！我们非常重视您的隐私保护和个人信息保护，使用本软件的过程中，我们会严格按照法律规定收集存储和使用您的个人信息，未经您同意，我们不会提供给任何第三方进行使用。您可以阅读《用户协议》和《隐私条款》全文了解详细信息。如您同意，请点击“同意”开始接受我们的服务。");
//设置文字的单击事件
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("url", "http://www.lockvendor.example/user.html");
                startActivity(WebActivity.class, bundle);
            }
        };

        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("url", "http://lockvendor.example/protocol.html");
                startActivity(WebActivity.class, bundle);
            }
        };
        // Span offsets are fixed character indexes into the text above, with exclusive ends. The
        // 92 characters before the first bracketed title place it at 92 to 98, and after the
        // one-character conjunction the second title runs 99 to 105. Any change to the text means
        // recomputing them.
        style.setSpan(clickableSpan, 92, 98, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_msg.setText(style);
        style.setSpan(clickableSpan1, 99, 105, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_msg.setText(style);
//设置部分文字颜色
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FFB21E"));
        // The same two ranges are coloured so the linked titles stand out.
        style.setSpan(span, 92, 98, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan span2 = new ForegroundColorSpan(Color.parseColor("#FFB21E"));
        style.setSpan(span2, 99, 105, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
//设置文字
        tv_msg.setMovementMethod(LinkMovementMethod.getInstance());
        // LinkMovementMethod is needed for the clickable spans to receive taps, and setting the
        // text again shows the colour spans added last.
        tv_msg.setText(style);

        //取出本机的设备宽度和高度
        Rect outRect = new Rect();
        // Display size in pixels; the rect's right and bottom equal the width and height because
        // its origin is 0,0.
        getWindowManager().getDefaultDisplay().getRectSize(outRect);
        int width = outRect.right;
        int height = outRect.bottom;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(width, height);
        dialog.getWindow().setContentView(view);
    }

    @Override
    public void onRelease() {
        // The null check means a repeated call does nothing, since the field is set to null after
        // cancelling.
        if (timeCountUtil != null) {
            timeCountUtil.cancel();
            timeCountUtil = null;
            //        清理赋值为空 加快垃圾回收
            System.gc();
        }

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here and skips the default handling, so only exit decides whether the
        // app closes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void exit() {
        // A press more than 2 000 ms after the last toast shows the toast again. For example,
        // presses at 10 000 and 11 500 ms are 1 500 ms apart, so the second one exits the app.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            //弹出提示
            Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        } else {
            //退出程序
            AppManager.getAppManager().AppExit(this, false);
        }
    }

    @Override
    public void exitAPP() {
        // Clears every stored preference, including the login record, then restores the agreement
        // flag so the new login screen does not ask again.
        SPUtils.clear(getApplicationContext());
        SPUtils.setSharedBooleanData(getApplicationContext(), "treaty", true);
        // Closes the main screen before starting a new login screen and finishing this one.
        AppManager.getAppManager().finishActivity(MainActivity.class);
        startActivity(LoginActivity.class);
        finish();

    }
}
