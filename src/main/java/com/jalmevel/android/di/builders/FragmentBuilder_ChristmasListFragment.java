package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.address_book.christmas_list.main.ui.ChristmasListFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_ChristmasListFragment.ChristmasListFragmentSubcomponent.class)
public abstract class FragmentBuilder_ChristmasListFragment {
  private FragmentBuilder_ChristmasListFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ChristmasListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChristmasListFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ChristmasListFragmentSubcomponent extends AndroidInjector<ChristmasListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ChristmasListFragment> {}
  }
}
