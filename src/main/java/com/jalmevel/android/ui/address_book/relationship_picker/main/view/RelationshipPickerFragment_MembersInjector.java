package com.jalmevel.android.ui.address_book.relationship_picker.main.view;

import com.jalmevel.android.ui.address_book.relationship_picker.main.viewmodel.RelationshipPickerViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class RelationshipPickerFragment_MembersInjector implements MembersInjector<RelationshipPickerFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<RelationshipPickerViewModel> viewModelProvider;

  public RelationshipPickerFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<RelationshipPickerViewModel> viewModelProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<RelationshipPickerFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<RelationshipPickerViewModel> viewModelProvider) {
    return new RelationshipPickerFragment_MembersInjector(androidInjectorProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(RelationshipPickerFragment instance) {
    // The base fragment's injector is resolved and set before the fragment's own field.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // Only the provider is assigned, so no RelationshipPickerViewModel exists until the fragment
    // calls get. Whether repeated calls share one depends on that binding's scope.
    injectViewModelProvider(instance, viewModelProvider);
  }

  /**
   * This string ties the method to the field it writes. The field must stay non-private for the
   * direct assignment, and a rename must update the string.
   */
  @InjectedFieldSignature("com.jalmevel.android.ui.address_book.relationship_picker.main.view.RelationshipPickerFragment.viewModelProvider")
  public static void injectViewModelProvider(RelationshipPickerFragment instance,
      Provider<RelationshipPickerViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
