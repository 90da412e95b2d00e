// Stand-in for the face capture SDK com.baidu.idl.face.platform (a camera SDK; not rebuilt here):
// the capture screen with its sound switch and no camera. Without a licence nothing is captured;
// a capture's result arrives through onDetectCompletion.
package com.baidu.idl.face.platform.ui;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.FaceStatusEnum;
import com.baidu.idl.face.platform.IDetectStrategy;

import java.util.HashMap;

public class FaceDetectActivity extends Activity {
    protected ImageView mSoundView;
    protected boolean mIsEnableSound = true;
    protected IDetectStrategy mIDetectStrategy;
    protected boolean mIsCompletion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        TextView message = new TextView(this);
        message.setTextColor(Color.WHITE);
        message.setText(FaceSDKManager.getInstance().isLicensed() ? "请将脸移入框内" : "人脸识别未授权，无法采集");
        root.addView(message, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        mSoundView = new ImageView(this);
        root.addView(mSoundView, new FrameLayout.LayoutParams(96, 96, Gravity.TOP | Gravity.END));
        setContentView(root);
    }

    public void onDetectCompletion(FaceStatusEnum status, String message, HashMap<String, String> base64ImageMap) {
        if (status == FaceStatusEnum.OK) {
            mIsCompletion = true;
        }
    }
}
