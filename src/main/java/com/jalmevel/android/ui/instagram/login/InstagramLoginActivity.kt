/*
 * Runs an Instagram implicit-grant login inside a WebView and hands the outcome to
 * InstagramLoginPresenter. Tapping the login button reveals the web view and loads the authorize
 * page. The WebViewClient checks each navigation for a redirect that carries an access token or an
 * error, and forwards it to the presenter. The presenter then calls back through
 * InstagramLoginView to hide the web view, show an error dialog or finish with RESULT_OK.
 */
package com.jalmevel.android.ui.instagram.login

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ProgressDialog
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AlertDialog
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.R
import com.jalmevel.android.databinding.ActivityInstagramLoginBinding
import com.jalmevel.android.ui.activities.TNBaseActivity
import com.jalmevel.android.utils.gone
import com.jalmevel.android.views.Toolbar
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

class InstagramLoginActivity : TNBaseActivity(), InstagramLoginView {

    private lateinit var progressDialog: ProgressDialog

    @Inject
    internal lateinit var presenter: InstagramLoginPresenter

    /**
     * Inflated on first access, which is setContentView in onCreate; NONE skips synchronization,
     * so the binding must be used from a single thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityInstagramLoginBinding.inflate(layoutInflater) }

    init {
        // Field injection runs in the constructor through a singleton-component entry point, so
        // presenter is already set when onCreate binds it.
        EntryPoints.get(ApplicationController.getInstance(), Injector::class.java).inject(this)
    }

    private fun initPresenter() {
        presenter.bindView(this)
        presenter.init()
    }

    private fun initProgressDialog() {
        progressDialog = ProgressDialog(this)
        progressDialog.setMessage(getString(R.string.progress_loading))
        progressDialog.setCancelable(false)
    }

    private fun initToolbarBack() {
        findViewById<Toolbar>(R.id.activity_instagram_toolbar).setBackListener { finish() }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initializeWebView() {
        binding.activityInstagramWebview.settings.javaScriptEnabled = true
        binding.activityInstagramWebview.webViewClient = object : WebViewClient() {

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {

                // Returning true for either redirect stops the WebView from loading the redirect
                // target; any other URL returns false and loads normally.
                if (url.contains("access_token=")) {
                    val uri = Uri.parse(url)
                    // Takes the text after the last '=' of the fragment, so fragment
                    // access_token=abc123 yields abc123; a URL with no fragment gives null, which
                    // the presenter treats as a login error.
                    val accessToken = uri.encodedFragment?. let {
                        it.substring(it.lastIndexOf("=") + 1)
                    }

                    presenter.onAccessTokenRetrieved(accessToken)
                    return true
                } else if (url.contains("?error")) {
                    presenter.onErrorLoggingIn()
                    return true
                }
                return false
            }
        }
    }

    override fun hideWebView() {
        binding.activityInstagramWebview.gone()
        binding.activityInstagramLogin.gone()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // The dialog is built before the presenter is bound because setProgressDialogVisible reads
        // this lateinit field and would throw if a callback came first.
        initProgressDialog()
        initPresenter()
        initializeWebView()
        initToolbarBack()

        binding.activityInstagramLogin.setOnClickListener {
            binding.activityInstagramWebview.visibility = View.VISIBLE
            binding.activityInstagramLogin.visibility = View.INVISIBLE
            binding.activityInstagramWebview.loadUrl("https://api.instagram.com/oauth/authorize/?client_id=YOUR_INSTAGRAM_CLIENT_ID&redirect_uri=https://app.example/instagramAuthentication&response_type=token")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches this view from the presenter once the activity is destroyed.
        presenter.unbindView(this)
    }

    override fun setProgressDialogVisible(visible: Boolean) {
        if (visible) {
            progressDialog.show()
        } else {
            // Dismiss runs only while the dialog is showing, so hiding an already hidden dialog
            // does nothing.
            if (progressDialog.isShowing) {
                progressDialog.dismiss()
            }
        }
    }

    override fun startInstagramCard() {
        // Reports success to the launching activity before closing.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun tokenFetchErrorDialog() {
        // The OK button has no listener, so it only closes the dialog and the activity stays open.
        AlertDialog.Builder(this)
            .setTitle(R.string.oh_no)
            .setMessage(R.string.instagram_login_error)
            .setPositiveButton(
                R.string.base_ok,
                null
            ).create().show()
    }

    /**
     * Exposes inject() from the singleton component so the init block can inject this activity
     * through the application instance.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface Injector {
        fun inject(activity: InstagramLoginActivity)
    }
}
