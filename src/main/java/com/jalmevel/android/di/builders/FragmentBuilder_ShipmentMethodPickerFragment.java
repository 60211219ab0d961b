package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.productflow.checkout.shipmentMethodPicker.view.ShipmentMethodPickerFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_ShipmentMethodPickerFragment.ShipmentMethodPickerFragmentSubcomponent.class)
public abstract class FragmentBuilder_ShipmentMethodPickerFragment {
  private FragmentBuilder_ShipmentMethodPickerFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ShipmentMethodPickerFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ShipmentMethodPickerFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ShipmentMethodPickerFragmentSubcomponent extends AndroidInjector<ShipmentMethodPickerFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ShipmentMethodPickerFragment> {}
  }
}
