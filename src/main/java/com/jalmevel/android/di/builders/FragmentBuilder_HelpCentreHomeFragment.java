package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.help_centre.home.HelpCentreHomeFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_HelpCentreHomeFragment.HelpCentreHomeFragmentSubcomponent.class)
public abstract class FragmentBuilder_HelpCentreHomeFragment {
  private FragmentBuilder_HelpCentreHomeFragment() {}

  @Binds
  @IntoMap
  @ClassKey(HelpCentreHomeFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HelpCentreHomeFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface HelpCentreHomeFragmentSubcomponent extends AndroidInjector<HelpCentreHomeFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HelpCentreHomeFragment> {}
  }
}
