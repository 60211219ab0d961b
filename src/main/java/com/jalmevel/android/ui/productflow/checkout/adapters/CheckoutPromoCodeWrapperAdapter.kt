/*
 * Renders the checkout promo code block: a container with a title, a CTA, a list of promo code
 * rows, a show-more toggle and an optional referral text. Each row shows either an input field
 * with an Apply button or, once a promotion is applied, its title with a Remove button. Typing
 * clears the shown error, focus changes go out through onFocusChanged, and tapping the button
 * hides the keyboard and sends the typed code, or null for removal, to onApplyClicked. The
 * constructor callbacks are reached by the nested view holders through the enclosing instances.
 */
package com.jalmevel.android.ui.productflow.checkout.adapters

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalmevel.android.core.base.view.BaseBlockAttributesAdapter
import com.jalmevel.android.core.nullIfEmpty
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.core.utils.ViewUtils
import com.jalmevel.android.databinding.ViewCheckoutBlockAttributeItemType6Binding
import com.jalmevel.android.databinding.ViewCheckoutBlockContainerDefaultBinding
import com.jalmevel.android.ui.productflow.checkout.CheckoutUiBlockAttributeData
import com.jalmevel.android.ui.productflow.checkout.CheckoutUiBlockData
import com.jalmevel.android.utils.KeyboardUtils
import com.jalmevel.android.utils.invisible
import com.jalmevel.android.utils.toSpanned
import com.jalmevel.android.utils.visible
import com.jalmevel.android.utils.kotlin.hideClearWhenNotFocused

/**
 * Wraps one CheckoutPromoCodeData block; data is a var, and the view holders read it from this
 * instance at bind time rather than keeping their own copy.
 */
class CheckoutPromoCodeWrapperAdapter(
    override var data: CheckoutUiBlockData.CheckoutPromoCodeData,
    private var onApplyClicked: (String?) -> Unit,
    private var onFocusChanged: (isFocused: Boolean) -> Unit,
    private var onRAFRefereeTap: (referralUrl: String) -> Unit
) : CheckoutBaseBlockWrapperAdapter<ViewCheckoutBlockContainerDefaultBinding, CheckoutPromoCodeWrapperAdapter.CheckoutPromoCodeViewHolder, CheckoutUiBlockData.CheckoutPromoCodeData>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): CheckoutPromoCodeViewHolder {
        val view = ViewCheckoutBlockContainerDefaultBinding.inflate(inflater, parent, false)
        return CheckoutPromoCodeViewHolder(view)
    }

    /**
     * Inner, so bind reads the outer adapter's current data and its callbacks.
     */
    inner class CheckoutPromoCodeViewHolder(
        val view: ViewCheckoutBlockContainerDefaultBinding
    ) : CheckoutBaseBlockViewHolder(view) {

        /**
         * Builds a new LinearLayoutManager and attributes adapter on every call, so each bind
         * replaces the previous row adapter instead of updating it.
         */
        private fun setupRecyclerView(
            recyclerView: RecyclerView,
            list: List<CheckoutUiBlockAttributeData.PromoCodeAttributesData>
        ) {
            recyclerView.run {
                layoutManager = LinearLayoutManager(context)
                adapter =
                    CheckoutPromoCodeAttributesAdapter(list)
            }
        }

        override fun bind() {
            ViewUtils.setTextOrHide(view.title, data.title)
            ViewUtils.setTextOrHide(view.buttonCta, data.ctaText)

            // The row list is attached before setupShowMoreToggle, which receives the same
            // recyclerView and list.
            setupRecyclerView(view.recyclerView, data.list)

            setupShowMoreToggle(
                view.showMoreToggle,
                view.tvShowMoreToggle,
                view.ivShowMoreToggle,
                view.recyclerView,
                data.list
            )

            // The text and its tap handler are set only when nullIfEmpty gives a URL. If not,
            // textBelowCardview is hidden and its tap handler is cleared.
            data.referrerFinderUrl.nullIfEmpty()?.let { referralUrl ->
                ViewUtils.setTextOrHide(view.textBelowCardview, data.belowCardViewText)
                view.textBelowCardview.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(it: View) {
                        // Taps that ClickGuard reports as blocked are dropped, so the referral
                        // callback does not fire for them.
                        if (!ClickGuard.isClickBlocked()) {
                            onRAFRefereeTap.invoke(referralUrl)
                        }
                    }
                })
            } ?: run {
                view.textBelowCardview.setOnClickListener(null)
                view.textBelowCardview.visibility = View.GONE
            }
        }

        /**
         * Nested inner classes give the row view holders access to onFocusChanged and
         * onApplyClicked from the outermost adapter.
         */
        inner class CheckoutPromoCodeAttributesAdapter(
            override var list: List<CheckoutUiBlockAttributeData.PromoCodeAttributesData>
        ) : BaseBlockAttributesAdapter<CheckoutUiBlockAttributeData.PromoCodeAttributesData>() {
            override fun onCreateViewHolder(
                inflater: LayoutInflater,
                parent: ViewGroup
            ): BaseBlockAttributeViewHolder<CheckoutUiBlockAttributeData.PromoCodeAttributesData> {
                val view = ViewCheckoutBlockAttributeItemType6Binding.inflate(inflater, parent, false)
                return CheckoutPromoCodeAttributeViewHolder(view)
            }

            inner class CheckoutPromoCodeAttributeViewHolder(
                val view: ViewCheckoutBlockAttributeItemType6Binding
            ) : BaseBlockAttributeViewHolder<CheckoutUiBlockAttributeData.PromoCodeAttributesData>(view) {

                /**
                 * Holds the watcher added by the last bind so the next bind of this recycled
                 * holder can detach it; without this, each rebind would stack another watcher on
                 * the same field.
                 */
                private var promoCodeWatcher: TextWatcher? = null

                override fun bind(
                    data: CheckoutUiBlockAttributeData.PromoCodeAttributesData,
                    position: Int?,
                    listener: AttributeClickedListener<CheckoutUiBlockAttributeData.PromoCodeAttributesData>?
                ) {
                    // Runs on every bind and ties the clear icon's visibility to the input view's
                    // focus.
                    view.promoCode.hideClearWhenNotFocused(view.viewPromoCodeInput)

                    // An applied promotion switches the row to remove mode; the input keeps
                    // whatever text it already had and is only hidden.
                    if (data.appliedPromotion != null) {
                        view.btnApply.text = "Remove"
                        view.promotionTitle.text = data.appliedPromotion?.title?.toSpanned()
                        view.viewPromoCodeInput.invisible()
                        view.appliedPromotionView.visible()
                    } else {
                        view.btnApply.text = "Apply"
                        // A null promocode becomes an empty field. This setText fires the previous
                        // bind's watcher, which is still attached and clears the error.
                        view.promoCode.setText(data.promocode ?: "")
                        view.viewPromoCodeInput.visible()
                        view.appliedPromotionView.invisible()

                        // The error is set after setText so the watcher's clearing does not wipe
                        // it; with a null errorMessage nothing is set here.
                        data.errorMessage?.let { view.viewPromoCodeInput.error = it }
                    }

                    // Replaces any earlier focus listener, so only the latest bind's callback
                    // reports focus.
                    view.promoCode.setOnFocusChangeListener { _, hasFocus -> onFocusChanged.invoke(hasFocus) }
                    // The old watcher has to be removed before the new one is added, or both would
                    // run on each keystroke.
                    promoCodeWatcher?.let { view.promoCode.removeTextChangedListener(it) }
                    promoCodeWatcher = object : TextWatcher {
                        override fun afterTextChanged(p0: Editable?) { } // NOT required
                        override fun beforeTextChanged(
                            p0: CharSequence?,
                            p1: Int,
                            p2: Int,
                            p3: Int
                        ) {
                        } // NOT required

                        override fun onTextChanged(
                            p0: CharSequence?,
                            p1: Int,
                            p2: Int,
                            p3: Int
                        ) {
                            //clear any warning enabled on error
                            view.viewPromoCodeInput.error = null
                            // Turning off error mode as well as nulling the text removes the space
                            // reserved for the error line.
                            view.viewPromoCodeInput.isErrorEnabled = false
                        }
                    }.also { view.promoCode.addTextChangedListener(it) }

                    view.btnApply.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(it: View) {
                            if (!ClickGuard.isClickBlocked()) {
                                // Example: with an empty field and no applied promotion, the tap
                                // does nothing; with an applied promotion it goes through even if
                                // the field is empty.
                                if (!view.promoCode.text.toString()
                                        .isNullOrEmpty() || data.appliedPromotion != null
                                ) {
                                    // Focus is cleared and the keyboard hidden before the
                                    // callback, so the field has left edit mode when the result
                                    // comes back.
                                    view.viewPromoCodeInput.clearFocus()
                                    view.promoCode.clearFocus()
                                    KeyboardUtils.forceHideKeyboard(
                                        view.root.context,
                                        view.viewPromoCodeInput
                                    )

                                    // Sends the typed text to apply a code and null to remove the
                                    // applied promotion; data here is this row's bind argument, so
                                    // the choice follows the state shown.
                                    onApplyClicked.invoke(
                                        if (data.appliedPromotion == null) view.promoCode.text.toString() else null
                                    )
                                }
                            }
                        }
                    })
                }
            }
        }
    }
}
