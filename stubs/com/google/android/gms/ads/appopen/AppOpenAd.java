// Stand-in for the Google Mobile Ads SDK's app-open ad; no registry here serves the SDK, and an
// ad service is not rebuilt: every load answers with a plain ad unless noFill is on.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class AppOpenAd {
    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;

    /** While true, loads fail as if no ad could be had. */
    public static boolean noFill = false;

    private static FullScreenContentCallback onScreen;
    private boolean shown;

    public static void load(Context context, String adUnitId, AdRequest request, int orientation,
            AppOpenAdLoadCallback callback) {
        // Ignores the ad unit, request and orientation and answers on the main looper with a new
        // ad or a no-fill error, unlike the SDK, which requests an ad over the network.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (noFill) {
                callback.onAppOpenAdFailedToLoad(new LoadAdError(3, "No fill."));
            } else {
                callback.onAppOpenAdLoaded(new AppOpenAd());
            }
        });
    }

    public void show(Activity activity, FullScreenContentCallback callback) {
        if (activity.isFinishing() || shown) {
            callback.onAdFailedToShowFullScreenContent(new AdError(1, "The ad can not be shown."));
            return;
        }
        shown = true;
        onScreen = callback;
        callback.onAdShowedFullScreenContent();
    }

    /** Closes the ad on screen, as its user would with the close button. */
    public static void closeAdOnScreen() {
        FullScreenContentCallback callback = onScreen;
        onScreen = null;
        if (callback != null) {
            callback.onAdDismissedFullScreenContent();
        }
    }

    public abstract static class AppOpenAdLoadCallback {
        public void onAppOpenAdLoaded(AppOpenAd ad) {}

        public void onAppOpenAdFailedToLoad(LoadAdError loadAdError) {}
    }
}
