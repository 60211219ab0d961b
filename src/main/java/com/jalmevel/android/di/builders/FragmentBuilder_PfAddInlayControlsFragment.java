package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.photoframe.add_inlay.PFAddInlayControlsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_PfAddInlayControlsFragment.PFAddInlayControlsFragmentSubcomponent.class)
public abstract class FragmentBuilder_PfAddInlayControlsFragment {
  private FragmentBuilder_PfAddInlayControlsFragment() {}

  @Binds
  @IntoMap
  @ClassKey(PFAddInlayControlsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PFAddInlayControlsFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface PFAddInlayControlsFragmentSubcomponent extends AndroidInjector<PFAddInlayControlsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PFAddInlayControlsFragment> {}
  }
}
