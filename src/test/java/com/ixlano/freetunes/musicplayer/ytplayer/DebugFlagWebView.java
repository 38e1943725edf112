/*
 * Lets a test that lists this shadow in its Config read which debugging choice the app made for
 * its pages.
 */
package com.ixlano.freetunes.musicplayer.ytplayer;

import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

/** Keeps the last value the app gave WebView.setWebContentsDebuggingEnabled. */
@Implements(WebView.class)
public class DebugFlagWebView extends ShadowWebView {
    /**
     * Null until the app calls the method, so a test can tell no call apart from a false one.
     */
    public static Boolean debugging;

    @Implementation
    public static void setWebContentsDebuggingEnabled(boolean enabled) {
        debugging = enabled;
    }
}
