/*
 * Declares the activity-level entry point that Hilt_CreditPurchaseSuccessfulActivity.inject()
 * casts its component to, so that it can hand over a CreditPurchaseSuccessfulActivity for field
 * injection.
 */
package com.jalmevel.android.ui.fragments.payment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CreditPurchaseSuccessfulActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CreditPurchaseSuccessfulActivity_GeneratedInjector {
  void injectCreditPurchaseSuccessfulActivity(
      CreditPurchaseSuccessfulActivity creditPurchaseSuccessfulActivity);
}
