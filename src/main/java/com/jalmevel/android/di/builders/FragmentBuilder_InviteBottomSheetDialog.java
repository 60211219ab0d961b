package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.family_plan.invite.InviteBottomSheetDialog;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_InviteBottomSheetDialog.InviteBottomSheetDialogSubcomponent.class)
public abstract class FragmentBuilder_InviteBottomSheetDialog {
  private FragmentBuilder_InviteBottomSheetDialog() {}

  @Binds
  @IntoMap
  @ClassKey(InviteBottomSheetDialog.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(InviteBottomSheetDialogSubcomponent.Factory builder);

  @Subcomponent
  public interface InviteBottomSheetDialogSubcomponent extends AndroidInjector<InviteBottomSheetDialog> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<InviteBottomSheetDialog> {}
  }
}
