/*
 * Produces AddCanvasGiftBoxUseCase objects by resolving six dependencies and passing them to its
 * constructor. They are order, product, payment and account repositories, the canvases DAO and the
 * checkout string formatter. The constructor, or the static create, stores one provider per
 * dependency. get then draws one value from each provider and forwards them through newInstance.
 * The provider fields, get and newInstance must all keep the same parameter order.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.canvas;

import com.jalmevel.android.modules.database.daos.CanvasesDao;
import com.jalmevel.android.repositories.AccountRepositoryRefactored;
import com.jalmevel.android.repositories.OrderRepositoryRefactored;
import com.jalmevel.android.repositories.PaymentRepositoryRefactored;
import com.jalmevel.android.repositories.ProductRepositoryRefactored;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.ProductCheckoutStringFormatter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddCanvasGiftBoxUseCase_Factory implements Factory<AddCanvasGiftBoxUseCase> {
  private final Provider<OrderRepositoryRefactored> orderRepositoryProvider;

  private final Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider;

  private final Provider<CanvasesDao> canvasesDaoProvider;

  private final Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider;

  private final Provider<ProductCheckoutStringFormatter> formatterProvider;

  private final Provider<AccountRepositoryRefactored> accountRepositoryRefactoredProvider;

  /**
   * Each argument is stored in the field of the same name. Nothing is resolved yet, so building
   * the factory never touches a repository or the DAO.
   */
  public AddCanvasGiftBoxUseCase_Factory(Provider<OrderRepositoryRefactored> orderRepositoryProvider,
      Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider,
      Provider<CanvasesDao> canvasesDaoProvider,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider,
      Provider<ProductCheckoutStringFormatter> formatterProvider,
      Provider<AccountRepositoryRefactored> accountRepositoryRefactoredProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.productRepositoryRefactoredProvider = productRepositoryRefactoredProvider;
    this.canvasesDaoProvider = canvasesDaoProvider;
    this.paymentRepositoryRefactoredProvider = paymentRepositoryRefactoredProvider;
    this.formatterProvider = formatterProvider;
    this.accountRepositoryRefactoredProvider = accountRepositoryRefactoredProvider;
  }

  @Override
  public AddCanvasGiftBoxUseCase get() {
    // Resolves dependencies in argument order: order repository, product repository, canvases DAO,
    // payment repository, formatter, then account repository. A provider that throws stops the
    // chain before any later provider is asked. Each call constructs a new use case.
    return newInstance(orderRepositoryProvider.get(), productRepositoryRefactoredProvider.get(), canvasesDaoProvider.get(), paymentRepositoryRefactoredProvider.get(), formatterProvider.get(), accountRepositoryRefactoredProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor. Its parameters follow the same
   * six-provider order.
   */
  public static AddCanvasGiftBoxUseCase_Factory create(
      Provider<OrderRepositoryRefactored> orderRepositoryProvider,
      Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider,
      Provider<CanvasesDao> canvasesDaoProvider,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider,
      Provider<ProductCheckoutStringFormatter> formatterProvider,
      Provider<AccountRepositoryRefactored> accountRepositoryRefactoredProvider) {
    return new AddCanvasGiftBoxUseCase_Factory(orderRepositoryProvider, productRepositoryRefactoredProvider, canvasesDaoProvider, paymentRepositoryRefactoredProvider, formatterProvider, accountRepositoryRefactoredProvider);
  }

  /**
   * Builds the use case straight from resolved dependencies, bypassing the providers. Every
   * parameter has a distinct type, so passing them in the wrong order fails to compile instead of
   * silently wiring the wrong object.
   */
  public static AddCanvasGiftBoxUseCase newInstance(OrderRepositoryRefactored orderRepository,
      ProductRepositoryRefactored productRepositoryRefactored, CanvasesDao canvasesDao,
      PaymentRepositoryRefactored paymentRepositoryRefactored,
      ProductCheckoutStringFormatter formatter,
      AccountRepositoryRefactored accountRepositoryRefactored) {
    return new AddCanvasGiftBoxUseCase(orderRepository, productRepositoryRefactored, canvasesDao, paymentRepositoryRefactored, formatter, accountRepositoryRefactored);
  }
}
