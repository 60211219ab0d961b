/*
 * Declares the entry point through which the activity-scoped component fills the fields of an
 * ExpiredPaymentActivity; Hilt_ExpiredPaymentActivity casts its component to this interface and
 * calls it.
 */
package com.jalmevel.android.ui.payment.expired_payment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ExpiredPaymentActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ExpiredPaymentActivity_GeneratedInjector {
  /**
   * Takes an already constructed activity and writes its injectable fields.
   */
  void injectExpiredPaymentActivity(ExpiredPaymentActivity expiredPaymentActivity);
}
