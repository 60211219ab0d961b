package com.jalmevel.android.di.builders;

import com.jalmevel.android.utils.TNPalette2021;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_TNPalette2021.TNPalette2021Subcomponent.class)
public abstract class ActivityBuilder_TNPalette2021 {
  private ActivityBuilder_TNPalette2021() {}

  @Binds
  @IntoMap
  @ClassKey(TNPalette2021.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TNPalette2021Subcomponent.Factory builder);

  @Subcomponent
  public interface TNPalette2021Subcomponent extends AndroidInjector<TNPalette2021> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TNPalette2021> {}
  }
}
