/*
 * Collects a mobile number and assigns it as manager of a stay room through the presenter. The
 * "bean" extra supplies the stay and room ids, and the "type" extra only chooses the title. The
 * number is checked before any request is sent. On success, a toast shows and the screen closes.
 * On error, a toast shows and the screen stays open for another try.
 */
package com.alratix.lockclient.ui.hotel;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alratix.lockclient.R;
import com.alratix.lockclient.bean.Msg;
import com.alratix.lockclient.bean.StayGetBean;
import com.alratix.lockclient.mvp.contract.ProcessContract;
import com.alratix.lockclient.mvp.model.ProcessModel;
import com.alratix.lockclient.mvp.presenter.ProcessPresenter;
import com.alratix.lockclient.ui.LoginActivity;
import com.alratix.lockclient.ui.MainActivity;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baseapp.AppManager;
import com.jaydenxiao.common.commonutils.FormatUtil;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.jaydenxiao.common.commonwidget.OnNoDoubleClickListener;
import com.tamsiree.rxkit.view.RxToast;

public class ProcessActivity extends BaseActivity<ProcessPresenter, ProcessModel> implements ProcessContract.View {
    @BindView(R.id.title_image)
    ImageView titleImage;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.title_add)
    TextView titleAdd;
    @BindView(R.id.activity_blrz_ed)
    EditText activityBlrzEd;
    @BindView(R.id.activity_blrz_but)
    Button activityBlrzBut;
    /**
     * Comes from the "bean" extra and supplies the stayId and stayRoomId for the request.
     */
    private StayGetBean.DetailEntity bean;
    private String type;

    @Override
    public int getLayoutId() {
        return R.layout.activity_blrz;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        titleAdd.setVisibility(View.GONE);
        titleImage.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
        Bundle bundle = getIntent().getExtras();
        bean = (StayGetBean.DetailEntity) bundle.get("bean");
        // Must be present, because it is compared with equals. Only "blrz" gets the check-in
        // title, and any other value gets the edit-info title.
        type = (String) bundle.get("type");
        if (type.equals("blrz")) {
            titleTv.setText("办理入住");
        }else {
            titleTv.setText("修改入住信息");
        }
        activityBlrzBut.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                String num = activityBlrzEd.getText().toString().trim();
                // Blank input or a number that FormatUtil.isMobileNO rejects only shows a warning,
                // so no request is made.
                if (TextUtils.isEmpty(num) || !FormatUtil.isMobileNO(num)) {
                    RxToast.warning("手机号为空或者错误！");
                }else {
                    // Sends the trimmed number. The result arrives in setStayManagerSuccess or
                    // setStayManagerError below.
                    mPresenter.setStayManager(bean.getStayId(),bean.getStayRoomId(),num);
                }
            }
        });
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void setStayManagerSuccess(Msg success) {
        RxToast.success("办理成功");
        finish();
    }

    @Override
    public void setStayManagerError(String error) {
        // The screen stays open after an error, so the user can correct the number and submit
        // again.
        RxToast.error("办理失败");
    }

    @Override
    public void exitAPP() {
        // All shared preferences are cleared, then "treaty" is written back as true. MainActivity
        // is closed and login opens in its place.
        SPUtils.clear(getApplicationContext());
        SPUtils.setSharedBooleanData(getApplicationContext(), "treaty", true);
        AppManager.getAppManager().finishActivity(MainActivity.class);
        startActivity(LoginActivity.class);
        finish();
    }
}
