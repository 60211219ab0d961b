/*
 * Shows the confirmation screen after a credit purchase, and lets an injected presenter set its
 * text and badge through the view interface. onCreate inflates the binding, binds this activity to
 * the presenter, wires the done button, and then passes the intent extras to the presenter's init.
 * The presenter must be bound before init runs, because init calls back into the view at once.
 * onDestroy unbinds the presenter before the activity is torn down.
 */
package com.jalmevel.android.ui.fragments.payment

import android.os.Bundle
import android.text.Html
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.jalmevel.android.R
import com.jalmevel.android.databinding.ActivityPurchaseSuccessfulBinding

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

/**
 * Keys for the string extras that initWithIntentData reads from the launching intent.
 */
const val EXTRA_BADGE_TYPE = "confirmation_badge_type"
const val EXTRA_TITLE = "confirmation_title"
const val EXTRA_TEXT = "confirmation_text"

@AndroidEntryPoint
class CreditPurchaseSuccessfulActivity : Hilt_CreditPurchaseSuccessfulActivity(), CreditPurchaseSuccessfulView {
    @Inject
    lateinit var creditPurchaseSuccessfulPresenter: CreditPurchaseSuccessfulPresenter

    /**
     * The binding is created without synchronization on first access in onCreate, and every setter
     * below reuses it.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityPurchaseSuccessfulBinding.inflate(layoutInflater) }

    /**
     * The done text view is given this listener in onCreate, and it closes the screen.
     */
    val onDoneClick: View.OnClickListener = View.OnClickListener { finish() }

    /**
     * A missing extra comes back as null and is passed to the presenter unchanged.
     */
    private fun initWithIntentData() {
        with(intent) {
            val badge_type = getStringExtra(EXTRA_BADGE_TYPE)
            val title = getStringExtra(EXTRA_TITLE)
            val text = getStringExtra(EXTRA_TEXT)

            creditPurchaseSuccessfulPresenter.init(badge_type, title, text)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // This has to come before initWithIntentData, because init synchronously sets the default
        // balance text and badge through this view.
        creditPurchaseSuccessfulPresenter.bindView(this)
        binding.activityPurchaseSuccessfulTvDone.setOnClickListener(onDoneClick)
        initWithIntentData()
    }

    override fun onDestroy() {
        // The presenter is unbound before super.onDestroy, while the view still exists.
        creditPurchaseSuccessfulPresenter.unbindView(this)
        super.onDestroy()
    }

    override fun setBadgeImage(badgeType: CreditPurchaseSuccessfulPresenter.BadgeType) {
        // Every badge type shows the same image
        binding.activityPurchaseSuccessfulIv.setImageResource(R.drawable.badge_happy_days)
    }

    override fun setCreditBalanceMessage(credits: Int) {
        // The credits value picks the plural form and also fills its format argument, for example
        // 1 picks the singular form. The result is parsed as HTML.
        binding.activityPurchaseSuccessfulTv2.text = Html.fromHtml(getResources().getQuantityString(R.plurals.new_credit_balance, credits, credits))
    }

    override fun setFreeCreditsMessage(freeCount: String, credits: Int) {
        // freeCount must be numeric, since toInt throws on anything else. Exactly 1 picks the
        // single string, and every other value, 0 included, picks the plural one.
        val text = if (freeCount.toInt() == 1)
            getString(R.string.credit_sale_success_single, credits, freeCount)
        else
            getString(R.string.credit_sale_success_plural, credits, freeCount)
        binding.activityPurchaseSuccessfulTv2.text = text
    }

}
