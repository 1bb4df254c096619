/*
 * Application class whose startup is entirely the QuickSDK base class's onCreate.
 */
package com.elbevik.jwdzs;

import com.quicksdk.QuickSdkApplication;

public class GameApplication extends QuickSdkApplication {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
