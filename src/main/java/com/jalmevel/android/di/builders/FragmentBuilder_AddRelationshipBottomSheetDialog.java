package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.address_book.relationship_picker.add_relationship.view.AddRelationshipBottomSheetDialog;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_AddRelationshipBottomSheetDialog.AddRelationshipBottomSheetDialogSubcomponent.class)
public abstract class FragmentBuilder_AddRelationshipBottomSheetDialog {
  private FragmentBuilder_AddRelationshipBottomSheetDialog() {}

  @Binds
  @IntoMap
  @ClassKey(AddRelationshipBottomSheetDialog.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AddRelationshipBottomSheetDialogSubcomponent.Factory builder);

  @Subcomponent
  public interface AddRelationshipBottomSheetDialogSubcomponent extends AndroidInjector<AddRelationshipBottomSheetDialog> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AddRelationshipBottomSheetDialog> {}
  }
}
