/*
 * A bottom-sheet account menu: it shows a greeting, a credits line and a list of tappable account
 * rows, and handles sign-out. AccountBottomSheetViewModel supplies a view state that fills the
 * header and rebuilds the rows, and one-off actions that drive the sign-out dialogs. Most rows
 * dismiss the sheet and post a MainUiAction to the activity-scoped MainViewModel. The row adapter
 * must exist before any state arrives, because setAccountUi writes to it.
 */
package com.jalmevel.android.ui.account

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.net.toUri
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.R
import com.jalmevel.android.core.nullIfEmpty
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.core.views.viewBinding
import com.jalmevel.android.databinding.FragmentAccountBottomDialogBinding
import com.jalmevel.android.ui.credits.CreditPacksInvokeSource
import com.jalmevel.android.ui.dialogs.HomescreenDialogs
import com.jalmevel.android.ui.dialogs.OnBoardingFlowDialogs
import com.jalmevel.android.ui.main.MainUiAction
import com.jalmevel.android.ui.main.MainViewModel
import com.jalmevel.android.ui.main.report_problem.view.ReportErrorFragment
import com.jalmevel.android.use_cases.membership.MembershipPaywallUseCase
import com.jalmevel.android.utils.TermsURLUtil
import com.jalmevel.android.utils.gone
import com.jalmevel.android.utils.visible
import com.jalmevel.android.views.SimpleDividerItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Dialog fragment whose rows and header are rebuilt from scratch on every view state.
 */
@AndroidEntryPoint
class AccountBottomSheetFragment : Hilt_AccountBottomSheetFragment() {

    @Inject
    lateinit var termsURLUtil: TermsURLUtil

    /**
     * Binds to the view inflated in onCreateView, so binding is only usable between onViewCreated
     * and view destruction.
     */
    private val binding by viewBinding(FragmentAccountBottomDialogBinding::bind)

    private val viewModel: AccountBottomSheetViewModel by viewModels()
    /**
     * Scoped to the host activity, so the actions posted here reach the MainViewModel shared with
     * the activity and its other fragments.
     */
    private val sharedViewModel: MainViewModel by activityViewModels()

    lateinit var adapter: AccountActionsAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_account_bottom_dialog, container, false)
        // dialog is null when the fragment is not shown as a dialog, and then no expand listener
        // is attached.
        if (dialog != null) {
            // Show the sheet fully expanded
            dialog!!.setOnShowListener { dialog: DialogInterface ->
                val d = dialog as BottomSheetDialog
                // design_bottom_sheet is the Material container that holds the sheet content;
                // expanding it on show opens the sheet fully instead of in its default collapsed
                // state.
                val bottomSheet = d.findViewById<View>(R.id.design_bottom_sheet)
                BottomSheetBehavior.from(bottomSheet!!).state =
                    BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return view
    }

    /**
     * The order matters: the adapter is created before the observers, because setAccountUi uses
     * the lateinit adapter. The view model is initialised last, after the observers are in place.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeListeners()
        initializeRecyclerView()
        initializeObservers()
        viewModel.init()
    }

    private fun initializeListeners() {
        binding.textviewAccountSignOut.setOnClickListener {
            // A tap is dropped while ClickGuard reports clicks as blocked, which keeps rapid
            // repeat taps from starting sign-out twice.
            if (!ClickGuard.isClickBlocked()) {
                viewModel.onSignOutClicked()
            }
        }
    }

    private fun initializeObservers() {
        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            if (state is AccountUiState.AccountViewState) {
                setAccountUi(state)
            }
        }
        // The sign-out path runs through here. The confirmation dialog, given the draft count,
        // calls viewModel.signOut() on confirm, and an AccountSignOut action restarts the app. Any
        // other action type is ignored.
        viewModel.viewAction.observe(viewLifecycleOwner) { action ->
            if (action is AccountUiAction.AccountSignOutConfirmation) {
                HomescreenDialogs.SignOutConfirmationDialog(
                    requireContext(),
                    action.draftsCount,
                    {
                        viewModel.signOut()
                    }
                ).show()
            } else if (action is AccountUiAction.AccountSignOut) {
                signOut()
            } else if (action is AccountUiAction.AccountNoNetwork) {
                OnBoardingFlowDialogs.SignInGenericErrorDialog(requireContext()).show()
            }
        }
    }

    private fun initializeRecyclerView() {
        adapter = AccountActionsAdapter()
        binding.rcyclerviewAccountActions.layoutManager = LinearLayoutManager(context)
        binding.rcyclerviewAccountActions.addItemDecoration(SimpleDividerItemDecoration(requireContext()))
        binding.rcyclerviewAccountActions.adapter = adapter
    }

    private fun setAccountUi(data: AccountUiState.AccountViewState) {
        // The hi_someone string supplies the format, and the username fills its placeholder.
        binding.textviewAccountHeaderTitle.text = String.format(
            getString(R.string.hi_someone),
            data.username
        )
        // Unlimited members have no credit count to show, so the subtitle is hidden.
        if (data.isUnlimitedMember) {
            binding.textviewAccountHeaderSubtitle.gone()
        } else {
            binding.textviewAccountHeaderSubtitle.visible()
            // credits is passed twice: once to choose the plural form and once to fill the number,
            // so 1 and 5 pick different wordings.
            binding.textviewAccountHeaderSubtitle.text = this.resources
                .getQuantityString(R.plurals.credits_left, data.credits, data.credits)
        }
        adapter.setActionsData(getAccountActions(data))
    }

    /**
     * Builds the ordered row list for one state. Each row's lambda runs only when the row is
     * tapped, and it captures this state's data.
     */
    private fun getAccountActions(data: AccountUiState.AccountViewState): MutableList<AccountAction> {
        val accountDetails = AccountAction(
            AccountAction.ActionType.ACCOUNT_ACTION,
            "My details and settings",
            R.drawable.ic_account_details
        ) {
            sharedViewModel.setAction(MainUiAction.StartAccountDetailsActivity)
        }
        val membership = AccountAction(
            AccountAction.ActionType.ACCOUNT_ACTION,
            if (data.isMember) "My Membership" else "Membership",
            R.drawable.ic_account_membership
        ) {
            // Members get the subscription deep link after the sheet is dismissed. The when below
            // still runs for members too, and it opens a paywall for any paywall result in the
            // state.
            if (data.isMember) {
                dismiss()
                sharedViewModel.setAction(MainUiAction.StartInternalDeepLink("tn://subscriptionFromSettings/true".toUri()))
            }
            // Trial and discounted results both start the free-trial paywall with their own
            // options, and any other result does nothing.
            when (val paywallResult = data.paywallType) {
                is MembershipPaywallUseCase.Result.TrialPaywall -> {
                    dismiss()
                    sharedViewModel.setAction(MainUiAction.StartFreeTrialPaywall(paywallResult.options))
                }

                is MembershipPaywallUseCase.Result.DiscountedPaywall -> {
                    dismiss()
                    sharedViewModel.setAction(MainUiAction.StartFreeTrialPaywall(paywallResult.options))
                }

                is MembershipPaywallUseCase.Result.DefaultPaywall -> {
                    // Unlike the other paywalls, this branch does not call dismiss().
                    sharedViewModel.setAction(
                        MainUiAction.StartFreeTrialPaywall(
                            paywallResult.options
                        )
                    )
                }

                else -> Unit
            }
        }


        // The refer-a-friend row is created only when this yields a non-null URL. Otherwise
        // referFriend stays null and is filtered out below.
        val rafDashBoardUrl: String? = data.rafDashboard?.url.nullIfEmpty()
        val referFriend = rafDashBoardUrl?.let { url ->
            AccountAction(
                AccountAction.ActionType.ACCOUNT_ACTION,
                "Refer a friend",
                R.drawable.ic_gift
            ) {
                dismiss()
                // The dashboard's cta becomes the screen title, with an empty string when none is
                // set.
                sharedViewModel.setAction(MainUiAction.StartTermsAndConditionsActivity(data.rafDashboard?.cta ?: "", url))
            }
        }
        val paymentMethods = AccountAction(
            AccountAction.ActionType.ACCOUNT_ACTION,
            "Payment methods",
            R.drawable.ic_account_payment_methods
        ) {
            dismiss()
            sharedViewModel.setAction(MainUiAction.StartPaymentMethodsScreen)
        }
        val addressBook = AccountAction(
            AccountAction.ActionType.ACCOUNT_ACTION,
            "My address book",
            R.drawable.ic_account_address_book
        ) {
            dismiss()
            sharedViewModel.setAction(MainUiAction.StartInternalDeepLink("tn://addressbook".toUri()))
        }
        // A row with no title, icon or click handler, placed here to separate the account rows
        // from the help and legal rows.
        val empty = AccountAction(AccountAction.ActionType.EMPTY)
        val about = AccountAction(
            AccountAction.ActionType.ACCOUNT_ACTION,
            "About JalmeVel",
            R.drawable.ic_account_help
        ) {
            // Unlike most rows, this one does not dismiss the sheet before posting its action.
            sharedViewModel.setAction(MainUiAction.StartAboutActivity)
        }
        val reportError = AccountAction(
            AccountAction.ActionType.ACCOUNT_ACTION,
            "Report a problem",
            R.drawable.ic_info
        ) {
            // The report dialog is opened as a child of this sheet, so the sheet stays open
            // beneath it.
            ReportErrorFragment().show(childFragmentManager, "ReportErrorFragment")
        }

        val termsAndConditions = AccountAction(
            AccountAction.ActionType.ACCOUNT_ACTION,
            "Terms and conditions",
            R.drawable.ic_account_terms
        ) {
            sharedViewModel.setAction(
                MainUiAction.StartTermsAndConditionsActivity(
                    title = resources.getString(R.string.title_terms_and_conditions),
                    url = termsURLUtil.termsUrl
                )
            )
        }

        // The nulls are filtered out first, and then the credits row is inserted at index 1, right
        // after "My details and settings". For a non-unlimited user with a referral URL this gives
        // 10 rows: details, credits, membership, refer, payment, address book, spacer, about,
        // report, terms. For an unlimited user without a URL it gives 8.
        return mutableListOf<AccountAction?>(
            accountDetails,
            membership,
            referFriend,
            paymentMethods,
            addressBook,
            empty,
            about,
            reportError,
            termsAndConditions
        ).filterNotNull().toMutableList().apply {
            if (!data.isUnlimitedMember) {
                add(
                    1,
                    AccountAction(
                        AccountAction.ActionType.ACCOUNT_ACTION,
                        title = "Buy a credit pack",
                        icon = R.drawable.icon_account_credits
                    ) {
                        dismiss()
                        sharedViewModel.setAction(MainUiAction.StartCreditsScreen(CreditPacksInvokeSource.AccountSection))
                    }
                )
            }
        }
    }

    private fun signOut() {
        // Sign-out finishes by restarting the whole app through the application controller, not by
        // navigating away from this screen.
        ApplicationController.getInstance().restartApp()
    }

    companion object {
        const val TAG = "AccountBottomSheetFragment"
    }
}
