package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.address_book.address_list.main.view.AddressListFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_AddressListFragment.AddressListFragmentSubcomponent.class)
public abstract class FragmentBuilder_AddressListFragment {
  private FragmentBuilder_AddressListFragment() {}

  @Binds
  @IntoMap
  @ClassKey(AddressListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AddressListFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface AddressListFragmentSubcomponent extends AndroidInjector<AddressListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AddressListFragment> {}
  }
}
