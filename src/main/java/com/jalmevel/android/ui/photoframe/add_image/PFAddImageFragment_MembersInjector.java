/*
 * Sets PFAddImageFragment's injected repository and order-prefs fields. An instance made by create
 * holds three providers, and injectMembers takes a value from two of them and writes it straight
 * into the fragment, so those fields must be visible to this package. The static inject methods
 * each set one field from a value they are given rather than from a provider.
 */
package com.jalmevel.android.ui.photoframe.add_image;

import com.jalmevel.android.prefs.OrderPrefs;
import com.jalmevel.android.repositories.legacy.ProductRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class PFAddImageFragment_MembersInjector implements MembersInjector<PFAddImageFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<OrderPrefs> orderPrefsProvider;

  public PFAddImageFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<OrderPrefs> orderPrefsProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.orderPrefsProvider = orderPrefsProvider;
  }

  public static MembersInjector<PFAddImageFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<OrderPrefs> orderPrefsProvider) {
    return new PFAddImageFragment_MembersInjector(
        androidInjectorProvider, productRepositoryProvider, orderPrefsProvider);
  }

  @Override
  public void injectMembers(PFAddImageFragment instance) {
    // Each call takes a value from provider.get(), so whether fragments share one repository
    // depends on how the provider is scoped.
    instance.productRepository = productRepositoryProvider.get();
    instance.orderPrefs = orderPrefsProvider.get();
  }

  /**
   * The annotation names the single field this setter writes; the value is passed in directly
   * instead of coming from the stored provider.
   */
  @InjectedFieldSignature("com.jalmevel.android.ui.photoframe.add_image.PFAddImageFragment.productRepository")
  public static void injectProductRepository(
      PFAddImageFragment instance, ProductRepository productRepository) {
    instance.productRepository = productRepository;
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.photoframe.add_image.PFAddImageFragment.orderPrefs")
  public static void injectOrderPrefs(PFAddImageFragment instance, OrderPrefs orderPrefs) {
    instance.orderPrefs = orderPrefs;
  }
}
