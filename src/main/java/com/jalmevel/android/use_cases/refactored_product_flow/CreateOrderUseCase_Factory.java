/*
 * Supplies CreateOrderUseCase objects to Dagger from eight providers. Two of the providers yield
 * other use cases, one for postcard orders and one for greeting card orders. Five yield order,
 * product, address, payment and credit-pack data sources, and one yields the selected-gift step.
 * The constructor and create() only keep the providers. get() resolves all eight at call time and
 * passes them to newInstance, which calls the CreateOrderUseCase constructor. Each get() call
 * therefore builds a fresh use case, and each nested use case comes from its own provider rather
 * than being constructed here.
 */
package com.jalmevel.android.use_cases.refactored_product_flow;

import com.jalmevel.android.repositories.AddressRepositoryRefactored;
import com.jalmevel.android.repositories.OrderRepositoryRefactored;
import com.jalmevel.android.repositories.PaymentRepositoryRefactored;
import com.jalmevel.android.repositories.ProductRepositoryRefactored;
import com.jalmevel.android.use_cases.credits.GetCreditPackUpsellDataUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.AddSelectedGiftUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.greetingcard.CreateGreetingCardOrderUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.postcard.CreatePostcardOrderUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Empty scope and qualifier metadata: the binding is unscoped, and none of the eight dependencies
 * is qualified.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CreateOrderUseCase_Factory implements Factory<CreateOrderUseCase> {
  // Holds the provider for the postcard order use case. Its name differs from its type name, but
  // it is used consistently in the constructor, get() and create().
  private final Provider<CreatePostcardOrderUseCase> createPostcardCreateOrderUseCaseProvider;

  // The greeting card counterpart, kept in the same position next to the postcard provider in
  // every parameter list.
  private final Provider<CreateGreetingCardOrderUseCase> createGreetingCardOrderUseCaseProvider;

  private final Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider;

  private final Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider;

  private final Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider;

  // Provider for a use case from the checkout package rather than a repository, so resolving it
  // may in turn build that use case's own dependencies.
  private final Provider<AddSelectedGiftUseCase> addSelectedGiftUseCaseProvider;

  // Provider from the credits package; it is resolved together with the others at each get() call,
  // never earlier.
  private final Provider<GetCreditPackUpsellDataUseCase> getCreditPackUpsellDataUseCaseProvider;

  private final Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider;

  // Keeps the eight providers; nothing is resolved or validated at this point.
  public CreateOrderUseCase_Factory(
      Provider<CreatePostcardOrderUseCase> createPostcardCreateOrderUseCaseProvider,
      Provider<CreateGreetingCardOrderUseCase> createGreetingCardOrderUseCaseProvider,
      Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider,
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider,
      Provider<AddSelectedGiftUseCase> addSelectedGiftUseCaseProvider,
      Provider<GetCreditPackUpsellDataUseCase> getCreditPackUpsellDataUseCaseProvider,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider) {
    this.createPostcardCreateOrderUseCaseProvider = createPostcardCreateOrderUseCaseProvider;
    this.createGreetingCardOrderUseCaseProvider = createGreetingCardOrderUseCaseProvider;
    this.productRepositoryRefactoredProvider = productRepositoryRefactoredProvider;
    this.orderRepositoryRefactoredProvider = orderRepositoryRefactoredProvider;
    this.addressRepositoryRefactoredProvider = addressRepositoryRefactoredProvider;
    this.addSelectedGiftUseCaseProvider = addSelectedGiftUseCaseProvider;
    this.getCreditPackUpsellDataUseCaseProvider = getCreditPackUpsellDataUseCaseProvider;
    this.paymentRepositoryRefactoredProvider = paymentRepositoryRefactoredProvider;
  }

  @Override
  public CreateOrderUseCase get() {
    // Each of the eight providers is called once per get(), left to right, in the same order as
    // the constructor parameters. Reordering this list would require the same reordering in
    // newInstance and in CreateOrderUseCase's constructor.
    return newInstance(createPostcardCreateOrderUseCaseProvider.get(), createGreetingCardOrderUseCaseProvider.get(), productRepositoryRefactoredProvider.get(), orderRepositoryRefactoredProvider.get(), addressRepositoryRefactoredProvider.get(), addSelectedGiftUseCaseProvider.get(), getCreditPackUpsellDataUseCaseProvider.get(), paymentRepositoryRefactoredProvider.get());
  }

  // Static factory method with the same eight parameters, in the same order, as the constructor.
  public static CreateOrderUseCase_Factory create(
      Provider<CreatePostcardOrderUseCase> createPostcardCreateOrderUseCaseProvider,
      Provider<CreateGreetingCardOrderUseCase> createGreetingCardOrderUseCaseProvider,
      Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider,
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider,
      Provider<AddSelectedGiftUseCase> addSelectedGiftUseCaseProvider,
      Provider<GetCreditPackUpsellDataUseCase> getCreditPackUpsellDataUseCaseProvider,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider) {
    return new CreateOrderUseCase_Factory(createPostcardCreateOrderUseCaseProvider, createGreetingCardOrderUseCaseProvider, productRepositoryRefactoredProvider, orderRepositoryRefactoredProvider, addressRepositoryRefactoredProvider, addSelectedGiftUseCaseProvider, getCreditPackUpsellDataUseCaseProvider, paymentRepositoryRefactoredProvider);
  }

  // Builds the use case directly from ready-made dependencies, skipping the providers; useful
  // where the dependencies are created by hand.
  public static CreateOrderUseCase newInstance(
      CreatePostcardOrderUseCase createPostcardCreateOrderUseCase,
      CreateGreetingCardOrderUseCase createGreetingCardOrderUseCase,
      ProductRepositoryRefactored productRepositoryRefactored,
      OrderRepositoryRefactored orderRepositoryRefactored,
      AddressRepositoryRefactored addressRepositoryRefactored,
      AddSelectedGiftUseCase addSelectedGiftUseCase,
      GetCreditPackUpsellDataUseCase getCreditPackUpsellDataUseCase,
      PaymentRepositoryRefactored paymentRepositoryRefactored) {
    // Argument order mirrors the parameter order above: postcard, greeting card, product, order,
    // address, gift, credit pack, payment.
    return new CreateOrderUseCase(createPostcardCreateOrderUseCase, createGreetingCardOrderUseCase, productRepositoryRefactored, orderRepositoryRefactored, addressRepositoryRefactored, addSelectedGiftUseCase, getCreditPackUpsellDataUseCase, paymentRepositoryRefactored);
  }
}
