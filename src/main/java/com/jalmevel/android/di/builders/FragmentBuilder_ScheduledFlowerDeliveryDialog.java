package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.productflow.checkout.scheduled_flower_delivery.view.ScheduledFlowerDeliveryDialog;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_ScheduledFlowerDeliveryDialog.ScheduledFlowerDeliveryDialogSubcomponent.class)
public abstract class FragmentBuilder_ScheduledFlowerDeliveryDialog {
  private FragmentBuilder_ScheduledFlowerDeliveryDialog() {}

  @Binds
  @IntoMap
  @ClassKey(ScheduledFlowerDeliveryDialog.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ScheduledFlowerDeliveryDialogSubcomponent.Factory builder);

  @Subcomponent
  public interface ScheduledFlowerDeliveryDialogSubcomponent extends AndroidInjector<ScheduledFlowerDeliveryDialog> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ScheduledFlowerDeliveryDialog> {}
  }
}
