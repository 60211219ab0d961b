/*
 * Shows the family-plan invite flow as a bottom sheet that hosts its own nested navigation graph.
 * onCreate reads the account-flow flag from the arguments and passes it to the activity-scoped
 * InviteViewModel. onCreateView adds the NavHostFragment and forces the sheet open when it is
 * shown. The dialog then reacts to the view model's uiAction events: it moves within the nested
 * graph, dismisses itself, or relaunches MainActivity with a deeplink.
 */
package com.jalmevel.android.ui.family_plan.invite

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jalmevel.android.R
import com.jalmevel.android.ui.main.MainActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class InviteBottomSheetDialog : Hilt_InviteBottomSheetDialog() {

    /**
     * This view model is scoped to the activity, so the fragments inside the nested graph get this
     * same instance through activityViewModels.
     */
    private val viewModel by activityViewModels<InviteViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BaseBottomSheetDialog)
        // If the arguments or the key are missing, the flag is false.
        val isAccountFlow = arguments?.getBoolean(IS_ACCOUNT_FLOW, false) ?: false

        viewModel.init(isAccountFlow)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_invite, container, false)
        // On recreation the child fragment manager restores the existing NavHostFragment and its
        // back stack, so a new one is only added on the first creation.
        if (savedInstanceState == null) {
            val inviteNavHostFragment =
                NavHostFragment.create(R.navigation.nav_graph_family_plan_invite)
            // The tag used here must match the lookup in initializeObservers.
            childFragmentManager
                .beginTransaction()
                .replace(
                    R.id.navigation_fragment,
                    inviteNavHostFragment,
                    "InviteNavHostFragment"
                )
                .setPrimaryNavigationFragment(inviteNavHostFragment)
                .commit()
        }

        // Expand Bottom Sheet Fragment
        dialog?.setOnShowListener { dialogInterface: DialogInterface ->
            val bottomSheet =
                (dialogInterface as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)!!
            // The listener runs after the dialog is shown, when design_bottom_sheet exists.
            // Setting STATE_EXPANDED opens the sheet fully instead of at its collapsed height.
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeObservers()
    }

    private fun initializeObservers() {
        viewModel.uiAction.observe(viewLifecycleOwner) {
            when (it) {
                is InviteUiAction.NavigateToScreenWithAction -> {
                    val inviteNavHostFragment =
                        childFragmentManager.findFragmentByTag("InviteNavHostFragment")!!
                    val navController = NavHostFragment.findNavController(inviteNavHostFragment)
                    navController.navigate(it.action)
                }

                is InviteUiAction.CloseScreen -> {
                    dismiss()
                }

                is InviteUiAction.CloseScreenRedirectToAccount -> {
                    cancelActivity("tn://subscription", true)
                }
                else -> {}
            }
        }
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP closes any activities above a running MainActivity. A null deeplink
     * adds no extra, and the default empty string is put under external_deeplink.
     */
    private fun cancelActivity(deeplink: String? = "", isInternal: Boolean = false) {
        val intent = Intent(activity, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        }

        deeplink?.let {
            if (isInternal) {
                intent.putExtra("internal_deeplink", it)
            } else {
                intent.putExtra("external_deeplink", it)
            }
        }

        startActivity(intent)
        // The host activity is finished after MainActivity is started.
        activity?.finish()
    }

    companion object {
        const val TAG = "InviteBottomSheetDialog"
        const val IS_ACCOUNT_FLOW = "is_account_flow"
    }
}
