/*
 * Sets the viewModelFactory field of an AddRelationshipBottomSheetDialog from a single provider.
 * create or the constructor only stores that provider. Each injectMembers call fetches one value
 * from it and passes it to the static injectViewModelFactory, which assigns the field.
 */
package com.jalmevel.android.ui.address_book.relationship_flow;

import com.jalmevel.android.di.ViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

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
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The dialog's field is assigned directly from this package, so it cannot be private. No null
   * check is made, so passing null leaves the field null.
   */
  @InjectedFieldSignature("com.jalmevel.android.ui.address_book.relationship_flow.AddRelationshipBottomSheetDialog.viewModelFactory")
  public static void injectViewModelFactory(AddRelationshipBottomSheetDialog instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
