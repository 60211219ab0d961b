/*
 * Fills the ChristmasListAnalyticsInteractor field of AddressListFragment. injectMembers pulls a
 * value from the stored provider and hands it to the static setter, which writes the field
 * directly. create() builds the injector around a provider. The static setter can also be called
 * on its own with a value the caller already holds.
 */
package com.jalmevel.android.ui.address_book.address_list.main.view;

import com.jalmevel.android.ui.address_book.christmas_list.ChristmasListAnalyticsInteractor;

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
public final class AddressListFragment_MembersInjector implements MembersInjector<AddressListFragment> {
  private final Provider<ChristmasListAnalyticsInteractor> christmasListAnalyticsInteractorProvider;

  public AddressListFragment_MembersInjector(
      Provider<ChristmasListAnalyticsInteractor> christmasListAnalyticsInteractorProvider) {
    this.christmasListAnalyticsInteractorProvider = christmasListAnalyticsInteractorProvider;
  }

  public static MembersInjector<AddressListFragment> create(
      Provider<ChristmasListAnalyticsInteractor> christmasListAnalyticsInteractorProvider) {
    return new AddressListFragment_MembersInjector(christmasListAnalyticsInteractorProvider);
  }

  @Override
  public void injectMembers(AddressListFragment instance) {
    // The provider is queried on every injection, so injecting two fragments calls get() twice.
    injectChristmasListAnalyticsInteractor(instance, christmasListAnalyticsInteractorProvider.get());
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.address_book.address_list.main.view.AddressListFragment.christmasListAnalyticsInteractor")
  public static void injectChristmasListAnalyticsInteractor(AddressListFragment instance,
      ChristmasListAnalyticsInteractor christmasListAnalyticsInteractor) {
    // This is a direct field write, so the fragment's field cannot be private; the annotation
    // above names that field by its full path.
    instance.christmasListAnalyticsInteractor = christmasListAnalyticsInteractor;
  }
}
