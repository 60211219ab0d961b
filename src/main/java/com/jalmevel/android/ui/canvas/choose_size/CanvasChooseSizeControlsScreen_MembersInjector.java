/*
 * Sets the three repository fields of a CanvasChooseSizeControlsScreen from Dagger providers. The
 * constructor or create stores the providers. Each injectMembers call asks every provider for a
 * value and hands it to the matching static inject method, which writes the package-private field
 * directly.
 */
package com.jalmevel.android.ui.canvas.choose_size;

import com.jalmevel.android.repositories.CanvasRepository;
import com.jalmevel.android.repositories.legacy.OrderRepository;
import com.jalmevel.android.repositories.legacy.ProductRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CanvasChooseSizeControlsScreen_MembersInjector implements MembersInjector<CanvasChooseSizeControlsScreen> {
  private final Provider<CanvasRepository> canvasRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  public CanvasChooseSizeControlsScreen_MembersInjector(
      Provider<CanvasRepository> canvasRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider) {
    this.canvasRepositoryProvider = canvasRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
  }

  // Static factory, equivalent to calling the constructor.
  public static MembersInjector<CanvasChooseSizeControlsScreen> create(
      Provider<CanvasRepository> canvasRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider) {
    return new CanvasChooseSizeControlsScreen_MembersInjector(canvasRepositoryProvider, orderRepositoryProvider, productRepositoryProvider);
  }

  @Override
  public void injectMembers(CanvasChooseSizeControlsScreen instance) {
    // Fields are set in the order canvas, order, product, and each get() runs at injection time
    // rather than when the injector is built.
    injectCanvasRepository(instance, canvasRepositoryProvider.get());
    injectOrderRepository(instance, orderRepositoryProvider.get());
    injectProductRepository(instance, productRepositoryProvider.get());
  }

  // The annotation names the exact field this method writes; the method also sets that one field
  // when called on its own.
  @InjectedFieldSignature("com.jalmevel.android.ui.canvas.choose_size.CanvasChooseSizeControlsScreen.canvasRepository")
  public static void injectCanvasRepository(CanvasChooseSizeControlsScreen instance,
      CanvasRepository canvasRepository) {
    instance.canvasRepository = canvasRepository;
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.canvas.choose_size.CanvasChooseSizeControlsScreen.orderRepository")
  public static void injectOrderRepository(CanvasChooseSizeControlsScreen instance,
      OrderRepository orderRepository) {
    instance.orderRepository = orderRepository;
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.canvas.choose_size.CanvasChooseSizeControlsScreen.productRepository")
  public static void injectProductRepository(CanvasChooseSizeControlsScreen instance,
      ProductRepository productRepository) {
    instance.productRepository = productRepository;
  }
}
