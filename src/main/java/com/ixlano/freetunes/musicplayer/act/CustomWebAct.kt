package com.ixlano.freetunes.musicplayer.act

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import com.ixlano.freetunes.musicplayer.base.BaseActivity
import com.xmuisc.freetunes.musicplayer.R

/**
 * A web page screen: shows the page at URL, the privacy policy that the splash links to.
 */
class CustomWebAct : BaseActivity() {
    lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_custom_web)
        webView = findViewById(R.id.web_view)
        // Links open in this screen rather than in a browser.
        webView.webViewClient = WebViewClient()
        webView.loadUrl(URL)
    }

    companion object {
        /** The page shown; a setting, so a run can point it elsewhere. */
        @JvmStatic
        var URL = "https://app.example/privacy"
    }
}
