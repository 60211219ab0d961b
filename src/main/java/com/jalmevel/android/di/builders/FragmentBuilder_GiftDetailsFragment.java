package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.gifting.details.view.GiftDetailsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_GiftDetailsFragment.GiftDetailsFragmentSubcomponent.class)
public abstract class FragmentBuilder_GiftDetailsFragment {
  private FragmentBuilder_GiftDetailsFragment() {}

  @Binds
  @IntoMap
  @ClassKey(GiftDetailsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GiftDetailsFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface GiftDetailsFragmentSubcomponent extends AndroidInjector<GiftDetailsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GiftDetailsFragment> {}
  }
}
