package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.onboarding.occasion_panels.view.OccasionPanelsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_OccasionPanelsFragment.OccasionPanelsFragmentSubcomponent.class)
public abstract class FragmentBuilder_OccasionPanelsFragment {
  private FragmentBuilder_OccasionPanelsFragment() {}

  @Binds
  @IntoMap
  @ClassKey(OccasionPanelsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OccasionPanelsFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface OccasionPanelsFragmentSubcomponent extends AndroidInjector<OccasionPanelsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OccasionPanelsFragment> {}
  }
}
