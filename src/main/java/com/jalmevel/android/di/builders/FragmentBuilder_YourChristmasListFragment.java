package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.address_book.christmas_list.your_christmas_list.ui.YourChristmasListFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_YourChristmasListFragment.YourChristmasListFragmentSubcomponent.class)
public abstract class FragmentBuilder_YourChristmasListFragment {
  private FragmentBuilder_YourChristmasListFragment() {}

  @Binds
  @IntoMap
  @ClassKey(YourChristmasListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(YourChristmasListFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface YourChristmasListFragmentSubcomponent extends AndroidInjector<YourChristmasListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<YourChristmasListFragment> {}
  }
}
