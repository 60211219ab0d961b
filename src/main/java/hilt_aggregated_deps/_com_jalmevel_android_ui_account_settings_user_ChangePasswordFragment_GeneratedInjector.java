/*
 * Declares the ChangePasswordFragment injector as an entry point of FragmentComponent, so Hilt can
 * inject that fragment when it attaches.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "com.jalmevel.android.ui.account.settings.user.ChangePasswordFragment_GeneratedInjector"
)
public class _com_jalmevel_android_ui_account_settings_user_ChangePasswordFragment_GeneratedInjector {
}
