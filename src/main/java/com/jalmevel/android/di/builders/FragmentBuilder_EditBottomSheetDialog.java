package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.family_plan.edit.EditBottomSheetDialog;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_EditBottomSheetDialog.EditBottomSheetDialogSubcomponent.class)
public abstract class FragmentBuilder_EditBottomSheetDialog {
  private FragmentBuilder_EditBottomSheetDialog() {}

  @Binds
  @IntoMap
  @ClassKey(EditBottomSheetDialog.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EditBottomSheetDialogSubcomponent.Factory builder);

  @Subcomponent
  public interface EditBottomSheetDialogSubcomponent extends AndroidInjector<EditBottomSheetDialog> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EditBottomSheetDialog> {}
  }
}
