/*
 * Shows the credit bundles of a sale as a RecyclerView list. setItems stores the bundles, the sale
 * type and the tag index and text, then redraws every row. onCreateViewHolder reads the stored
 * sale type to pick the "A" or "B" row layout. onBindViewHolder hands each holder its bundle and a
 * flag for the tag. Both holders fill in the credit counts, the per-credit price with a bold tail
 * and the total price. Type A rows also load a panel image from baseUrl. Taps on a row pass its
 * bundle to the listener set through setOnClickListener.
 */
package com.jalmevel.android.ui.sale.sale_new

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso
import com.jalmevel.android.R
import com.jalmevel.android.database.managers.TNAccountManager
import com.jalmevel.android.network.entities.server_objects.bundle.Bundle
import com.jalmevel.android.utils.toSpanned

import java.util.ArrayList
import java.util.Currency

class SaleBundlesAdapter : RecyclerView.Adapter<SaleBundlesAdapter.BaseSaleBundleViewHolder>() {
    private var clickListener: ((Bundle) -> Unit)? = null

    /**
     * Type A rows build the panel image URL from this prefix followed by "/<position>.png".
     */
    var baseUrl: String? = ""

    private var bundles: List<Bundle> = ArrayList()
    /**
     * Picks the row layout in onCreateViewHolder: "B" gives the B layout, and "A" or any other
     * value gives the A layout.
     */
    private var saleType: String = "A"
    /**
     * A value of -1, or any negative value, means no row shows the special tag.
     */
    private var specialTagIndex = -1
    private var specialTagText = ""

    /**
     * Builds the currency symbol, then the pre-tax price, then " + tax" for US users. For example,
     * a "$" symbol and price 4.99 give "$4.99 + tax". Currency.getInstance throws if the stored
     * currency string is not a valid ISO 4217 code.
     */
    private fun getPrice(bundle: Bundle): String {
        val price = bundle.bundlePriceWithoutTax
        val currency = Currency.getInstance(TNAccountManager().userCurrencyString).symbol

        return "$currency$price${if (TNAccountManager().isUSUser) " + tax" else ""}"
    }

    /**
     * Uses the same currency symbol as getPrice but never adds the tax suffix, because it shows
     * the cost of one credit.
     */
    private fun getPricePerCredit(bundle: Bundle): String {
        val price = bundle.pricePerCredit
        val currency = Currency.getInstance(TNAccountManager().userCurrencyString).symbol

        return "$currency$price"
    }

    override fun getItemCount(): Int = bundles.size

    /**
     * Replaces the whole list rather than merging it. notifyDataSetChanged then rebinds every
     * visible row with the new type and tag settings.
     */
    fun setItems(bundles: List<Bundle>, saleType: String, specialTagIndex: Int, specialTagText: String) {
        this.saleType = saleType
        this.bundles = bundles
        this.specialTagIndex = specialTagIndex
        this.specialTagText = specialTagText

        notifyDataSetChanged()
    }

    fun setOnClickListener(listener: ((Bundle) -> Unit)?) {
        clickListener = listener
    }

    override fun onBindViewHolder(holder: SaleBundlesAdapter.BaseSaleBundleViewHolder, position: Int) {
        val item = bundles[position]
        // Only the row whose position equals specialTagIndex gets the tag. For example, an index
        // of 2 shows it on the third row only.
        holder.bind(item, specialTagIndex >= 0 && position == specialTagIndex)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseSaleBundleViewHolder = when (saleType) {
        "A" -> {
            SaleABundleViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.credit_sale_a_row, parent, false))
        }
        "B" -> {
            SaleBBundleViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.credit_sale_b_row, parent, false))
        }
        else -> SaleABundleViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.credit_sale_a_row, parent, false))
    }

    /**
     * The message must be at least 16 characters long, since setSpan rejects a start past the end
     * of the text.
     */
    private fun getSpannableString(message: String): SpannableStringBuilder {
        val builder = SpannableStringBuilder(message)

        // Everything after the first 16 characters is shown in bold
        builder.setSpan(StyleSpan(Typeface.BOLD), 16, message.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

        return builder
    }

    /**
     * Both row types share this bind contract, so onBindViewHolder can treat them alike.
     */
    abstract inner class BaseSaleBundleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(bundle: Bundle, showPopularTag: Boolean)
    }

    inner class SaleABundleViewHolder(itemView: View) : BaseSaleBundleViewHolder(itemView) {
        private fun setPanelImage(position: Int) {
            Picasso
                    .get()
                    .load("${baseUrl}/$position.png")
                    .into(itemView.findViewById<ImageView>(R.id.row_header_one))
        }

        override fun bind(bundle: Bundle, showPopularTag: Boolean) {
            // paidCredits serves both as the plural quantity and as the format argument.
            itemView.findViewById<TextView>(R.id.credits).text = itemView.resources.getQuantityString(R.plurals.credit_sale_title_plurals, bundle.paidCredits, bundle.paidCredits).toSpanned()
            itemView.findViewById<TextView>(R.id.freeCredits).text = itemView.resources.getString(R.string.free_credit_sale_title, bundle.freeCredits).toSpanned()
            itemView.findViewById<TextView>(R.id.bundleSubtitleFirst).text = getSpannableString(itemView.resources.getString(R.string.each_cost_you, getPricePerCredit(bundle)))
            itemView.findViewById<TextView>(R.id.price).text = itemView.resources.getString(R.string.currency_and_cost, getPrice(bundle))

            itemView.setOnClickListener { clickListener!!.invoke(bundle) }

            itemView.findViewById<TextView>(R.id.mostPopular).visibility = if (showPopularTag) View.VISIBLE else View.GONE
            // The text is set even when the tag is hidden, so a reused row always shows the
            // current tag text.
            itemView.findViewById<TextView>(R.id.mostPopular).text = specialTagText

            // Uses the holder's adapter position, so each row's image follows its place in the
            // list.
            setPanelImage(adapterPosition)
        }
    }

    /**
     * Fills in the same fields as type A but loads no panel image.
     */
    inner class SaleBBundleViewHolder(itemView: View) : BaseSaleBundleViewHolder(itemView) {
        override fun bind(bundle: Bundle, showPopularTag: Boolean) {
            itemView.findViewById<TextView>(R.id.credits).text = itemView.resources.getQuantityString(R.plurals.credit_sale_title_plurals, bundle.paidCredits, bundle.paidCredits).toSpanned()
            itemView.findViewById<TextView>(R.id.freeCredits).text = itemView.resources.getString(R.string.free_credit_sale_title, bundle.freeCredits).toSpanned()
            itemView.findViewById<TextView>(R.id.bundleSubtitleFirst).text = getSpannableString(itemView.resources.getString(R.string.each_cost_you, getPricePerCredit(bundle)))
            itemView.findViewById<TextView>(R.id.price).text = itemView.resources.getString(R.string.currency_and_cost, getPrice(bundle))

            itemView.setOnClickListener { clickListener!!.invoke(bundle) }

            itemView.findViewById<TextView>(R.id.mostPopular).visibility = if (showPopularTag) View.VISIBLE else View.GONE
            itemView.findViewById<TextView>(R.id.mostPopular).text = specialTagText
        }
    }
}
