package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.blocks.BlocksFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_BlocksFragment.BlocksFragmentSubcomponent.class)
public abstract class FragmentBuilder_BlocksFragment {
  private FragmentBuilder_BlocksFragment() {}

  @Binds
  @IntoMap
  @ClassKey(BlocksFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BlocksFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface BlocksFragmentSubcomponent extends AndroidInjector<BlocksFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BlocksFragment> {}
  }
}
