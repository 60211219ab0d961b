/*
 * Declares the Hilt entry point, installed in the activity component, through which
 * Hilt_CreditLedgerActivity has that component fill the injected fields of CreditLedgerActivity.
 */
package com.jalmevel.android.ui.account.credit_logs;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CreditLedgerActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CreditLedgerActivity_GeneratedInjector {
  void injectCreditLedgerActivity(CreditLedgerActivity creditLedgerActivity);
}
