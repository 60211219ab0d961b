/*
 * Shows three credit-pack offers from one inflated layout, plus a shared info line and a terms
 * line. At construction it creates a TripleSalePresenter, binds itself to it and calls init. The
 * presenter then fills the titles, descriptions, offer text, colours, thumbnails and offer-text
 * transform through the TripleSaleView overrides. Taps on the three items, and the end of the
 * first thumbnail's load, go to the SaleActivityLegacy.ISale given to setCallback. Until
 * setCallback is called, those events go nowhere.
 */
package com.jalmevel.android.ui.sale.sale_screens

import android.content.Context
import android.graphics.Matrix
import android.net.Uri
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import com.squareup.picasso.Callback
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import com.jalmevel.android.R
import com.jalmevel.android.database.managers.TNAccountManager
import com.jalmevel.android.network.entities.server_objects.bundle.Bundle
import com.jalmevel.android.objecttypes.promotions.Sale
import com.jalmevel.android.ui.sale.SaleActivityLegacy
import com.jalmevel.android.views.MatrixTextView

class TripleCreditPackSaleView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr), TripleSaleView, View.OnClickListener {
    /**
     * Stays null until setCallback is called. Every use is a safe call, so clicks and the
     * images-loaded event that happen earlier are dropped, not queued.
     */
    private var saleCallbacks: SaleActivityLegacy.ISale? = null
    /**
     * In edit mode initPresenter returns before assigning this, so setData would throw
     * UninitializedPropertyAccessException there.
     */
    lateinit var tripleSalePresenter: TripleSalePresenter

    /**
     * Builds the presenter with a TNAccountManager for this view's context, then binds and starts
     * it.
     */
    private fun initPresenter() {
        if (isInEditMode) return
        val accountManager = TNAccountManager(context)
        tripleSalePresenter = TripleSalePresenter(accountManager)
        // The view is bound before init, so any view calls that init makes already have this view
        // as their target.
        tripleSalePresenter.bindView(this)
        tripleSalePresenter.init()
    }

    /**
     * Kotlin runs this block after the property initializers above it, so saleCallbacks is already
     * null when the presenter starts.
     */
    init {
        // The layout is attached directly to this LinearLayout, and it must be inflated first:
        // initClickListeners and every setter find the item views by id inside it.
        LayoutInflater.from(context).inflate(R.layout.tn_credit_pack_sales_triple, this, true)
        initPresenter()
        initClickListeners()
    }

    private fun initClickListeners() {
        findViewById<View>(R.id.tn_credit_pack_sales_item_first).setOnClickListener(this)
        findViewById<View>(R.id.tn_credit_pack_sales_item_second).setOnClickListener(this)
        findViewById<View>(R.id.tn_credit_pack_sales_item_third).setOnClickListener(this)
    }

    /**
     * NO_CACHE skips Picasso's disk cache, so every call fetches from the network.
     * successfullyLoaded runs on success and on error alike.
     */
    private fun setPicassoImage(imageUri: Uri, imageView: ImageView, successfullyLoaded: (() -> Unit)? = null) {
        // Each call starts its own load into the given ImageView, and the lambda, if given, runs
        // once that load ends either way.
        Picasso.get()
                .load(imageUri)
                .networkPolicy(NetworkPolicy.NO_CACHE)
                .into(imageView, object : Callback {
                    override fun onSuccess() {
                        successfullyLoaded?.invoke()
                    }
                    override fun onError(e: Exception) {
                        successfullyLoaded?.invoke()
                    }
                })
    }

    /**
     * Compares the clicked view by identity with each item container looked up again. The first,
     * second and third items map to indices 0, 1 and 2, and any other view does nothing.
     */
    override fun onClick(v: View) {
        when {
            v == findViewById<View>(R.id.tn_credit_pack_sales_item_first) -> saleCallbacks?.onBundleSelected(0)
            v == findViewById<View>(R.id.tn_credit_pack_sales_item_second) -> saleCallbacks?.onBundleSelected(1)
            v == findViewById<View>(R.id.tn_credit_pack_sales_item_third) -> saleCallbacks?.onBundleSelected(2)
        }
    }

    /**
     * Replaces any earlier callback. Only the latest one gets clicks and the images-loaded event.
     */
    fun setCallback(callback: SaleActivityLegacy.ISale) {
        saleCallbacks = callback
    }

    /**
     * Hands the sale and bundle list to the presenter, which decides what the setters below
     * receive.
     */
    fun setData(sale: Sale, bundles: List<Bundle>) {
        tripleSalePresenter.setData(sale, bundles)
    }

    override fun setDescriptions(first: String, second: String, third: String, taxApplied: Boolean) {
        // The same tax suffix is added to all three descriptions before HTML parsing, so the
        // string resource may contain markup. Without tax the suffix is empty and each description
        // is shown as given.
        val taxValue = if (taxApplied) context.getString(R.string.plus_sales_tax_simple) else ""
        findViewById<View>(R.id.tn_credit_pack_sales_item_first)
                .findViewById<TextView>(R.id.tv_credit_pack_sale_desc).text = Html.fromHtml(first + taxValue)
        findViewById<View>(R.id.tn_credit_pack_sales_item_second)
                .findViewById<TextView>(R.id.tv_credit_pack_sale_desc).text = Html.fromHtml(second + taxValue)
        findViewById<View>(R.id.tn_credit_pack_sales_item_third)
                .findViewById<TextView>(R.id.tv_credit_pack_sale_desc).text = Html.fromHtml(third + taxValue)
    }

    /**
     * Set as plain text. Unlike titles and descriptions, markup here is not parsed.
     */
    override fun setDisclamer(text: String) {
        findViewById<TextView>(R.id.sale_info_terms).text = text
    }

    /**
     * All three offer labels get the same colour. There is no per-item colour.
     */
    override fun setFreeTextColour(@ColorInt freeColour: Int) {
        findViewById<View>(R.id.tn_credit_pack_sales_item_first)
                .findViewById<MatrixTextView>(R.id.tv_credit_pack_sale_offer).setTextColor(freeColour)
        findViewById<View>(R.id.tn_credit_pack_sales_item_second)
                .findViewById<MatrixTextView>(R.id.tv_credit_pack_sale_offer).setTextColor(freeColour)
        findViewById<View>(R.id.tn_credit_pack_sales_item_third)
                .findViewById<MatrixTextView>(R.id.tv_credit_pack_sale_offer).setTextColor(freeColour)
    }

    /**
     * Needs at least three entries or this throws. Only the first image's load reports
     * onImagesLoaded. A failed load reports it as well, so the callback always fires.
     */
    override fun setImages(images: List<String>) {
        // Uri.parse does not validate the string, so a bad URL only fails inside Picasso, which
        // still triggers the callback.
        setPicassoImage(Uri.parse(images[0]),
                findViewById<View>(R.id.tn_credit_pack_sales_item_first)
                        .findViewById(R.id.iv_credit_pack_sales_thumbnail)) { saleCallbacks?.onImagesLoaded() }
        // Neither of these loads gets a callback, so when they finish has no effect on
        // onImagesLoaded.
        setPicassoImage(Uri.parse(images[1]),
                findViewById<View>(R.id.tn_credit_pack_sales_item_second)
                        .findViewById(R.id.iv_credit_pack_sales_thumbnail))
        setPicassoImage(Uri.parse(images[2]),
                findViewById<View>(R.id.tn_credit_pack_sales_item_third)
                        .findViewById(R.id.iv_credit_pack_sales_thumbnail))
    }

    /**
     * Handles visibility and text together for the one shared info view.
     */
    override fun setInfoText(infoCopy: String) {
        // An empty string sets the view to GONE, which removes its space from the layout. The text
        // is still set (to empty), so showing the view again later needs a non-empty call.
        findViewById<TextView>(R.id.sale_info).visibility = if (infoCopy.isEmpty()) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.sale_info).text = infoCopy
    }

    override fun setInfoTextColour(@ColorInt infoColour: Int) {
        findViewById<TextView>(R.id.sale_info).setTextColor(infoColour)
    }

    /**
     * Titles are parsed as HTML, so markup in the strings shows as formatting.
     */
    override fun setTitles(first: String, second: String, third: String) {
        findViewById<View>(R.id.tn_credit_pack_sales_item_first)
                .findViewById<TextView>(R.id.tv_credit_pack_sale_title).text = Html.fromHtml(first)
        findViewById<View>(R.id.tn_credit_pack_sales_item_second)
                .findViewById<TextView>(R.id.tv_credit_pack_sale_title).text = Html.fromHtml(second)
        findViewById<View>(R.id.tn_credit_pack_sales_item_third)
                .findViewById<TextView>(R.id.tv_credit_pack_sale_title).text = Html.fromHtml(third)
    }

    /**
     * Fills the offer label of each item in order. Each string is parsed as HTML, the same as the
     * titles.
     */
    override fun setTripleFreeText(free1: String, free2: String, free3: String) {
        findViewById<View>(R.id.tn_credit_pack_sales_item_first)
                .findViewById<MatrixTextView>(R.id.tv_credit_pack_sale_offer).text = Html.fromHtml(free1)
        findViewById<View>(R.id.tn_credit_pack_sales_item_second)
                .findViewById<MatrixTextView>(R.id.tv_credit_pack_sale_offer).text = Html.fromHtml(free2)
        findViewById<View>(R.id.tn_credit_pack_sales_item_third)
                .findViewById<MatrixTextView>(R.id.tv_credit_pack_sale_offer).text = Html.fromHtml(free3)
    }

    /**
     * imageTextPoly must hold at least eight floats: four x,y corners given in units of the first
     * offer view's height. For example, with height 40 and poly 0,0,1,0,1,1,0,1, dst equals src
     * and the result is the identity. With 0,0,2,0,2,1,0,1 the text is stretched twice as wide.
     * The height is read when this runs, so the result depends on the view having been laid out.
     */
    override fun setTripleFreeTextMatrix(imageTextPoly: FloatArray) {
        val matrix = Matrix()
        // The first offer view's height is used as the unit square for the polygon of all three items
        val src = floatArrayOf(0f, 0f,
                findViewById<View>(R.id.tn_credit_pack_sales_item_first).findViewById<MatrixTextView>(R.id.tv_credit_pack_sale_offer).height.toFloat(), 0f,
                findViewById<View>(R.id.tn_credit_pack_sales_item_first).findViewById<MatrixTextView>(R.id.tv_credit_pack_sale_offer).height.toFloat(),
                findViewById<View>(R.id.tn_credit_pack_sales_item_first).findViewById<MatrixTextView>(R.id.tv_credit_pack_sale_offer).height.toFloat(), 0f,
                findViewById<View>(R.id.tn_credit_pack_sales_item_first).findViewById<MatrixTextView>(R.id.tv_credit_pack_sale_offer).height.toFloat())

        // Each corner is scaled by the same height as src, so poly values are ratios of that
        // height.
        val dst = floatArrayOf(
                imageTextPoly[0] * findViewById<View>(R.id.tn_credit_pack_sales_item_first).findViewById<MatrixTextView>(R.id.tv_credit_pack_sale_offer).height, imageTextPoly[1] * findViewById<View>(R.id.tn_credit_pack_sales_item_first).findViewById<MatrixTextView>(R.id.tv_credit_pack_sale_offer).height,
                imageTextPoly[2] * findViewById<View>(R.id.tn_credit_pack_sales_item_first).findViewById<MatrixTextView>(R.id.tv_credit_pack_sale_offer).height, imageTextPoly[3] * findViewById<View>(R.id.tn_credit_pack_sales_item_first).findViewById<MatrixTextView>(R.id.tv_credit_pack_sale_offer).height,
                imageTextPoly[4] * findViewById<View>(R.id.tn_credit_pack_sales_item_first).findViewById<MatrixTextView>(R.id.tv_credit_pack_sale_offer).height, imageTextPoly[5] * findViewById<View>(R.id.tn_credit_pack_sales_item_first).findViewById<MatrixTextView>(R.id.tv_credit_pack_sale_offer).height,
                imageTextPoly[6] * findViewById<View>(R.id.tn_credit_pack_sales_item_first).findViewById<MatrixTextView>(R.id.tv_credit_pack_sale_offer).height, imageTextPoly[7] * findViewById<View>(R.id.tn_credit_pack_sales_item_first).findViewById<MatrixTextView>(R.id.tv_credit_pack_sale_offer).height)
        // With four point pairs, setPolyToPoly can produce a full perspective transform, not only
        // scaling or skew.
        matrix.setPolyToPoly(src, 0, dst, 0, 4)
        // One Matrix instance is shared by all three offer views, so they all get the same
        // transform, measured on the first view only.
        findViewById<View>(R.id.tn_credit_pack_sales_item_first).findViewById<MatrixTextView>(R.id.tv_credit_pack_sale_offer).matrix = matrix
        findViewById<View>(R.id.tn_credit_pack_sales_item_second).findViewById<MatrixTextView>(R.id.tv_credit_pack_sale_offer).matrix = matrix
        findViewById<View>(R.id.tn_credit_pack_sales_item_third).findViewById<MatrixTextView>(R.id.tv_credit_pack_sale_offer).matrix = matrix
    }

}
