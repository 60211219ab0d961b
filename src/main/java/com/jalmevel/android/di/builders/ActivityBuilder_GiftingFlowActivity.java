package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.gifting.host.view.GiftingFlowActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_GiftingFlowActivity.GiftingFlowActivitySubcomponent.class)
public abstract class ActivityBuilder_GiftingFlowActivity {
  private ActivityBuilder_GiftingFlowActivity() {}

  @Binds
  @IntoMap
  @ClassKey(GiftingFlowActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GiftingFlowActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface GiftingFlowActivitySubcomponent extends AndroidInjector<GiftingFlowActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GiftingFlowActivity> {}
  }
}
