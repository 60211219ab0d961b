package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.address_book.address_search.view.AddressSearchFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_AddressSearchFragment.AddressSearchFragmentSubcomponent.class)
public abstract class FragmentBuilder_AddressSearchFragment {
  private FragmentBuilder_AddressSearchFragment() {}

  @Binds
  @IntoMap
  @ClassKey(AddressSearchFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AddressSearchFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface AddressSearchFragmentSubcomponent extends AndroidInjector<AddressSearchFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AddressSearchFragment> {}
  }
}
