package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.gifting.browsing.view.GiftsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_GiftsFragment.GiftsFragmentSubcomponent.class)
public abstract class FragmentBuilder_GiftsFragment {
  private FragmentBuilder_GiftsFragment() {}

  @Binds
  @IntoMap
  @ClassKey(GiftsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GiftsFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface GiftsFragmentSubcomponent extends AndroidInjector<GiftsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GiftsFragment> {}
  }
}
