package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.credits.upsell.view.CreditUpsellFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_CreditUpsellFragment.CreditUpsellFragmentSubcomponent.class)
public abstract class FragmentBuilder_CreditUpsellFragment {
  private FragmentBuilder_CreditUpsellFragment() {}

  @Binds
  @IntoMap
  @ClassKey(CreditUpsellFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CreditUpsellFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface CreditUpsellFragmentSubcomponent extends AndroidInjector<CreditUpsellFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CreditUpsellFragment> {}
  }
}
