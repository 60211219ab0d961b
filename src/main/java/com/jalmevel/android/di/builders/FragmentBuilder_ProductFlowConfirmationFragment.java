/*
 * Registers a subcomponent that injects ProductFlowConfirmationFragment, then binds that
 * subcomponent's factory into the Dagger multibound map of AndroidInjector factories under the
 * fragment's class. dagger.android looks up this map by class to inject the fragment.
 */
package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.productflow.confirmation.view.ProductFlowConfirmationFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = FragmentBuilder_ProductFlowConfirmationFragment.ProductFlowConfirmationFragmentSubcomponent.class
)
public abstract class FragmentBuilder_ProductFlowConfirmationFragment {
  /**
   * The private constructor stops the abstract module from being instantiated, since Dagger reads
   * it only through its annotations and its abstract binding.
   */
  private FragmentBuilder_ProductFlowConfirmationFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ProductFlowConfirmationFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProductFlowConfirmationFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ProductFlowConfirmationFragmentSubcomponent extends AndroidInjector<ProductFlowConfirmationFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProductFlowConfirmationFragment> {}
  }
}
