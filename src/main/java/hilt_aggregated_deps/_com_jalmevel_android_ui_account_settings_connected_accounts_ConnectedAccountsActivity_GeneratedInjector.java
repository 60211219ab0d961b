/*
 * Declares the ConnectedAccountsActivity injector under settings.connected_accounts as an entry
 * point of ActivityComponent, so Hilt can inject that activity; a fragment of similar name under
 * settings.user is registered separately.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityComponent",
    entryPoints = "com.jalmevel.android.ui.account.settings.connected_accounts.ConnectedAccountsActivity_GeneratedInjector"
)
public class _com_jalmevel_android_ui_account_settings_connected_accounts_ConnectedAccountsActivity_GeneratedInjector {
}
