package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.productflow.ProductFlowActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_ProductFlowActivity.ProductFlowActivitySubcomponent.class)
public abstract class ActivityBuilder_ProductFlowActivity {
  private ActivityBuilder_ProductFlowActivity() {}

  @Binds
  @IntoMap
  @ClassKey(ProductFlowActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProductFlowActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface ProductFlowActivitySubcomponent extends AndroidInjector<ProductFlowActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProductFlowActivity> {}
  }
}
