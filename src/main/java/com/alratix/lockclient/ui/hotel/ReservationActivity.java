/*
 * Lists the signed-in user's booked stays and reloads them on every resume through the presenter.
 * Each row shows room, place, dates and manager, and a tap opens ProcessActivity with the stay and
 * a mode chosen by isSave. Loads come back through getStaySuccess or getStayError, and exitAPP
 * sends the user back to LoginActivity.
 */
package com.alratix.lockclient.ui.hotel;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alratix.lockclient.R;
import com.alratix.lockclient.bean.StayGetBean;
import com.alratix.lockclient.mvp.contract.ReservationContract;
import com.alratix.lockclient.mvp.model.ReservationModel;
import com.alratix.lockclient.mvp.presenter.ReservationPresenter;
import com.alratix.lockclient.ui.LoginActivity;
import com.alratix.lockclient.ui.MainActivity;
import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baseapp.AppManager;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.jaydenxiao.common.commonutils.TimeUtil;
import com.jaydenxiao.common.commonwidget.OnNoDoubleClickListener;
import com.tamsiree.rxkit.view.RxToast;

import java.util.List;

/**
 * @value :我的预订
 * The user's booked stays; choosing one opens ProcessActivity to set the stay's manager ("blrz"
 * while the stay is not saved yet).
 */
public class ReservationActivity extends BaseActivity<ReservationPresenter, ReservationModel> implements ReservationContract.View {
    @BindView(R.id.title_image)
    ImageView titleImage;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.title_add)
    TextView titleAdd;
    @BindView(R.id.activity_reservation_recyclerview)
    RecyclerView activityReservationRecyclerview;

    /**
     * Created in initView; getStaySuccess replaces its whole content on each load.
     */
    private CommonRecycleViewAdapter<StayGetBean.DetailEntity> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_reservation;
    }

    @Override
    public void initPresenter() {
        // Connects this view and the model to the presenter, which the getStay call in onResume
        // relies on.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        titleAdd.setVisibility(View.GONE);
        titleTv.setText("我的预订");
        // A repeated tap within the guard's interval is ignored, so finish is not called twice.
        titleImage.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
        activityReservationRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommonRecycleViewAdapter<StayGetBean.DetailEntity>(mContext, R.layout.reservation_adapter_item) {
            @Override
            public void convert(ViewHolderHelper helper, StayGetBean.DetailEntity item) {
                helper.setText(R.id.reservation_adapter_item_room, item.getRoomName());
                // Address and park name are joined with no separator.
                helper.setText(R.id.reservation_adapter_item_place, item.getAddress() + item.getParkName());
                helper.setText(R.id.reservation_adapter_item_time, TimeUtil.formatDateDay(item.getStartTime()) + " - " + TimeUtil.formatDateDay(item.getEndTime()));
                // isSave 0 means no manager is stored; any other value shows the manager's name
                // and phone.
                helper.setText(R.id.reservation_adapter_item_manager, item.getIsSave() == 0 ? "未设置管理人"
                        : "管理人：" + item.getManagerCnName() + " " + item.getManagerPhone());
                // Set again on every bind, replacing the previous listener, so a recycled row
                // opens the stay it now shows.
                helper.itemView.setOnClickListener(new OnNoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("bean", item);
                        // The keys "bean" and "type" carry the stay and its mode; a saved stay
                        // (isSave not 0) gets "xgrz".
                        bundle.putString("type", item.getIsSave() == 0 ? "blrz" : "xgrz");
                        startActivity(ProcessActivity.class, bundle);
                    }
                });
            }
        };
        activityReservationRecyclerview.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loaded on every return, so a manager set in ProcessActivity shows at once.
        mPresenter.getStay();
    }

    @Override
    public void getStaySuccess(StayGetBean stayGetBean) {
        List<StayGetBean.DetailEntity> list = stayGetBean.getDetail();
        // On a null or empty list only the warning shows: replaceAll is skipped, so rows from an
        // earlier load stay on screen.
        if (list != null && list.size() > 0) {
            adapter.replaceAll(list);
        } else {
            RxToast.warning("暂无预订信息!");
        }
    }

    @Override
    public void getStayError(String msg) {
        RxToast.error(msg);
    }

    /**
     * No loading indicator is shown for this screen.
     */
    @Override
    public void showLoading(String title) {
    }

    @Override
    public void stopLoading() {
    }

    @Override
    public void showErrorTip(String msg) {
        RxToast.error(msg);
    }

    @Override
    public void exitAPP() {
        // Clearing comes first, otherwise it would wipe "treaty" again; after it only "treaty" is
        // stored, as true.
        SPUtils.clear(getApplicationContext());
        SPUtils.setSharedBooleanData(getApplicationContext(), "treaty", true);
        // MainActivity is closed too, so leaving LoginActivity does not return to it.
        AppManager.getAppManager().finishActivity(MainActivity.class);
        startActivity(LoginActivity.class);
        finish();
    }
}
