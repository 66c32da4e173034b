/*
 * Application subclass that adds nothing beyond the default onCreate.
 */
package com.renlenix.sm.malayu;

import android.app.Application;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
