/*
 * Profile screen: it shows the stored user, the app version and a picture chosen by the user, and
 * offers settings, a score screen, an update check and logout. A new picture is taken with the
 * camera and then cropped to 600x600, or picked from the album without cropping. Either way it is
 * compressed with Luban, re-encoded as a small rotated JPEG and passed as bytes to the presenter.
 * The presenter answers through the View callbacks: getPhoneEditSuccess loads the new picture and
 * stores its file id, and versionActive either starts an update or says none is needed. goCamera
 * and onActivityResult share uri, cameraSavePath and photoPath, so a result depends on the request
 * that set them.
 */
package com.alratix.lockclient.ui.fragment;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.exifinterface.media.ExifInterface;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.alratix.lockclient.R;
import com.alratix.lockclient.api.ApiConstants;
import com.alratix.lockclient.api.HostType;
import com.alratix.lockclient.app.AppConstant;
import com.alratix.lockclient.app.MyApplication;
import com.alratix.lockclient.bean.HeadPhone;
import com.alratix.lockclient.bean.LoginInfo;
import com.alratix.lockclient.bean.Version;
import com.alratix.lockclient.mvp.contract.MineFragmentContract;
import com.alratix.lockclient.mvp.model.MineFragmentModel;
import com.alratix.lockclient.mvp.presenter.MineFragmentPresenter;
import com.alratix.lockclient.ui.LoginActivity;
import com.alratix.lockclient.ui.MainActivity;
import com.alratix.lockclient.ui.ScoreActivity;
import com.alratix.lockclient.ui.SettingActivity;
import com.alratix.lockclient.utils.CommonUtils;
import com.alratix.lockclient.utils.getPhotoFromPhotoAlbum;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.baseapp.AppManager;
import com.jaydenxiao.common.commonutils.JsonUtils;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.jaydenxiao.common.commonwidget.OnNoDoubleClickListener;
import com.jaydenxiao.common.compressorutils.FileUtil;
import com.jaydenxiao.common.utils.PhoneUtils;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.interfaces.OnDismissListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.MessageDialog;
import com.open.hule.library.entity.AppUpdate;
import com.open.hule.library.utils.UpdateManager;
import com.tamsiree.rxkit.RxAppTool;
import com.tamsiree.rxkit.view.RxToast;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.math.BigDecimal;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class MineFragment extends BaseFragment<MineFragmentPresenter, MineFragmentModel> implements MineFragmentContract.View {
    @BindView(R.id.fragment_mine_setting)
    ImageView fragmentMineSetting;
    @BindView(R.id.fragment_mine_srl)
    SwipeRefreshLayout fragmentMineSrl;
    @BindView(R.id.fragment_mine_version)
    RelativeLayout fragmentMineVersion;
    @BindView(R.id.fragment_mine_idea)
    RelativeLayout fragmentMineIdea;
    @BindView(R.id.fragment_mine_out)
    Button fragmentMineOut;
    @BindView(R.id.fragment_mine_version_code)
    TextView fragmentMineVersionCode;
    @BindView(R.id.fragment_mine_circleimageview_1)
    CircleImageView fragmentMineCircleimageview1;
    @BindView(R.id.fragment_mine_name_1)
    TextView fragmentMineName1;
    /**
     * uri is set by goCamera and used as the crop input. imageUri is set once in initView and is
     * the crop's output target.
     */
    private Uri uri, imageUri;
    /**
     * Parsed from the "info" preference. setHeadPhoto changes its photo id and writes the whole
     * object back under the same key.
     */
    private LoginInfo loginInfo;
    /**
     * Static, so the last value set by any instance is shared. It points at the same file that
     * goCamera creates, so the crop writes its result over the camera photo.
     */
    private static String IMAGE_FILE_LOCATION;

    @Override
    public void initPresenter() {
        // Gives the presenter this view and the model; the presenter's results come back through
        // the callbacks declared below.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Read again on every start, so the name follows whatever is currently stored under
        // "info", not the copy read in initView.
        loginInfo = JsonUtils.fromJson(SPUtils.getSharedStringData(mContent, "info"), LoginInfo.class);
        fragmentMineName1.setText(PhoneUtils.phoneEncrypt(loginInfo.getUsername()));
    }
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fargment_main;
    }
    @Override
    protected void initView() {
        loginInfo = JsonUtils.fromJson(SPUtils.getSharedStringData(mContent, "info"), LoginInfo.class);
        // Shows "版本:" followed by the installed versionName, for example "版本:1.2.0".
        fragmentMineVersionCode.setText("版本:" + RxAppTool.getAppVersionName(getContext()));
        fragmentMineSetting.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                startActivity(SettingActivity.class);
            }
        });

        // The path is the external cache dir plus "/alratix/alratix.jpg", the same file goCamera
        // writes to.
        IMAGE_FILE_LOCATION = "file:///" + mContent.getExternalCacheDir().getAbsoluteFile() + "/alratix/alratix.jpg";
        imageUri = Uri.parse(IMAGE_FILE_LOCATION);
        // Loads the picture from the stored id; setHeadPhoto also saves that id back unchanged.
        setHeadPhoto(loginInfo.getPhotoUrl());
    }

    @Override
    protected void initData() {
        fragmentMineSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Nothing is reloaded on pull; the spinner is stopped at once.
                fragmentMineSrl.setRefreshing(false);
            }
        });
        fragmentMineVersion.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                mPresenter.versionActive();
            }
        });
        // 头像：拍照或相册
        fragmentMineCircleimageview1.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The dialog style is a global static, so it is set again before every dialog this
                // class shows.
                DialogSettings.style = DialogSettings.STYLE.STYLE_IOS;
                // The OK button ("拍照") leads to goCamera and the cancel button ("相册") leads to
                // goPhotoAlbum.
                MessageDialog.show(mContent, "设置头像", "请选择头像来源", "拍照", "相册")
                        .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                goCamera();
                                return false;
                            }
                        }).setOnCancelButtonClickListener(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                goPhotoAlbum();
                                return false;
                            }
                        });
            }
        });
        fragmentMineIdea.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                startActivity(ScoreActivity.class);
            }
        });


        fragmentMineOut.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                DialogSettings.style = DialogSettings.STYLE.STYLE_IOS;
                MessageDialog.show(mContent, "提示", "是否退出当前账户", "确定",
                        "取消").setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        // Logout steps: close the dialog, let the presenter log out, wipe all
                        // preferences, restore only the "treaty" flag, open LoginActivity and
                        // finish the host activity.
                        baseDialog.doDismiss();
                        mPresenter.logout();
                        SPUtils.clear(getContext());
                        // SPUtils.clear removes every key, so this flag is written again
                        // afterwards to survive logout.
                        SPUtils.setSharedBooleanData(getContext(), "treaty", true);
                        startActivity(LoginActivity.class);
                        mContent.finish();
                        return false;
                    }
                }).setOnCancelButtonClickListener(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        baseDialog.doDismiss();
                        return false;
                    }
                });
            }
        });
    }

    /**
     * Starts a 1:1 crop at 600x600 and writes the JPEG to imageUri instead of returning bitmap
     * data; the result comes back as request code MINE_TAKE_CAIJIAN.
     */
    public void startPhotoZoom(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        //添加这一句表示对目标应用临时授权该Uri所代表的文件
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("scale", true);
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 600);
        intent.putExtra("outputY", 600);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        startActivityForResult(intent, AppConstant.MINE_TAKE_CAIJIAN);
    }


    /**
     * Path of the picture to compress. It is kept across the camera and crop round trips so the
     * crop branch can fall back to it.
     */
    String photoPath;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera wrote its photo into cameraSavePath through uri.
        if (requestCode == AppConstant.MINE_TAKE_PHOTO && resultCode == Activity.RESULT_OK) {
            // From API 24 on, uri is a FileProvider content uri whose path is not the file path,
            // so the path comes from cameraSavePath. Below 24, uri is a file uri and its path is
            // the file itself.
            if (Build.VERSION.SDK_INT >= 24) {
                photoPath = String.valueOf(cameraSavePath);
            } else {
                photoPath = uri.getEncodedPath();
            }
            // The crop opens the photo through the camera's uri; only the cropped photo is
            // uploaded, when the crop returns.
            startPhotoZoom(uri);
        } else if (requestCode == AppConstant.MINE_TAKE_IMAGE && resultCode == Activity.RESULT_OK) {
            // An album picture is resolved from its content uri to a file path and compressed
            // straight away, without cropping.
            photoPath = getPhotoFromPhotoAlbum.getRealPathFromUri(mContent, data.getData());
            luban(photoPath);
        } else if (requestCode == AppConstant.MINE_TAKE_CAIJIAN && resultCode == Activity.RESULT_OK) {
            // If the crop returns no data uri, its output went to imageUri, the camera file, so
            // photoPath (set in the camera branch) names the cropped picture.
            if (data != null && data.getData() != null) {
                luban(getPhotoFromPhotoAlbum.getRealPathFromUri(mContent, data.getData()));
            } else {
                luban(photoPath);
            }
        }
    }

    /**
     * Luban leaves files under 100 KB as they are, and the filter keeps empty paths and GIFs out
     * of compression. On success the resulting file is re-encoded by getJpegBytes and uploaded
     * through mPresenter.getPhoneEdit; the result arrives in getPhoneEditSuccess.
     */
    private void luban(String photoPath) {
        Luban.with(mContent)
                .load(photoPath)//待压缩的图片，可以是文件列表
                .ignoreBy(100)//小于多少kb的文件不会被压缩
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        //判断是否需要压缩
                        return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
                    }
                })
                .setCompressListener(new OnCompressListener() {  //设置回调
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        //返回压缩后的文件

                        final String filePath = file.getAbsolutePath();
                        // A second reduction after Luban: the EXIF rotation is applied and the
                        // picture is encoded at JPEG quality 15.
                        byte[] head = getJpegBytes(filePath);
                        mPresenter.getPhoneEdit(head);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A compression failure only shows a toast; nothing is uploaded.
                        RxToast.error("图片采集失败！");
                    }
                }).launch();//启动压缩
    }


    /**
     * Decodes the file, applies the EXIF rotation and encodes it as JPEG at quality 15. Only 90,
     * 180 and 270 degree rotations are handled; every other orientation stays unrotated. A failed EXIF
     * read keeps the identity matrix.
     */
    private byte[] getJpegBytes(String imagePath) {
        ByteArrayOutputStream baos;
        Matrix m = new Matrix();
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
        //按 exif 方向旋转图片
        try {
            // A missing orientation tag reads as ORIENTATION_NORMAL, which matches no case and
            // leaves the matrix as identity.
            switch (new ExifInterface(imagePath).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    m.postRotate(90);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    m.postRotate(180);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    m.postRotate(270);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Applying the matrix also swaps the size for quarter turns, for example 600x400 rotated
        // 90 degrees becomes 400x600. With the identity matrix the size stays the same.
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
        baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 15, baos);
        return baos.toByteArray();
    }


    private File cameraSavePath;

    //跳转相机
    private void goCamera() {
        // The same cache file is reused for every capture, so each photo replaces the last one.
        cameraSavePath = FileUtil.createFile(mContent.getExternalCacheDir().getAbsoluteFile() + "/alratix/alratix.jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(mContent,
                    "com.alratix.locklandlord.fileprovider", //与清单文件中的android:authorities匹配
                    cameraSavePath);
        } else {
            uri = Uri.fromFile(cameraSavePath);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        //添加这一句表示对目标应用临时授权该Uri所代表的文件
        if (Build.VERSION.SDK_INT <= 21) {
            intent.setClipData(ClipData.newRawUri("", uri));
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        startActivityForResult(intent, AppConstant.MINE_TAKE_PHOTO);
    }

    /**
     * Asks any picker for one image; the result returns as MINE_TAKE_IMAGE with the chosen uri in
     * data.
     */
    private void goPhotoAlbum() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_PICK);//设置Action为取图
        intent.setType("image/*");  //设置类型为格式为图像
        startActivityForResult(intent, AppConstant.MINE_TAKE_IMAGE);
    }

    /**
     * Left empty because the preference wipe and the screen change already happen in the logout
     * dialog's handler.
     */
    @Override
    public void logout() {

    }


    @Override
    public void getPhoneEditSuccess(HeadPhone headPhone) {
        // The server's reply carries the file id of the uploaded picture; setHeadPhoto shows it
        // and stores it in "info".
        setHeadPhoto(headPhone.getDetail().getFileId());
    }

    @Override
    public void versionActive(Version version) {
        Version.DetailEntity detail = version.getDetail();
        if (detail != null) {
            String applicationVersions = "v" + RxAppTool.getAppVersionName(getContext());
            // The installed name gets a "v" prefix before the comparison. Only a negative result
            // counts as a newer server version; zero or positive shows the "latest version"
            // dialog.
            int vs = CommonUtils.compareVersion(applicationVersions, detail.getName());
            if (vs < 0) {
                //大小格式化
                double size = detail.getSize() / (1024f * 1024f);
                BigDecimal b = new BigDecimal(size);
                double d = b.setScale(2, BigDecimal.ROUND_DOWN).doubleValue();
                AppUpdate appUpdate = new AppUpdate.Builder()
                        //必填 apk文件下载链接
                        .newVersionUrl(detail.getUrl())
                        .newVersionCode(detail.getName())
                        .updateResourceId(R.layout.dialog_update)
                        .updateTitle(R.string.update_title)
                        .updateContentTitle(R.string.update_content_lb)
                        .updateInfo(detail.getDetail())
                        .fileSize(d + "MB")
                        .isSilentMode(false)//是否是静默模式，别名是否自动安装
                        .forceUpdate(detail.getIsForce())
                        .build();
                new UpdateManager().startUpdate(getContext(), appUpdate);
            } else {
               //无更新
                DialogSettings.style = DialogSettings.STYLE.STYLE_IOS;
                MessageDialog.show(mContent, "提示", "您已是最新版本", "确定")
                        .setOnDismissListener(new OnDismissListener() {
                            @Override
                            public void onDismiss() {
                            }
                        });
            }
        } else {
            //无更新
            DialogSettings.style = DialogSettings.STYLE.STYLE_IOS;
            MessageDialog.show(mContent, "提示", "您已是最新版本", "确定")
                    .setOnDismissListener(new OnDismissListener() {
                        @Override
                        public void onDismiss() {
                        }
                    });
        }
    }


    /**
     * 设置头像
     */
    private void setHeadPhoto(String fileId) {
        // The picture is fetched from the landlord host's download path, followed by the file id.
        String url = ApiConstants.getHost(HostType.YA_LANDLORD) + "mobile/v1/file/picture/download/" + fileId;
        // Sends the cookie stored under AppConstant.COOKIE with the picture request.
        GlideUrl glideUrl = new GlideUrl(url, new LazyHeaders.Builder()
                .addHeader("Cookie", SPUtils.getSharedStringData(MyApplication.getAppContext(), AppConstant.COOKIE))
                .build());

        // The memory cache is skipped and the disk cache is automatic; on failure error_photo is
        // shown instead.
        Glide.with(this).load(glideUrl)
                .error(R.mipmap.error_photo)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .skipMemoryCache(true)
                .into(fragmentMineCircleimageview1);
        // Saving the id lets the next initView or onStart show the same picture.
        loginInfo.setPhotoUrl(fileId);
        SPUtils.setSharedStringData(mContent, "info", JsonUtils.toJson(loginInfo));
    }


    @Override
    public void showLoading(String message) {
    }

    @Override
    public void stopLoading() {
    }

    @Override
    public void showErrorTip(String msg) {
        RxToast.error(msg);
    }

    /**
     * Same wipe as the logout dialog, but on the application context. It also finishes
     * MainActivity through AppManager before opening LoginActivity.
     */
    @Override
    public void exitAPP() {

        SPUtils.clear(mContent.getApplicationContext());
        SPUtils.setSharedBooleanData(mContent.getApplicationContext(), "treaty", true);
        AppManager.getAppManager().finishActivity(MainActivity.class);
        startActivity(LoginActivity.class);
        mContent.finish();
    }
}
