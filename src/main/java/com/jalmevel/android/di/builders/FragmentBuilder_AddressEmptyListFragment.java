package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.address_book.address_list.empty_list.view.AddressEmptyListFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_AddressEmptyListFragment.AddressEmptyListFragmentSubcomponent.class)
public abstract class FragmentBuilder_AddressEmptyListFragment {
  private FragmentBuilder_AddressEmptyListFragment() {}

  @Binds
  @IntoMap
  @ClassKey(AddressEmptyListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AddressEmptyListFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface AddressEmptyListFragmentSubcomponent extends AndroidInjector<AddressEmptyListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AddressEmptyListFragment> {}
  }
}
