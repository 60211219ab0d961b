/*
 * Loads the active default plan sets on an IO thread and translates each set's default plan and
 * that plan's premium components. It then publishes the first set's components, plus a comparison
 * header and sorted by weight, on the main thread. The chain starts in init, so building the view
 * model is enough to trigger the repository calls. Observers read the result through components.
 */
package com.jalmevel.android.ui.member_tab.membership_explanation

import androidx.lifecycle.LiveData
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.modules.network.data.responses.components.ComponentType
import com.jalmevel.android.objecttypes.subscriptions.PlanSetModel
import com.jalmevel.android.modules.network.data.responses.components.TnPremiumComponent
import com.jalmevel.android.repositories.legacy.SubscriptionRepository
import com.jalmevel.android.ui.base.mvvm.BaseViewModel
import com.jalmevel.android.ui.common.SingleLiveEvent
import com.jalmevel.android.ui.paywall.ManageMembershipPresenter
import com.jalmevel.android.ui.paywall.MembershipFormatter
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import io.reactivex.Flowable
import timber.log.Timber
import java.util.Collections
import javax.inject.Inject

class MembershipExplanationViewModel @Inject constructor(
    val subscriptionRepository: SubscriptionRepository,
) : BaseViewModel() {

    private val membershipFormatter: MembershipFormatter =
        MembershipFormatter()

    /**
     * Replaced with a fresh list on each emission, so components from earlier emissions never
     * accumulate.
     */
    private var membershipComponents: MutableList<TnPremiumComponent> = mutableListOf()

    private val mComponents =
        SingleLiveEvent<List<TnPremiumComponent>>()

    init {
        subscribeToMembershipPlans()
    }

    /**
     * Mutates the given plan in place and returns the same instance, so it can serve as a map
     * step. When payload is null, a null key is handed to the formatter.
     */
    fun formatRequiredTexts(membershipPlan: MembershipPlan): MembershipPlan {
        val payload = membershipPlan.payload
        membershipPlan.translatedDescription =
            membershipFormatter.replacePlaceHolderText(
                payload?.descriptionKey,
                membershipPlan,
                "PC",
                false,
            )
        return membershipPlan
    }

    private fun getMembershipPlansOfPlanSetsToShow(): Flowable<List<PlanSetModel>> {
        return subscriptionRepository.getActiveDefaultPlanSets()
            .doOnError { Timber.v("error $it") }
    }

    private fun subscribeToMembershipPlans() {
        // Empty lists are filtered out here, which keeps the later planSetsToShow[0] from indexing
        // an empty list.
        val disposable = getMembershipPlansOfPlanSetsToShow()
            .filter { it.isNotEmpty() }
            .flatMapSingle { planSetsToShow ->
                val planSets = planSetsToShow.filterNotNull()
                // Each non-null plan set contributes only its defaultPlan, which is translated and
                // then has its description formatted.
                Flowable.fromIterable(planSets)
                    .map<MembershipPlan> { it.defaultPlan }
                    .map { plan ->
                        plan.translate(
                            ApplicationController
                                .getInstance()
                                .translationManagerObject,
                        )

                        formatRequiredTexts(plan)
                    }
                    .flatMapSingle { plan ->
                        Flowable.fromIterable(
                            plan.components.toList(),
                        )
                            .flatMapSingle { componentUnid ->
                                subscriptionRepository.getComponentByUuid(componentUnid)
                            }
                            .filter { it.isPresent }
                            .map { it.get() }
                            .map { premiumComponent ->
                                premiumComponent.translate(
                                    ApplicationController
                                        .getInstance()
                                        .translationManagerObject,
                                )
                                premiumComponent
                            }
                            .filter { it.payload?.showInPaywall ?: true }
                            .toList()
                            .map {
                                // Components whose uuid lookup returns an empty Optional are
                                // dropped. A component with no payload is kept, and only an
                                // explicit false showInPaywall removes it. The resolved list is
                                // stored on the plan as a side effect. The outer toList().map then
                                // emits the original planSets, whose plans now carry these
                                // objects.
                                plan.componentsObjects = it
                            }
                    }.toList().map { planSets }
            }
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe(
                { planSetsToShow ->
                    // Only the first plan set's default plan drives the comparison list
                    val defaultPlan = planSetsToShow[0].defaultPlan
                    // A null default plan or null componentsObjects yields an empty list, leaving
                    // only the header.
                    membershipComponents =
                        defaultPlan?.componentsObjects?.toMutableList()
                            ?: mutableListOf()
                    membershipComponents.add(
                        0,
                        TnPremiumComponent(
                            componentType = ComponentType.COMPARISON_HEADER,
                        ),
                    )
                    // The header is inserted at index 0, but its final position is whatever the
                    // weight comparator gives it.
                    Collections.sort(
                        membershipComponents,
                        ManageMembershipPresenter.ComponentWeightComparator(),
                    )
                    mComponents.value = membershipComponents
                },
                RxV2ErrorHandler(),
            )
        // Registered with the base class so the subscription's lifetime follows the view model.
        addDisposable(disposable)
    }

    val components: LiveData<List<TnPremiumComponent>>
        get() = mComponents
}
