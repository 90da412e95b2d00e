/*
 * Shows a face-verification prompt with the person's name enlarged to 1.5 times the normal text
 * size, then moves on to MsgActivity. The "name" extra is read from the launching bundle. The same
 * bundle is forwarded unchanged when the button is pressed, so every extra MsgActivity needs must
 * already be in it. The title text and title action are hidden, and only the back arrow stays.
 */
package com.alratix.lockclient.ui.hotel;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alratix.lockclient.R;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonwidget.OnNoDoubleClickListener;

public class PromptActivity extends BaseActivity {
    @BindView(R.id.activity_prompt_but)
    Button activityPromptBut;
    @BindView(R.id.title_image)
    ImageView titleImage;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.title_add)
    TextView titleAdd;
    @BindView(R.id.activity_prompt_tv)
    TextView activityPromptTv;

    private Bundle bundle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_prompt;
    }

    @Override
    public void initPresenter() {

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
        titleTv.setVisibility(View.GONE);
        bundle = getIntent().getExtras();
        // The "name" extra must be present. A null value would make the text read "null" and would
        // throw at name.length() below.
        String name = bundle.getString("name");
        String s = "人脸识别验证你的身份信息，请确保为" + name + "本人操作。";
        SpannableString spannableString = new SpannableString(s);
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.5f);
        // enlarge the name, which starts after the 17-character prefix
        spannableString.setSpan(sizeSpan, 17, 17 + name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        activityPromptTv.setText(spannableString);
        activityPromptBut.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Passes the whole incoming bundle. MsgActivity reads type, name, identityNumber,
                // both identity extras and info from it, so all of them must come from the screen
                // that opened this one.
                startActivity(MsgActivity.class, bundle);
            }
        });
    }
}
