package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.productflow.checkout.view.ProductFlowCheckoutFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_ProductFlowReviewFragment.ProductFlowCheckoutFragmentSubcomponent.class)
public abstract class FragmentBuilder_ProductFlowReviewFragment {
  private FragmentBuilder_ProductFlowReviewFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ProductFlowCheckoutFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProductFlowCheckoutFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ProductFlowCheckoutFragmentSubcomponent extends AndroidInjector<ProductFlowCheckoutFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProductFlowCheckoutFragment> {}
  }
}
