/*
 * Collects a guest's name, a phone and an 18-character identity number, validates them, and opens
 * IdentityActivity with them. The "type" extra picks the mode. "blrz" shows the check-in title and
 * hides the group. Any other value shows the add-co-resident title and the group, and also checks
 * and forwards the phone. The submit handler reads the type and bundle that initView stores, and
 * it writes into the received extras bundle itself, so entries such as "type" travel on unchanged.
 */
package com.alratix.lockclient.ui.hotel;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;

import com.alratix.lockclient.R;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonwidget.OnNoDoubleClickListener;
import com.tamsiree.rxkit.RxRegTool;
import com.tamsiree.rxkit.view.RxToast;

public class CohabitActivity extends BaseActivity {


    @BindView(R.id.title_image)
    ImageView titleImage;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.title_add)
    TextView titleAdd;
    @BindView(R.id.activity_cohabit_ed_1)
    EditText activityCohabitEd1;
    @BindView(R.id.activity_cohabit_ed_2)
    EditText activityCohabitEd2;
    @BindView(R.id.activity_cohabit_ed_3)
    EditText activityCohabitEd3;
    @BindView(R.id.activity_cohabit_but)
    Button activityCohabitBut;
    @BindView(R.id.activity_cohabit_group)
    Group activityCohabitGroup;
    private Bundle bundle;
    private String type;//办理入住和添加同住人



    @Override
    public void initPresenter() {

    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_cohabit;
    }
    @Override
    public void initView() {
        titleAdd.setVisibility(View.GONE);
        // Each inserted run of text is judged as a whole. A source equal to "x" comes back as "X".
        // Text found as a substring of the allowed digits-and-X set is kept, and anything else is
        // dropped. Deletions pass because the empty replacement is contained in any string. A
        // pasted "123" is kept, while "135" is dropped whole.
        InputFilter inputFilter=new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source.equals("x")){
                    return "X";
                }
                if ("0123456789xX".contains(source)) {
                    return null;
                }
                return "";
            }
        };
        // The character filter runs before the 18-character cap, and the cap matches the
        // exact-length check made on submit.
        activityCohabitEd3.setFilters(new InputFilter[]{inputFilter,new InputFilter.LengthFilter(18)});
        bundle = getIntent().getExtras();
        type = bundle.getString("type");
        if (type.equals("blrz")){
            titleTv.setText("办理入住");
            activityCohabitGroup.setVisibility(View.GONE);
        }else {
            titleTv.setText("添加同住人");
            activityCohabitGroup.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData() {
        titleImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        activityCohabitBut.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                String name = activityCohabitEd1.getText().toString().trim();
                String phone = activityCohabitEd2.getText().toString().trim();
                String identityNumber = activityCohabitEd3.getText().toString().trim();
                // In the add-co-resident mode the phone is optional: an empty phone passes, but a
                // non-empty one must pass the simple mobile-number check.
                if (!type.equals("blrz")){
                    if (!TextUtils.isEmpty(phone) && !RxRegTool.isMobileSimple(phone)){
                        RxToast.warning("手机好为空或者错误!");
                        return;
                    }
                }
                // Name and identity number are required in both modes; this runs after the phone
                // check, so a bad phone is reported first.
                if (TextUtils.isEmpty(name)||TextUtils.isEmpty(identityNumber)){
                    RxToast.warning("姓名或身份证不能为空!");
                    return;
                }
                //身份证长度校验
                if (identityNumber.length()!=18){
                    RxToast.warning("身份证填写错误!");
                    return;
                }
                // The phone key is only written in the add-co-resident mode; in check-in mode the
                // bundle keeps whatever phone the incoming extras held, if any.
                if (!type.equals("blrz")){
                    bundle.putString("phone",phone);
                }
                bundle.putString("name",name);
                bundle.putString("identityNumber",identityNumber);
                // IdentityActivity reads "type" from this same bundle and adds the photo paths
                // before forwarding it again.
                startActivity(IdentityActivity.class,bundle);
            }
        });

    }

}
