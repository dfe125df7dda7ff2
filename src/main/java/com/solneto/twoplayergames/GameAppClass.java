/*
 * Creates one AppOpenManager when the application starts and links it to every activity start, so
 * whenever any activity becomes visible the manager is asked to show an app-open ad on it. The
 * manager is the only state kept, and every activity of the process shares it.
 */
package com.solneto.twoplayergames;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

public class GameAppClass extends Application {

    /** Named in the manifest, so Android creates it when the app starts. */

    private AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i("AppOpen", "GameAppClass onCreate");
        // Assigned before the callbacks are registered, so an activity start never finds the field
        // null.
        appOpenManager = new AppOpenManager(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

            @Override
            public void onActivityStarted(Activity activity) {
                // The app came to the front: show a fresh ad, or load one for the next time.
                appOpenManager.showAdIfAvailable(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {}

            @Override
            public void onActivityPaused(Activity activity) {}

            @Override
            public void onActivityStopped(Activity activity) {}

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

            @Override
            public void onActivityDestroyed(Activity activity) {}
        });
    }
}
