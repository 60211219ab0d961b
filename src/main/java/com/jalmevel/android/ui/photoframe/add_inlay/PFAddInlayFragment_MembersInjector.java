/*
 * Dagger-generated injector that fills the fragment's two repository fields, the order repository
 * first and the photo-frame repository second, with one get() call per provider per injectMembers
 * call. The static inject methods assign the package-private fields directly, so those fields must
 * stay non-private and in this package.
 */
package com.jalmevel.android.ui.photoframe.add_inlay;

import com.jalmevel.android.repositories.legacy.OrderRepository;
import com.jalmevel.android.repositories.legacy.PhotoFrameRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PFAddInlayFragment_MembersInjector implements MembersInjector<PFAddInlayFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<PhotoFrameRepository> photoFrameRepositoryProvider;

  /**
   * Stores the providers only; nothing is fetched until injectMembers runs.
   */
  public PFAddInlayFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<PhotoFrameRepository> photoFrameRepositoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.photoFrameRepositoryProvider = photoFrameRepositoryProvider;
  }

  /**
   * Factory with the same argument order as the constructor: Android injector, order repository,
   * photo-frame repository.
   */
  public static MembersInjector<PFAddInlayFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<PhotoFrameRepository> photoFrameRepositoryProvider) {
    return new PFAddInlayFragment_MembersInjector(androidInjectorProvider, orderRepositoryProvider, photoFrameRepositoryProvider);
  }

  @Override
  public void injectMembers(PFAddInlayFragment instance) {
    // The order and photo-frame repositories.
    injectOrderRepository(instance, orderRepositoryProvider.get());
    injectPhotoFrameRepository(instance, photoFrameRepositoryProvider.get());
  }

  /**
   * Sets only this field and leaves the others untouched; the annotation records the field's full
   * name.
   */
  @InjectedFieldSignature("com.jalmevel.android.ui.photoframe.add_inlay.PFAddInlayFragment.orderRepository")
  public static void injectOrderRepository(PFAddInlayFragment instance,
      OrderRepository orderRepository) {
    instance.orderRepository = orderRepository;
  }

  /**
   * Works the same way as injectOrderRepository, but for the photo-frame repository field.
   */
  @InjectedFieldSignature("com.jalmevel.android.ui.photoframe.add_inlay.PFAddInlayFragment.photoFrameRepository")
  public static void injectPhotoFrameRepository(PFAddInlayFragment instance,
      PhotoFrameRepository photoFrameRepository) {
    instance.photoFrameRepository = photoFrameRepository;
  }
}
