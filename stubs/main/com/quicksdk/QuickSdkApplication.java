/*
 * Stand-in for the QuickSDK application base class; the SDK needs nothing at startup here.
 */
package com.quicksdk;

import android.app.Application;

public class QuickSdkApplication extends Application {
}
