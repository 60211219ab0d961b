/*
 * Hosts the gifting paywall: a toolbar, a ViewPager2 of gifting panel cards with a dots indicator,
 * a title, and links that open the terms and how-it-works pages in WebViewActivity. It shares
 * MembershipGiftingViewModel with its activity, and information flows both ways: page changes and
 * the Up button are reported to the view model, while the view model's uiState supplies the card
 * data, the card to preselect and the title. onViewCreated builds the pager before it registers
 * observers, because the observer writes to cardAdapter. Only after that does it call init with
 * the handle read from the activity intent. A delayed scroll is posted on a Handler and cleared in
 * onDestroyView.
 */
package com.jalmevel.android.ui.gifting_membership

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager2.widget.ViewPager2
import com.jalmevel.android.R
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.core.views.viewBinding
import com.jalmevel.android.databinding.FragmentMembershipGiftingPaywallBinding
import com.jalmevel.android.ui.activities.BaseFragment
import com.jalmevel.android.ui.activities.WebViewActivity
import com.jalmevel.android.views.CardViewScaleTransform
import javax.inject.Inject

class MembershipGiftingPaywallFragment : BaseFragment(R.layout.fragment_membership_gifting_paywall) {

    /**
     * Created in initializeViewPager. Reading it earlier throws, because it is lateinit.
     */
    lateinit var cardAdapter: MembershipGiftingPanelAdapter
    private lateinit var sharedViewModel: MembershipGiftingViewModel
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val binding by viewBinding(FragmentMembershipGiftingPaywallBinding::bind)
    /**
     * Holds the delayed scroll that is posted when card data arrives. Its queue is emptied in
     * onDestroyView.
     */
    private val handler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so this fragment receives onOptionsItemSelected for the toolbar's Up button.
        setHasOptionsMenu(true)

        sharedViewModel =
            ViewModelProviders.of(activity ?: throw Exception("Invalid Activity"), viewModelFactory)
                .get(MembershipGiftingViewModel::class.java)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            sharedViewModel.onBackClicked()
        }
        // Returns true for every item, so any menu item that reaches this fragment counts as
        // handled, though only Up does anything.
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initializeToolbar()
        initializeViewPager()
        initializeListeners()
        initializeObservers()

        // A missing intent, extras bundle or key all fall back to an empty handle, so init always
        // receives a non-null string.
        val addOnSetHandle =
            requireActivity().intent?.extras?.getString(MembershipGiftingActivity.ADD_ON_SET_HANDLE, "") ?: ""
        sharedViewModel.init(addOnSetHandle)
        // Called after init each time the view is created, so a recreated view reports the screen
        // view again.
        sharedViewModel.giftingMembershipScreenViewed()
    }

    override fun onDestroyView() {
        // Drops the pending scroll so it cannot run against the binding after the view is gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    private fun initializeListeners() {
        binding.textviewTermsConditions.setOnClickListener {
            // Each link opens its page only when ClickGuard does not report the click as blocked.
            if (!ClickGuard.isClickBlocked()) {
                val title = resources.getString(R.string.title_terms_and_conditions)
                startWebView(title, "https://www.app.example/gifting-terms/")
            }
        }
        binding.textviewLearnMore.setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                val title = resources.getString(R.string.title_learn_more)
                startWebView(title, "https://www.app.example/gifting-how-it-works/")
            }
        }
    }

    private fun initializeObservers() {
        // Observing with viewLifecycleOwner stops updates when the view is destroyed, and a
        // recreated view subscribes again.
        sharedViewModel.uiState.observe(viewLifecycleOwner) {
            when (it) {
                is MembershipGiftingUiState.AddScreenData -> {
                    // Example: when data arrives with selectSetPosition 2, the cards are set at
                    // once and the pager animates to the third card 1000 ms later.
                    cardAdapter.setAddOnProductSets(it.data)

                    // scroll to the selected set after a short delay
                    handler.postDelayed(
                        { binding.viewPager.setCurrentItem(it.selectSetPosition, true) },
                        1000
                    )
                }
                is MembershipGiftingUiState.GiftScreenTitle -> {
                    binding.textviewTitle.text = it.title
                }
                else -> Unit
            }
        }
    }

    /**
     * Installs the binding's toolbar as the activity's action bar, with an Up arrow and no title
     * text. The cast throws if the host is not an AppCompatActivity.
     */
    private fun initializeToolbar() {
        (activity as AppCompatActivity).setSupportActionBar(binding.toolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowTitleEnabled(false)
    }

    private fun initializeViewPager() {
        cardAdapter = MembershipGiftingPanelAdapter(this)
        binding.viewPager.run {
            // Turning off clipping lets neighbouring cards draw into the padding. With
            // offscreenPageLimit at 3, up to three pages on each side stay laid out, so the cards
            // beside the current one remain visible while the scale transform runs.
            clipToPadding = false
            clipChildren = false
            offscreenPageLimit = 3
            adapter = cardAdapter

            // Tablets pass a 0.30 offset to CardViewScaleTransform, and phones pass 0.
            val isTablet = this@MembershipGiftingPaywallFragment.resources.getBoolean(R.bool.isTablet)
            val paddingOffset = if (isTablet) 0.30f else 0f
            setPageTransformer(CardViewScaleTransform(binding.viewPager, paddingOffset))
        }

        binding.viewPagerDotsIndicator.setViewPager2(binding.viewPager)
        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // Each selected page is reported to the view model by position, including the one
            // reached by the delayed scroll from the AddScreenData observer.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                sharedViewModel.onPanelScrolled(position)
            }
        })
    }

    /**
     * The URL is sent under INTENT_KEY_HTML_DATA, not under a separate URL key, so WebViewActivity
     * must read it from that extra.
     */
    private fun startWebView(title: String, url: String) {
        val intent = Intent(activity, WebViewActivity::class.java)
        intent.putExtra(WebViewActivity.INTENT_KEY_TITLE, title)
        intent.putExtra(WebViewActivity.INTENT_KEY_HTML_DATA, url)
        startActivity(intent)
    }
}
