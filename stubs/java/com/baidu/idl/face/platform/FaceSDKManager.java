// Stand-in for the face capture SDK com.baidu.idl.face.platform (a camera SDK; not rebuilt here).
// Its licence is checked by its maker's server, which can't be had here: the check always
// refuses, so the SDK never captures by itself.
package com.baidu.idl.face.platform;

import android.content.Context;
import android.util.Log;

public class FaceSDKManager {
    private static final FaceSDKManager INSTANCE = new FaceSDKManager();
    private boolean licensed;

    private FaceSDKManager() {
    }

    public static FaceSDKManager getInstance() {
        return INSTANCE;
    }

    /** Asks for the licence; refused here. */
    public void initialize(Context context, String licenseId, String licenseFileName) {
        licensed = false;
        Log.w("FaceSDKManager", "licence " + licenseId + " (" + licenseFileName + ") refused: no licence server");
    }

    public boolean isLicensed() {
        return licensed;
    }
}
