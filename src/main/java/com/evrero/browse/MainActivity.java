/*
 * A one-screen browser: onCreate loads a start page into a WebView with JavaScript, zoom controls
 * and Safe Browsing on, and wires two buttons that switch the WebView's force-dark mode. It then
 * starts Firebase Analytics, logs one event and loads two banner AdViews whose listeners reload
 * both banners together. onBackPressed walks the WebView's page history before leaving the
 * activity. Force dark is changed only when the WebView reports the feature as supported;
 * otherwise both buttons skip that step.
 */
package com.evrero.browse;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.webkit.WebSettingsCompat;
import androidx.webkit.WebViewFeature;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;

public class MainActivity extends AppCompatActivity {

    private WebView webView;
    Button btnHome, btnClear;
    private AdView adView, adsView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        adView = findViewById(R.id.ad);
        adsView = findViewById(R.id.ads);

        webView = findViewById(R.id.webView);
        btnHome = findViewById(R.id.btnHome);
        btnClear = findViewById(R.id.btnClear);



        // Home: turn force dark off and restart this activity
        btnHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // On WebView builds without force dark, the setting is skipped and the restart
                // below still happens.
                if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK))
                    WebSettingsCompat.setForceDark(webView.getSettings(), WebSettingsCompat.FORCE_DARK_OFF);
                Intent intent = new Intent(MainActivity.this, MainActivity.class);
                // With the default launch mode, CLEAR_TOP finishes this existing instance and
                // creates a new one, so onCreate runs again and reloads the start page.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        // Turn force dark on

        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dark mode applies to the current WebView only; a Home restart builds a new
                // WebView and resets it.
                if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK))
                    WebSettingsCompat.setForceDark(webView.getSettings(), WebSettingsCompat.FORCE_DARK_ON);
            }
        });

        // Keep page navigation inside the WebView

        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl("https://www.google.com/");

        // Zoom, Safe Browsing and JavaScript settings

        webView.isHorizontalScrollBarEnabled();
        WebSettings webSettings = webView.getSettings();
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSafeBrowsingEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.getBuiltInZoomControls();
        webView.canGoBack();
        /////////// Firebase ///////////

        FirebaseApp.initializeApp(this);
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);


        //////// Google Ads ////////

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        adView = findViewById(R.id.ad);
        adsView = findViewById(R.id.ads);
        // One request per banner, built once and reused for every reload in the listeners below.
        final AdRequest adRequest = new AdRequest.Builder().build();
        final AdRequest adsRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adsView.loadAd(adsRequest);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Either failure or close reloads both banners, so the two slots are always
                // requested as a pair.
                adView.loadAd(adRequest);
                adsView.loadAd(adsRequest);
            }

            @Override
            public void onAdClosed() {
                adView.loadAd(adRequest);
                adsView.loadAd(adsRequest);
            }
        });

        adsView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                adsView.loadAd(adsRequest);
                adView.loadAd(adRequest);
            }

            @Override
            public void onAdClosed() {
                adsView.loadAd(adsRequest);
                adView.loadAd(adRequest);
            }
        });


        // The event parameters are fixed values, and the event is logged once per onCreate, so
        // each Home restart logs another SELECT_CONTENT event.
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_ID, "Analytics");
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, "Browse");
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "image");
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);


    }


    @Override
    public void onBackPressed() {
        // Back first steps through the WebView's page history; only when there is no earlier page
        // does it fall through to the default back handling.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
