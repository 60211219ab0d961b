package com.jalmevel.android.ui.address_book.relationship_picker.add_relationship.view;

import com.jalmevel.android.di.ViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class AddRelationshipBottomSheetDialog_MembersInjector implements MembersInjector<AddRelationshipBottomSheetDialog> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public AddRelationshipBottomSheetDialog_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AddRelationshipBottomSheetDialog> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new AddRelationshipBottomSheetDialog_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AddRelationshipBottomSheetDialog instance) {
    // Unlike the fragment injectors, this resolves the factory at once, so the dialog keeps the
    // one ViewModelFactory it was given at injection time.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * This is static so a single field can be set alone. The field below is assigned from outside
   * its class, so it must not be private, and the signature string must keep naming it.
   */
  @InjectedFieldSignature("com.jalmevel.android.ui.address_book.relationship_picker.add_relationship.view.AddRelationshipBottomSheetDialog.viewModelFactory")
  public static void injectViewModelFactory(AddRelationshipBottomSheetDialog instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
