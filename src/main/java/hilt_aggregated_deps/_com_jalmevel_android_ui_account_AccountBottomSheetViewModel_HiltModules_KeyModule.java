/*
 * Installs the view model's KeyModule in ActivityRetainedComponent, which lists
 * AccountBottomSheetViewModel among the view models Hilt may create.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = "com.jalmevel.android.ui.account.AccountBottomSheetViewModel_HiltModules.KeyModule"
)
public class _com_jalmevel_android_ui_account_AccountBottomSheetViewModel_HiltModules_KeyModule {
}
