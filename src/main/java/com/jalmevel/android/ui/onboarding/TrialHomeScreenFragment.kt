/*
 * Shows the trialler home screen during onboarding and passes the user's choices to an
 * OnBoardingViewModel shared with the host activity. onCreateView inflates the binding, and
 * onViewCreated then attaches click listeners and LiveData observers. After that it calls the view
 * model's subscribeToFreeTrial and triallerHomeScreenViewed. The observers fill in the panel
 * texts, hide the loader and choose between the gift and no-gift layouts. Tapping the gift card
 * opens GiftingFlowActivity after a short delay.
 */
package com.jalmevel.android.ui.onboarding

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.jalmevel.android.R
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.database.managers.TNAccountManager
import com.jalmevel.android.databinding.FragmentTrialHomeScreenBinding
import com.jalmevel.android.repositories.ExperimentsRepository
import com.jalmevel.android.ui.credits.formatters.CreditsFormatter
import com.jalmevel.android.ui.gifting.host.GiftScreenParams
import com.jalmevel.android.ui.gifting.host.view.GiftingFlowActivity
import com.jalmevel.android.utils.gone
import com.jalmevel.android.utils.kotlin.getStringResource
import com.jalmevel.android.utils.kotlin.postDelayed
import com.jalmevel.android.utils.visible
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class TrialHomeScreenFragment : Hilt_TrialHomeScreenFragment() {

    @Inject
    lateinit var experimentsRepository: ExperimentsRepository

    private lateinit var formatter: CreditsFormatter

    private lateinit var binding: FragmentTrialHomeScreenBinding

    /**
     * activityViewModels gives this fragment the same instance as its activity and sibling
     * fragments, so onboarding state lives as long as the activity does.
     */
    private val sharedViewModel: OnBoardingViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The third argument is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentTrialHomeScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        formatter = CreditsFormatter(resources, TNAccountManager())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as OnBoardingActivity).setCorrectStatusBarColor()
        initListeners()
        initObservers()
        // Both view model calls come after initObservers, so whatever they post reaches observers
        // that already exist.
        sharedViewModel.subscribeToFreeTrial()
        sharedViewModel.triallerHomeScreenViewed()
    }

    private fun initListeners() {
        // Each of the PC and GC cards appears twice, once in each layout group, and both copies
        // share a handler because only one group is visible at a time.
        binding.cardviewPc.root.setOnClickListener {
            if (ClickGuard.isClickBlocked()) {
                return@setOnClickListener
            }
            sharedViewModel.onPcPanelClicked()
        }
        binding.cardviewGc.root.setOnClickListener {
            if (ClickGuard.isClickBlocked()) {
                return@setOnClickListener
            }
            sharedViewModel.gcPanelClicked()
        }
        binding.cardviewPcGiftGroup.root.setOnClickListener {
            if (ClickGuard.isClickBlocked()) {
                return@setOnClickListener
            }
            sharedViewModel.onPcPanelClicked()
        }
        binding.cardviewGcGiftGroup.root.setOnClickListener {
            if (ClickGuard.isClickBlocked()) {
                return@setOnClickListener
            }
            sharedViewModel.gcPanelClicked()
        }
        binding.cardviewGift.root.setOnClickListener {
            if (ClickGuard.isClickBlocked()) {
                return@setOnClickListener
            }
            // The activity launch is posted with a delay, so onGiftingPanelClicked actually runs
            // before the new screen starts.
            startGiftsScreen()
            sharedViewModel.onGiftingPanelClicked()
        }
    }

    private fun initObservers() {
        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // they never write to a binding from an old view.
        sharedViewModel.xmasAnimation.observe(viewLifecycleOwner) {
            showXmasVariant(it)
        }
        sharedViewModel.productSelectorHomeScreenData.observe(viewLifecycleOwner) { triallerHomeScreenData ->
            binding.loader.gone()
            // This picks which layout group is shown before any texts are set.
            initGiftPanel(triallerHomeScreenData.shouldShowGifts)
            // Both copies of each card get the same texts, so the content matches whichever group
            // initGiftPanel made visible.
            binding.textviewSubtitle.text = getStringResource(R.string.trialer_homescreen_subtitle)
            binding.textviewTitle.text =
                resources.getString(R.string.trialer_homescreen_unlimited_title)
            binding.cardviewPc.textviewPanelTitle.text =
                resources.getString(R.string.trialer_homescreen_pc_panel_no_free_single)
            binding.cardviewPcGiftGroup.textviewPanelTitle.text =
                resources.getString(R.string.trialer_homescreen_pc_panel_no_free_single)
            binding.cardviewGc.textviewPanelTitle.text =
                resources.getString(R.string.trialer_homescreen_gc_panel_no_free_single)
            binding.cardviewGcGiftGroup.textviewPanelTitle.text =
                resources.getString(R.string.trialer_homescreen_gc_panel_no_free_single)
            binding.cardviewPc.textviewPanelSubtitle.text =
                getStringResource(R.string.share_a_moment)
            binding.cardviewPcGiftGroup.textviewPanelSubtitle.text =
                getStringResource(R.string.share_a_moment)
            binding.cardviewGc.textviewPanelSubtitle.text =
                getStringResource(R.string.celebrate_a_milestone)
            binding.cardviewGcGiftGroup.textviewPanelSubtitle.text =
                getStringResource(R.string.celebrate_a_milestone)
        }
    }

    /**
     * With true, all four PC and GC cards get the xmas backgrounds, and with false they get the
     * default ones. The gift card is left alone because initGiftPanel sets its image.
     */
    private fun showXmasVariant(show: Boolean) {
        if (show) {
            binding.cardviewPc.ivCard.setImageResource(R.drawable.pc_panel_bg_xmas)
            binding.cardviewPcGiftGroup.ivCard.setImageResource(R.drawable.pc_panel_bg_xmas)
            binding.cardviewGc.ivCard.setImageResource(R.drawable.gc_panel_bg_xmas)
            binding.cardviewGcGiftGroup.ivCard.setImageResource(R.drawable.gc_panel_bg_xmas)
        } else {
            binding.cardviewPc.ivCard.setImageResource(R.drawable.pc_panel_bg)
            binding.cardviewPcGiftGroup.ivCard.setImageResource(R.drawable.pc_panel_bg)
            binding.cardviewGc.ivCard.setImageResource(R.drawable.gc_panel_bg)
            binding.cardviewGcGiftGroup.ivCard.setImageResource(R.drawable.gc_panel_bg)
        }
    }

    /**
     * The Up button finishes the whole onboarding activity instead of going back one fragment.
     * Returning false for any other item lets other handlers process it.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            activity?.finish()
            return true
        }
        return false
    }

    /**
     * The two groups are always shown in opposite states. For example, show = true makes groupGift
     * visible and hides groupNoGift. The gift card content is filled in either way.
     */
    private fun initGiftPanel(show: Boolean) {
        binding.groupNoGift.visible(!show)
        binding.groupGift.visible(show)

        binding.cardviewGift.apply {
            textviewPanelTitle.text = getStringResource(R.string.trial_home_gift_panel_title)
            textviewPanelSubtitle.text = getStringResource(R.string.trial_home_gift_panel_subtitle)
            ivCard.setImageResource(R.drawable.gifting_panel_bg)
        }
    }

    fun startGiftsScreen() {
        val giftScreenParams = GiftScreenParams(
            showBackButton = true
        )
        // The launch is scheduled through postDelayed with 100 milliseconds. The intent carries
        // GiftScreenParams under the key "params", with the back button turned on.
        postDelayed(
            100L,
            {
                Intent(context, GiftingFlowActivity::class.java).apply {
                    putExtras(bundleOf("params" to giftScreenParams))
                    startActivity(this)
                }
            }
        )
    }

    /**
     * newInstance takes no arguments, so the fragment reads no creation arguments.
     */
    companion object {
        @JvmStatic
        fun newInstance() = TrialHomeScreenFragment()
    }
}
