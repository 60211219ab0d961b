package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.themes.ThemesFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_ThemesFragment.ThemesFragmentSubcomponent.class)
public abstract class FragmentBuilder_ThemesFragment {
  private FragmentBuilder_ThemesFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ThemesFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ThemesFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ThemesFragmentSubcomponent extends AndroidInjector<ThemesFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ThemesFragment> {}
  }
}
