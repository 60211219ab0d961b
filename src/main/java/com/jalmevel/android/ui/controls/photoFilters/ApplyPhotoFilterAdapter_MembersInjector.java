/*
 * Dagger field injector for ApplyPhotoFilterAdapter. It keeps providers for the image repository,
 * the filter event bus and the photo filter provider. injectMembers fetches one value from each
 * and assigns it to the matching adapter field. Static inject methods do each single assignment,
 * so they can also be called directly with an adapter and a value. The adapter's fields are filled
 * only once injectMembers has run.
 */
package com.jalmevel.android.ui.controls.photoFilters;

import com.jalmevel.android.repositories.ImageRepository;
import com.jalmevel.android.utils.TnPhotoFilterProvider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ApplyPhotoFilterAdapter_MembersInjector implements MembersInjector<ApplyPhotoFilterAdapter> {
  private final Provider<ImageRepository> imageRepositoryProvider;

  private final Provider<ApplyPhotoFilterEventBus> applyPhotoFilterEventBusProvider;

  /**
   * Named like the field it feeds, but it holds a Provider of TnPhotoFilterProvider, so get()
   * yields the filter provider object itself.
   */
  private final Provider<TnPhotoFilterProvider> tnPhotoFilterProvider;

  public ApplyPhotoFilterAdapter_MembersInjector(Provider<ImageRepository> imageRepositoryProvider,
      Provider<ApplyPhotoFilterEventBus> applyPhotoFilterEventBusProvider,
      Provider<TnPhotoFilterProvider> tnPhotoFilterProvider) {
    this.imageRepositoryProvider = imageRepositoryProvider;
    this.applyPhotoFilterEventBusProvider = applyPhotoFilterEventBusProvider;
    this.tnPhotoFilterProvider = tnPhotoFilterProvider;
  }

  public static MembersInjector<ApplyPhotoFilterAdapter> create(
      Provider<ImageRepository> imageRepositoryProvider,
      Provider<ApplyPhotoFilterEventBus> applyPhotoFilterEventBusProvider,
      Provider<TnPhotoFilterProvider> tnPhotoFilterProvider) {
    return new ApplyPhotoFilterAdapter_MembersInjector(imageRepositoryProvider, applyPhotoFilterEventBusProvider, tnPhotoFilterProvider);
  }

  @Override
  public void injectMembers(ApplyPhotoFilterAdapter instance) {
    // Assignments follow the constructor's order. Each get() is called once per injection, so
    // every injectMembers call may obtain new objects, depending on the providers' scope.
    injectImageRepository(instance, imageRepositoryProvider.get());
    injectApplyPhotoFilterEventBus(instance, applyPhotoFilterEventBusProvider.get());
    injectTnPhotoFilterProvider(instance, tnPhotoFilterProvider.get());
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.controls.photoFilters.ApplyPhotoFilterAdapter.imageRepository")
  public static void injectImageRepository(ApplyPhotoFilterAdapter instance,
      ImageRepository imageRepository) {
    instance.imageRepository = imageRepository;
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.controls.photoFilters.ApplyPhotoFilterAdapter.applyPhotoFilterEventBus")
  public static void injectApplyPhotoFilterEventBus(ApplyPhotoFilterAdapter instance,
      ApplyPhotoFilterEventBus applyPhotoFilterEventBus) {
    instance.applyPhotoFilterEventBus = applyPhotoFilterEventBus;
  }

  /**
   * Each annotation names the target field with its fully qualified class, matching the field
   * written in the body.
   */
  @InjectedFieldSignature("com.jalmevel.android.ui.controls.photoFilters.ApplyPhotoFilterAdapter.tnPhotoFilterProvider")
  public static void injectTnPhotoFilterProvider(ApplyPhotoFilterAdapter instance,
      TnPhotoFilterProvider tnPhotoFilterProvider) {
    instance.tnPhotoFilterProvider = tnPhotoFilterProvider;
  }
}
