/*
 * Shows a family-plan account screen with a title built from a name, a subtitle chosen by whether
 * invites exist, and a list of shared subscriptions. The data comes from an activity-scoped view
 * model. Back navigation, whether from the arrow or the system back button, finishes the host
 * activity. Terms and invite clicks are forwarded to the view model. Views and listeners are wired
 * before state is observed, so each state is drawn into a ready list.
 */
package com.jalmevel.android.ui.family_plan.account

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalmevel.android.R
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.core.views.viewBinding
import com.jalmevel.android.databinding.FragmentFamilyAccountBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FamilyAccountFragment : Hilt_FamilyAccountFragment(R.layout.fragment_family_account) {
    private val binding: FragmentFamilyAccountBinding by viewBinding(FragmentFamilyAccountBinding::bind)

    /**
     * Scoped to the host activity, so other fragments of that activity share this instance and its
     * state.
     */
    private val sharedViewModel: FamilyAccountViewModel by activityViewModels()

    /**
     * Created once per fragment instance, so it survives view recreation and is reattached to each
     * new RecyclerView in initializeView.
     */
    private val adapter = FamilyAccountAdapter()

    private fun initializeObservers() {
        // Bound to viewLifecycleOwner, so updates stop once the view is destroyed and the binding
        // is never touched after that.
        sharedViewModel.uiState.observe(viewLifecycleOwner) { uiState ->
            when (uiState) {
                is FamilyAccountUiState.AccountScreenData -> {
                    setViewData(uiState)
                }
            }
        }
    }

    private fun initializeView() {
        binding.imageviewBackArrow.setOnClickListener {
            // Only an unblocked click finishes the activity; a blocked one is silently dropped.
            if (!ClickGuard.isClickBlocked()) {
                activity?.finish()
            }
        }
        binding.textviewTermsConditions.setOnClickListener {
            if (ClickGuard.isClickBlocked())
                return@setOnClickListener
            sharedViewModel.onTermsAndConditionsClicked()
        }
        adapter.addInviteListener = {
            sharedViewModel.onAddInviteClicked()
        }
        adapter.editInviteListener = {
            sharedViewModel.onEditInviteClicked(it)
        }
        binding.recyclerViewAccounts.layoutManager = LinearLayoutManager(activity)
        binding.recyclerViewAccounts.adapter = adapter
    }

    private fun setViewData(viewData: FamilyAccountUiState.AccountScreenData) {
        binding.textviewTitle.text = resources.getString(R.string.family_account_title, viewData.name)
        // The subtitle depends only on hasInvites, not on whether sharedSubscriptions is empty.
        if (viewData.hasInvites)
            binding.textviewSubtitle.text = resources.getString(R.string.family_account_subtitle_with_invites)
        else
            binding.textviewSubtitle.text = resources.getString(R.string.family_account_subtitle_no_invites)
        adapter.setData(viewData.sharedSubscriptions)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this fragment as lifecycle owner, so system back finishes the whole
        // activity only while this fragment is at least started.
        activity?.onBackPressedDispatcher?.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    activity?.finish()
                }
            },
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before initializeObservers so the first delivered state finds the adapter
        // attached.
        initializeView()
        initializeObservers()
    }
}
