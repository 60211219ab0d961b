/*
 * Shows one gifting panel for a single AddOnProductSet: a header icon, an HTML title, a list of
 * benefit lines and a list of gifting options. The set comes in through the constructor and is
 * read once, when the view is created. onViewCreated sets up both RecyclerViews first and fills
 * them afterwards, so each adapter already has a layout manager when its data arrives. A click on
 * a gifting option goes to the MembershipGiftingViewModel shared across the host activity, which
 * is how this panel reports a choice back to the paywall screen.
 */
package com.jalmevel.android.ui.gifting_membership

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.jalmevel.android.R
import com.jalmevel.android.core.views.viewBinding
import com.jalmevel.android.databinding.ItemMembershipGiftingPanelBinding
import com.jalmevel.android.network.entities.responses.add_on_products.AddOnProductSet
import com.jalmevel.android.ui.activities.BaseFragment
import com.jalmevel.android.ui.common.adapters.SingleLineAdapter
import com.jalmevel.android.ui.common.adapters.SingleLineAdapterParams
import com.jalmevel.android.utils.StringUtils
import javax.inject.Inject

class MembershipGiftingPanelFragment(
    private val addOnProductSet: AddOnProductSet
) : BaseFragment(R.layout.item_membership_gifting_panel) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Taken from the activity scope in onCreate, so any fragment of the same activity that asks
     * for this class gets the same instance. It cannot be used before onCreate.
     */
    private lateinit var sharedViewModel: MembershipGiftingViewModel
    private val binding by viewBinding(ItemMembershipGiftingPanelBinding::bind)

    private val benefitsAdapter = SingleLineAdapter(SingleLineAdapterParams())
    private val giftingOptionsAdapter = MembershipGiftingAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Throws if the fragment has no activity. viewModelFactory must already be injected by
        // this point.
        sharedViewModel =
            ViewModelProviders.of(activity ?: throw Exception("Invalid Activity"), viewModelFactory)
                .get(MembershipGiftingViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initializeRecyclerViews()
        initializeView()
    }

    private fun initializeRecyclerViews() {
        // Passes the clicked product straight to the shared view model. The panel keeps no
        // selection state of its own.
        giftingOptionsAdapter.clickListener = {
            sharedViewModel.onAddOnProductSelected(it)
        }
        binding.recyclerviewGiftingBenefits.run {
            layoutManager = LinearLayoutManager(activity)
            adapter = benefitsAdapter
        }
        binding.recyclerviewGiftingOptions.run {
            layoutManager = LinearLayoutManager(activity)
            adapter = giftingOptionsAdapter
        }
    }

    private fun initializeView() {
        // The first product's icon name goes into the URL only when the set holds more than one
        // product. Otherwise no icon URL is built.
        val iconUrl = if (addOnProductSet.addonProducts.size > 1) {
            "https://cdn.app.example/shared/Premium/Images/${addOnProductSet.addonProducts[0].content?.icon}.png"
        } else {
            ""
        }

        // The silver gifting drawable shows while the image loads and also when the load fails, so
        // the view still shows an icon if the load fails.
        Glide.with(this)
            .load(iconUrl)
            .placeholder(R.drawable.ic_icon_membership_gifting_silver)
            .error(R.drawable.ic_icon_membership_gifting_silver)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.imageviewGiftingPanelIcon)

        setPanelTitle()
        setBenefitsData()
        setGiftingOptions()
    }

    private fun setBenefitsData() {
        // Makes one row per benefit string, each with the tick icon. A null content or text leaves
        // the list empty, so the adapter gets no rows.
        val listItems = arrayListOf<SingleLineAdapterParams.SingleLineAdapterData>()
        addOnProductSet.content?.text?.forEach {
            listItems.add(
                SingleLineAdapterParams.SingleLineAdapterData(
                    R.drawable.icon_tick,
                    text = it
                )
            )
        }
        val params = SingleLineAdapterParams(
            true,
            adapterData = listItems
        )
        benefitsAdapter.updateAdapterData(params)
    }

    private fun setGiftingOptions() {
        // Hands the whole product list to the adapter in its given order.
        giftingOptionsAdapter.updateAdapterData(addOnProductSet.addonProducts)
    }

    private fun setPanelTitle() {
        // The title is rendered from HTML markup. A null title is passed to StringUtils.fromHtml
        // unchanged.
        binding.textviewGiftingPanelTitle.text = StringUtils.fromHtml(addOnProductSet.content?.title)
    }
}
