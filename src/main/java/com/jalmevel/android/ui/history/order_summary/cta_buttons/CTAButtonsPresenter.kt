package com.jalmevel.android.ui.history.order_summary.cta_buttons

import com.jalmevel.android.objecttypes.subscriptions.SubscriptionComponent
import com.jalmevel.android.repositories.legacy.SubscriptionRepository
import io.reactivex.Flowable
import io.reactivex.Single

internal fun SubscriptionRepository.userHasAllComponents(premiumFeaturesUsed: List<SubscriptionComponent>): Single<Boolean> {
    // Only the first value of each component is taken, so every inner stream ends and toList can
    // emit. The result is true only if all are enabled, and also true for an empty list.
    return Flowable.fromIterable(premiumFeaturesUsed)
        .flatMap { component -> isComponentEnabled(component).take(1) }
        .toList().map {
            it.all { enabledComponent ->
                enabledComponent.first
            }
        }
}
