/*
 * Shows an incoming family plan invite and lets the user accept it or close the screen. onCreate
 * inflates the binding, passes the invite id from the intent to the view model, wires the two
 * buttons, then observes two LiveData streams. uiState fills in the title and benefit list, or
 * swaps a progress animation for the continue button. uiAction either opens a confirmation dialog
 * or leaves, and every exit goes through cancelActivity, which returns to MainActivity with an
 * optional deep link extra and finishes this screen.
 */
package com.jalmevel.android.ui.family_plan.recipient

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalmevel.android.R
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.databinding.ActivityFamilyRecipientBinding
import com.jalmevel.android.ui.activities.BaseActivity
import com.jalmevel.android.ui.common.adapters.SingleLineAdapter
import com.jalmevel.android.ui.common.adapters.SingleLineAdapterParams
import com.jalmevel.android.ui.dialogs.FamilyPlanDialogs
import com.jalmevel.android.ui.family_plan.recipient.FamilyRecipientUiAction.CancelActivity
import com.jalmevel.android.ui.family_plan.recipient.FamilyRecipientUiAction.ShowConfirmationDialog
import com.jalmevel.android.ui.family_plan.recipient.FamilyRecipientUiState.RecipientUiState
import com.jalmevel.android.ui.family_plan.recipient.FamilyRecipientUiState.ShowLoadingState
import com.jalmevel.android.ui.main.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlin.LazyThreadSafetyMode

@AndroidEntryPoint
class FamilyRecipientActivity : Hilt_FamilyRecipientActivity() {

    companion object {
        /**
         * Intent extra key for the invite id; when the extra is absent, the view model receives an
         * empty string instead.
         */
        const val INVITE_UUID = "invite_uuid"
    }

    /**
     * Unsynchronized lazy init is enough because the binding is only touched on the main thread;
     * its first access in onCreate inflates it before setContentView.
     */
    private val binding: ActivityFamilyRecipientBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityFamilyRecipientBinding.inflate(layoutInflater)
    }
    private val viewModel: FamilyRecipientViewModel by viewModels()
    /**
     * Created with default params, so the list stays empty until the first RecipientUiState
     * arrives.
     */
    private val benefitsAdapter = SingleLineAdapter(SingleLineAdapterParams())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCorrectStatusBarColor()
        setContentView(binding.root)

        initializeView()
        initializeViewModel()
        initializeListeners()
        initializeObservers()
    }

    private fun cancelActivity(
        deeplink: String? = "",
        deepLinkIsInternal: Boolean = false
    ) {
        // CLEAR_TOP removes any activities above an existing MainActivity in the task, and finish
        // below also removes this screen, so the user lands back on MainActivity.
        Intent(this, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            // A null link adds no extra, as with CancelActivity() whose goTo defaults to null; the
            // parameter default of an empty string is non-null and is still sent as
            // external_deeplink.
            deeplink?.let {
                if (deepLinkIsInternal) {
                    putExtra("internal_deeplink", it)
                } else {
                    putExtra("external_deeplink", it)
                }
            }
            startActivity(this)
        }
        this.finish()
    }

    private fun initializeListeners() {
        binding.paywallCloseBtn.setOnClickListener {
            // Both buttons check ClickGuard first and do nothing while it reports the click as
            // blocked.
            if (!ClickGuard.isClickBlocked()) {
                // Closing goes through the view model as an action rather than calling
                // cancelActivity directly, so it reaches the uiAction observer below.
                viewModel.setUiAction(CancelActivity())
            }
        }

        binding.buttonContinue.setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                viewModel.onAcceptInviteClicked()
            }
        }
    }

    private fun initializeObservers() {
        viewModel.uiState.observe(this) { state ->
            when (state) {
                is RecipientUiState -> setViewData(state)
                is ShowLoadingState -> showLoadingScreen(state.show)
            }
        }

        viewModel.uiAction.observe(this) { action ->
            when (action) {
                is CancelActivity -> {
                    // Only goTo is passed, so any link from this action is sent as external.
                    cancelActivity(
                        deeplink = action.goTo
                    )
                }
                is ShowConfirmationDialog -> showConfirmationDialog()
            }
        }
    }

    private fun initializeView() {
        val recyclerviewFamilyInviteBenefits =
            binding.viewFamilyRecipientInviteContentContainer.recyclerviewFamilyInviteBenefits
        recyclerviewFamilyInviteBenefits.layoutManager = LinearLayoutManager(
            recyclerviewFamilyInviteBenefits.context
        )
        recyclerviewFamilyInviteBenefits.adapter = benefitsAdapter
    }

    private fun initializeViewModel() {
        viewModel.init(
            intent?.getStringExtra(INVITE_UUID) ?: ""
        )
    }

    private fun setViewData(data: RecipientUiState) {
        // The sender's name fills the placeholder in the title string resource.
        binding.textviewFamilyInviteTitle.text = resources.getString(R.string.family_recipient_flow_title, data.masterName)
        // Replaces the whole row list on each state: every benefit string becomes one row with a
        // tick icon and 14sp text.
        benefitsAdapter.updateAdapterData(
            SingleLineAdapterParams(
                showIcon = true,
                textSize = 14f,
                adapterData = data.planBenefits.map { benefit ->
                    SingleLineAdapterParams.SingleLineAdapterData(
                        icon = R.drawable.icon_tick,
                        text = benefit
                    )
                }.toMutableList()
            )
        )
    }

    private fun showConfirmationDialog() {
        FamilyPlanDialogs.FamilyPlanRecipientInviteConfirmationDialog(
            context = this,
            positiveClickListener = {
                cancelActivity(deeplink = "tn://postcard")
            },
            negativeClickListener = {
                cancelActivity(deeplink = "tn://subscription", deepLinkIsInternal = true)
            }
        ).show()
    }

    private fun showLoadingScreen(show: Boolean) {
        // INVISIBLE rather than GONE keeps each view's space, so the layout does not shift while
        // loading toggles.
        binding.lottieProgressBar.visibility = if (show) View.VISIBLE else View.INVISIBLE
        binding.buttonContinue.visibility = if (show) View.INVISIBLE else View.VISIBLE
    }
}
