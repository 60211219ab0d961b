package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.order_proposition.cross_sale.CrossSaleFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_CrossSaleFragment.CrossSaleFragmentSubcomponent.class)
public abstract class FragmentBuilder_CrossSaleFragment {
  private FragmentBuilder_CrossSaleFragment() {}

  @Binds
  @IntoMap
  @ClassKey(CrossSaleFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CrossSaleFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface CrossSaleFragmentSubcomponent extends AndroidInjector<CrossSaleFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CrossSaleFragment> {}
  }
}
