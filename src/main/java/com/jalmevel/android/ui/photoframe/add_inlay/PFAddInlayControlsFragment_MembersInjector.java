/*
 * Dagger-generated injector that fills the fragment's injected fields from three providers.
 * injectMembers first sets the Android injector through the DaggerFragment injector helper, then
 * the photo-frame repository, then the order repository, calling get() on each provider once per
 * call. The static inject methods assign the package-private fields directly, so those fields must
 * stay non-private and in this package.
 */
package com.jalmevel.android.ui.photoframe.add_inlay;

import com.jalmevel.android.repositories.legacy.OrderRepository;
import com.jalmevel.android.repositories.legacy.PhotoFrameRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PFAddInlayControlsFragment_MembersInjector implements MembersInjector<PFAddInlayControlsFragment> {
  /**
   * Supplies the dispatching injector for the inherited Android-injector field.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PhotoFrameRepository> photoFrameRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  public PFAddInlayControlsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PhotoFrameRepository> photoFrameRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.photoFrameRepositoryProvider = photoFrameRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  /**
   * Factory that only wraps the providers; nothing is fetched until injectMembers runs.
   */
  public static MembersInjector<PFAddInlayControlsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PhotoFrameRepository> photoFrameRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    return new PFAddInlayControlsFragment_MembersInjector(androidInjectorProvider, photoFrameRepositoryProvider, orderRepositoryProvider);
  }

  @Override
  public void injectMembers(PFAddInlayControlsFragment instance) {
    // The Android injector is set through the DaggerFragment injector's helper rather than by a
    // method in this class.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPhotoFrameRepository(instance, photoFrameRepositoryProvider.get());
    injectOrderRepository(instance, orderRepositoryProvider.get());
  }

  /**
   * Sets only this one field; the annotation records the full name of the field it fills.
   */
  @InjectedFieldSignature("com.jalmevel.android.ui.photoframe.add_inlay.PFAddInlayControlsFragment.orderRepository")
  public static void injectOrderRepository(PFAddInlayControlsFragment instance,
      OrderRepository orderRepository) {
    instance.orderRepository = orderRepository;
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.photoframe.add_inlay.PFAddInlayControlsFragment.photoFrameRepository")
  public static void injectPhotoFrameRepository(PFAddInlayControlsFragment instance,
      PhotoFrameRepository photoFrameRepository) {
    instance.photoFrameRepository = photoFrameRepository;
  }
}
