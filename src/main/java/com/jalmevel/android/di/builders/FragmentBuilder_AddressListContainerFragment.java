package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.address_book.address_list.container.view.AddressListContainerFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_AddressListContainerFragment.AddressListContainerFragmentSubcomponent.class)
public abstract class FragmentBuilder_AddressListContainerFragment {
  private FragmentBuilder_AddressListContainerFragment() {}

  @Binds
  @IntoMap
  @ClassKey(AddressListContainerFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AddressListContainerFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface AddressListContainerFragmentSubcomponent extends AndroidInjector<AddressListContainerFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AddressListContainerFragment> {}
  }
}
