/*
 * Keeps at most one app open ad cached per instance, loads it through the Google Mobile Ads SDK,
 * and shows it over an activity while reporting show events to Unity. fetchAd starts a load only
 * when no fresh ad is cached, and the load callback stores the ad with its load time. When the
 * user closes the ad, the cache is cleared and a new load starts two seconds later.
 */
package com.solneto.twoplayergames;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.unity3d.player.UnityPlayer;

import java.util.Date;

public class AppOpenManager {

    /** Loads and shows application open ads. */

    private static final String LOG_TAG = "AppOpen";
    private static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";


    private AppOpenAd appOpenAd = null;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    /**
     * Application used as the load context; when it is null, fetchAd logs and skips the load.
     */
    private final GameAppClass myApplication;

    /**
     * Wall-clock milliseconds when the cached ad arrived; only meaningful while appOpenAd is
     * non-null.
     */
    private long loadTime = 0;

    /** Constructor. */
    public AppOpenManager(GameAppClass myApplication) {
        this.myApplication = myApplication;

    }

    /** Request an ad. */
    public void fetchAd() {
        Log.i(LOG_TAG, "fetchAd: " + isAdAvailable());
        // Returning here keeps a fresh cached ad from being replaced by a second load.
        if (isAdAvailable()) {
            return;
        }

        // A new callback is built for each load and kept in the field; its handlers write the
        // cached ad and its time.
        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAppOpenAdLoaded(AppOpenAd ad) {
                        super.onAppOpenAdLoaded(ad);
                        Log.i(LOG_TAG, "onAppOpenAdLoaded");
                        appOpenAd = ad;
                        loadTime = (new Date()).getTime();

                    }

                    @Override
                    public void onAppOpenAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAppOpenAdFailedToLoad(loadAdError);
                        Log.i(LOG_TAG, "onAppOpenAdFailedToLoad " + loadAdError.toString());
                    }
                };


        // Any exception thrown while starting the load is logged and dropped, so callers see no
        // failure and the cache stays empty.
        try {
            if (myApplication != null)
            {
                AppOpenAd.load(myApplication,
                        AD_UNIT_ID,
                        getAdRequest(), AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                        loadCallback);
            }
            else
            {
                Log.i(LOG_TAG, "myApplication je null ");
            }
        }
        catch (Exception e)
        {
            Log.i(LOG_TAG, "myApplication greska, ne moze da krene sa ucitavanjem ");
        }



    }

    /** Creates and returns ad request. */
    private AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    /** Utility method to check if ad was loaded less than n hours ago. */
    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        // For numHours 4 the limit is 14,400,000 ms, so an ad loaded 3 hours ago (10,800,000 ms)
        // still counts and one loaded 5 hours ago does not.
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    /** Check if ad exists and can be shown. */
    public boolean isAdAvailable() {
        // The null check runs first, so the age test only applies to an ad that actually arrived.
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }

    /**
     * Static, so every instance shares it; it becomes true when the SDK reports the ad shown and
     * false on dismissal.
     */
    private static boolean isShowingAd = false;

    /** Shows the ad if one isn't already showing. */
    public void showAdIfAvailable(
     final Activity activity) {
        // Only show ad if there is not already an app open ad currently showing
        // and an ad is available.
        if (!isShowingAd && isAdAvailable()) {
            Log.d(LOG_TAG, "Will show ad.");


            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Set the reference to null so isAdAvailable() returns false.
                            Log.i(LOG_TAG, "onAdDismissedFullScreenContent");
                            appOpenAd = null;
                            isShowingAd = false;
                            // The Handler binds to the looper of the thread running this callback
                            // and runs the reload 2000 ms later.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    fetchAd();
                                }
                            }, 2000);


                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            Log.i(LOG_TAG, "onAdFailedToShowFullScreenContent " + adError.toString());

                            // Reports the failed show to Unity; the cached ad and isShowingAd are
                            // left unchanged.
                            UnityPlayer.UnitySendMessage("Komunikacija", "LogujAppOpenEvente","nije_prikazan_app_open");
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            Log.i(LOG_TAG, "onAdShowedFullScreenContent");
                            UnityPlayer.UnitySendMessage("Komunikacija", "AppOpenReklamePrikazana","aaaa");
                            UnityPlayer.UnitySendMessage("Komunikacija", "LogujAppOpenEvente","int_app_open_imp");
                            UnityPlayer.UnitySendMessage("Komunikacija", "LogujAppOpenEvente","prikazan_app_open");
                            isShowingAd = true;
                        }
                    };
            // Shows over the given activity, and the callbacks above then drive the flag and the
            // reload.
            appOpenAd.show(activity, fullScreenContentCallback);

        } else {
            Log.d(LOG_TAG, "Can not show ad.");
            // With no usable ad, a load starts so that a later call may find one.
            fetchAd();
        }
    }
}
