package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.themes.bottom_sheet.GCPacksMessageOptionsBottomSheetDialog;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_GCPacksMessageOptionsBottomSheetDialog.GCPacksMessageOptionsBottomSheetDialogSubcomponent.class)
public abstract class FragmentBuilder_GCPacksMessageOptionsBottomSheetDialog {
  private FragmentBuilder_GCPacksMessageOptionsBottomSheetDialog() {}

  @Binds
  @IntoMap
  @ClassKey(GCPacksMessageOptionsBottomSheetDialog.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GCPacksMessageOptionsBottomSheetDialogSubcomponent.Factory builder);

  @Subcomponent
  public interface GCPacksMessageOptionsBottomSheetDialogSubcomponent extends AndroidInjector<GCPacksMessageOptionsBottomSheetDialog> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GCPacksMessageOptionsBottomSheetDialog> {}
  }
}
