/*
 * Lists the co-residents of the stay room passed in as the "info" extra, and deletes one after the
 * user confirms. initView reads that room, asks the presenter for its residents and registers the
 * row click handler; the presenter answers through the View callbacks below. A successful delete
 * triggers a fresh load of the same room, so the list is redrawn from the new data rather than
 * edited in place. exitAPP wipes stored preferences and returns to the login screen.
 */
package com.alratix.lockclient.ui.hotel;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alratix.lockclient.R;
import com.alratix.lockclient.adapter.KeyManageAdapter;
import com.alratix.lockclient.bean.Msg;
import com.alratix.lockclient.bean.StayOwnerRoomsBean;
import com.alratix.lockclient.bean.WithPeopleBean;
import com.alratix.lockclient.mvp.contract.KeyManageContract;
import com.alratix.lockclient.mvp.model.KeyManageModel;
import com.alratix.lockclient.mvp.presenter.KeyManagePresenter;
import com.alratix.lockclient.ui.LoginActivity;
import com.alratix.lockclient.ui.MainActivity;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baseapp.AppManager;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.jaydenxiao.common.commonwidget.OnNoDoubleClickListener;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.MessageDialog;
import com.tamsiree.rxkit.view.RxToast;

import java.util.ArrayList;
import java.util.List;

/**
 * @value :入住管理
 * Shows the residents of a stay room and lets the room's manager delete a co-resident.
 */
public class KeyManageActivity extends BaseActivity<KeyManagePresenter, KeyManageModel> implements KeyManageContract.View{


    @BindView(R.id.title_image)
    ImageView titleImage;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.title_add)
    TextView titleAdd;
    @BindView(R.id.activity_key_manage_recyclerview)
    RecyclerView activityKeyManageRecyclerview;
    @BindView(R.id.activity_key_manage_park)
    TextView activityKeyManagePark;
    @BindView(R.id.activity_key_manage_area)
    TextView activityKeyManageArea;
    @BindView(R.id.rl)
    RelativeLayout rl;

    private KeyManageAdapter keyManageAdapter;
    /**
     * info supplies the room id for every load and delete, and the manager flag checked on row
     * clicks.
     */
    private StayOwnerRoomsBean.DetailEntity info, info1;

    @Override
    public void initPresenter() {
        // Hands the presenter this view and the model, so its results come back through the
        // callbacks in this class.
        mPresenter.setVM(this,mModel);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_key_manage;
    }

    @Override
    public void initView() {
        titleAdd.setVisibility(View.GONE);
        titleTv.setText("房屋入住人信息");
        rl.setVisibility(View.GONE);
        activityKeyManageRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty; rows arrive only through replaceAll in the load callback.
        keyManageAdapter = new KeyManageAdapter(mContext, R.layout.key_manage_adapter_item_1);
        activityKeyManageRecyclerview.setAdapter(keyManageAdapter);
        Bundle extras = getIntent().getExtras();
        info = (StayOwnerRoomsBean.DetailEntity) extras.getSerializable("info");
        mPresenter.stayShowAllWithPeople(info.getStayRoomId());
        keyManageAdapter.setOnClickListener(new KeyManageAdapter.OnClickListener() {
            @Override
            public void onClick(WithPeopleBean.DetailEntity detailEntity) {
                // Only an isManager value of 1 allows deleting; any other value shows a warning
                // and sends no request.
                if (info.getIsManager() == 1){
                    //弹出提示
                    DialogSettings.style = DialogSettings.STYLE.STYLE_IOS;
                    MessageDialog.show(KeyManageActivity.this, "提示", "确定要删除此同住人信息?", "是", "否")
                            .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                @Override
                                public boolean onClick(BaseDialog baseDialog, View v) {
                                    // The resident is identified by room id plus the resident's
                                    // phone. The row stays in the list until the delete succeeds
                                    // and the list is reloaded.
                                    mPresenter.stayDelPeople(info.getStayRoomId(),detailEntity.getPhone());
                                    return false;
                                }
                            });
                }else {
                    RxToast.warning("非管理员不可删除！");
                }
            }
        });
    }

    @Override
    public void initData() {
        titleImage.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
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
    public void stayShowAllWithPeopleSuccess(WithPeopleBean withPeopleBean) {
        // A null detail list is treated the same as an empty one.
        List<WithPeopleBean.DetailEntity> list = withPeopleBean.getDetail() == null ? new ArrayList<>() : withPeopleBean.getDetail();
        // An empty result clears the rows too, so the last deleted resident leaves the list.
        keyManageAdapter.replaceAll(list);
        if (list.size() == 0) {
            RxToast.warning("未找到同住人!");
        }
    }
    @Override
    public void stayShowAllWithPeopleError(String msg) {
        RxToast.error(msg);
    }

    @Override
    public void stayDelPeopleSuccess(Msg msg) {
        // The list is reloaded rather than having the row removed locally, so it reflects the
        // presenter's latest data.
        mPresenter.stayShowAllWithPeople(info.getStayRoomId());
        RxToast.success("删除成功！");
    }

    @Override
    public void stayDelPeopleError(String msg) {
        RxToast.error(msg);
    }

    @Override
    public void showErrorTip(String msg) {
        RxToast.error(msg);
    }

    @Override
    public void exitAPP() {
        // Clearing first and then writing "treaty" keeps that one flag set through logout; the
        // reverse order would wipe it.
        SPUtils.clear(getApplicationContext());
        SPUtils.setSharedBooleanData(getApplicationContext(),"treaty",true);
        // MainActivity is closed explicitly, so going back from the login screen does not return
        // to it.
        AppManager.getAppManager().finishActivity(MainActivity.class);
        startActivity(LoginActivity.class);
        finish();
    }
}
