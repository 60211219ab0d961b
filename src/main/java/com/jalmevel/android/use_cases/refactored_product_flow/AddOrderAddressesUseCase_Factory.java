/*
 * Builds AddOrderAddressesUseCase instances for Dagger from six providers, one each for the order,
 * postcard, greeting card, canvas, photo frame and address repositories. The static create method
 * wraps the providers in a new factory. Each call to get asks every provider for a repository and
 * passes the six results to newInstance, which calls the use case constructor. The argument order
 * is the same in the constructor, create, get and newInstance, and it has to match the use case
 * constructor.
 */
package com.jalmevel.android.use_cases.refactored_product_flow;

import com.jalmevel.android.repositories.AddressRepositoryRefactored;
import com.jalmevel.android.repositories.CanvasRepositoryRefactored;
import com.jalmevel.android.repositories.GreetingCardRepositoryRefactored;
import com.jalmevel.android.repositories.OrderRepositoryRefactored;
import com.jalmevel.android.repositories.PhotoFrameRepositoryRefactored;
import com.jalmevel.android.repositories.PostcardRepositoryRefactored;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddOrderAddressesUseCase_Factory implements Factory<AddOrderAddressesUseCase> {
  /**
   * Providers are kept unresolved, so no repository is obtained until get runs, and building the
   * factory constructs no repository.
   */
  private final Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider;

  private final Provider<PostcardRepositoryRefactored> postcardRepositoryRefactoredProvider;

  private final Provider<GreetingCardRepositoryRefactored>
      greetingCardRepositoryRefactoredProvider;

  private final Provider<CanvasRepositoryRefactored> canvasRepositoryRefactoredProvider;

  private final Provider<PhotoFrameRepositoryRefactored> photoFrameRepositoryRefactoredProvider;

  private final Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider;

  /**
   * Only stores the providers; none of them is called here.
   */
  public AddOrderAddressesUseCase_Factory(
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<PostcardRepositoryRefactored> postcardRepositoryRefactoredProvider,
      Provider<GreetingCardRepositoryRefactored> greetingCardRepositoryRefactoredProvider,
      Provider<CanvasRepositoryRefactored> canvasRepositoryRefactoredProvider,
      Provider<PhotoFrameRepositoryRefactored> photoFrameRepositoryRefactoredProvider,
      Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider) {
    this.orderRepositoryRefactoredProvider = orderRepositoryRefactoredProvider;
    this.postcardRepositoryRefactoredProvider = postcardRepositoryRefactoredProvider;
    this.greetingCardRepositoryRefactoredProvider = greetingCardRepositoryRefactoredProvider;
    this.canvasRepositoryRefactoredProvider = canvasRepositoryRefactoredProvider;
    this.photoFrameRepositoryRefactoredProvider = photoFrameRepositoryRefactoredProvider;
    this.addressRepositoryRefactoredProvider = addressRepositoryRefactoredProvider;
  }

  @Override
  public AddOrderAddressesUseCase get() {
    // Every call asks all six providers again, so whether two use cases share a repository
    // instance depends on how each provider is scoped, not on this factory.
    return newInstance(orderRepositoryRefactoredProvider.get(), postcardRepositoryRefactoredProvider.get(), greetingCardRepositoryRefactoredProvider.get(), canvasRepositoryRefactoredProvider.get(), photoFrameRepositoryRefactoredProvider.get(), addressRepositoryRefactoredProvider.get());
  }

  /**
   * Static alternative to the constructor that returns a new factory over the same six providers.
   */
  public static AddOrderAddressesUseCase_Factory create(
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<PostcardRepositoryRefactored> postcardRepositoryRefactoredProvider,
      Provider<GreetingCardRepositoryRefactored> greetingCardRepositoryRefactoredProvider,
      Provider<CanvasRepositoryRefactored> canvasRepositoryRefactoredProvider,
      Provider<PhotoFrameRepositoryRefactored> photoFrameRepositoryRefactoredProvider,
      Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider) {
    return new AddOrderAddressesUseCase_Factory(orderRepositoryRefactoredProvider, postcardRepositoryRefactoredProvider, greetingCardRepositoryRefactoredProvider, canvasRepositoryRefactoredProvider, photoFrameRepositoryRefactoredProvider, addressRepositoryRefactoredProvider);
  }

  /**
   * Builds the use case straight from ready repository instances without any provider, and get
   * delegates here, so both paths construct the object the same way.
   */
  public static AddOrderAddressesUseCase newInstance(
      OrderRepositoryRefactored orderRepositoryRefactored,
      PostcardRepositoryRefactored postcardRepositoryRefactored,
      GreetingCardRepositoryRefactored greetingCardRepositoryRefactored,
      CanvasRepositoryRefactored canvasRepositoryRefactored,
      PhotoFrameRepositoryRefactored photoFrameRepositoryRefactored,
      AddressRepositoryRefactored addressRepositoryRefactored) {
    return new AddOrderAddressesUseCase(orderRepositoryRefactored, postcardRepositoryRefactored, greetingCardRepositoryRefactored, canvasRepositoryRefactored, photoFrameRepositoryRefactored, addressRepositoryRefactored);
  }
}
