/*
 * Sets RafPopDialog's viewModelFactory field from a provider: injectMembers calls get() once per
 * dialog and passes the result to a static setter that writes the field directly.
 */
package com.jalmevel.android.ui.referfriend;

import androidx.lifecycle.ViewModelProvider;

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
    "KotlinInternalInJava"
})
public final class RafPopDialog_MembersInjector implements MembersInjector<RafPopDialog> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public RafPopDialog_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<RafPopDialog> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new RafPopDialog_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(RafPopDialog instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // Static and public so other injectors, such as one for a subclass, can set this field without
  // an instance of this class; the direct write needs the field to be visible from this package.
  @InjectedFieldSignature("com.jalmevel.android.ui.referfriend.RafPopDialog.viewModelFactory")
  public static void injectViewModelFactory(RafPopDialog instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
