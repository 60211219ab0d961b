/*
 * Stores a looked-up membership plan on the presenter, or sets it to null when the Optional is
 * empty.
 */
package com.jalmevel.android.ui.payment.add

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan

/**
 * Saves the membership plan on the presenter.
 */
internal class MembershipPlanSaver : Function1<Optional<MembershipPlan>, Unit> {
  private val presenter: AddPaymentMethodPresenter

  constructor(presenter: AddPaymentMethodPresenter) {
    this.presenter = presenter
  }

  override operator fun invoke(optional: Optional<MembershipPlan>) {
    // orNull maps an empty Optional to null, replacing any plan stored earlier.
    presenter.membershipPlan = optional.orNull()
  }
}
