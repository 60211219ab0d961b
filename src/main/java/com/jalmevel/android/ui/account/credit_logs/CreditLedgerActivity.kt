/*
 * Shows the user's credit history and current credit balance. An injected CreditLedgerPresenter is
 * bound with this activity as its CreditLedgerView, then drives the screen through setCreditLogs,
 * setCurrentCreditsUi, showLoading and finishActivity. Credit logs go to CreditLedgerAdapter for
 * ordering and display, and the balance text comes from a CreditsFormatter. The toolbar's info
 * button opens the terms page in WebViewActivity, and the view is unbound from the presenter in
 * onDestroy.
 */
package com.jalmevel.android.ui.account.credit_logs

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.facebook.FacebookSdk
import com.jalmevel.android.R
import com.jalmevel.android.database.managers.TNAccountManager
import com.jalmevel.android.databinding.CreditLedgerActivityBinding
import com.jalmevel.android.network.entities.server_objects.user.CreditLog
import com.jalmevel.android.ui.activities.WebViewActivity
import com.jalmevel.android.ui.credits.formatters.CreditsFormatter
import com.jalmevel.android.utils.TermsURLUtil
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CreditLedgerActivity : Hilt_CreditLedgerActivity(), CreditLedgerView {

    @Inject
    internal lateinit var presenter: CreditLedgerPresenter

    private lateinit var adapter: CreditLedgerAdapter
    /**
     * Kept as a field because setCurrentCreditsUi can run whenever the presenter reports a
     * balance.
     */
    private lateinit var creditsFormatter: CreditsFormatter

    @Inject
    lateinit var termsURLUtil: TermsURLUtil

    val binding: CreditLedgerActivityBinding by lazy {
        CreditLedgerActivityBinding.inflate(layoutInflater)
    }

    /**
     * The recycler and formatter are set up before the presenter is initialized, because a
     * presenter callback that reached the lateinit adapter or creditsFormatter earlier would
     * throw.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        creditsFormatter = CreditsFormatter(resources, TNAccountManager())
        initToolbar()
        initRecycler()
        initPresenter()
    }

    private fun initPresenter() {
        presenter.bindView(this)
        presenter.init()
    }

    private fun initRecycler() {
        adapter = CreditLedgerAdapter()
        // The adapter receives its own CreditsFormatter, separate from the one used for the
        // balance title.
        this.adapter.init(CreditsFormatter(resources, TNAccountManager()), this)
        binding.recycler.layoutManager = LinearLayoutManager(
            FacebookSdk.getApplicationContext()
        )
        binding.recycler.itemAnimator = DefaultItemAnimator()
        binding.recycler.addItemDecoration(
            DividerItemDecoration(
                this,
                DividerItemDecoration.VERTICAL
            )
        )

        binding.recycler.adapter = adapter
    }

    private fun initToolbar() {
        binding.toolbar.setInfoVisible(true)
        binding.toolbar.changeInfoText(resources.getString(R.string.button_tc))

        // Back uses the same finishActivity that the presenter can call through the view
        // interface.
        binding.toolbar.setBackListener(object : com.jalmevel.android.views.Toolbar.OnBackClickListener {
            override fun onBackClick() {
                finishActivity()
            }
        })

        binding.toolbar.setInfoListener {
            onTermsLinkClicked()
        }
    }

    private fun onTermsLinkClicked() {
        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra(
            WebViewActivity.INTENT_KEY_TITLE,
            resources.getString(R.string.title_terms_and_conditions)
        )
        // The terms URL is sent under the HTML-data key, alongside a go-to-price-section flag set
        // to true.
        intent.putExtra(WebViewActivity.INTENT_KEY_HTML_DATA, termsURLUtil.termsUrl)
        intent.putExtra(WebViewActivity.INTENT_KEY_GO_TO_PRICE_SECTION, true)
        startActivity(intent)
    }


    override fun finishActivity() {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.unbindView(this)
    }

    override fun setCreditLogs(creditLogs: List<CreditLog>) {
        adapter.setCreditlogs(creditLogs)
    }

    override fun setCurrentCreditsUi(credits: Int, member2024Membership: Boolean) {
        binding.userCreditsTitle.text =
            creditsFormatter.getNumberOfCreditStringNew(credits, member2024Membership)
    }

    /**
     * GONE rather than INVISIBLE, so the hidden bar takes no layout space.
     */
    override fun showLoading(show: Boolean) {
        binding.progressbar.visibility = if (show) View.VISIBLE else View.GONE
    }
}
