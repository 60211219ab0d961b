/*
 * Shows a list of premium membership components as rows in a RecyclerView and turns taps on those
 * rows into events on the shared PremiumBus. The list is kept in components and replaced as a
 * whole by setTexts, which rebinds every row. Each ViewHolder reads componentType to pick a
 * layout: either an icon-and-title row or, for BUTTON, a More/Less toggle row. isExpanded is only
 * read here; the toggle row posts the negated value and does not flip it.
 */
package com.jalmevel.android.ui.paywall

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso
import com.jalmevel.android.R
import com.jalmevel.android.databinding.ItemMembershipComponentBinding
import com.jalmevel.android.modules.network.data.responses.components.ComponentType
import com.jalmevel.android.modules.network.data.responses.components.TnPremiumComponent
import com.jalmevel.android.ui.paywall.premium_bus.PremiumBus
import com.jalmevel.android.ui.paywall.premium_bus.PremiumEvent
import com.jalmevel.android.utils.StringUtils

class MembershipComponentsAdapter(
    val components: MutableList<TnPremiumComponent> = mutableListOf()
) : RecyclerView.Adapter<MembershipComponentsAdapter.ViewHolder>() {

    /**
     * Color value passed directly to setTextColor for rows whose type is not MEMBERSHIP_TAB,
     * BUTTON or FLASH_SALE. Rows that are already bound pick up a change only when they are next
     * bound.
     */
    var textColorId: Int = -1

    override fun getItemCount(): Int {
        return components.size
    }

    /**
     * Clears and refills the held list in place, so the components property keeps pointing at the
     * same list. notifyDataSetChanged rebinds every row because no per-item diff is computed. An
     * empty list gives zero rows.
     */
    fun setTexts(texts: List<TnPremiumComponent>) {
        components.clear()
        components.addAll(texts)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(components[position], textColorId)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemMembershipComponentBinding.inflate(inflater, parent, false)

        return ViewHolder(binding)
    }

    class ViewHolder(val binding: ItemMembershipComponentBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Each holder fetches the bus from PremiumBus.get() when it is created, and every click
         * listener in bind posts to that bus.
         */
        private val bus: PremiumBus = PremiumBus.get()

        /**
         * Each branch sets all three visibilities because holders are reused across row types.
         * Without this, a holder last used for a BUTTON would keep its title and icon hidden.
         */
        fun bind(component: TnPremiumComponent, textColorId: Int) {
            // Membership tab rows always use tn_black and ignore textColorId.
            if (component.componentType == ComponentType.MEMBERSHIP_TAB) {
                binding.componentTitle.visibility = View.VISIBLE
                binding.componentIcon.visibility = View.VISIBLE
                binding.moreView.visibility = View.GONE

                binding.componentTitle.setTextColor(ContextCompat.getColor(binding.root.context, R.color.tn_black))
                binding.componentTitle.text = StringUtils.fromHtml(component.title)

                // A null payload and an empty iconImageURL both fall back to the bundled tick
                // drawable. Otherwise the value is appended to a fixed remote base path and loaded
                // by Picasso.
                if (component.payload?.iconImageURL.isNullOrEmpty()) {
                    Picasso.get().load(R.drawable.icon_tick).placeholder(R.drawable.icon_tick).into(binding.componentIcon)
                } else {
                    Picasso.get().load("https://cdn.paywall-assets.example/shared/Premium/Images/${component.payload?.iconImageURL}").into(binding.componentIcon)
                }

                // The row gets a click listener only when the payload names a dialog image. A null
                // payload counts as empty here, so the row gets no listener.
                if (!component.payload?.dialogImageName.isNullOrEmpty()) {
                    binding.root.setOnClickListener {
                        bus.post(PremiumEvent(2, component))
                    }
                }
            } else if (component.componentType == ComponentType.BUTTON) {
                binding.componentTitle.visibility = View.GONE
                binding.componentIcon.visibility = View.GONE
                binding.moreView.visibility = View.VISIBLE

                // Example: when isExpanded is true, the row shows Less with the arrow turned 180
                // degrees, and a tap posts code 4 with false.
                if (component.isExpanded) {
                    binding.componentButtonText.text = "Less"
                    binding.componentButton.rotation = 180f
                } else {
                    binding.componentButtonText.text = "More"
                    binding.componentButton.rotation = 0f
                }

                binding.root.setOnClickListener {
                    bus.post(PremiumEvent(4, !component.isExpanded))
                }
            } else {
                // Flash sale rows always show the tick icon and ignore any payload icon. Their
                // listener is always set, but it posts only when dialogTitle is not empty.
                if (component.componentType == ComponentType.FLASH_SALE) {
                    binding.componentTitle.visibility = View.VISIBLE
                    binding.componentIcon.visibility = View.VISIBLE
                    binding.moreView.visibility = View.GONE

                    binding.componentTitle.setTextColor(ContextCompat.getColor(binding.root.context, R.color.tn_black))
                    binding.componentTitle.text = StringUtils.fromHtml(component.title)

                    Picasso.get().load(R.drawable.icon_tick).placeholder(R.drawable.icon_tick).into(binding.componentIcon)

                    binding.root.setOnClickListener {
                        if (!StringUtils.isEmpty(component.dialogTitle)) {
                            bus.post(PremiumEvent(2, component))
                        }
                    }
                } else {
                    // Every other type, including any not named above, uses textColorId and always
                    // posts code 2 with the component on tap.
                    binding.componentTitle.visibility = View.VISIBLE
                    binding.componentIcon.visibility = View.VISIBLE
                    binding.moreView.visibility = View.GONE

                    binding.componentTitle.setTextColor(textColorId)
                    binding.componentTitle.text = StringUtils.fromHtml(component.title)

                    if (component.payload?.iconImageURL.isNullOrEmpty()) {
                        Picasso.get().load(R.drawable.icon_tick).placeholder(R.drawable.icon_tick).into(binding.componentIcon)
                    } else {
                        Picasso.get().load("https://cdn.paywall-assets.example/shared/Premium/Images/${component.payload?.iconImageURL}").into(binding.componentIcon)
                    }

                    binding.root.setOnClickListener {
                        bus.post(PremiumEvent(2, component))
                    }
                }
            }
        }
    }
}
