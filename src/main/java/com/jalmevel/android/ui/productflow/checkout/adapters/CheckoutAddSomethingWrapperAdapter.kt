/*
 * Renders a checkout block made of a titled container that holds a nested list of selectable
 * attribute rows. The outer adapter inflates one container view holder. Its bind() hides the title
 * when empty and, on every call, builds a fresh CheckoutAddSomethingAttributesAdapter over
 * data.list, attaching a vertical LinearLayoutManager and the adapter's single PagerSnapHelper.
 * The inner adapter passes each row its item, position and the outer attributeClickedListener, so
 * every row click reports back through that one listener. Clicks on the CTA button or on the whole
 * row are dropped while ClickGuard reports clicks blocked.
 */
package com.jalmevel.android.ui.productflow.checkout.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.jalmevel.android.core.base.view.BaseBlockAttributesAdapter
import com.jalmevel.android.core.base.view.BaseBlockAttributesAdapter.AttributeClickedListener
import com.jalmevel.android.core.base.view.BaseBlockAttributesAdapter.BaseBlockAttributeViewHolder
import com.jalmevel.android.core.base.view.BlockUiAttributeData
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.core.utils.ViewUtils
import com.jalmevel.android.databinding.ViewCheckoutAddSomethingBlockContainerBinding
import com.jalmevel.android.databinding.ViewCheckoutBlockAttributeItemType3Binding
import com.jalmevel.android.ui.productflow.checkout.CheckoutUiBlockAttributeData
import com.jalmevel.android.ui.productflow.checkout.CheckoutUiBlockData
import com.jalmevel.android.utils.visible

/**
 * data is a var that the view holder reads at bind time, so a replacement takes effect on the next
 * bind. The listener is shared by every row of every nested list.
 */
class CheckoutAddSomethingWrapperAdapter(
    override var data: CheckoutUiBlockData.CheckoutAddSomethingData,
    val attributeClickedListener: AttributeClickedListener<CheckoutUiBlockAttributeData.AddSomethingAttributesData>
) : CheckoutBaseBlockWrapperAdapter<
    ViewCheckoutAddSomethingBlockContainerBinding,
    CheckoutAddSomethingWrapperAdapter.CheckoutAddSomethingViewHolder,
    CheckoutUiBlockData.CheckoutAddSomethingData
>() {

    // One snap helper serves the whole adapter. attachToRecyclerView on a different RecyclerView
    // detaches it from the previous one, so it snaps only the most recently bound list.
    private val snapHelper = PagerSnapHelper()

    inner class CheckoutAddSomethingViewHolder(
        val view: ViewCheckoutAddSomethingBlockContainerBinding
    ) : CheckoutBaseBlockViewHolder(view) {

        override fun bind() {
            with (view) {
                ViewUtils.setTextOrHide(title, data.title)
                // Runs on each bind, replacing whatever adapter and layout manager the nested
                // RecyclerView had before.
                setupRecyclerView(recyclerView, data.list)
            }
        }

        private fun setupRecyclerView(
            recyclerView: RecyclerView,
            list: List<CheckoutUiBlockAttributeData.AddSomethingAttributesData>
        ) {
            val adapter =
                CheckoutAddSomethingAttributesAdapter(list)
            // A LinearLayoutManager built from only a context lays items out vertically.
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.adapter = adapter
            snapHelper.attachToRecyclerView(recyclerView)
        }
    }

    inner class CheckoutAddSomethingAttributesAdapter(
        override var list: List<CheckoutUiBlockAttributeData.AddSomethingAttributesData>
    ) : BaseBlockAttributesAdapter<CheckoutUiBlockAttributeData.AddSomethingAttributesData>() {

        override fun onCreateViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): BaseBlockAttributeViewHolder<CheckoutUiBlockAttributeData.AddSomethingAttributesData> = CheckoutAddSomethingAttributeViewHolder(
            ViewCheckoutBlockAttributeItemType3Binding.inflate(inflater, parent, false))

        override fun onBindViewHolder(
            holder: BaseBlockAttributeViewHolder<CheckoutUiBlockAttributeData.AddSomethingAttributesData>,
            position: Int
        ) {
            // The listener belongs to the enclosing wrapper adapter, which is why this adapter is
            // an inner class.
            holder.bind(list[position], position, attributeClickedListener)
        }
    }

    inner class CheckoutAddSomethingAttributeViewHolder(
        val view: ViewCheckoutBlockAttributeItemType3Binding
    ) : BaseBlockAttributeViewHolder<CheckoutUiBlockAttributeData.AddSomethingAttributesData>(view) {
        @SuppressLint("UseCompatLoadingForDrawables")
        override fun bind(
            data: CheckoutUiBlockAttributeData.AddSomethingAttributesData,
            position: Int?,
            listener: AttributeClickedListener<CheckoutUiBlockAttributeData.AddSomethingAttributesData>?
        ) {
            with(view) {
                // Text colours change only when a resource id is given; a null value leaves the
                // view's current colour in place.
                data.titleColorResource?.let { title.setTextColor(root.resources.getColor(it)) }
                data.subtitleColorResource?.let { subtitle.setTextColor(root.resources.getColor(it)) }
                ViewUtils.setTextOrHide(title, data.title)
                ViewUtils.setTextOrHide(subtitle, data.subtitle)
                // A non-empty URL takes priority over iconImageResource. Glide loads the URL
                // asynchronously into the icon with a cross-fade, and only an empty URL falls back
                // to setImageResourceOrHide.
                if (data.iconImageUrl.isNotEmpty()) {
                    Glide
                        .with(icon)
                        .load(data.iconImageUrl)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(icon)
                } else {
                    ViewUtils.setImageResourceOrHide(icon, data.iconImageResource)
                }
                if (data.backgroundColorResource != null) {
                    // The resource is loaded as a drawable rather than as a colour int, so any
                    // drawable resource id works here.
                    val backgroundColor = root.resources.getDrawable(data.backgroundColorResource)
                    view.internalView.setBackgroundDrawable(backgroundColor)
                }
                ViewUtils.setTextOrHide(buttonView, data.ctaLabelText)
                // With a CTA label the button is shown and clickable. Without one, its click
                // listener is cleared so a recycled row does not keep reporting an earlier item.
                if (data.ctaLabelText != null) {
                    buttonView.visible()
                    // Clicks are ignored while the click guard is blocking them
                    buttonView.setOnClickListener {
                        if (!ClickGuard.isClickBlocked()) {
                            listener?.onAttributeSelected(data)
                        }
                    }
                } else {
                    buttonView.setOnClickListener(null)
                }

                // The whole row reports the same item as the button, whether or not a CTA label is
                // present.
                root.setOnClickListener {
                    if (!ClickGuard.isClickBlocked()) {
                        listener?.onAttributeSelected(data)
                    }
                }
            }
        }
    }

    // Inflates the container without attaching it to parent, because RecyclerView attaches item
    // views itself.
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): CheckoutAddSomethingViewHolder = CheckoutAddSomethingViewHolder(
        ViewCheckoutAddSomethingBlockContainerBinding.inflate(inflater, parent, false))
}
