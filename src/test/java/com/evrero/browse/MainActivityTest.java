/*
 * Robolectric tests that drive MainActivity through its buttons, back key and banner listeners,
 * then check its WebView, force-dark setting, started intents and log output. JUnit makes a new
 * test instance for each test method, so each test gets a freshly built activity. The logged
 * helper reads and then clears the log, so each assertion sees only entries written since the
 * previous read.
 */
package com.evrero.browse;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import androidx.webkit.WebSettingsCompat;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * setup() runs the activity through creation and resume, so the banner loads and the analytics
     * event are already logged before any test body starts.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final WebView webView = activity.findViewById(R.id.webView);

    private String logged(String tag) {
        // Messages are joined in the order they were logged, e.g. "loadAd ad, loadAd ads".
        String messages = ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.joining(", "));
        ShadowLog.clear();
        return messages;
    }

    @Test
    public void opensStartPageInsideWebView() {
        assertEquals("https://www.google.com/", shadowOf(webView).getLastLoadedUrl());
        assertNotNull(shadowOf(webView).getWebViewClient());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void darkTurnsForceDarkOn() {
        activity.findViewById(R.id.btnClear).performClick();
        assertEquals(WebSettingsCompat.FORCE_DARK_ON, WebSettingsCompat.getForceDark(webView.getSettings()));
    }

    @Test
    public void homeTurnsForceDarkOffAndRestarts() {
        activity.findViewById(R.id.btnHome).performClick();
        assertEquals(WebSettingsCompat.FORCE_DARK_OFF, WebSettingsCompat.getForceDark(webView.getSettings()));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertTrue(started.filterEquals(new Intent(activity, MainActivity.class)));
        // Comparing the whole flag value means any extra flag on the intent fails the test.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, started.getFlags());
    }

    @Test
    public void backWalksHistoryThenLeaves() {
        shadowOf(webView).setCanGoBack(true);
        activity.onBackPressed();
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertFalse(activity.isFinishing());
        shadowOf(webView).setCanGoBack(false);
        activity.onBackPressed();
        // With no history left, back finishes the activity instead of calling goBack.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bannersLoadOnceThenFailureOrCloseReloadsBoth() {
        // AdView logs "loadAd" plus the resource name of its id, so each banner was requested
        // exactly once at creation.
        assertEquals("loadAd ad, loadAd ads", logged("AdView"));
        ((AdView) activity.findViewById(R.id.ad)).getAdListener().onAdFailedToLoad(new LoadAdError());
        assertEquals("loadAd ad, loadAd ads", logged("AdView"));
        ((AdView) activity.findViewById(R.id.ads)).getAdListener().onAdClosed();
        // Closing ads reloads ads first and then ad, while the failure on ad reloaded them in the
        // order ad, ads.
        assertEquals("loadAd ads, loadAd ad", logged("AdView"));
    }

    @Test
    public void createLogsAnalyticsEvent() {
        assertEquals("logEvent select_content Bundle[{item_name=Browse, content_type=image, item_id=Analytics}]",
                logged("FirebaseAnalytics"));
    }
}
