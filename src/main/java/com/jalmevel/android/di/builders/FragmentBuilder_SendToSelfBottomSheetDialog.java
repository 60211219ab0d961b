package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.address_book.send_to_self.view.SendToSelfBottomSheetDialog;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_SendToSelfBottomSheetDialog.SendToSelfBottomSheetDialogSubcomponent.class)
public abstract class FragmentBuilder_SendToSelfBottomSheetDialog {
  private FragmentBuilder_SendToSelfBottomSheetDialog() {}

  @Binds
  @IntoMap
  @ClassKey(SendToSelfBottomSheetDialog.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SendToSelfBottomSheetDialogSubcomponent.Factory builder);

  @Subcomponent
  public interface SendToSelfBottomSheetDialogSubcomponent extends AndroidInjector<SendToSelfBottomSheetDialog> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SendToSelfBottomSheetDialog> {}
  }
}
