package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.productflow.confirmation.view.ProductFlowConfirmationV2Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_ProductFlowConfirmationV2Fragment.ProductFlowConfirmationV2FragmentSubcomponent.class)
public abstract class FragmentBuilder_ProductFlowConfirmationV2Fragment {
  private FragmentBuilder_ProductFlowConfirmationV2Fragment() {}

  @Binds
  @IntoMap
  @ClassKey(ProductFlowConfirmationV2Fragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProductFlowConfirmationV2FragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ProductFlowConfirmationV2FragmentSubcomponent extends AndroidInjector<ProductFlowConfirmationV2Fragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProductFlowConfirmationV2Fragment> {}
  }
}
