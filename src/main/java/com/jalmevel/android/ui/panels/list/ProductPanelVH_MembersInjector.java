/*
 * Writes a HomeScreenRepository into an existing ProductPanelVH. injectMembers takes one value
 * from the stored provider and passes it to the static injectHomeScreenRepository, which assigns
 * the field directly. The constructor and create only keep the provider, so nothing is resolved
 * until injectMembers runs.
 */
package com.jalmevel.android.ui.panels.list;

import com.jalmevel.android.repositories.HomeScreenRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Fills the injected HomeScreenRepository of a ProductPanelVH, which the holder's init asks for
 * through its entry point; the repository is not passed through the constructor.
 */
@DaggerGenerated
@QualifierMetadata
public final class ProductPanelVH_MembersInjector implements MembersInjector<ProductPanelVH> {
  private final Provider<HomeScreenRepository> homeScreenRepositoryProvider;

  public ProductPanelVH_MembersInjector(
      Provider<HomeScreenRepository> homeScreenRepositoryProvider) {
    this.homeScreenRepositoryProvider = homeScreenRepositoryProvider;
  }

  public static MembersInjector<ProductPanelVH> create(
      Provider<HomeScreenRepository> homeScreenRepositoryProvider) {
    return new ProductPanelVH_MembersInjector(homeScreenRepositoryProvider);}

  @Override
  public void injectMembers(ProductPanelVH instance) {
    // The provider is read on every call, so injecting the same holder twice overwrites the field
    // with whatever the provider returns the second time.
    injectHomeScreenRepository(instance, homeScreenRepositoryProvider.get());}

  @InjectedFieldSignature("com.jalmevel.android.ui.panels.list.ProductPanelVH.HomeScreenRepository")
  public static void injectHomeScreenRepository(ProductPanelVH instance,
      HomeScreenRepository HomeScreenRepository) {
    // The field is assigned with no null check. The InjectedFieldSignature string above names this
    // same field, so the two must change together if the field is renamed.
    instance.HomeScreenRepository = HomeScreenRepository;}
}
