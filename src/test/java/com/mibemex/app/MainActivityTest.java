/*
 * Launches MainActivity under Robolectric and checks that its Capacitor bridge loads the local web
 * app and injects the native bridge script into the bundled page.
 */
package com.mibemex.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import com.getcapacitor.Bridge;
import java.util.Scanner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void launchShowsWebAppWithBridge() throws Exception {
        // Set the WebView package before building the activity, because setup() runs creation in
        // the same call.
        PackageInfo webView = new PackageInfo();
        webView.packageName = "com.android.webview";
        webView.versionName = "120.0";
        ShadowWebView.setCurrentWebViewPackage(webView);
        Bridge bridge = Robolectric.buildActivity(MainActivity.class).setup().get().getBridge();
        assertEquals("https://localhost", shadowOf(bridge.getWebView()).getLastLoadedUrl());
        // The "\\A" delimiter makes next() return the whole injected page as one token.
        String page = new Scanner(bridge.getLocalServer().getJavaScriptInjectedStream(
                bridge.getContext().getAssets().open("public/index.html"))).useDelimiter("\\A").next();
        assertTrue(page.contains("nativeBridge"));
    }
}
