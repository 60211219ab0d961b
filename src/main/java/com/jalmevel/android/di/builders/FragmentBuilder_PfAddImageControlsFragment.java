package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.photoframe.add_image.PFAddImageControlsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_PfAddImageControlsFragment.PFAddImageControlsFragmentSubcomponent.class)
public abstract class FragmentBuilder_PfAddImageControlsFragment {
  private FragmentBuilder_PfAddImageControlsFragment() {}

  @Binds
  @IntoMap
  @ClassKey(PFAddImageControlsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PFAddImageControlsFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface PFAddImageControlsFragmentSubcomponent extends AndroidInjector<PFAddImageControlsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PFAddImageControlsFragment> {}
  }
}
