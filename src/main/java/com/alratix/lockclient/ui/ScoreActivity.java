/*
 * Runs the feedback screen. A text field is paired with a counter showing how many of 100
 * characters remain, and the submit button sends the trimmed text to the presenter. Success comes
 * back through setFeedbackSuccess, which shows a thanks toast and closes the screen. Errors arrive
 * through showErrorTip, and exitAPP logs out to LoginActivity.
 */
package com.alratix.lockclient.ui;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alratix.lockclient.R;
import com.alratix.lockclient.bean.Msg;
import com.alratix.lockclient.mvp.contract.ScoreContract;
import com.alratix.lockclient.mvp.model.ScoreModel;
import com.alratix.lockclient.mvp.presenter.ScorePresenter;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baseapp.AppManager;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.jaydenxiao.common.commonwidget.OnNoDoubleClickListener;
import com.tamsiree.rxkit.view.RxToast;

public class ScoreActivity extends BaseActivity<ScorePresenter,ScoreModel> implements ScoreContract.View {
    @BindView(R.id.title_image)
    ImageView titleImage;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.title_add)
    TextView titleAdd;
    @BindView(R.id.activity_score_tv)
    TextView activityScoreTv;
    @BindView(R.id.activity_score_et)
    EditText activityScoreEt;
    @BindView(R.id.activity_score_but)
    Button activityScoreBut;
    /**
     * Static slot set only inside actionStart and reset to null right after startActivity returns;
     * no other code in this class reads it.
     */
    private static String msg = "";
    /**
     * Starts this screen from any context; the msg argument is only parked briefly in the static
     * field.
     */
    public static void actionStart(Context context, String msg) {
        Intent intent = new Intent(context, ScoreActivity.class);
        ScoreActivity.msg = msg;
        context.startActivity(intent);
        // Resetting it keeps the static field from holding the passed string after the call.
        ScoreActivity.msg = null;//赋值null,直接调用的时候不会有影响
        System.gc();//提醒系统及时回收
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_score;
    }

    @Override
    public void initView() {
        titleAdd.setVisibility(View.GONE);
        titleTv.setText("意见反馈");
        // Starting value of the counter for the empty field.
        activityScoreTv.setText("100/100");
        titleImage.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                finish();
            }
        });
        activityScoreBut.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // Trimming makes whitespace-only input count as empty, so it gets the warning
                // instead of being sent.
                String feedbackMsg=activityScoreEt.getText().toString().trim();
                if(!TextUtils.isEmpty(feedbackMsg)) {
                    mPresenter.setFeedback(feedbackMsg);
                }else {
                    RxToast.warning("请填写意见!");
                }
            }
        });
        activityScoreEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //得到输入的字符个数
                int number = s.length();
                //设置要显示字符个数的textView值
                activityScoreTv.setText(100-number+"/100");
            }
        });
    }
    @Override
    public void setFeedbackSuccess(Msg msg) {
        RxToast.success("感谢您的反馈，我们将持续为您优化！");
        finish();
    }

    @Override
    public void showErrorTip(String msg) {
        RxToast.error(msg);
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void exitAPP() {
        // Clears all preferences, then restores the "treaty" flag so that agreement to the terms
        // is kept.
        SPUtils.clear(getApplicationContext());
        SPUtils.setSharedBooleanData(getApplicationContext(), "treaty", true);//是否同意过使用条款
        // Also closes MainActivity before opening LoginActivity, so the main screen does not stay
        // on the back stack after logout.
        AppManager.getAppManager().finishActivity(MainActivity.class);
        startActivity(LoginActivity.class);
        finish();
    }
}
