/*
 * Shows the membership-cancellation web page in a WebView and turns the page's JavaScript
 * callbacks into view actions for CancelMembershipViewModel. Setup runs in initialiseView: it
 * starts the view model, enables script and DOM storage, hides the loader and registers the bridge
 * object. States then come back through renderViewState: CancellationView loads its URL and
 * Loading toggles the loader. The toolbar home button and the page's goBack both post the same
 * Back action, so either path leaves the screen the same way.
 */
package com.jalmevel.android.ui.cancel_membership.main.view

import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import androidx.fragment.app.viewModels
import com.jalmevel.android.core.base.view.BaseFragment
import com.jalmevel.android.databinding.FragmentCancelMembershipBinding
import com.jalmevel.android.ui.cancel_membership.main.viewmodel.CancelMembershipViewModel
import com.jalmevel.android.ui.cancel_membership.main.viewstate.CancelMembershipViewAction
import com.jalmevel.android.ui.cancel_membership.main.viewstate.CancelMembershipViewEvent
import com.jalmevel.android.ui.cancel_membership.main.viewstate.CancelMembershipViewState
import com.jalmevel.android.utils.gone
import com.jalmevel.android.utils.visible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CancelMembershipFragmentV2 :
    Hilt_CancelMembershipFragmentV2<CancelMembershipViewState, CancelMembershipViewEvent, CancelMembershipViewAction, CancelMembershipViewModel, FragmentCancelMembershipBinding>() {

    /**
     * Scoped to this fragment, so the model is kept across configuration changes while the
     * fragment lives.
     */
    override val viewModel: CancelMembershipViewModel by viewModels()

    override fun initialiseView() {
        // Without this the fragment does not receive onOptionsItemSelected for the home button
        // handled below.
        setHasOptionsMenu(true)
        viewModel.init()
        binding.webView.settings.domStorageEnabled = true
        // The cancellation page needs script enabled, or the AndroidBridge callbacks can never
        // fire.
        binding.webView.settings.javaScriptEnabled = true
        // Hidden at start; only a Loading state with shouldShow true makes it visible again.
        binding.loader.gone()
        // An injected object only shows up on pages loaded after this call, so it must be added
        // before showCancellationPage calls loadUrl.
        binding.webView.addJavascriptInterface(
            WebAppInterface({
                postAction(it)
            }),
            "AndroidBridge"
        )
    }

    override fun initialiseListeners() {

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Consumes the up/home press by returning true; any other item goes to the default
        // handling.
        if (item.itemId == android.R.id.home) {
            postAction(CancelMembershipViewAction.Back)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun renderViewEvent(viewEvent: CancelMembershipViewEvent) {
    }

    override fun renderViewState(viewState: CancelMembershipViewState) {
        // States other than CancellationView and Loading leave the view unchanged.
        when (viewState) {
            is CancelMembershipViewState.CancellationView -> showCancellationPage(viewState.cancellationUrl)
            is CancelMembershipViewState.Loading -> {
                binding.loader.visible(viewState.shouldShow)
            }

            else -> { // Do nothing
            }
        }
    }

    private fun showCancellationPage(cancellationUrl: String?) {
        // A null URL loads nothing and leaves whatever the WebView already shows.
        cancellationUrl?.let { binding.webView.loadUrl(it) }
    }

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentCancelMembershipBinding {
        // attachToParent is false because the fragment attaches the returned root view itself.
        return FragmentCancelMembershipBinding.inflate(inflater, container, false)
    }

    // region WebAppInterface
    class WebAppInterface(private val closeView: (viewAction: CancelMembershipViewAction) -> Unit) {
        @JavascriptInterface
        fun goBack() {
            closeView(CancelMembershipViewAction.Back)
        }

        @JavascriptInterface
        fun showCancellationSuccess() {
            closeView(CancelMembershipViewAction.MembershipCancelled)
        }

        @JavascriptInterface
        fun showDowngradeFailure() {
            // A downgrade failure reported by the page arrives as the generic Error action.
            closeView(CancelMembershipViewAction.Error)
        }

        @JavascriptInterface
        fun showDowngradeSuccess() {
            closeView(CancelMembershipViewAction.MembershipDowngraded)
        }

        @JavascriptInterface
        fun subscriptionCollectionPaused() {
            // Pause and resume each map to their own action, so the view model can tell the two
            // apart.
            closeView(CancelMembershipViewAction.MembershipCollectionPaused)
        }

        @JavascriptInterface
        fun subscriptionCollectionResumed() {
            closeView(CancelMembershipViewAction.MembershipCollectionResumed)
        }
    }
    // endregion
}
