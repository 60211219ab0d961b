/*
 * Fills the viewModelFactory field of a SendToSelfBottomSheetDialog. injectMembers takes one
 * factory from the held provider and hands it to the static helper, which assigns the field
 * directly.
 */
package com.jalmevel.android.ui.address_book.send_to_self.view;

import com.jalmevel.android.ui.address_book.send_to_self.viewmodel.SendToSelfViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SendToSelfBottomSheetDialog_MembersInjector implements MembersInjector<SendToSelfBottomSheetDialog> {
  // Asked once per injectMembers call, so whether dialogs share a factory depends only on what
  // this provider returns each time.
  private final Provider<SendToSelfViewModelFactory> viewModelFactoryProvider;

  public SendToSelfBottomSheetDialog_MembersInjector(
      Provider<SendToSelfViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SendToSelfBottomSheetDialog> create(
      Provider<SendToSelfViewModelFactory> viewModelFactoryProvider) {
    return new SendToSelfBottomSheetDialog_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SendToSelfBottomSheetDialog instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.address_book.send_to_self.view.SendToSelfBottomSheetDialog.viewModelFactory")
  public static void injectViewModelFactory(SendToSelfBottomSheetDialog instance,
      SendToSelfViewModelFactory viewModelFactory) {
    // The field is written directly from this class, so it cannot be private, and injecting the
    // same dialog twice overwrites the earlier value.
    instance.viewModelFactory = viewModelFactory;
  }
}
