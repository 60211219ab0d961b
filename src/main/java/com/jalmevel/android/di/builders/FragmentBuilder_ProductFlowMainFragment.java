package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.productflow.main.view.ProductFlowMainFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_ProductFlowMainFragment.ProductFlowMainFragmentSubcomponent.class)
public abstract class FragmentBuilder_ProductFlowMainFragment {
  private FragmentBuilder_ProductFlowMainFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ProductFlowMainFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProductFlowMainFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ProductFlowMainFragmentSubcomponent extends AndroidInjector<ProductFlowMainFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProductFlowMainFragment> {}
  }
}
