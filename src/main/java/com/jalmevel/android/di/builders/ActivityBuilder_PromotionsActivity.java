package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.promotions.PromotionsActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_PromotionsActivity.PromotionsActivitySubcomponent.class)
public abstract class ActivityBuilder_PromotionsActivity {
  private ActivityBuilder_PromotionsActivity() {}

  @Binds
  @IntoMap
  @ClassKey(PromotionsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PromotionsActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface PromotionsActivitySubcomponent extends AndroidInjector<PromotionsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PromotionsActivity> {}
  }
}
