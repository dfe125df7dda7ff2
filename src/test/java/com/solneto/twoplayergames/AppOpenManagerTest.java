/*
 * Drives GameAppClass under Robolectric by starting plain activities, then checks what
 * AppOpenManager logs under the AppOpen tag and what reaches UnityPlayer under the Unity tag.
 * AppOpenAd answers loads through a post to the main looper, so each start idles that looper
 * before any logs are read.
 */
package com.solneto.twoplayergames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.android.gms.ads.appopen.AppOpenAd;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest {

    /**
     * Collects only the message text of each entry under the tag, so assertions can compare plain
     * strings in logging order.
     */
    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /**
     * setup() runs create, start and resume, which fires the application's start callback; idling
     * then runs the posted ad load.
     */
    private static void startActivity() {
        Robolectric.buildActivity(Activity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void appLoadsAdOnFirstStartAndShowsItOnTheNext() {
        // Confirms the manifest's application class is the one running, since every assertion
        // depends on its callback.
        assertTrue(RuntimeEnvironment.getApplication() instanceof GameAppClass);
        startActivity();
        assertTrue(logs("AppOpen").contains("Can not show ad."));
        assertTrue(logs("AppOpen").contains("onAppOpenAdLoaded"));

        startActivity();
        assertEquals(List.of(
                "Komunikacija AppOpenReklamePrikazana aaaa",
                "Komunikacija LogujAppOpenEvente int_app_open_imp",
                "Komunikacija LogujAppOpenEvente prikazan_app_open"), logs("Unity"));
        // The shown ad's callback is kept in a static field, so closing it here keeps it out of
        // later tests.
        AppOpenAd.closeAdOnScreen();
    }

    @Test
    public void closedAdIsReloadedAfter2000Ms() {
        startActivity();
        startActivity();
        AppOpenAd.closeAdOnScreen();
        // Clearing drops the earlier logs, so only what follows the dismissal is checked.
        ShadowLog.clear();

        // Dismissal is expected to schedule a reload 2000 ms later: after 1999 ms nothing has
        // loaded, and one more millisecond runs it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1999));
        assertFalse(logs("AppOpen").contains("onAppOpenAdLoaded"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(List.of("fetchAd: false", "onAppOpenAdLoaded"), logs("AppOpen"));
    }

    @Test
    public void failedShowSendsItsMessage() {
        startActivity();
        // The first start loaded an ad; this activity is marked finishing before it starts, so
        // AppOpenAd.show refuses it.
        ActivityController<Activity> finishing = Robolectric.buildActivity(Activity.class).create();
        finishing.get().finish();
        finishing.start();
        assertEquals(List.of("Komunikacija LogujAppOpenEvente nije_prikazan_app_open"), logs("Unity"));
    }

    @Test
    public void failedLoadLeavesNoAdAndNextStartLoadsAgain() {
        // noFill is static, so the finally block resets it even if the start throws.
        AppOpenAd.noFill = true;
        try {
            startActivity();
        } finally {
            AppOpenAd.noFill = false;
        }
        ShadowLog.clear();

        startActivity();
        // The failed load left no ad, so the next start can not show, fetches again, and sends
        // nothing to Unity.
        assertEquals(List.of("Can not show ad.", "fetchAd: false", "onAppOpenAdLoaded"), logs("AppOpen"));
        assertTrue(logs("Unity").isEmpty());
    }
}
