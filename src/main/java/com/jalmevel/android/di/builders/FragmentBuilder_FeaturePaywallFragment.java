package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.productflow.featurepaywall.view.FeaturePaywallFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_FeaturePaywallFragment.FeaturePaywallFragmentSubcomponent.class)
public abstract class FragmentBuilder_FeaturePaywallFragment {
  private FragmentBuilder_FeaturePaywallFragment() {}

  @Binds
  @IntoMap
  @ClassKey(FeaturePaywallFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FeaturePaywallFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface FeaturePaywallFragmentSubcomponent extends AndroidInjector<FeaturePaywallFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FeaturePaywallFragment> {}
  }
}
