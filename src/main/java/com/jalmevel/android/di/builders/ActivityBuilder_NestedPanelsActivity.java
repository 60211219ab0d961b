package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.nested_panels.NestedPanelsActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_NestedPanelsActivity.NestedPanelsActivitySubcomponent.class)
public abstract class ActivityBuilder_NestedPanelsActivity {
  private ActivityBuilder_NestedPanelsActivity() {}

  @Binds
  @IntoMap
  @ClassKey(NestedPanelsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NestedPanelsActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface NestedPanelsActivitySubcomponent extends AndroidInjector<NestedPanelsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NestedPanelsActivity> {}
  }
}
