package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.productflow.picker.view.ProductFlowPickerFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_ProductFlowPickerFragment.ProductFlowPickerFragmentSubcomponent.class)
public abstract class FragmentBuilder_ProductFlowPickerFragment {
  private FragmentBuilder_ProductFlowPickerFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ProductFlowPickerFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProductFlowPickerFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ProductFlowPickerFragmentSubcomponent extends AndroidInjector<ProductFlowPickerFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProductFlowPickerFragment> {}
  }
}
