// Stand-in for the ID card camera com.gamerole.orcameralib (a camera; not rebuilt here): there is
// no camera, so it finishes at once, cancelled.
package com.gamerole.orcameralib;

import android.app.Activity;
import android.os.Bundle;

public class CameraActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
