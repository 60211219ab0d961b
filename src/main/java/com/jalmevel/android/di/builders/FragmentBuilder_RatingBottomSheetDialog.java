package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.rating.RatingBottomSheetDialog;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_RatingBottomSheetDialog.RatingBottomSheetDialogSubcomponent.class)
public abstract class FragmentBuilder_RatingBottomSheetDialog {
  private FragmentBuilder_RatingBottomSheetDialog() {}

  @Binds
  @IntoMap
  @ClassKey(RatingBottomSheetDialog.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RatingBottomSheetDialogSubcomponent.Factory builder);

  @Subcomponent
  public interface RatingBottomSheetDialogSubcomponent extends AndroidInjector<RatingBottomSheetDialog> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RatingBottomSheetDialog> {}
  }
}
