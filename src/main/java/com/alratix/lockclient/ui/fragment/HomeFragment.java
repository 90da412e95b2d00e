/*
 * Shows the guest's rooms as swipeable pages and runs the room actions, local weather and
 * Bluetooth door opening for them. onStart checks location permission and GPS, prepares the lock
 * client's Bluetooth service and asks the presenter for rooms. onResume attaches mListener to the
 * shared location service, and its first usable fix requests weather and then detaches it. Pager
 * button callbacks read rooms at mPosition and call the presenter, whose results come back through
 * the Success and Error methods below. Opening a door runs a token request, operationLock and the
 * lock client's controlLock, then uploads the outcome and shows a dialog that offers a keypad
 * password.
 */
package com.alratix.lockclient.ui.fragment;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.PermissionChecker;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.alratix.lockclient.R;
import com.alratix.lockclient.adapter.MyPagerAdapter;
import com.alratix.lockclient.app.MyApplication;
import com.alratix.lockclient.bean.KeyboardPasswordBean;
import com.alratix.lockclient.bean.LockTokenBean;
import com.alratix.lockclient.bean.Msg;
import com.alratix.lockclient.bean.StayOwnerRoomsBean;
import com.alratix.lockclient.bean.Weather;
import com.alratix.lockclient.mvp.contract.HomeFragmentContract;
import com.alratix.lockclient.mvp.model.HomeFragmentModel;
import com.alratix.lockclient.mvp.presenter.HomeFragmentPresenter;
import com.alratix.lockclient.ui.LoginActivity;
import com.alratix.lockclient.ui.MainActivity;
import com.alratix.lockclient.ui.hotel.CohabitActivity;
import com.alratix.lockclient.ui.hotel.KeyManageActivity;
import com.alratix.lockclient.ui.hotel.ReservationActivity;
import com.alratix.lockclient.utils.LocationService;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.baseapp.AppManager;
import com.jaydenxiao.common.commonutils.DialogPermissionUtil;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.jaydenxiao.common.commonwidget.OnNoDoubleClickListener;
import com.jaydenxiao.common.commonwidget.ViewPagerFixed;
import com.kongzue.dialog.interfaces.OnBackClickListener;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.interfaces.OnDismissListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.MessageDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.tamsiree.rxkit.RxLocationTool;
import com.tamsiree.rxkit.view.RxToast;
import com.ttlock.bl.sdk.api.ExtendedBluetoothDevice;
import com.ttlock.bl.sdk.api.TTLockClient;
import com.ttlock.bl.sdk.callback.ControlLockCallback;
import com.ttlock.bl.sdk.entity.LockError;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 我的房间
 */
public class HomeFragment extends BaseFragment<HomeFragmentPresenter, HomeFragmentModel> implements HomeFragmentContract.View {
    protected static final int REQUEST_PERMISSION_REQ_CODE = 11;

    /**
     * ButterKnife binding targets for views in the layout returned by getLayoutResource.
     * Pull-to-refresh is turned off in initView, so the refresh spinner only appears when the code
     * sets it.
     */
    @BindView(R.id.fargment_home_swiperefreshlayout)
    SwipeRefreshLayout fragmentHomeSwipeRefreshLayout;
    /**
     * A ViewPager despite its field name. Each page is one room from the adapter, and the selected
     * page index is copied into mPosition.
     */
    @BindView(R.id.fragment_home_recyclerview)
    ViewPagerFixed fragmentHomeRecyclerview;
    /**
     * Page counter pair. The first view shows the current page number with a trailing slash and
     * the second shows the room count, e.g. "2/" and "3" on the second of three rooms.
     */
    @BindView(R.id.fragment_home_ll_tv_1)
    TextView fragmentHomeLlTv1;
    @BindView(R.id.fragment_home_ll_tv_2)
    TextView fragmentHomeLlTv2;
    @BindView(R.id.fragment_home_ll)
    LinearLayout fragmentHomeLl;
    @BindView(R.id.fargment_home_sx)
    TextView fargmentHomeSx;
    @BindView(R.id.fargment_home_location)
    TextView fargmentHomeLocation;
    @BindView(R.id.fargment_home_today)
    TextView fargmentHomeToday;
    @BindView(R.id.fargment_home_today_weather)
    TextView fargmentHomeTodayWeather;
    @BindView(R.id.fargment_home_tomorrow)
    TextView fargmentHomeTomorrow;
    @BindView(R.id.fargment_home_tomorrow_weather)
    TextView fargmentHomeTomorrowWeather;
    /**
     * Empty-state panel, shown instead of the pager when no rooms come back.
     */
    @BindView(R.id.fragment_home_rl_1)
    LinearLayout fragmentHomeRl1;
    @BindView(R.id.fragment_home_reservation_tv)
    TextView fragmentHomeReservationTv;
    @BindView(R.id.rl_2)
    RelativeLayout rl2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.rll)
    RelativeLayout rll;

    /**
     * Created in initView. getOwnerRoomsSuccess pushes rooms into it through setDatas.
     */
    private MyPagerAdapter myPagerAdapter;
    List<ExtendedBluetoothDevice> devices = new ArrayList<>();
    /**
     * Index of the selected pager page, updated by onPageSelected. Every room action indexes rooms
     * with it, so it must stay below rooms.size().
     */
    private int mPosition = 0;
    /**
     * Last room list from the presenter. It is null until the first getOwnerRoomsSuccess and can
     * be null or empty after that.
     */
    private List<StayOwnerRoomsBean.DetailEntity> rooms;
    /**
     * Last usable fix stored by mListener.
     */
    private BDLocation mLocation;
    /**
     * Shared service taken from MyApplication in onResume, so it is null until the first onResume.
     * This fragment registers and unregisters only its own listener on it.
     */
    private LocationService locationService;

    /**
     * Location callback used by onResume, the refresh button and getWeatherError. Each of them
     * registers it and starts the service, and it unregisters itself after a usable fix.
     */
    private BDAbstractLocationListener mListener = new BDAbstractLocationListener() {// 定位监听
        @Override
        public void onReceiveLocation(BDLocation location) {
            LogUtils.loge("定位onReceiveLocation" + location.toString());
            // A null fix, locType 167 or an empty city all count as failure. The listener stays
            // registered, so fixes keep arriving until one has a city or onStop stops the service.
            if (null == location || location.getLocType() == 167 || TextUtils.isEmpty(location.getCity())) {
                LogUtils.loge("定位onReceiveLocation_2" + location.toString());
                fargmentHomeLocation.setText("定位失败");
            } else {
                mLocation = location;
                String city = location.getCity();//城市
                String district = location.getDistrict();//区域
                double lon = location.getLongitude();//经度
                double lat = location.getLatitude();//纬度
                // The label is city and district joined with no separator.
                fargmentHomeLocation.setText(city + district);
                //天气
                mPresenter.getWeather(city, district, String.valueOf(lon), String.valueOf(lat));
                LogUtils.loge("定位onReceiveLocation_1" + location.toString());
                // Detaching after the first usable fix keeps weather requests to one per start.
                // The refresh button and getWeatherError register the listener again to get
                // another.
                locationService.unregisterListener(mListener);//注销掉监听
                locationService.stop(); //停止定位服务
            }
        }

        @Override
        public void onConnectHotSpotMessage(String s, int i) {
            super.onConnectHotSpotMessage(s, i);
            LogUtils.loge("定位onConnectHotSpotMessage" + s);
        }

        @Override
        public void onLocDiagnosticMessage(int locType, int diagnosticCode, String diagnosticMessage) {
            // Only logs a diagnostic text and shows nothing to the user. Known pairs of locType
            // and diagnosticCode add a hint; any other pair logs just the prefix.
            super.onLocDiagnosticMessage(locType, diagnosticCode, diagnosticMessage);
            LogUtils.loge("定位onLocDiagnosticMessage" + locType);
            //以下内容为定位异常时的诊断结果参考说明，开发者可参考这段内容自行排查定位失败的原因。建议配合BDLocation返回的错误码一起使用。
            StringBuffer sb = new StringBuffer(256);
            sb.append("诊断结果: ");
            if (locType == 161) {
                if (diagnosticCode == 1) {
                    sb.append("网络定位成功，没有开启GPS，建议打开GPS会更好");
                    sb.append("\n" + diagnosticMessage);
                } else if (diagnosticCode == 2) {
                    sb.append("网络定位成功，没有开启Wi-Fi，建议打开Wi-Fi会更好");
                    sb.append("\n" + diagnosticMessage);
                }
            } else if (locType == 67) {
                // 离线定位结果处理
                if (diagnosticCode == 3) {
                    sb.append("定位失败，请您检查您的网络状态");
                    sb.append("\n" + diagnosticMessage);
                }
            } else if (locType == 62) {
                if (diagnosticCode == 4) {
                    sb.append("定位失败，无法获取任何有效定位依据");
                    sb.append("\n" + diagnosticMessage);
                } else if (diagnosticCode == 5) {
                    sb.append("定位失败，无法获取有效定位依据，请检查运营商网络或者Wi-Fi网络是否正常开启，尝试重新请求定位");
                    sb.append(diagnosticMessage);
                } else if (diagnosticCode == 6) {
                    sb.append("定位失败，无法获取有效定位依据，请尝试插入一张sim卡或打开Wi-Fi重试");
                    sb.append("\n" + diagnosticMessage);
                } else if (diagnosticCode == 7) {
                    sb.append("定位失败，飞行模式下无法获取有效定位依据，请关闭飞行模式重试");
                    sb.append("\n" + diagnosticMessage);
                } else if (diagnosticCode == 9) {
                    sb.append("定位失败，无法获取任何有效定位依据");
                    sb.append("\n" + diagnosticMessage);
                }
            } else if (locType == 167) {
                if (diagnosticCode == 8) {
                    sb.append("定位失败，请确认您定位的开关打开状态，是否赋予APP定位权限");
                    sb.append("\n" + diagnosticMessage);
                }
            }
            // Logged under the "weather" tag only.
            Log.e("weather", sb.toString());
        }
    };

    @Override
    public void initPresenter() {
        // Hands this view and the model to the presenter. Every mPresenter call in this class
        // depends on this having run.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutResource() {
        // Layout whose views the @BindView fields refer to.
        return R.layout.fargment_home;
    }

    @Override
    protected void initView() {
        // The header title is set in code.
        tv3.setText("我的房屋");
        //禁用下拉刷新
        fragmentHomeSwipeRefreshLayout.setEnabled(false);

        // mContent serves as the adapter's context here and as the activity for dialogs elsewhere.
        myPagerAdapter = new MyPagerAdapter(mContent);
        fragmentHomeRecyclerview.setAdapter(myPagerAdapter);
        // Each callback receives that page's entry as info. setKm, setRzMsg and setTf ignore it
        // and read rooms at mPosition, while setRz and setTzr pass info on.
        myPagerAdapter.setListener(new MyPagerAdapter.OnClickListener() {
            @Override
            public void setKm(StayOwnerRoomsBean.DetailEntity info) {
                //获取开门AccessToken
                StayOwnerRoomsBean.DetailEntity detailEntity = rooms.get(mPosition);
                // First step of opening a door. The token arrives in stayGetLockTokenSuccess,
                // which runs operationLock. The room id is sent as a string.
                mPresenter.stayGetLockToken(detailEntity.getStayRoomId(), detailEntity.getRoomId() + "");
            }

            // Empty handler, so this button does nothing here.
            @Override
            public void setKfdh(StayOwnerRoomsBean.DetailEntity info) {

            }

            @Override
            public void setRz(StayOwnerRoomsBean.DetailEntity info) {
                // CohabitActivity opens with type "blrz" here and "tjrzr" from setTzr, so one
                // screen serves both flows and is told apart by that extra.
                Bundle bundle = new Bundle();
                bundle.putString("type", "blrz");
                bundle.putSerializable("info", info);
                startActivity(CohabitActivity.class, bundle);
            }

            @Override
            public void setRzMsg(StayOwnerRoomsBean.DetailEntity info) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("info", rooms.get(mPosition));
                startActivity(KeyManageActivity.class, bundle);
            }

            @Override
            public void setTf(StayOwnerRoomsBean.DetailEntity info) {
                // DialogSettings.style is a global setting, which is why it is set again before
                // every dialog in this class.
                DialogSettings.style = DialogSettings.STYLE.STYLE_IOS;
                MessageDialog.show(mContent, "提示", "您确定要提前退房?", "是", "否")
                        .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                //提前退房
                                StayOwnerRoomsBean.DetailEntity detailEntity = rooms.get(mPosition);
                                mPresenter.stayExit(detailEntity.getStayRoomId());
                                // Returning false does not block the dialog's own handling of the
                                // click. The checkout result arrives in stayExitSuccess or
                                // stayExitError.
                                return false;
                            }
                        });
            }

            @Override
            public void setTzr(StayOwnerRoomsBean.DetailEntity info) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "tjrzr");
                bundle.putSerializable("info", info);
                startActivity(CohabitActivity.class, bundle);
            }
        });
        // Keeps mPosition and the page counter in step with the pager. Only onPageSelected does
        // any work.
        fragmentHomeRecyclerview.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mPosition = position;
                // Pages are zero-based, so page 0 shows "1/".
                fragmentHomeLlTv1.setText(position + 1 + "/");
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onStop() {
        // Location is stopped here as well as after a usable fix, so leaving the screen ends
        // updates even if no fix ever arrived.
        devices.clear();
        //销毁定位服务
        locationService.unregisterListener(mListener); //注销掉监听
        locationService.stop(); //停止定位服务
        super.onStop();
    }

    @Override
    public void onStart() {
        // Runs each time the fragment becomes visible, so the checks and the room reload repeat on
        // every return to this screen.
        super.onStart();
        //检查位置服务
        if (PermissionChecker.checkSelfPermission(mContent,
                "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
            // Only coarse location is checked. When the dialog is dismissed the user is sent to
            // the app's settings page; no system permission request is made.
            DialogSettings.style = DialogSettings.STYLE.STYLE_IOS;
            MessageDialog.show(mContent, "提示", "请您开启必要的定位权限保证程序正常运行", "确定")
                    .setOnDismissListener(new OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            //跳转到应用详情页授权
                            DialogPermissionUtil.startSettingIntent(mContent);
                        }
                    });
        }
        // The GPS check is independent of the permission check, so both dialogs can appear
        // together.
        if (!RxLocationTool.isGpsEnabled(mContent)) {
            DialogSettings.style = DialogSettings.STYLE.STYLE_IOS;
            MessageDialog.show(mContent, "提示", "是否开启定位", "确定")
                    .setOnDismissListener(new OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            RxLocationTool.openGpsSettings(mContent);
                        }
                    });
        }

        // Prepares the lock client's Bluetooth service ahead of any unlock; onRelease stops it.
        TTLockClient.getDefault().prepareBTService(mContent);
        //获取房间
        mPresenter.getOwnerRooms();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Bluetooth is checked on each resume and again before each unlock in
        // stayGetLockTokenSuccess.
        if (!TTLockClient.getDefault().isBLEEnabled(mContent)) {
            TTLockClient.getDefault().requestBleEnable(mContent);
        }
        // The location service is looked up, registered and started on every resume, matching the
        // unregister and stop in onStop.
        locationService = ((MyApplication) mContent.getApplication()).locationService;
        locationService.registerListener(mListener);//注册监听
        // Applies the service's default option through a static setter before start.
        LocationService.setLocationOption(locationService.getDefaultLocationClientOption());
        locationService.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any Bluetooth lock scan while the fragment is paused.
        TTLockClient.getDefault().stopScanLock();
    }

    @Override
    protected void initData() {
        fragmentHomeReservationTv.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                startActivity(ReservationActivity.class);
            }
        });
        //刷新
        fargmentHomeSx.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The spinner turned on here is turned off by getOwnerRoomsSuccess,
                // getOwnerRoomsError or showErrorTip.
                fragmentHomeSwipeRefreshLayout.setRefreshing(true);
                mPresenter.getOwnerRooms();
                // Refresh registers the listener and starts location again, since the listener
                // removes itself after the first good fix.
                locationService.registerListener(mListener);
                locationService.start();
            }
        });
    }

    @Override
    public void showLoading(String tipMsg) {

    }

    @Override
    public void stopLoading() {

    }

    /***************************************************************************
     * @Description : 房间获取成功
     * -------------------------------------------------------------------------
     * @Method : getOwnerRoomsSuccess()
     **************************************************************************/
    @Override
    public void getOwnerRoomsSuccess(StayOwnerRoomsBean stayOwnerRoomsBean) {
        // Ends a spinner started by the refresh button. The isRefreshing check makes this a no-op
        // for loads from onStart or after checkout.
        if (fragmentHomeSwipeRefreshLayout.isRefreshing()) {
            fragmentHomeSwipeRefreshLayout.setRefreshing(false);
        }
        // Replaces the list that every room action reads.
        rooms = stayOwnerRoomsBean.getDetail();
        if (rooms != null && rooms.size() > 0) {
            fragmentHomeLlTv1.setVisibility(View.VISIBLE);
            fragmentHomeLlTv2.setVisibility(View.VISIBLE);
            // The counter keeps the old mPosition. For example, reloading while on page 2 of 3
            // shows "2/" and "3".
            fragmentHomeLlTv1.setText(mPosition + 1 + "/");
            fragmentHomeLlTv2.setText(rooms.size() + "");
            fragmentHomeRl1.setVisibility(View.GONE);
            fragmentHomeRecyclerview.setVisibility(View.VISIBLE);
            myPagerAdapter.setDatas(rooms);
        } else {
            // For a null or empty list the counter and pager are hidden and the empty-state panel
            // is shown. rooms keeps that null or empty value.
            fragmentHomeLlTv1.setVisibility(View.GONE);
            fragmentHomeLlTv2.setVisibility(View.GONE);
            fragmentHomeRl1.setVisibility(View.VISIBLE);
            fragmentHomeRecyclerview.setVisibility(View.GONE);
        }
    }

    /***************************************************************************
     * @Description : 房间获取失败
     * -------------------------------------------------------------------------
     * @Method : getOwnerRoomsError()
     **************************************************************************/
    @Override
    public void getOwnerRoomsError(String message) {
        if (fragmentHomeSwipeRefreshLayout.isRefreshing()) {
            fragmentHomeSwipeRefreshLayout.setRefreshing(false);
        }
        // The server message is not shown, only a fixed warning.
        RxToast.warning("房间获取失败");
    }

    /***************************************************************************
     * @Description : 获取开门AccessToken成功
     * -------------------------------------------------------------------------
     * @Method : stayGetLockTokenSuccess()
     **************************************************************************/
    @Override
    public void stayGetLockTokenSuccess(LockTokenBean lockTokenBean) {
        // Only asks the system to turn Bluetooth on. operationLock runs right after without
        // waiting for the user's answer.
        if (!TTLockClient.getDefault().isBLEEnabled(mContent)) {
            TTLockClient.getDefault().requestBleEnable(mContent);
        }
        // The token detail supplies lockData and blueMac for controlLock.
        LockTokenBean.DetailEntity detail = lockTokenBean.getDetail();
        //operationLock
        operationLock(mContent, detail);
    }

    /**
     * Result dialog after an unlock attempt, titled "开门成功" or "开门失败". Its second button calls
     * stayKeyboardPwd with the room at mPosition and the lock's MAC; the result comes back in
     * stayKeyboardPwdSuccess.
     */
    private void showMkDialog(String blueMac, String title) {
        // 弹框获取密码
        DialogSettings.style = DialogSettings.STYLE.STYLE_IOS;
        // The message adds a hint after the title, e.g. "开门失败，若门仍未打开可获取密码开门".
        MessageDialog.show(mContent, title, title + "，若门仍未打开可获取密码开门", "确定", "获取密码")
                .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        baseDialog.doDismiss();
                        return false;
                    }
                })
                .setOnCancelButtonClickListener(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        //调用获取密码接口
                        StayOwnerRoomsBean.DetailEntity detailEntity = rooms.get(mPosition);
                        mPresenter.stayKeyboardPwd(detailEntity.getStayRoomId(), detailEntity.getRoomId() + "", blueMac);
                        return false;
                    }
                });
    }

    /***************************************************************************
     * @Description : 获取开门AccessToken失败
     * -------------------------------------------------------------------------
     * @Method : stayGetLockTokenError()
     **************************************************************************/
    @Override
    public void stayGetLockTokenError(String message) {
        // The server message is shown as is.
        RxToast.warning(message);
    }

    /***************************************************************************
     * @Description : 获取密码成功
     * -------------------------------------------------------------------------
     * @Method : stayKeyboardPwdSuccess()
     **************************************************************************/
    @Override
    public void stayKeyboardPwdSuccess(KeyboardPasswordBean keyboardPasswordBean) {
        // A null detail shows nothing, so the user gets no feedback in that case.
        KeyboardPasswordBean.DetailEntity detail = keyboardPasswordBean.getDetail();
        //获取到密码了就进行显示
        if (detail != null) {
            DialogSettings.style = DialogSettings.STYLE.STYLE_IOS;
            // The password is the dialog's body text; its dismiss listener does nothing.
            MessageDialog.show(mContent, "开门密码", detail.getKeyboardPwd(), "确定")
                    .setOnDismissListener(new OnDismissListener() {
                        @Override
                        public void onDismiss() {

                        }
                    });
        }
    }

    /***************************************************************************
     * @Description : 获取密码失败
     * -------------------------------------------------------------------------
     * @Method : stayKeyboardPwdError()
     **************************************************************************/
    @Override
    public void stayKeyboardPwdError(String message) {
        RxToast.error("密码获取失败！");
    }

    /***************************************************************************
     * @Description : 提前退房成功
     * -------------------------------------------------------------------------
     * @Method : stayExitSuccess()
     **************************************************************************/
    @Override
    public void stayExitSuccess(Msg msg) {
        // Reloads rooms so the checked-out room leaves the pager.
        RxToast.success("退房成功！");
        //重新获取房间
        mPresenter.getOwnerRooms();
    }

    /***************************************************************************
     * @Description : 退房失败
     * -------------------------------------------------------------------------
     * @Method : stayExitError()
     **************************************************************************/
    @Override
    public void stayExitError(String message) {
        RxToast.error(message);
    }

    /***************************************************************************
     * @Description : 开锁状态上报成功
     * -------------------------------------------------------------------------
     * @Method : stayUploadOpenSuccess()
     **************************************************************************/
    @Override
    public void stayUploadOpenSuccess(Msg msg) {
        // Upload results are only logged, because the user already saw the unlock dialog.
        LogUtils.loge("开锁状态上报成功");
    }

    /***************************************************************************
     * @Description : 开锁状态上报失败
     * -------------------------------------------------------------------------
     * @Method : stayUploadOpenError()
     **************************************************************************/
    @Override
    public void stayUploadOpenError(String message) {
        LogUtils.loge("开锁状态上报失败");
    }

    /*******************************************************************
     * @description : 操作锁
     ******************************************************************/
    public void operationLock(final Context context, final LockTokenBean.DetailEntity detail) {
        //开锁时出现转圈
        WaitDialog.show((AppCompatActivity) context, "开锁中...")
                .setOnBackClickListener(new OnBackClickListener() {
                    @Override
                    public boolean onBackClick() {
                        // The back press closes the spinner but does not cancel controlLock. Its
                        // callbacks still run later and dismiss the spinner again.
                        WaitDialog.dismiss();
                        return false;
                    }
                });
        // The room for the status report is taken at the current page index. If rooms is null or
        // mPosition is past the end of the list, this throws.
        StayOwnerRoomsBean.DetailEntity detailEntity = rooms.get(mPosition);
        // controlLock is asynchronous and its callbacks fire later. detailEntity is captured
        // before the call, so a page change during the attempt does not change which room is
        // reported.
        TTLockClient.getDefault().controlLock(3, detail.getLockData(), detail.getBlueMac(), new ControlLockCallback() {
            @Override
            public void onControlLockSuccess(int lockAction, int battery, int uniqueId) {
                WaitDialog.dismiss();
                // Success still offers the password path through showMkDialog.
                showMkDialog(detail.getBlueMac(), "开门成功");

                // Outcome report: channel "BT", the room id as a string, and status "SUC" here or
                // "FALL" on failure.
                mPresenter.stayUploadOpen(detailEntity.getStayRoomId(), "BT", detailEntity.getRoomId() + "", "SUC");

            }

            @Override
            public void onFail(LockError error) {
                WaitDialog.dismiss();
                // A connect failure shows a hint to move closer instead of the password dialog.
                // Every other error gets the password option.
                if (error.getErrorCode() == LockError.DEVICE_CONNECT_FAILED.getErrorCode()) {
                    DialogSettings.style = DialogSettings.STYLE.STYLE_IOS;
                    MessageDialog.show(mContent, "提示", "未检测到门锁，请走近后重试~", "确定")
                            .setOnDismissListener(new OnDismissListener() {
                                @Override
                                public void onDismiss() {

                                }
                            });
                } else {
                    showMkDialog(detail.getBlueMac(), "开门失败");
                }
                // Reported for every failure, connect failures included.
                mPresenter.stayUploadOpen(detailEntity.getStayRoomId(), "BT", detailEntity.getRoomId() + "", "FALL");
            }
        });
    }

    /***************************************************************************
     * @Description : 获取天气成功
     * -------------------------------------------------------------------------
     * @Method : getWeatherSuccess()
     **************************************************************************/
    @Override
    public void getWeatherSuccess(Weather weather) {
        // Needs a non-null detail list. An empty list leaves the previous weather on screen.
        if (weather.getDetail().size() > 0) {
            Weather.DetailEntity today = weather.getDetail().get(0);
            fargmentHomeToday.setText("今天 " + today.getTempMin() + "℃ ~ " + today.getTempMax() + "℃");
            // The icon drawable is looked up by name: "m" plus the day icon code, so code 100
            // would give drawable m100. getIdentifier returns 0 when no such drawable exists.
            int resourceId_today = mContent.getResources().getIdentifier("m" + today.getIconDay(), "drawable", mContent.getPackageName());
            fargmentHomeTodayWeather.setCompoundDrawablesWithIntrinsicBounds(mContent.getDrawable(resourceId_today), null, null, null);
            fargmentHomeTodayWeather.setText(today.getTextDay());

            // Reads index 1 for tomorrow, so this branch requires the list to hold at least two
            // days.
            Weather.DetailEntity tomorrow = weather.getDetail().get(1);
            int resourceId_tomorrow = mContent.getResources().getIdentifier("m" + tomorrow.getIconDay(), "drawable", mContent.getPackageName());
            fargmentHomeTomorrowWeather.setCompoundDrawablesWithIntrinsicBounds(mContent.getDrawable(resourceId_tomorrow), null, null, null);
            fargmentHomeTomorrow.setText("明天 " + tomorrow.getTempMin() + "℃ ~ " + tomorrow.getTempMax() + "℃");
            fargmentHomeTomorrowWeather.setText(tomorrow.getTextDay());
        }
    }

    /***************************************************************************
     * @Description : 获取天气失败
     * -------------------------------------------------------------------------
     * @Method : getWeatherError()
     **************************************************************************/
    @Override
    public void getWeatherError(String message) {
        // A weather failure re-registers the listener and restarts location if it has stopped, so
        // the next usable fix retries the weather request. The isStart check avoids starting the
        // service twice.
        if (!locationService.isStart()) {
            locationService.registerListener(mListener);//注册监听
            locationService.start();
        }
    }

    /**
     * @description : 显示错误提示
     */
    @Override
    public void showErrorTip(String s) {
        // The generic error path also ends a refresh spinner.
        if (fragmentHomeSwipeRefreshLayout.isRefreshing()) {
            fragmentHomeSwipeRefreshLayout.setRefreshing(false);
        }
        RxToast.error(s);
    }

    @Override
    public void exitAPP() {
        // Clears all stored preferences, then sets "treaty" back to true so that one flag survives
        // logout.
        SPUtils.clear(mContent.getApplicationContext());
        SPUtils.setSharedBooleanData(mContent.getApplicationContext(), "treaty", true);
        // Closes MainActivity through AppManager, opens the login screen, then finishes the host
        // activity.
        AppManager.getAppManager().finishActivity(MainActivity.class);
        startActivity(LoginActivity.class);
        mContent.finish();
    }

    @Override
    protected void onRelease() {
        // Stops the Bluetooth service prepared in onStart.
        TTLockClient.getDefault().stopBTService();
    }
}
