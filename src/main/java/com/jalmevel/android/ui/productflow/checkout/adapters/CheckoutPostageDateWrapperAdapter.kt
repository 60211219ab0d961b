/*
 * Renders one checkout block about postage dates: a title with an edit button, a nested list of
 * date attributes, a show-more toggle, an optional contextual up-sell banner and an optional delay
 * notice. The outer adapter inflates one container view holder whose bind reads the adapter's
 * current data, so assigning new data and rebinding refreshes every part. The attribute rows go to
 * an inner adapter built anew on each bind, and links in the delay text open a web view screen.
 */
package com.jalmevel.android.ui.productflow.checkout.adapters

import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jalmevel.android.R
import com.jalmevel.android.core.base.view.BaseBlockAttributesAdapter
import com.jalmevel.android.core.utils.ViewUtils
import com.jalmevel.android.databinding.ViewCheckoutBlockAttributeItemType1Binding
import com.jalmevel.android.databinding.ViewCheckoutBlockContainerDefaultBinding
import com.jalmevel.android.ui.activities.WebViewActivity
import com.jalmevel.android.ui.productflow.checkout.CheckoutUiBlockAttributeData
import com.jalmevel.android.ui.productflow.checkout.CheckoutUiBlockData
import com.jalmevel.android.ui.productflow.checkout.UpSellData
import com.jalmevel.android.ui.productflow.checkout.view.ProductFlowCheckoutFragment
import com.jalmevel.android.utils.toSpanned
import com.jalmevel.android.utils.visible
import com.jalmevel.android.utils.gone
import com.jalmevel.android.utils.kotlin.handleUrlClicks

/**
 * Both listeners are optional; with no up-sell listener, tapping the up-sell button does nothing.
 */
class CheckoutPostageDateWrapperAdapter constructor(
    override var data: CheckoutUiBlockData.CheckoutPostageDateData,
    private val editButtonListener: View.OnClickListener? = null,
    private val upSellListener: ProductFlowCheckoutFragment.ContextualUpSellListener? = null
) : CheckoutBaseBlockWrapperAdapter<ViewCheckoutBlockContainerDefaultBinding, CheckoutPostageDateWrapperAdapter.CheckoutPostageDateViewHolder, CheckoutUiBlockData.CheckoutPostageDateData>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): CheckoutPostageDateViewHolder {
        val binding = ViewCheckoutBlockContainerDefaultBinding.inflate(inflater, parent, false)
        return CheckoutPostageDateViewHolder(binding)
    }

    inner class CheckoutPostageDateViewHolder(val view: ViewCheckoutBlockContainerDefaultBinding) : CheckoutBaseBlockViewHolder(view) {
        /**
         * The nested list gets its adapter before the show-more toggle is set up, so the toggle
         * receives a recycler view that already holds this list.
         */
        override fun bind() {
            with(view) {
                ViewUtils.setTextOrHide(title, data.title)
                ViewUtils.setTextOrHide(buttonCta, data.ctaText, editButtonListener)

                setupRecyclerView(recyclerView, data.list)

                setupShowMoreToggle(showMoreToggle, tvShowMoreToggle, ivShowMoreToggle, recyclerView, data.list)
                setupContextualUpSell()
                setupDelayData()
            }
        }

        private fun setupContextualUpSell() {
            // Only the first postage up-sell entry is used and other up-sell UI types are ignored;
            // missing up-sell data or no matching entry hides the banner.
            val contextualUpSell = data.upSellData?.blockUi?.firstOrNull { it is UpSellData.UiData.PostageUpSell }
            if (contextualUpSell == null) {
                view.upSellView.gone()
            } else {
                // A tint is tried only when a hex string is given; Color.parseColor throws on a
                // malformed string, and the catch then falls back to the untinted background
                // resource.
                if (!TextUtils.isEmpty(contextualUpSell.backgroundTintHex)) {
                    val dr = AppCompatResources.getDrawable(view.upSellView.context, contextualUpSell.backgroundResource)
                    try {
                        dr?.setTint(Color.parseColor(contextualUpSell.backgroundTintHex))
                        view.upSellView.background = dr
                    } catch (e: Exception) {
                        view.upSellView.setBackgroundResource(contextualUpSell.backgroundResource)
                    }
                } else {
                    view.upSellView.setBackgroundResource(contextualUpSell.backgroundResource)
                }
                ViewUtils.setImageOrHide(view.ivUpSellIcon, contextualUpSell.iconImageUrl, contextualUpSell.iconImageResource)
                ViewUtils.setTextOrHide(view.tvUpSellTitle, contextualUpSell.title)
                ViewUtils.setTextOrHide(view.bUpSellCta, contextualUpSell.ctaText)
                // The listener receives the whole up-sell data rather than only the matched entry;
                // the assertion expects upSellData to be non-null at tap time, as it was when the
                // banner was shown.
                view.bUpSellCta.setOnClickListener {
                    upSellListener?.onUpSellAddTapped(this@CheckoutPostageDateWrapperAdapter.data.upSellData!!)
                }
                view.upSellView.visible()
            }
        }

        private fun setupDelayData() {
            // Visibility is set in both branches, so rebinding after the delay data appears or
            // disappears shows or hides the notice.
            data.delayData.let {
                if (it == null) {
                    view.delayView.gone()
                } else {
                    view.delayView.setBackgroundResource(it.backgroundResource)
                    view.ivDelayIcon.setImageResource(it.iconImageResource)
                    // The title is converted to styled text before link handling is attached, so
                    // tapped links reach startWebView with their target.
                    view.tvDelayTitle.text = it.title.toSpanned()
                    view.tvDelayTitle.handleUrlClicks { url -> startWebView(url) }
                    view.delayView.visible()
                }
            }
        }

        private fun setupRecyclerView(recyclerView: RecyclerView, list: List<CheckoutUiBlockAttributeData.PostageDateAttributesData>) {
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.adapter = CheckoutPostageDateAttributesAdapter(list)
        }

        /**
         * The link target is sent under the HTML-data extra rather than as a separate URL, and the
         * screen title comes from a fixed string resource.
         */
        private fun startWebView(url: String) {
            val intent = Intent(view.root.context, WebViewActivity::class.java)
            intent.putExtra(WebViewActivity.INTENT_KEY_TITLE, view.root.context.resources.getString(R.string.latest_updates))
            intent.putExtra(WebViewActivity.INTENT_KEY_HTML_DATA, url)
            view.root.context.startActivity(intent)
        }
    }

    /**
     * Feeds the nested recycler view; it is recreated with the block's current list on each outer
     * bind.
     */
    inner class CheckoutPostageDateAttributesAdapter(override var list: List<CheckoutUiBlockAttributeData.PostageDateAttributesData>) : BaseBlockAttributesAdapter<CheckoutUiBlockAttributeData.PostageDateAttributesData>() {

        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseBlockAttributeViewHolder<CheckoutUiBlockAttributeData.PostageDateAttributesData> {
            val binding = ViewCheckoutBlockAttributeItemType1Binding.inflate(inflater, parent, false)
            return CheckoutPostageDateAttributeViewHolder(binding)
        }

        inner class CheckoutPostageDateAttributeViewHolder(val view: ViewCheckoutBlockAttributeItemType1Binding) : BaseBlockAttributeViewHolder<CheckoutUiBlockAttributeData.PostageDateAttributesData>(view) {
            /**
             * Position and click listener are ignored, so attribute rows are display-only.
             */
            override fun bind(data: CheckoutUiBlockAttributeData.PostageDateAttributesData, position: Int?, listener: AttributeClickedListener<CheckoutUiBlockAttributeData.PostageDateAttributesData>?) {
                with(view) {
                    // The subtitle color is reset to a fixed black on every bind, overriding
                    // whatever color the row layout defines.
                    subtitle.setTextColor(ResourcesCompat.getColor(root.resources, R.color.tn_black, null))
                    ViewUtils.setTextOrHide(title, data.title)
                    ViewUtils.setTextOrHide(subtitle, data.subtitle)
                    ViewUtils.setImageOrHide(icon, data.iconImageUrl, data.iconImageResource)
                }
            }
        }
    }
}
