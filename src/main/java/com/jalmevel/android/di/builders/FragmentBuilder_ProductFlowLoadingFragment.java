package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.productflow.loading.view.ProductFlowLoadingFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_ProductFlowLoadingFragment.ProductFlowLoadingFragmentSubcomponent.class)
public abstract class FragmentBuilder_ProductFlowLoadingFragment {
  private FragmentBuilder_ProductFlowLoadingFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ProductFlowLoadingFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProductFlowLoadingFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ProductFlowLoadingFragmentSubcomponent extends AndroidInjector<ProductFlowLoadingFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProductFlowLoadingFragment> {}
  }
}
