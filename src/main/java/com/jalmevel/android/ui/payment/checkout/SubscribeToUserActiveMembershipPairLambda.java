/*
 * Combines the active membership plan, the user's membership and a scheduled plan into one Pair.
 * The plan and the membership are fixed at construction. Each scheduled plan passed to invoke goes
 * through MembershipPlan.copy$default together with the active plan, when one is present.
 */
package com.jalmevel.android.ui.payment.checkout;

import com.pushtorefresh.storio3.Optional;
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan;
import com.jalmevel.android.network.entities.server_objects.user.UserSubscription;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import org.jetbrains.annotations.NotNull;

final class SubscribeToUserActiveMembershipPairLambda implements Function1<Optional<MembershipPlan>, Pair<? extends Optional<MembershipPlan>, ? extends Optional<UserSubscription>>> {
    final Optional membership;
    final Optional plan;

    public SubscribeToUserActiveMembershipPairLambda(Optional optional, Optional optional2) {
        // The first constructor argument becomes plan and the second becomes membership, the
        // reverse of the order in which the fields are declared.
        this.plan = optional;
        this.membership = optional2;
    }

    // Pairs the active plan, with the scheduled plan attached when present, and the membership.
    @NotNull
    public final Pair<Optional<MembershipPlan>, Optional<UserSubscription>> invoke(@NotNull Optional<MembershipPlan> scheduledPlan) {
        Optional plan;
        // If the active plan is absent, the absent Optional is returned as it is and the scheduled
        // plan is dropped. If it is present, the scheduled plan is passed in even when empty, as
        // null through orNull.
        if (this.plan.isPresent()) {
            Object obj = this.plan.get();
            plan = Optional.of(MembershipPlan.copy$default((MembershipPlan) obj, null, null, 0, 0, false, 0, 0, 0,
                    null, null, 0, null, null, null, null, null, 0, null, null, null, null, 0, 0, false, false, false,
                    null, null, scheduledPlan.orNull(), 268435455, null));
        } else {
            plan = this.plan;
        }
        // The membership is unwrapped with get and wrapped again with Optional.of, and it becomes
        // the second element after the plan Optional.
        return new Pair(plan, Optional.of(this.membership.get()));
    }
}
