/*
 * Shows a translated screen comparing membership components, with a title, a list of components
 * and a button that closes the screen. Everything is read once in onViewCreated: the title key
 * depends on isChangePlan and paidTrialCostSimple, and the components list goes to the adapter.
 * Set these values before the view is created, because later changes do not reach the screen.
 */
package com.jalmevel.android.ui.paywall

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.R
import com.jalmevel.android.core.views.viewBinding
import com.jalmevel.android.databinding.FragmentMembershipComponentsBinding
import com.jalmevel.android.modules.network.data.responses.components.TnPremiumComponent
import com.jalmevel.android.utils.StringUtils
import com.jalmevel.android.utils.toSpanned

@Instrumented
class MembershipComponentsFragment(val paidTrialCostSimple: String? = null) :
    Fragment(R.layout.fragment_membership_components), TraceFieldInterface {

    @JvmField
    var _nr_trace: Trace? = null

    private val binding: FragmentMembershipComponentsBinding by viewBinding(
        FragmentMembershipComponentsBinding::bind
    )

    var isChangePlan = false
    /**
     * This list is only handed to the adapter in onViewCreated. After that point, update the
     * adapter itself to change the rows.
     */
    var components: List<TnPremiumComponent> = ArrayList()
    var adapter = MembershipComponentsComparisonAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.buttonUnlock.text = StringUtils.fromHtml(
            ApplicationController.instance.translationManagerObject.translate(
                "MEMBERSHIP_COMPONENTS_COMPARISON_BUTTON"
            )
        )

        // isChangePlan takes priority over a paid trial cost. For example, isChangePlan true with
        // cost "4.99" still picks the change title. The placeholder replacement runs on every
        // title and inserts an empty string when no cost is given.
        val title = ApplicationController.instance.translationManagerObject.translate(
            if (isChangePlan) "MEMBERSHIP_COMPONENTS_COMPARISON_TITLE_CHANGE"
            else if (paidTrialCostSimple != null)
                "MEMBERSHIP_COMPONENTS_COMPARISON_PAID_TRIAL_TITLE"
            else "MEMBERSHIP_COMPONENTS_COMPARISON_TITLE"
        ).replace("{trialCostSimple}", paidTrialCostSimple ?: "", false)

        binding.textviewMembershipComponentsTitle.text = title.toSpanned()

        // The button does not unlock anything here; it only pops the back stack, and it does
        // nothing while the fragment has no activity.
        binding.buttonUnlock.setOnClickListener {
            activity?.supportFragmentManager?.popBackStack()
        }

        binding.recyclerviewMembershipComponentsList.layoutManager = LinearLayoutManager(activity)
        binding.recyclerviewMembershipComponentsList.adapter = adapter
        binding.recyclerviewMembershipComponentsList.addItemDecoration(
            DividerItemDecoration(
                context,
                LinearLayoutManager.VERTICAL
            )
        )

        adapter.setMembershipComponents(components)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    companion object {
        const val TAG = "MembershipComponentsFragment"
    }
}
