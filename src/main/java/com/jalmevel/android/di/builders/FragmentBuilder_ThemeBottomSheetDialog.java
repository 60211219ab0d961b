/*
 * Registers ThemeBottomSheetDialog in Dagger's class-keyed map of injector factories;
 * dagger.android looks the dialog's class up in that map and uses the bound factory to build a
 * fresh subcomponent that injects the dialog.
 */
package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.themes.bottom_sheet.ThemeBottomSheetDialog;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module is used for creating Fragment injectors for Android framework.
 *
 */

@Module(subcomponents = FragmentBuilder_ThemeBottomSheetDialog.ThemeBottomSheetDialogSubcomponent.class)
public abstract class FragmentBuilder_ThemeBottomSheetDialog {

  private FragmentBuilder_ThemeBottomSheetDialog() {}

  @Binds
  @IntoMap
  @ClassKey(ThemeBottomSheetDialog.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ThemeBottomSheetDialogSubcomponent.Factory builder);

  @Subcomponent
  public interface ThemeBottomSheetDialogSubcomponent extends AndroidInjector<ThemeBottomSheetDialog> {
    /**
     * The Factory adds nothing, so its only input is the dialog instance that
     * AndroidInjector.Factory.create receives.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ThemeBottomSheetDialog> {
    }
  }

}
