/*
 * Shows a vertical list of panels above a horizontal banner pager that advances on its own, both
 * fed by PanelsViewModel state. onCreate gets the activity-scoped PanelsViewModel and, only when
 * the host is MainActivity, the shared MainViewModel. onViewCreated then sets up the pager, the
 * list and the observers before calling viewModel.init with the panel handle from the arguments.
 * Success states fill the list and start the banner timer, and most view actions are forwarded to
 * MainViewModel. One Handler drives switchPageRunnable, which a touch stops and onResume allows
 * again.
 */
package com.jalmevel.android.ui.panels

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.jalmevel.android.R
import com.jalmevel.android.di.ViewModelFactory
import com.jalmevel.android.ui.activities.BaseFragment
import com.jalmevel.android.ui.family_plan.paywall.FamilyPlansPaywallActivity
import com.jalmevel.android.ui.main.MainActivity
import com.jalmevel.android.ui.main.MainUiAction
import com.jalmevel.android.ui.main.MainViewModel
import com.jalmevel.android.ui.panels.list.HomeScreenBannersAdapter
import com.jalmevel.android.ui.panels.list.PanelsAdapter
import com.jalmevel.android.utils.gone
import com.jalmevel.android.utils.kotlin.setCurrentItem
import com.jalmevel.android.utils.visible
import kotlinx.android.synthetic.main.fragment_panels.*
import javax.inject.Inject

class PanelsFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    lateinit var viewModel: PanelsViewModel
    lateinit var sharedViewModel: MainViewModel
    lateinit var adapter: PanelsAdapter
    lateinit var homeScreenBannersAdapter: HomeScreenBannersAdapter
    /**
     * Read from the "panel_handle" argument in onCreate; it stays null when there are no arguments
     * and is passed as-is to viewModel.init.
     */
    private var panelHandle: String? = null

    /**
     * Current banner index, written both by onPageSelected and by switchPageRunnable, so the next
     * automatic step continues from wherever the pager actually is.
     */
    var page: Int = 0
    var handler: Handler = Handler()
    /**
     * Set by any touch on the pager and cleared in onResume; switchPageRunnable checks it first
     * and stops rescheduling while it is true.
     */
    private var stopAnimation: Boolean = false

    /**
     * Empty banner data hides the pager. Otherwise any pending callback is removed before posting,
     * so repeated Success emissions keep a single timer chain instead of stacking several
     * runnables that would advance the pages faster. The first advance comes after 2000 ms and
     * later ones every 5000 ms.
     */
    private fun handlePanelBanner(bannerData: List<PanelsViewState.PanelsBanner> = emptyList()) {
        if (bannerData.isEmpty()) view_home_banners.gone()
        else {
            view_home_banners.visible()
            handler.removeCallbacks(switchPageRunnable)
            handler.postDelayed(switchPageRunnable, 2000)
        }
    }

    private fun initializeBannersRecyclerView() {
        // Any touch stops automatic paging until the next onResume; returning true consumes the
        // event.
        view_home_banners.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                stopAnimation = true
                handler.removeCallbacks(switchPageRunnable)
                return true
            }
        })

        // Keeps page in step with the pager and reports an event when the selected banner is an
        // automated sale banner; a null item from getItem does not match.
        view_home_banners.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                page = position
                if (homeScreenBannersAdapter.getItem(position)?.type == PanelsViewState.HomeBannerType.AUTOMATED_SALE_BANNER) {
                    viewModel.reportInHouseEvent("automated sale banner viewed")
                }
            }
        })

        view_home_banners.adapter = homeScreenBannersAdapter
        view_home_banners.apply {
            clipToPadding = false
            clipChildren = false
            // With clipping off and three offscreen pages kept laid out, neighbouring banners stay
            // drawn beside the current one.
            offscreenPageLimit = 3
        }
        val pageMarginPx = resources.getDimensionPixelOffset(R.dimen.pageMargin_banner)
        val offsetPx = resources.getDimensionPixelOffset(R.dimen.offset_banner)

        view_home_banners.setPageTransformer(object : ViewPager2.PageTransformer {
            override fun transformPage(page: View, position: Float) {
                // Assumes the page view sits inside ViewPager2's internal RecyclerView, whose
                // parent is the ViewPager2 itself.
                val viewPager = page.parent.parent as ViewPager2
                // Pulls each page toward the centre in proportion to its position. For example,
                // with offsetPx 20 and pageMarginPx 10, a page at position 1 is shifted by -50 px
                // so its edge shows next to the current page, while position 0 gets no shift.
                val offset = position * -(2 * offsetPx + pageMarginPx)
                if (viewPager.orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
                    // Right-to-left layouts flip the sign so the peek appears on the correct side.
                    if (ViewCompat.getLayoutDirection(viewPager) == ViewCompat.LAYOUT_DIRECTION_RTL) {
                        page.translationX = -offset
                    } else {
                        page.translationX = offset
                    }
                } else {
                    page.translationY = offset
                }
            }
        })
    }

    private fun initializeObservers() {
        // Bound to viewLifecycleOwner so the observers go away with the view; Loading and Failure
        // leave the screen unchanged.
        viewModel.viewState.observe(this.viewLifecycleOwner, Observer {
            when (it) {
                is PanelsViewState.Loading -> {
                }
                is PanelsViewState.Success -> {
                    adapter.setItems(it.data)
                    handlePanelBanner(it.bannerData)
                }
                is PanelsViewState.Failure -> {
                }
            }
        })

        // Routes one-off actions, mostly by turning them into MainUiAction values on the shared
        // MainViewModel; family plan and postcard actions are handled in this fragment.
        viewModel.viewAction.observe(this.viewLifecycleOwner, Observer {
            when (it) {
                is PanelsViewActions.FreeTrialBannerClick -> {
                    sharedViewModel.setAction(MainUiAction.StartFreeTrialPaywall(it.options))
                }

                is PanelsViewActions.OpenDeepLinkPanel -> {
                    sharedViewModel.panelClicked(it.panel)
                }

                is PanelsViewActions.IncentiveBannerClick -> {
                    sharedViewModel.setAction(MainUiAction.StartIncentiveOfferScreen(it.options))
                }

                is PanelsViewActions.MembershipUpgradeBannerClick -> {
                    sharedViewModel.setAction(MainUiAction.StartIncentiveOfferScreen(it.options))
                }

                is PanelsViewActions.NavigateToTabWithDeepLink -> {
                    sharedViewModel.setAction(MainUiAction.StartInternalDeepLink(it.uri))
                }
                is PanelsViewActions.StartPostcardFlow -> {
                    startProductFlow(it.handle)
                }

                is PanelsViewActions.StartMembershipDiscountFlow -> {
                    sharedViewModel.onGeneralDeepLink(it.planUuid)
                }

                is PanelsViewActions.StartFamilyPlanFlow -> {
                    startFamilyPlanPaywallScreen(it.handle)
                }
                is PanelsViewActions.StartMembershipPaywall -> {
                    sharedViewModel.setAction(MainUiAction.StartMembershipPaywall(it.membershipOptions))
                }
                is PanelsViewActions.StartCreditSaleScreen -> {
                    sharedViewModel.setAction(MainUiAction.StartSaleAction(it.handle))
                }

                else -> {
                    /**
                     * Add more events as appropriate
                     */
                }
            }
        })
    }

    private fun initializeRecyclerView() {
        val layoutManager = LinearLayoutManager(context)
        adapter = PanelsAdapter {
            // sharedViewModel is only set when the host is MainActivity, so under any other host
            // panel clicks are ignored instead of touching an uninitialized property.
            if (::sharedViewModel.isInitialized) {
                sharedViewModel.panelClicked(it)
            }
        }
        products_view.layoutManager = layoutManager
        products_view.adapter = adapter
    }

    private fun startFamilyPlanPaywallScreen(planSetHandle: String) {
        // Opens the family plan paywall after a 100 ms delay, passing the plan set handle and
        // is_sign_up set to true.
        Handler().postDelayed({
            val intent = Intent(activity, FamilyPlansPaywallActivity::class.java)
            intent.putExtra("PLAN_SET_HANDLE", planSetHandle)
            intent.putExtra("is_sign_up", true)
            startActivity(intent)
        }, 100L)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.let {
            // Scoped to the activity, so the same instance is shared with other fragments of that
            // activity and survives recreation of this fragment's view.
            viewModel = ViewModelProviders.of(it as FragmentActivity, viewModelFactory)
                .get(PanelsViewModel::class.java)
        }
        if (activity is MainActivity) {
            sharedViewModel = ViewModelProviders.of(
                activity ?: throw Exception("Invalid Activity"),
                viewModelFactory
            ).get(MainViewModel::class.java)
                ?: throw Exception("Invalid Activity")
        }
        arguments?.let {
            panelHandle = it.getString("panel_handle")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_panels, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeBannersRecyclerView()
        initializeRecyclerView()
        initializeObservers()
        // Called after the observers are registered, so the state it produces reaches them.
        viewModel.init(panelHandle)
    }

    override fun onResume() {
        super.onResume()
        // Allows automatic paging again; when refreshBanner leads to a Success with banners,
        // handlePanelBanner restarts the timer.
        stopAnimation = false
        viewModel.refreshBanner()
    }

    // Advances the banner pager every few seconds until the user touches it
    var switchPageRunnable: Runnable = object : Runnable {
        override fun run() {
            if (stopAnimation) {
                handler.removeCallbacks(this)
                return
            }

            // Wraps around when page equals the item count. With 3 items, a page of 3 resets to 0
            // and any lower page moves up by one.
            if (homeScreenBannersAdapter.itemCount == page) {
                page = 0
            } else {
                page++
            }

            // Reschedules only while the fragment view and pager exist, so the chain ends on its
            // own once the view is destroyed.
            if (view?.findViewById<ViewPager2>(R.id.view_home_banners) != null) {
                view?.findViewById<ViewPager2>(R.id.view_home_banners)
                    ?.setCurrentItem(page, 1000L)
                handler.postDelayed(this, 5000L)
            }
        }
    }
}
