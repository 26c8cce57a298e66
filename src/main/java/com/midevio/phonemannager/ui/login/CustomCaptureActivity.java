/*
 * Shows the barcode capture screen fixed in portrait, otherwise behaving as the library's
 * CaptureActivity.
 */
package com.midevio.phonemannager.ui.login;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.journeyapps.barcodescanner.CaptureActivity;

/* Scanning activity locked to portrait orientation. */
public class CustomCaptureActivity extends CaptureActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Orientation is requested before super.onCreate so the capture setup starts in portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
    }
}
