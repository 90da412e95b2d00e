/*
 * Runs the last step of a check-in flow, where the person's own photo is captured and uploaded
 * with the identity data passed in by the previous screens. The main button opens
 * FaceDetectExpActivity, and the path it returns is sent through the presenter. The extra "type"
 * decides which call is made: "blrz" calls stayToIn and "tjrzr" calls stayAddPeople. For other
 * types, the title action picks an image from the gallery, compresses it with Luban and sends it
 * through stayAddPeople. Both presenter callbacks switch the screen from the capture state to a
 * result panel. On success, they also mark the stored login info as having setPhonePwd set to 1.
 */
package com.alratix.lockclient.ui.hotel;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.alratix.lockclient.R;
import com.alratix.lockclient.app.AppConstant;
import com.alratix.lockclient.bean.LoginInfo;
import com.alratix.lockclient.bean.Msg;
import com.alratix.lockclient.bean.StayOwnerRoomsBean;
import com.alratix.lockclient.mvp.contract.MsgActivityContract;
import com.alratix.lockclient.mvp.model.MsgActivityModel;
import com.alratix.lockclient.mvp.presenter.MsgActivityPresenter;
import com.alratix.lockclient.ui.LoginActivity;
import com.alratix.lockclient.ui.MainActivity;
import com.alratix.lockclient.utils.CommonUtils;
import com.alratix.lockclient.utils.getPhotoFromPhotoAlbum;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baseapp.AppManager;
import com.jaydenxiao.common.commonutils.JsonUtils;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.jaydenxiao.common.commonwidget.OnNoDoubleClickListener;
import com.jaydenxiao.common.compressorutils.FileUtil;
import com.tamsiree.rxkit.view.RxToast;

import java.io.File;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class MsgActivity extends BaseActivity<MsgActivityPresenter, MsgActivityModel> implements MsgActivityContract.View {
    @BindView(R.id.title_image)
    ImageView titleImage;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.title_add)
    TextView titleAdd;
    @BindView(R.id.activity_msg_but)
    Button activityMsgBut;
    /**
     * Holds the flow selector read from the extras. The code only acts on "blrz" and "tjrzr", and
     * it must not be null because it is compared with equals.
     */
    private String type;
    private Bundle bundle;
    private StayOwnerRoomsBean.DetailEntity info;
    /**
     * The identity number, name and the two identity extras are copied from the launching bundle
     * and are sent unchanged in every upload call.
     */
    private String identityNumber;
    private String name;
    private String identityFront;
    private String identityBack;
    private File cameraSavePath;
    private Uri uri;
    String photoPath;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.activity_msg_but_1)
    Button activityMsgBut1;
    @BindView(R.id.activity_msg_surress)
    RelativeLayout activityMsgSurress;
    /**
     * Filled only when type is not "blrz", so it stays null on the stayToIn path.
     */
    private String phone;

    @Override
    public int getLayoutId() {
        return R.layout.activity_msg;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        titleImage.setVisibility(View.VISIBLE);
        titleAdd.setText("上传本人照片");
        titleAdd.setTextColor(getResources().getColor(R.color.FF9A1C));
        titleTv.setText("上传本人信息");
        titleImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result panel is visible only after an upload result. In that case,
                // IdentityActivity, PromptActivity and CohabitActivity are closed too, so the
                // whole flow ends instead of returning to an earlier step.
                if (activityMsgSurress.getVisibility() == View.VISIBLE) {
                    AppManager.getAppManager().finishActivity(IdentityActivity.class);
                    AppManager.getAppManager().finishActivity(PromptActivity.class);
                    AppManager.getAppManager().finishActivity(CohabitActivity.class);
                    finish();
                } else {
                    finish();
                }
            }
        });
        bundle = getIntent().getExtras();
        type = bundle.getString("type");
        // The gallery upload in the title bar is offered only outside "blrz". That is why the
        // gallery path can call stayAddPeople without checking type again.
        if (!type.equals("blrz")) {
            phone = (String) bundle.get("phone");
            titleAdd.setVisibility(View.VISIBLE);
        }else {
            titleAdd.setVisibility(View.GONE);
        }
        identityNumber = bundle.getString("identityNumber");
        name = bundle.getString("name");
        identityFront = bundle.getString("identity_base64_1");
        identityBack = bundle.getString("identity_base64_2");
        info = (StayOwnerRoomsBean.DetailEntity) bundle.getSerializable("info");

        // Starts in capture state: only the capture button shows, and the result panel and retry
        // button stay hidden until a presenter callback arrives.
        activityMsgBut.setVisibility(View.VISIBLE);
        activityMsgSurress.setVisibility(View.GONE);
        activityMsgBut1.setVisibility(View.GONE);


    }

    @Override
    public void initData() {
        activityMsgBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Request code MS_TAKE_PHOTO is also used by goCamera, so both return to the same
                // branch in onActivityResult.
                startActivityForResult(FaceDetectExpActivity.class, AppConstant.MS_TAKE_PHOTO);
            }
        });
        activityMsgBut1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This retry button becomes visible only in the error state. It closes
                // PromptActivity and this screen, so the user goes back to an earlier screen to
                // start again.
                AppManager.getAppManager().finishActivity(PromptActivity.class);
                finish();
            }
        });
        titleAdd.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
           protected void onNoDoubleClick(View v) {
                goPhotoAlbum();
            }
        });
    }
    private void goPhotoAlbum() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_PICK);
        intent.setType("image/*");
        // The result comes back to onActivityResult under IDENTITY_TAKE_IMAGE and is handled apart
        // from the face capture.
        startActivityForResult(intent, AppConstant.IDENTITY_TAKE_IMAGE);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AppConstant.MS_TAKE_PHOTO && resultCode == RESULT_OK) {
            // This expects the face screen to return an Intent whose extras carry the photo path
            // under the key "iamgedata". A null Intent or missing extras would throw here.
            Bundle extras = data.getExtras();
            String path = extras.getString("iamgedata");
            if (!TextUtils.isEmpty(path)) {
                // Both calls put the captured path in their last argument. The "blrz" branch
                // converts the identity values with file2Base64 and passes roomId as a string. The
                // "tjrzr" branch uses imageToBase64 and adds the phone number.
                if (type.equals("blrz")) {
                    mPresenter.stayToIn(info.getStayId(),info.getStayRoomId()
                            , info.getRoomId() + "", info.getRoomName(), name, identityNumber, "", CommonUtils.file2Base64(identityFront)
                            , CommonUtils.file2Base64(identityBack), path);
                } else if (type.equals("tjrzr")) {
                    mPresenter.stayAddPeople(info.getStayId(), info.getStayRoomId(), phone, name, identityNumber, "", CommonUtils.imageToBase64(identityFront), CommonUtils.imageToBase64(identityBack), "", path);
                } else {
                    RxToast.error("数据采集失败！");
                }
            } else {
                RxToast.error("图片采集失败！");
            }
        } else if (requestCode == AppConstant.IDENTITY_TAKE_IMAGE && resultCode == RESULT_OK) {
            if (data != null) {
                // The gallery returns a content Uri, which is turned into a file path before
                // compression. A cancelled pick fails the RESULT_OK check, so it does nothing.
                luban(getPhotoFromPhotoAlbum.getRealPathFromUri(mContext, data.getData()));
            }
        }
    }
    private void luban(String photoPath) {  //Luban压缩图片
        Luban.with(mContext)
                .load(photoPath)                                   //传入要压缩的图片
                .ignoreBy(100)                         //忽略不压缩图片的大小
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Empty paths and GIF files are kept out of compression.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {

                        // Unlike the face-capture branch, this call puts the compressed image as
                        // base64 in the ninth argument and leaves the final path argument empty.
                        mPresenter.stayAddPeople(info.getStayId(), info.getStayRoomId(), phone, name, identityNumber, "", CommonUtils.imageToBase64(identityFront), CommonUtils.imageToBase64(identityBack), CommonUtils.imageToBase64(file.getAbsolutePath()), "");

                    }

                    @Override
                    public void onError(Throwable e) {
                        RxToast.error("图片采集失败！");
                    }
                }).launch();    //启动压缩
    }
    /**
     * 调用系统相机拍照
     */
    private void goCamera() {
        cameraSavePath = FileUtil.createFile(getExternalCacheDir().getAbsoluteFile() + "/alratix/identity_1.jpg");
        /**
         * 打开系统相机
         */
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(
                    mContext,
                    "com.alratix.locklandlord.fileprovider",
                    cameraSavePath);
        } else {
            uri = Uri.fromFile(cameraSavePath);
        }

        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);

        if (Build.VERSION.SDK_INT <= 21) {
            intent.setClipData(ClipData.newRawUri("", uri));
            //授予读写权限
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        startActivityForResult(intent, AppConstant.MS_TAKE_PHOTO);
    }
    /**
     * On success, the result panel shows with the back arrow, so going back closes the whole flow.
     */
    @Override
    public void stayToInSuccess(Msg success) {
        titleAdd.setVisibility(View.GONE);
        titleImage.setVisibility(View.VISIBLE);
        activityMsgBut.setVisibility(View.GONE);
        activityMsgBut1.setVisibility(View.GONE);
        activityMsgSurress.setVisibility(View.VISIBLE);
        // Reads the saved login JSON under "info", sets setPhonePwd to 1 and writes it back under
        // the same key, keeping null fields in the output.
        LoginInfo userinfo = JsonUtils.fromJson(SPUtils.getSharedStringData(MsgActivity.this, "info"), LoginInfo.class);
        userinfo.setSetPhonePwd(1);
        SPUtils.setSharedStringData(this, "info", JSON.toJSONString(userinfo, SerializerFeature.WRITE_MAP_NULL_FEATURES));
        tv2.setText("上传成功");
    }

    @Override
    public void stayToInError(String error) {
        titleAdd.setVisibility(View.GONE);
        activityMsgBut.setVisibility(View.GONE);
        activityMsgBut1.setVisibility(View.VISIBLE);
        activityMsgSurress.setVisibility(View.VISIBLE);
        titleImage.setVisibility(View.GONE);
        tv2.setText("上传失败，请重新上传");
    }

    @Override
    public void stayAddPeopleSuccess(Msg success) {
        titleAdd.setVisibility(View.GONE);
        titleImage.setVisibility(View.VISIBLE);
        activityMsgBut.setVisibility(View.GONE);
        activityMsgBut1.setVisibility(View.GONE);
        activityMsgSurress.setVisibility(View.VISIBLE);
        LoginInfo userinfo = JsonUtils.fromJson(SPUtils.getSharedStringData(MsgActivity.this, "info"), LoginInfo.class);
        userinfo.setSetPhonePwd(1);
        SPUtils.setSharedStringData(this, "info", JSON.toJSONString(userinfo, SerializerFeature.WRITE_MAP_NULL_FEATURES));
        tv2.setText("上传成功");
    }

    @Override
    public void stayAddPeopleError(String error) {
        titleAdd.setVisibility(View.GONE);
        activityMsgBut.setVisibility(View.GONE);
        activityMsgBut1.setVisibility(View.VISIBLE);
        activityMsgSurress.setVisibility(View.VISIBLE);
        titleImage.setVisibility(View.GONE);
        tv2.setText("上传失败，请重新上传");
    }

    @Override
    public void exitAPP() {
        // All shared preferences are wiped, then the "treaty" flag is written back as true.
        // MainActivity is closed before login opens.
        SPUtils.clear(getApplicationContext());
        SPUtils.setSharedBooleanData(getApplicationContext(), "treaty", true);
        AppManager.getAppManager().finishActivity(MainActivity.class);
        startActivity(LoginActivity.class);
        finish();
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }
}
