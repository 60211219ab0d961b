/*
 * Shows one family-plan member's name, email and invitation status as a read-only form, with
 * actions that depend on whether the invitation is pending or accepted. It reads a shared
 * subscription from its arguments and passes it to an activity-scoped view model. It then renders
 * whatever states and actions that view model emits. Button taps go to the view model, which
 * replies with confirmation dialogs; confirming calls back into the view model, and success
 * dialogs run a callback that the view model supplies.
 */
package com.jalmevel.android.ui.family_plan.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.fragment.app.activityViewModels
import com.jalmevel.android.R
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.core.views.viewBinding
import com.jalmevel.android.databinding.FragmentEditFormBinding
import com.jalmevel.android.network.entities.server_objects.user.UserSubscription
import com.jalmevel.android.ui.dialogs.FamilyPlanDialogs
import com.jalmevel.android.utils.gone
import com.jalmevel.android.utils.visible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EditBottomSheetDialog : Hilt_EditBottomSheetDialog() {

    /**
     * Scoped to the host activity, so this view model outlives the dialog's view and can be shared
     * with other fragments of that activity.
     */
    private val viewModel: EditBottomSheetViewModel by activityViewModels()
    /**
     * Binds to the view inflated in onCreateView, so it is only used once that view exists.
     */
    private val binding: FragmentEditFormBinding by viewBinding(FragmentEditFormBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_edit_form, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The subscription reaches the view model before any observer is registered.
        initializeViewModel()
        initializeObservers()
    }

    private fun initializeObservers() {
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so no
        // update touches a binding without a view.
        viewModel.uiState.observe(viewLifecycleOwner) { uiState ->
            when (uiState) {
                is EditBottomSheetUiState.ShowLoadingScreen -> showLoadingScreen(uiState.show)
                is EditBottomSheetUiState.PendingEditFormData -> setPendingViewData(uiState)
                is EditBottomSheetUiState.AcceptedEditFormData -> setAcceptedEditFormData(uiState)
            }
        }

        viewModel.uiAction.observe(viewLifecycleOwner) { uiState ->
            when (uiState) {
                is EditBottomSheetUiAction.DismissEditForm -> dismiss()
                is EditBottomSheetUiAction.ShowResendConfirmationDialog -> showResendConfirmationDialog(uiState.name)
                is EditBottomSheetUiAction.ShowResendInviteSuccessDialog -> showResendInviteSuccessDialog(uiState.callback)
                is EditBottomSheetUiAction.ShowCancelConfirmationDialog -> showCancelConfirmationDialog(uiState.name)
                is EditBottomSheetUiAction.ShowCancelInviteSuccessDialog -> showCancelInviteSuccessDialog(uiState.callback)
                is EditBottomSheetUiAction.ShowRemoveMemberConfirmationDialog -> showRemoveMemberConfirmationDialog(uiState.name)
                is EditBottomSheetUiAction.ShowRemoveMemberSuccessDialog -> showRemoveMemberSuccessDialog(uiState.callback)
                is EditBottomSheetUiAction.ShowGenericErrorDialog -> showGenericErrorDialog()
            }
        }
    }

    private fun initializeViewModel() {
        // The result is null when there are no arguments or the stored value is not a
        // SharedSubscriptions, and that null is passed to init unchanged.
        val sharedSubscription = arguments?.getSerializable(SHARED_SUBSCRIPTION) as? UserSubscription.SharedSubscriptions
        viewModel.init(sharedSubscription)
    }

    private fun showLoadingScreen(show: Boolean) {
        // For example, show=true makes the dialog non-cancelable, reveals the animation and hides
        // both buttons. isInvisible keeps their space, so the layout does not jump; show=false
        // reverses all three.
        isCancelable = !show
        binding.lottieProgressBar.isInvisible = !show
        binding.buttonFirst.isInvisible = show
        binding.buttonSecond.isInvisible = show
    }

    private fun setAcceptedEditFormData(data: EditBottomSheetUiState.AcceptedEditFormData) {
        binding.inputName.setText(data.name)
        binding.inputEmail.setText(data.email)
        binding.inputStatus.setText("Invitation accepted")

        // The fields are filled and then disabled, so the form only displays data.
        binding.inputName.isEnabled = false
        binding.inputEmail.isEnabled = false
        binding.inputStatus.isEnabled = false

        binding.buttonSecond.setText("REMOVE MEMBERS")
        // An accepted member has a single action, so the first button is removed from the layout
        // and the second becomes the remove button.
        binding.buttonFirst.gone()
        binding.buttonSecond.visible()
        // Clicks are ignored while the click guard blocks repeated taps
        binding.buttonSecond.setOnClickListener {
            if (!ClickGuard.isClickBlocked()) viewModel.onRemoveMemberClicked()
        }
    }

    private fun setPendingViewData(data: EditBottomSheetUiState.PendingEditFormData) {
        binding.inputName.setText(data.name)
        binding.inputEmail.setText(data.email)
        binding.inputStatus.setText("Invitation pending")

        binding.inputName.isEnabled = false
        binding.inputEmail.isEnabled = false
        binding.inputStatus.isEnabled = false

        binding.buttonFirst.setText("RESEND INVITE")
        binding.buttonSecond.setText("CANCEL INVITE")
        // Both buttons are made visible because an accepted state rendered earlier in the same
        // view sets the first one to gone.
        binding.buttonFirst.visible()
        binding.buttonSecond.visible()
        // Each render replaces the listeners, so only the handlers for the latest state run.
        binding.buttonFirst.setOnClickListener {
            if (!ClickGuard.isClickBlocked()) viewModel.onResendInviteClicked()
        }
        binding.buttonSecond.setOnClickListener {
            if (!ClickGuard.isClickBlocked()) viewModel.onCancelInviteClicked()
        }
    }

    private fun showResendConfirmationDialog(name: String) {
        // The first lambda is empty; only the second reaches the view model, which confirms the
        // resend.
        FamilyPlanDialogs.FamilyAccountResendInviteConfirmationDialog(
            name,
            requireContext(),
            { },
            { viewModel.onResendInviteConfirmed() }
        ).show()
    }

    private fun showResendInviteSuccessDialog(callback: () -> Unit) {
        // The callback carried by the action is handed to the dialog as its onDismissCallback.
        FamilyPlanDialogs.FamilyAccountResendInviteSuccessDialog(
            context = requireContext(), onDismissCallback = callback
        ).show()
    }

    private fun showCancelConfirmationDialog(name: String) {
        // This follows the resend dialog's pattern; the second lambda confirms the cancellation.
        FamilyPlanDialogs.FamilyAccountCancelInviteConfirmationDialog(
            name,
            requireContext(),
            { },
            { viewModel.onCancelInviteConfirmed() }
        ).show()
    }

    private fun showCancelInviteSuccessDialog(callback: () -> Unit) {
        FamilyPlanDialogs.FamilyAccountCancelInviteSuccessDialog(
            context = requireContext(), onDismissCallback = callback
        ).show()
    }

    private fun showRemoveMemberConfirmationDialog(name: String) {
        // This follows the same pattern; the second lambda confirms the member's removal.
        FamilyPlanDialogs.FamilyAccountRemoveMemberConfirmationDialog(
            name,
            requireContext(),
            { },
            { viewModel.onRemoveMemberConfirmed() }
        ).show()
    }

    private fun showRemoveMemberSuccessDialog(callback: () -> Unit) {
        FamilyPlanDialogs.FamilyAccountRemoveMemberSuccessDialog(
            context = requireContext(), onDismissCallback = callback
        ).show()
    }

    private fun showGenericErrorDialog() {
        FamilyPlanDialogs.FamilyGenericErrorDialog(
            context = requireContext(),
            positiveButtonClicked = { }
        ).show()
    }

    companion object {
        const val TAG = "EditBottomSheetDialog"
        /**
         * This is the argument key that initializeViewModel reads. Callers must store a
         * Serializable SharedSubscriptions under it, or init receives null.
         */
        const val SHARED_SUBSCRIPTION = "shared_subscription"
    }

}
