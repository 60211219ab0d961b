package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.sale.SaleActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_SaleActivityA.SaleActivitySubcomponent.class)
public abstract class ActivityBuilder_SaleActivityA {
  private ActivityBuilder_SaleActivityA() {}

  @Binds
  @IntoMap
  @ClassKey(SaleActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SaleActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface SaleActivitySubcomponent extends AndroidInjector<SaleActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SaleActivity> {}
  }
}
