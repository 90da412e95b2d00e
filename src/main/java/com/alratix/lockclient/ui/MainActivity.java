/*
 * Runs the app's main screen: a two-page ViewPager holding HomeFragment and MineFragment, kept in
 * sync with a row of icon-only tabs. mPresenter and mModel are not declared here; initPresenter
 * links them to this view. initData loads the face library and asks the presenter for version
 * info, which comes back through versionActive and may open an update dialog. The back key goes
 * through a two-press exit. exitAPP clears stored preferences except the terms flag and returns to
 * LoginActivity.
 */
package com.alratix.lockclient.ui;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.alratix.lockclient.R;
import com.alratix.lockclient.adapter.FragmentAdapter;
import com.alratix.lockclient.bean.Version;
import com.alratix.lockclient.mvp.contract.MainContract;
import com.alratix.lockclient.mvp.model.MainModel;
import com.alratix.lockclient.mvp.presenter.MainPresenter;
import com.alratix.lockclient.ui.fragment.HomeFragment;
import com.alratix.lockclient.ui.fragment.MineFragment;
import com.alratix.lockclient.utils.CommonUtils;
import com.alratix.lockclient.utils.FaceUtils;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baseapp.AppManager;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.open.hule.library.entity.AppUpdate;
import com.open.hule.library.utils.UpdateManager;
import com.tamsiree.rxkit.RxAppTool;
import com.tamsiree.rxkit.view.RxToast;
import com.ttlock.bl.sdk.api.TTLockClient;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity<MainPresenter, MainModel> implements MainContract.View {
    @BindView(R.id.activity_main_viewpager)
    ViewPager mViewPager;
    @BindView(R.id.activity_main_tablayout)
    TabLayout mTabLayout;
    /**
     * One icon per tab; setTabs makes one tab per entry, so the length must match the fragments
     * added in initView (two each).
     */
    int[] tab_imgs={R.drawable.activity_mian_tab_lock,R.drawable.activity_mian_tab_mine};
    /**
     * Pages for the ViewPager, filled in initView in tab order: index 0 home, index 1 mine.
     */
    List<Fragment> fragments=new ArrayList<>();
    @Override
    public void initPresenter() {
        // Links this view and the model to the presenter so that its results reach versionActive,
        // showErrorTip and exitAPP.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }
    @Override
    public void initData() {
        FaceUtils.initLib(getApplicationContext());
        // Requests the latest version; the answer arrives in versionActive.
        mPresenter.versionActive();
    }
    @Override
    protected void onStart() {
        super.onStart();
    }
    @Override
    public void initView() {
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        fragments.add(new HomeFragment());
        fragments.add(new MineFragment());
        mViewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(),fragments));
        // The two listeners sync both ways: swiping moves the tab selection and tapping a tab
        // moves the pager.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
        mTabLayout.setOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));
        // Titles are passed as null because setTabs never reads them and shows only icons.
        setTabs(null,tab_imgs);
    }

    /**
     * Inflates the item layout once per icon and sets the icon on the view found by iv_top.
     */
    private void setTabs(String[] titles, int[] tab_imgs) {
        for (int i=0;i<tab_imgs.length;i++){
            TabLayout.Tab tab= mTabLayout.newTab();
            View view=getLayoutInflater().inflate(R.layout.avtivity_main_tablayout_item,null);
            tab.setCustomView(view);
            ((ImageView)view.findViewById(R.id.iv_top)).setImageResource(tab_imgs[i]);
            // Only the first tab is added as selected, so the highlighted tab matches page 0,
            // which the pager shows first.
            if (i==0){
                mTabLayout.addTab(tab, true);
            }else {
                mTabLayout.addTab(tab, false);
            }

        }
    }
    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void onRelease() {
        // Stops the TTLock Bluetooth service when the activity is released.
        TTLockClient.getDefault().stopBTService();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key never reaches super.onKeyDown; it goes to exit() instead.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Time of the last back press that showed the hint; starting at 0 means the first press always
     * shows it.
     */
    private long exitTime = 0;
    private void exit() {
        // Two presses less than 2000 ms apart exit: presses at t and t+1500 ms exit, while presses
        // at t and t+2500 ms show the hint twice.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        } else {
            AppManager.getAppManager().AppExit(this, false);
        }
    }
    @Override
    public void versionActive(Version version) {
        // With no detail there is no update info, so nothing is shown.
        Version.DetailEntity detail=version.getDetail();
        if(detail!=null){
            // Adds "v" to the local version name before comparing it with detail.getName(); only a
            // negative result, meaning the local version is lower, opens the dialog.
            String currentVersion="v"+RxAppTool.getAppVersionName(MainActivity.this);
            if(CommonUtils.compareVersion(currentVersion, detail.getName())<0){
                //保留两位小数
                String fileSize= new BigDecimal(detail.getSize() / (1024.0f * 1024.0f)).setScale(2, BigDecimal.ROUND_DOWN).doubleValue()+"MB";

                // The download URL, version name, notes and the force flag come from the server;
                // the dialog layout and its titles are local resources.
                AppUpdate update = new AppUpdate.Builder()
                        .newVersionUrl(detail.getUrl())
                        .newVersionCode(detail.getName())
                        .updateResourceId(R.layout.dialog_update)
                        .updateTitle(R.string.update_title)
                        .updateContentTitle(R.string.update_content_lb)
                        .updateInfo(detail.getDetail())
                        .fileSize(fileSize)
                        .isSilentMode(false)
                        .forceUpdate(detail.getIsForce())
                        .build();

                new UpdateManager().startUpdate(MainActivity.this, update);
            }
        }
    }
    @Override
    public void showErrorTip(String msg) {
        RxToast.error(msg);
    }

    @Override
    public void exitAPP() {
        // Wipes all saved preferences, then restores the "treaty" flag so that agreement to the
        // terms survives the logout.
        SPUtils.clear(getApplicationContext());
        SPUtils.setSharedBooleanData(getApplicationContext(), "treaty", true);//是否同意过使用条款
        AppManager.getAppManager().finishActivity(MainActivity.class);
        startActivity(LoginActivity.class);
        finish();
    }
}
