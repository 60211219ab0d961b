/*
 * Shows a membership-cancellation web page inside a WebView and turns what that page loads into
 * actions for the view model. initialiseView starts the view model and installs a WebViewClient,
 * and the view model's state later supplies the URL that renderViewState loads. While the page
 * loads, the client checks each resource URL: a confirmation URL posts MembershipCancelled, the
 * not-cancelled URL posts Back, and either match swaps in a plain WebViewClient so the outcome is
 * posted once. An Error event shows a dialog whose OK button also posts Back, and so does the
 * toolbar home button.
 */
package com.jalmevel.android.ui.cancel_membership.main.view

import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.viewModels
import com.jalmevel.android.R
import com.jalmevel.android.core.base.view.BaseFragment
import com.jalmevel.android.databinding.FragmentCancelMembershipBinding
import com.jalmevel.android.ui.cancel_membership.main.viewmodel.CancelMembershipViewModel
import com.jalmevel.android.ui.cancel_membership.main.viewstate.CancelMembershipViewAction
import com.jalmevel.android.ui.cancel_membership.main.viewstate.CancelMembershipViewEvent
import com.jalmevel.android.ui.cancel_membership.main.viewstate.CancelMembershipViewState
import com.jalmevel.android.ui.dialogs.CtaDialogsBase
import com.jalmevel.android.utils.gone
import com.jalmevel.android.utils.visible
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class CancelMembershipFragment : Hilt_CancelMembershipFragment<CancelMembershipViewState, CancelMembershipViewEvent, CancelMembershipViewAction, CancelMembershipViewModel, FragmentCancelMembershipBinding>() {

    override val viewModel: CancelMembershipViewModel by viewModels()

    /**
     * JavaScript and DOM storage are switched on here so that they apply to whatever page
     * showCancellationPage loads later.
     */
    override fun initialiseView() {
        setHasOptionsMenu(true)
        viewModel.init()
        binding.webView.settings.domStorageEnabled = true
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            // onLoadResource runs for every resource the page requests, not only for page
            // navigations, so the confirmation check matches by substring. For example, any
            // request whose URL contains "cancelConfirmation" counts as a confirmed cancellation,
            // while the not-cancelled case needs an exact match with MEMBERSHIP_NOT_CANCELLED_URL.
            override fun onLoadResource(view: WebView?, url: String?) {
                // The web flow signals its outcome through the loaded URL; stop watching once it is known
                if (url?.contains("cancel?confirmation_funnel") == true || url?.contains("cancelConfirmation") == true) {
                    // Replacing the client drops all of these overrides, so later resources cannot
                    // post the action a second time. It also stops the loader show and hide hooks
                    // below.
                    binding.webView.webViewClient = WebViewClient()
                    postAction(CancelMembershipViewAction.MembershipCancelled)
                } else if (url == MEMBERSHIP_NOT_CANCELLED_URL) {
                    binding.webView.webViewClient = WebViewClient()
                    postAction(CancelMembershipViewAction.Back)
                } else {
                    super.onLoadResource(view, url)
                }
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                binding.loader.gone()
            }

            // The loader appears at each page start and hides at each page finish, so every
            // redirect toggles it once.
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                binding.loader.visible()
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
            }
        }
    }

    override fun initialiseListeners() {

    }

    /**
     * A CancellationView state loads its URL into the WebView, while a Loading state sets the
     * loader's visibility straight from its shouldShow flag.
     */
    override fun renderViewState(viewState: CancelMembershipViewState) {
        when (viewState) {
            is CancelMembershipViewState.CancellationView -> showCancellationPage(viewState.cancellationUrl)
            is CancelMembershipViewState.Loading -> binding.loader.visible(viewState.shouldShow)
        }
    }

    override fun renderViewEvent(viewEvent: CancelMembershipViewEvent) {
        when (viewEvent) {
            CancelMembershipViewEvent.Error -> handleError()
        }
    }

    /**
     * setHasOptionsMenu(true) in initialiseView is what routes menu clicks here. The up arrow
     * posts Back, and any other item falls through to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            postAction(CancelMembershipViewAction.Back)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentCancelMembershipBinding {
        return FragmentCancelMembershipBinding.inflate(inflater, container, false)
    }

    /**
     * When the fragment has no context, nothing is shown and the call yields null.
     */
    private fun handleError() = context?.let {
        Error(it) {
            postAction(CancelMembershipViewAction.Back)
        }.show()
    }

    /**
     * A null URL is ignored, so the WebView keeps whatever it was already showing.
     */
    private fun showCancellationPage(cancellationUrl: String?) {
        cancellationUrl?.let {
            Timber.d(cancellationUrl)
            binding.webView.loadUrl(cancellationUrl)
        }
    }

    companion object {
        const val MEMBERSHIP_CANCELLED_URL = "https://app.membership.example/account/membership_cancelled"
        const val MEMBERSHIP_NOT_CANCELLED_URL = "https://app.membership.example/account/membership_not_cancelled"
    }

    /**
     * Dialog shown for CancelMembershipViewEvent.Error. Its single positive button runs the
     * callback passed in, which the fragment uses to post Back.
     */
    class Error(
        context: Context,
        val positiveButtonClicked: (() -> Unit)? = null,
    ) : CtaDialogsBase(context) {
        init {
            setDialogTitle("Oh no!")
            setDialogMessage("It looks like something went wrong.")
            setPositiveButton(context.resources.getString(R.string.base_ok), positiveButtonClicked)
        }

        override fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
            super.setOnDismissListener(listener)
            positiveButtonClicked?.let {
                it()
            }
        }

    }
}
