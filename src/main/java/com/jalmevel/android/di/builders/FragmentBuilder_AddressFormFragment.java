package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.address_book.address_form.main.view.AddressFormFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_AddressFormFragment.AddressFormFragmentSubcomponent.class)
public abstract class FragmentBuilder_AddressFormFragment {
  private FragmentBuilder_AddressFormFragment() {}

  @Binds
  @IntoMap
  @ClassKey(AddressFormFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AddressFormFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface AddressFormFragmentSubcomponent extends AndroidInjector<AddressFormFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AddressFormFragment> {}
  }
}
