package com.jalmevel.android.ui.activities

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.jalmevel.android.databinding.WebviewLayoutBinding

/**
 * In-app browser for terms, FAQ, help and panel links. Callers pass the page under
 * INTENT_KEY_HTML_DATA: a URL is loaded as a page, anything else is shown as HTML against
 * INTENT_KEY_BASE_URL.
 */
class WebViewActivity : AppCompatActivity() {

    companion object {
        const val INTENT_KEY_TITLE = "WebViewActivity.INTENT_KEY_TITLE"
        const val INTENT_KEY_HTML_DATA = "WebViewActivity.INTENT_KEY_HTML_DATA"
        const val INTENT_KEY_URL = "WebViewActivity.INTENT_KEY_URL"
        const val INTENT_KEY_BASE_URL = "WebViewActivity.INTENT_KEY_BASE_URL"
        const val INTENT_KEY_GO_TO_PRICE_SECTION = "WebViewActivity.INTENT_KEY_GO_TO_PRICE_SECTION"

        // Text searched for when the caller asks for the price section of the terms.
        private const val PRICE_SECTION_TEXT = "price"
    }

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        WebviewLayoutBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initToolbar(intent.getStringExtra(INTENT_KEY_TITLE).orEmpty())
        initWebView(intent.getBooleanExtra(INTENT_KEY_GO_TO_PRICE_SECTION, false))
        if (savedInstanceState == null || binding.webView.restoreState(savedInstanceState) == null) {
            loadPage()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.webView.saveState(outState)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back steps through the pages opened inside the web view before leaving the screen.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    private fun initToolbar(title: String) {
        setSupportActionBar(binding.toolBar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolBar.setNavigationOnClickListener { finish() }
        binding.toolbarTitle.text = title
    }

    private fun initWebView(goToPriceSection: Boolean) {
        with(binding.webView) {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    binding.pbHorizontal.progress = newProgress
                    binding.pbHorizontal.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
                }
            }
            webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                    showLoading(true)
                }

                override fun onPageFinished(view: WebView, url: String?) {
                    showLoading(false)
                    // The first match of the section text is highlighted and scrolled into view.
                    if (goToPriceSection) view.findAllAsync(PRICE_SECTION_TEXT)
                }
            }
        }
    }

    private fun loadPage() {
        val data = intent.getStringExtra(INTENT_KEY_HTML_DATA)
        val url = intent.getStringExtra(INTENT_KEY_URL)
        when {
            // Most callers send a page address under the HTML key, so a valid URL is loaded as one.
            !data.isNullOrEmpty() && !URLUtil.isValidUrl(data) -> binding.webView.loadDataWithBaseURL(
                intent.getStringExtra(INTENT_KEY_BASE_URL), data, "text/html", "UTF-8", null
            )
            !data.isNullOrEmpty() -> binding.webView.loadUrl(data)
            !url.isNullOrEmpty() -> binding.webView.loadUrl(url)
            else -> showLoading(false)
        }
    }

    private fun showLoading(show: Boolean) {
        val visibility = if (show) View.VISIBLE else View.GONE
        binding.rlLoading.visibility = visibility
        binding.tvLoading.visibility = visibility
    }
}
