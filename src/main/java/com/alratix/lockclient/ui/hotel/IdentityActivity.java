/*
 * Lets the user photograph the front and back of an identity card and passes both photo paths on
 * to PromptActivity. Tapping either image records the side in typePhoto and launches the camera
 * activity, which writes to a fixed per-side file under the external cache. onActivityResult loads
 * that file through cameraSavePath, shows it, and stores its path in the bundle received from the
 * previous screen. The submit button forwards that same bundle, with everything the previous
 * screen put in it, only once both sides have a stored path.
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
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.gamerole.orcameralib.CameraActivity;
import com.alratix.lockclient.R;
import com.alratix.lockclient.app.AppConstant;
import com.alratix.lockclient.bean.StayOwnerRoomsBean;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.compressorutils.FileUtil;
import com.tamsiree.rxkit.view.RxToast;

import java.io.File;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class IdentityActivity extends BaseActivity {


    @BindView(R.id.title_image)
    ImageView titleImage;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.title_add)
    TextView titleAdd;
    @BindView(R.id.activity_identity_iv_1)
    ImageView activityIdentityIv1;
    @BindView(R.id.activity_identity_iv_2)
    ImageView activityIdentityIv2;
    @BindView(R.id.activity_identity_but)
    Button activityIdentityBut;
    private Bundle bundle;
    private String type, name, identityNumber,phone;
    private StayOwnerRoomsBean.DetailEntity info;
    private int typePhoto = 0;//0,身份证正面；1，身份证反面
    private File cameraSavePath;//拍照照片路径
    private Uri uri;//照片uri
    @Override
    public void initPresenter() {

    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_identity;
    }
    @Override
    public void initView() {
        titleAdd.setVisibility(View.GONE);
        titleImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titleTv.setText("上传证件信息");
        // This is the extras bundle itself, so the later putString calls add the photo paths to
        // what gets forwarded.
        bundle = getIntent().getExtras();
        type = bundle.getString("type");
    }

    @Override
    public void initData() {
        activityIdentityIv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // typePhoto must be set before launching, because the result callback uses it to
                // decide which side the new photo belongs to.
                typePhoto = 0;
                //跳转到拍照页面
                goCamera("IDCardFront");
            }
        });
        activityIdentityIv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                typePhoto = 1;
                //跳转到拍照页面
                goCamera("IDCardBack");
            }
        });
        activityIdentityBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The values under these keys are file paths written by onActivityResult. A
                // cancelled capture never writes one, so this check blocks until each side has
                // succeeded at least once.
                String s1 = bundle.getString("identity_base64_1");
                String s2 = bundle.getString("identity_base64_2");
               if (TextUtils.isEmpty(s1)||TextUtils.isEmpty(s2)) {
                    RxToast.warning("请上传图片");
                    return;
                }
                startActivity(PromptActivity.class,bundle);
            }
        });
    }

    String photoPath;//手机缓存地址
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // IDENTITY_TAKE_PHOTO matches the request code used in goCamera; typePhoto tells which
        // side the result belongs to.
        if (requestCode == AppConstant.IDENTITY_TAKE_PHOTO && resultCode == RESULT_OK) {
            // cameraSavePath is the file goCamera created for the last launch, so the photo is
            // read from disk rather than from the returned intent.
            photoPath = String.valueOf(cameraSavePath);
            if (typePhoto == 0) {
                // Caching is off because each side always reuses one file name, e.g.
                // .../alratix/IDCardFront.jpg. A retake overwrites that path, and a cached copy
                // would still show the old photo.
                Glide.with(mContext)
                        .load(photoPath)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(activityIdentityIv1);
                bundle.putString("identity_base64_1",photoPath);
            } else {
                Glide.with(mContext)
                        .load(photoPath)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(activityIdentityIv2);
                bundle.putString("identity_base64_2",photoPath);
            }
        }
    }

    /**
     * Compresses an image, skipping empty paths and GIFs and files under 100 KB; the compressed
     * file is not used.
     */
    private void luban(String path){
        Luban.with(mContext)
                .load(path)
                .ignoreBy(100)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        return !(TextUtils.isEmpty(path)||path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }).launch();//启动压缩
    }

    /**
     * 打开摄像头
     */
    private void goCamera(String type) {
        // The path is the external cache dir plus "/alratix/" plus the side name plus ".jpg". For
        // example, "IDCardFront" gives .../alratix/IDCardFront.jpg, and every retake of that side
        // reuses the file.
        cameraSavePath = FileUtil.createFile(getExternalCacheDir().getAbsoluteFile() + "/alratix/"+type+".jpg");
        Intent intent = new Intent(this, CameraActivity.class);
        if (android.os.Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(mContext, "com.alratix.locklandlord.fileprovider", cameraSavePath);
        } else {
            uri = Uri.fromFile(cameraSavePath);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Besides the URI, the plain file path goes in its own extra, and the side name goes in as
        // the content type.
        intent.putExtra("outputFilePath",getExternalCacheDir().getAbsoluteFile() + "/alratix/"+type+".jpg");
        intent.putExtra("contentType",type);
        // On API 21 and below the URI is also attached as ClipData with read and write grant
        // flags, which is how those versions carry URI permission grants along with an intent.
        if (Build.VERSION.SDK_INT <= 21) {
            intent.setClipData(ClipData.newRawUri("", uri));
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        startActivityForResult(intent, AppConstant.IDENTITY_TAKE_PHOTO);
    }

    private void goPhotoAlbum() {
        Intent i = new Intent();
        i.setAction(Intent.ACTION_PICK);
        i.setType("image/*");
        startActivityForResult(i,AppConstant.IDENTITY_TAKE_IMAGE);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }
}
