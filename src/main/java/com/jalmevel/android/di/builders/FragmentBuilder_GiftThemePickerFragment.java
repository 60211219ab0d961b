package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.themes.card_type_selector.theme_picker.view.ThemePickerFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_GiftThemePickerFragment.ThemePickerFragmentSubcomponent.class)
public abstract class FragmentBuilder_GiftThemePickerFragment {
  private FragmentBuilder_GiftThemePickerFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ThemePickerFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ThemePickerFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ThemePickerFragmentSubcomponent extends AndroidInjector<ThemePickerFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ThemePickerFragment> {}
  }
}
