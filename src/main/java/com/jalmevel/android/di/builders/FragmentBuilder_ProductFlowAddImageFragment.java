package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.productflow.editor.add_image.view.ProductFlowAddImageFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_ProductFlowAddImageFragment.ProductFlowAddImageFragmentSubcomponent.class)
public abstract class FragmentBuilder_ProductFlowAddImageFragment {
  private FragmentBuilder_ProductFlowAddImageFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ProductFlowAddImageFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProductFlowAddImageFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ProductFlowAddImageFragmentSubcomponent extends AndroidInjector<ProductFlowAddImageFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProductFlowAddImageFragment> {}
  }
}
