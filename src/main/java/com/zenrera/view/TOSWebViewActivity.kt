package com.zenrera.view

import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity

/**
 * Shows the page of a link in the consent text: the url and title come in the extras
 * "url_extras" and "title_extras".
 */
internal class TOSWebViewActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        setContentView(webView)
        title = intent.getStringExtra("title_extras")
        intent.getStringExtra("url_extras")?.let { webView.loadUrl(it) }
    }
}
