/*
 * Shows credit bundles as rows in one of two layouts, chosen by a sale type string, and reports
 * row taps to a listener. Callers push data through setItems, which replaces the list, the layout
 * choice, the highlighted index and the tag text together and then rebinds every row. Each holder
 * fills in credit counts, the per-credit price, the total price and an optional tag from that
 * shared adapter state. Prices use the currency code and the US flag read from TNAccountManager at
 * bind time. Layout A rows also load a header image, built from baseUrl and the row position.
 */
package com.jalmevel.android.ui.sale

import android.annotation.SuppressLint
import android.graphics.Typeface.BOLD
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_INCLUSIVE_INCLUSIVE
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.jalmevel.android.R
import com.jalmevel.android.database.managers.TNAccountManager
import com.jalmevel.android.databinding.CreditSaleARowBinding
import com.jalmevel.android.databinding.CreditSaleBRowBinding
import com.jalmevel.android.network.entities.server_objects.bundle.Bundle
import com.jalmevel.android.utils.toSpanned
import java.util.Currency

class SaleBundlesAdapter : RecyclerView.Adapter<SaleBundlesAdapter.BaseSaleBundleViewHolder>() {
    private var bundles: List<Bundle> = ArrayList()
    /**
     * Only "B" selects the B layout; any other value, including this default, uses layout A.
     */
    private var saleType = "A"
    /**
     * Position of the row that shows the tag; -1 means no row shows it.
     */
    private var specialTagIndex = -1
    private var specialTagText = ""
    /**
     * Called with the tapped bundle; rows dereference it with !!, so it must be set before any row
     * is tapped.
     */
    private var clickListener: ((Bundle) -> Unit)? = null

    fun setItems(
        bundles: List<Bundle>,
        saleType: String,
        specialTagIndex: Int,
        specialTagText: String,
    ) {
        this.saleType = saleType
        this.bundles = bundles
        this.specialTagIndex = specialTagIndex
        this.specialTagText = specialTagText
        // Rebinds every row, so a new tag index or tag text also reaches rows whose bundle did not
        // change.
        notifyDataSetChanged()
    }

    fun setOnClickListener(listener: ((Bundle) -> Unit)?) {
        clickListener = listener
    }

    override fun getItemCount(): Int {
        return bundles.size
    }

    override fun onBindViewHolder(holder: BaseSaleBundleViewHolder, position: Int) {
        val creditPackBundle = bundles[position]
        // Only an index equal to the position gets the tag, so the default -1 leaves every row
        // untagged.
        val highlightItem = if (specialTagIndex >= 0 && position == specialTagIndex) true else false
        holder.bind(creditPackBundle, highlightItem)
    }

    /**
     * The layout is picked from saleType when a holder is created; getItemViewType is not
     * overridden, so every row reports the same view type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseSaleBundleViewHolder {
        val type = saleType
        when {
            type == "A" -> {
                val inflater = LayoutInflater.from(parent.context)
                val rowBinding = CreditSaleARowBinding.inflate(inflater, parent, false)
                return SaleABundleViewHolder(rowBinding)
            }
            type == "B" -> {
                val inflater = LayoutInflater.from(parent.context)
                val rowBinding = CreditSaleBRowBinding.inflate(inflater, parent, false)
                return SaleBBundleViewHolder(rowBinding)
            }
            else -> {
                val inflater = LayoutInflater.from(parent.context)
                val rowBinding = CreditSaleARowBinding.inflate(inflater, parent, false)
                return SaleABundleViewHolder(rowBinding)
            }
        }
    }

    /**
     * Joins the currency symbol, the tax-exclusive price and a tax note for US users; e.g. code
     * "USD", price "4.99" and a US user give "$4.99 + tax". The symbol depends on the default
     * locale, and Currency.getInstance throws if the stored code is not a valid ISO 4217 code.
     */
    private fun getPrice(bundle: Bundle): String {
        val creditPackPrice = bundle.bundlePriceWithoutTax

        val currencySymbol = Currency.getInstance(TNAccountManager().userCurrencyString).symbol
        val tax = if (TNAccountManager().isUSUser) " + tax" else ""

        return currencySymbol + creditPackPrice + tax
    }

    /**
     * Uses the same symbol lookup as getPrice but adds no tax suffix, e.g. "$0.05".
     */
    private fun getPricePerCredit(bundle: Bundle): String {
        val pricePerCredit = bundle.pricePerCredit

        val currencySymbol = Currency.getInstance(TNAccountManager().userCurrencyString).symbol

        return currencySymbol + pricePerCredit
    }

    // Bolds the price part that follows the fixed 16-character lead-in text
    private fun getSpannableString(message: String): SpannableStringBuilder {
        val spannableString = SpannableStringBuilder(message)
        // setSpan throws if the message is shorter than 16 characters, because the span start
        // would then lie past the end.
        spannableString.setSpan(
            StyleSpan(BOLD),
            16,
            message.length,
            SPAN_INCLUSIVE_INCLUSIVE
        )
        return spannableString
    }

    /**
     * Prefix for panel image URLs; base "x" and position 2 give "x/2.png". A null base becomes the
     * text "null".
     */
    var baseUrl: String? = ""

    abstract inner class BaseSaleBundleViewHolder(
        itemView: View,
    ) : RecyclerView.ViewHolder(itemView) {
        /**
         * showPopularTag controls only whether the tag view is shown; both holders always set its
         * text to specialTagText.
         */
        abstract fun bind(bundle: Bundle, showPopularTag: Boolean)
    }

    inner class SaleABundleViewHolder(val binding: CreditSaleARowBinding) :
        BaseSaleBundleViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        override fun bind(
            bundle: Bundle,
            showPopularTag: Boolean,
        ) {
            // paidCredits converted to Int picks the plural form, while the raw value fills the
            // format argument.
            binding.credits.text = itemView.resources.getQuantityString(
                R.plurals.credit_sale_title_plurals,
                bundle.paidCredits.toInt(),
                bundle.paidCredits
            ).toSpanned()
            binding.freeCredits.text = itemView.resources.getString(
                R.string.free_credit_sale_title,
                bundle.freeCredits
            ).toSpanned()
            binding.bundleSubtitleFirst.text =
                getSpannableString(
                    itemView.resources.getString(R.string.each_cost_you, getPricePerCredit(bundle))
                )
            binding.price.text =
                itemView.resources.getString(R.string.currency_and_cost, getPrice(bundle))
            // Replaces any earlier listener on a recycled row, so a tap reports the bundle bound
            // now.
            binding.root.setOnClickListener {
                clickListener!!.invoke(bundle)
            }
            binding.mostPopular.isVisible = showPopularTag

            binding.mostPopular.text = specialTagText

            // The image is chosen by the holder's current adapter position, not by anything in the
            // bundle.
            setPanelImage(adapterPosition)
        }

        private fun setPanelImage(adapterPosition: Int) {
            val url = baseUrl + "/" + adapterPosition + ".png"
            Picasso.get().load(url)
                .into(binding.rowHeaderOne)
        }
    }

    /**
     * Fills the same fields as layout A but loads no header image.
     */
    inner class SaleBBundleViewHolder(val binding: CreditSaleBRowBinding) :
        BaseSaleBundleViewHolder(binding.root) {
        override fun bind(
            bundle: Bundle,
            showPopularTag: Boolean,
        ) {
            binding.credits.text = itemView.resources.getQuantityString(
                R.plurals.credit_sale_title_plurals,
                bundle.paidCredits.toInt(),
                bundle.paidCredits
            ).toSpanned()
            binding.freeCredits.text = itemView.resources.getString(
                R.string.free_credit_sale_title,
                bundle.freeCredits
            ).toSpanned()
            binding.bundleSubtitleFirst.text =
                getSpannableString(
                    itemView.resources.getString(R.string.each_cost_you, getPricePerCredit(bundle))
                )
            binding.price.text = itemView.resources.getString(R.string.currency_and_cost, getPrice(bundle))
            binding.root.setOnClickListener {
                clickListener!!.invoke(bundle)
            }
            binding.mostPopular.isVisible = showPopularTag

            binding.mostPopular.text = specialTagText
        }
    }
}
