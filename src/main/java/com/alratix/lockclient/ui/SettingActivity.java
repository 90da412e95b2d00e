/*
 * Drives the settings screen. initView sets up the title bar, and initData wires a click handler
 * for each row and shows the size of the external cache. The presenter answers through
 * versionActive and exitAPP. Logging out goes through a confirmation dialog that calls the
 * presenter, wipes the shared preferences, writes the "treaty" flag back, closes MainActivity and
 * opens LoginActivity. The update row asks the presenter for version data; versionActive compares
 * that with the installed version and either starts UpdateManager or says the app is current.
 */
package com.alratix.lockclient.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.idl.face.platform.utils.FileUtils;
import com.alratix.lockclient.R;
import com.alratix.lockclient.bean.Version;
import com.alratix.lockclient.mvp.contract.SettingContract;
import com.alratix.lockclient.mvp.model.SettingMode;
import com.alratix.lockclient.mvp.presenter.SettingPresenter;
import com.alratix.lockclient.utils.CommonUtils;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baseapp.AppManager;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.jaydenxiao.common.commonwidget.OnNoDoubleClickListener;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.interfaces.OnDismissListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.MessageDialog;
import com.open.hule.library.entity.AppUpdate;
import com.open.hule.library.utils.UpdateManager;
import com.tamsiree.rxkit.RxAppTool;

import java.math.BigDecimal;

/**
 * 设置页
 */
public class SettingActivity extends BaseActivity<SettingPresenter, SettingMode> implements SettingContract.View {
    @BindView(R.id.title_image)
    ImageView titleImage; // 返回按钮
    @BindView(R.id.title_tv)
    TextView titleTv; // 标题
    @BindView(R.id.title_add)
    TextView titleAdd;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.activity_setting_clear)
    RelativeLayout activitySettingClear; // 清除缓存
    @BindView(R.id.activity_setting_my)
    RelativeLayout activitySettingMy;
    @BindView(R.id.activity_setting_explain)
    RelativeLayout activitySettingExplain;
    @BindView(R.id.activity_setting_contract)
    RelativeLayout activitySettingContract;
    @BindView(R.id.activity_setting_clause)
    RelativeLayout activitySettingClause; // 条款协议
    @BindView(R.id.activity_setting_updata)
    RelativeLayout activitySettingUpdata; // 检查更新
    @BindView(R.id.activity_setting_score)
    RelativeLayout activitySettingScore; // 用户评分
    @BindView(R.id.activity_setting_but)
    Button activitySettingBut; // 退出
    @BindView(R.id.activity_setting_clear_text)
    TextView activitySettingClearText; // 显示清除缓存

    @Override
    public void initPresenter() {
        // Hands this view and the model to the presenter; the mPresenter.logout() and
        // versionActive() calls made from the click handlers in initData depend on this.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // This screen has no extra title-bar action, so that slot is hidden.
        titleAdd.setVisibility(View.GONE);
        titleTv.setText("设置");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    /**
     * Empty view callback; the logout cleanup is done in the dialog's OK handler in initData and
     * in exitAPP instead.
     */
    @Override
    public void logout() {

    }

    @Override
    public void initData() {
        titleImage.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });

        activitySettingBut.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The dialog style is a static library setting, so it is set right before each
                // show so that this dialog uses the iOS style whatever another screen left there.
                DialogSettings.style = DialogSettings.STYLE.STYLE_IOS;
                MessageDialog.show(SettingActivity.this, "提示", "你确定是否退出登录吗?", "确定", "取消")
                        .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                baseDialog.doDismiss();
                                // The presenter is told to log out, but the local cleanup below
                                // runs at once and does not wait for any result.
                                mPresenter.logout();
                                // 清除用户信息
                                SPUtils.clear(SettingActivity.this);
                                // SPUtils.clear wipes every stored preference, so the "treaty"
                                // flag has to be written back as true after the wipe.
                                SPUtils.setSharedBooleanData(SettingActivity.this, "treaty", true);
                                // 关闭主页面
                                AppManager.getAppManager().finishActivity(MainActivity.class);
                                // MainActivity is closed through AppManager before LoginActivity
                                // opens and this screen finishes, so the main page is not left on
                                // the back stack.
                                startActivity(LoginActivity.class);
                                finish();
                                // The dialog was already dismissed explicitly above, so the
                                // returned value is not relied on for closing it.
                                return false;
                            }
                        }).setOnCancelButtonClickListener(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        baseDialog.doDismiss();
                        return false;
                    }
                });
            }
        });

        // 获取缓存大小（单位为bytes）
        long fileSize = FileUtils.computeFolderSize(getExternalCacheDir().getAbsoluteFile());
        // fileSize is in bytes, as the folder size computed above.
        LogUtils.logd("大小" + fileSize);
        // Float division turns bytes into megabytes, e.g. 3,670,016 / 1,048,576 = 3.5; the float
        // is then wrapped in a BigDecimal for rounding.
        BigDecimal megabytes = new BigDecimal(fileSize / (1024 * 1024F));
        // 保留2位小数,多余位数直接舍去
        double newSize = megabytes.setScale(2, BigDecimal.ROUND_DOWN).doubleValue();
        // ROUND_DOWN keeps two decimals and drops the rest, so 1.578 MB shows as "1.57MB" and 3.5
        // shows as "3.5MB".
        activitySettingClearText.setText(newSize + "MB");

        activitySettingClear.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Empties the external cache directory, then sets the label to "0.0MB" without
                // measuring the folder again.
                FileUtils.cleanDir(getExternalCacheDir().getAbsoluteFile());
                activitySettingClearText.setText("0.0MB");
            }
        });

        activitySettingMy.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                startActivity(MyActivity.class);
            }
        });

        activitySettingExplain.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                Bundle bundle = new Bundle();
                // WebActivity reads this "url" extra in its initView and loads it.
                bundle.putString("url", "http://lockclient.example/user_depart.html");
                titleTv.setText("示例之家");
                startActivity(WebActivity.class, bundle);
            }
        });

        activitySettingContract.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                Bundle bundle2 = new Bundle();
                // Same hand-off as above: the page address goes to WebActivity under the "url"
                // key.
                bundle2.putString("url", "http://www.lockclient.example/user.html");
                startActivity(WebActivity.class, bundle2);
            }
        });

        activitySettingClause.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                Bundle bundle2 = new Bundle();
                bundle2.putString("url", "http://lockclient.example/protocol.html");
                startActivity(WebActivity.class, bundle2);
            }
        });

        activitySettingScore.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                startActivity(ScoreActivity.class);
            }
        });

        activitySettingUpdata.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Only starts the version check; versionActive(Version) below is the view callback
                // that handles a version result.
                mPresenter.versionActive();
            }
        });

    }

    /**
     * @param versionBean 版本信息
     */
    @Override
    public void versionActive(Version versionBean) {
        // A null detail is handled the same way as "no newer version": the up-to-date dialog in
        // the outer else branch.
        Version.DetailEntity detail = versionBean.getDetail();
        if (detail != null) {
            // The installed version name gets a "v" prefix so it is in the same form as
            // detail.getName(); a negative compareVersion result is treated as a newer version
            // being available.
            String newVersion = "v" + RxAppTool.getAppVersionName(this);
            int compare = CommonUtils.compareVersion(newVersion, detail.getName());
            if (compare < 0) {
                // detail.getSize() is taken as bytes, e.g. 5,767,168 / 1,048,576 = 5.5, and is cut
                // to two decimals the same way as the cache size.
                double size = detail.getSize() / (1024f * 1024f);
                BigDecimal sizeRound = new BigDecimal(size);
                double sizeD = sizeRound.setScale(2, BigDecimal.ROUND_DOWN).doubleValue();
                // The update dialog uses the custom dialog_update layout, shows the server's notes
                // and size, and takes the force-update flag straight from the version detail.
                AppUpdate appUpdate = new AppUpdate.Builder()
                        .newVersionUrl(detail.getUrl())
                        .newVersionCode(detail.getName())
                        .updateResourceId(R.layout.dialog_update)
                        .updateTitle(R.string.update_title)
                        .updateContentTitle(R.string.update_content_lb)
                        .updateInfo(detail.getDetail())
                        .fileSize(sizeD + "MB")
                        .isSilentMode(false)
                        //  是否需要强制更新
                        .forceUpdate(detail.getIsForce())
                        .build();
                // 自定义ui
                UpdateManager manager = new UpdateManager();
                // UpdateManager takes over from here; this activity does not track the download.
                manager.startUpdate(SettingActivity.this, appUpdate);
            } else {
                // Installed version is the same or newer: show the same "already up to date"
                // dialog as when no detail is returned.
                DialogSettings.style = DialogSettings.STYLE.STYLE_IOS;
                MessageDialog.show(SettingActivity.this, "提示", "您已是最新版本", "确定")
                        .setOnDismissListener(new OnDismissListener() {
                            // Empty dismiss listener; nothing happens after the dialog closes.
                            @Override
                            public void onDismiss() {
                            }
                        });
            }
        } else {
            DialogSettings.style = DialogSettings.STYLE.STYLE_IOS;
            MessageDialog.show(SettingActivity.this, "提示", "您已是最新版本", "确定")
                    .setOnDismissListener(new OnDismissListener() {
                        @Override
                        public void onDismiss() {
                        }
                    });
        }
    }

    /**
     * Does the same cleanup as the logout dialog's OK handler, but uses the application context
     * for the preference calls.
     */
    @Override
    public void exitAPP() {
        // 清除用户信息
        SPUtils.clear(getApplicationContext());
        SPUtils.setSharedBooleanData(getApplicationContext(), "treaty", true);
        // 关闭主页面
        AppManager.getAppManager().finishActivity(MainActivity.class);
        startActivity(LoginActivity.class);
        finish();
    }

    /**
     * The loading and error callbacks are empty, so presenter progress and errors show nothing on
     * this screen.
     */
    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }
}
