/*
 * Installs the view model's BindsModule in ViewModelComponent, where it binds
 * AccountBottomSheetViewModel for Hilt's view model factory to create.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = "com.jalmevel.android.ui.account.AccountBottomSheetViewModel_HiltModules.BindsModule"
)
public class _com_jalmevel_android_ui_account_AccountBottomSheetViewModel_HiltModules_BindsModule {
}
