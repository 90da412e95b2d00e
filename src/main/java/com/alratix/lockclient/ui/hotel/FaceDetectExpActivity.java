/*
 * Extends the face-detection screen to keep its sound toggle in shared preferences and to hand the
 * captured face image back to the caller. onCreate lets the parent set up first, then restores the
 * saved sound flag onto the icon and wires the toggle. onDetectCompletion turns the parent's final
 * status into an activity result. A successful capture and the three timeout statuses all finish
 * with RESULT_OK, so the caller can only tell them apart by whether the "iamgedata" string is
 * empty.
 */
package com.alratix.lockclient.ui.hotel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.baidu.idl.face.platform.FaceStatusEnum;
import com.baidu.idl.face.platform.ui.FaceDetectActivity;
import com.alratix.lockclient.R;
import com.alratix.lockclient.utils.FaceUtils;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.jaydenxiao.common.commonwidget.OnNoDoubleClickListener;
import com.tamsiree.rxkit.view.RxToast;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class FaceDetectExpActivity extends FaceDetectActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FaceUtils.setLight(this);//设置屏幕最大亮度
        // Restores the choice written by the toggle below, so the sound setting carries over
        // between captures.
        mIsEnableSound = SPUtils.getSharedBooleanData(getApplicationContext(),"sound");
        mSoundView.setImageResource(mIsEnableSound ? R.mipmap.ic_enable_sound_ext : R.mipmap.ic_disable_sound_ext);
        mSoundView.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                Log.e("xx",mIsEnableSound+"");
                mIsEnableSound = !mIsEnableSound;
                mSoundView.setImageResource(mIsEnableSound ? R.mipmap.ic_enable_sound_ext : R.mipmap.ic_disable_sound_ext);
                // When no strategy exists yet, the toggle only changes the flag and icon; the flag
                // is saved either way.
                if (mIDetectStrategy != null) {
                    mIDetectStrategy.setDetectStrategySoundEnable(mIsEnableSound);
                }
                SPUtils.setSharedBooleanData(getApplicationContext(),"sound",mIsEnableSound);
            }
        });
    }
    @Override
    public void onDetectCompletion(FaceStatusEnum faceStatusEnum, String message,
                                   HashMap<String, String> base64ImageCropMap) {
        super.onDetectCompletion(faceStatusEnum, message, base64ImageCropMap);
		//新增intent对象
        Intent intent = new Intent();
        String defaultValue = "";
        // Both an OK status and the parent's mIsCompletion are required; statuses that are neither
        // this nor a timeout leave the screen open with no result set.
        if (faceStatusEnum == FaceStatusEnum.OK && mIsCompletion) {
            LogUtils.logd(  "人脸图像采集成功");
            // Only one cropped image is returned: whichever entry the HashMap iterator yields
            // first, since HashMap order is unspecified. An empty map leaves the value as the
            // empty string.
            Iterator<Map.Entry<String, String>> iter = base64ImageCropMap.entrySet().iterator();
            if (iter.hasNext()) {
                Map.Entry<String, String> entry = iter.next();
                defaultValue = entry.getValue();
            }
            intent.putExtra("iamgedata", defaultValue); //iamgedata是自定义的KEY值，是传给上一个界面的数据
            setResult(Activity.RESULT_OK, intent); //RESULT_OK是返回结果码
            finish();
        } else if (faceStatusEnum == FaceStatusEnum.Error_DetectTimeout || faceStatusEnum == FaceStatusEnum.Error_LivenessTimeout || faceStatusEnum == FaceStatusEnum.Error_Timeout) {
            RxToast.error("人脸图像采集超时");
            intent.putExtra("iamgedata", defaultValue); //iamgedata是自定义的KEY值，是传给上一个界面的数据
            setResult(Activity.RESULT_OK, intent); //RESULT_OK是返回结果码
            finish();
        }
    }
    @Override
    public void finish() {
        super.finish();
    }
}
