package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.account.settings.user.SettingsOptionsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_SettingsOptionsFragment.SettingsOptionsFragmentSubcomponent.class)
public abstract class FragmentBuilder_SettingsOptionsFragment {
  private FragmentBuilder_SettingsOptionsFragment() {}

  @Binds
  @IntoMap
  @ClassKey(SettingsOptionsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SettingsOptionsFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface SettingsOptionsFragmentSubcomponent extends AndroidInjector<SettingsOptionsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SettingsOptionsFragment> {}
  }
}
