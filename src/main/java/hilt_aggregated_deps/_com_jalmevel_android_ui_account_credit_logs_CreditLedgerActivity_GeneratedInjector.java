/*
 * Declares the CreditLedgerActivity injector as an entry point of ActivityComponent, so Hilt can
 * inject that activity on creation.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityComponent",
    entryPoints = "com.jalmevel.android.ui.account.credit_logs.CreditLedgerActivity_GeneratedInjector"
)
public class _com_jalmevel_android_ui_account_credit_logs_CreditLedgerActivity_GeneratedInjector {
}
