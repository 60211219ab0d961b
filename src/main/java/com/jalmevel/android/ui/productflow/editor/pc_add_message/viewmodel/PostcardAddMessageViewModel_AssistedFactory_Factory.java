/*
 * Lets Dagger build PostcardAddMessageViewModel_AssistedFactory on demand. The component hands
 * fourteen Providers to create() or the constructor, and each get() passes those same Provider
 * objects, unresolved, through newInstance into a new assisted factory. Nothing here calls get()
 * on any dependency Provider, so no repository or use case is created at this level; resolution
 * waits for the assisted factory's own create(boolean). The Providers travel in one fixed order
 * through the fields, the constructor, create(), get() and newInstance(), and that order matches
 * the assisted factory's constructor.
 */
package com.jalmevel.android.ui.productflow.editor.pc_add_message.viewmodel;

import com.jalmevel.android.repositories.AddressRepositoryRefactored;
import com.jalmevel.android.repositories.ArtworkRepository;
import com.jalmevel.android.repositories.OrderRepositoryRefactored;
import com.jalmevel.android.repositories.PostcardRepositoryRefactored;
import com.jalmevel.android.repositories.ProductRepositoryRefactored;
import com.jalmevel.android.ui.productflow.ProductFlowAnalyticsInteractor;
import com.jalmevel.android.use_cases.gifting.RefreshGiftsContentCacheUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.MembershipFeatureEnabledUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.ProductFlowStringFormatter;
import com.jalmevel.android.use_cases.refactored_product_flow.StartAddressBookFlowUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.UpdateOrderImageUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.postcard.PostcardMessageRenderUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.postcard.PostcardStampRenderUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.postcard.UpdatePostcardMessageUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * A Factory whose get() may be called any number of times. Each call yields a separate assisted
 * factory, and all of them share the same fourteen Provider objects held here.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PostcardAddMessageViewModel_AssistedFactory_Factory implements Factory<PostcardAddMessageViewModel_AssistedFactory> {
  /**
   * These fields hold the Provider objects themselves, and none is unwrapped in this class,
   * because the assisted factory's constructor takes Providers rather than values.
   */
  private final Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider;

  private final Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider;

  private final Provider<PostcardRepositoryRefactored> postcardRepositoryRefactoredProvider;

  private final Provider<UpdateOrderImageUseCase> updateOrderImageUseCaseProvider;

  private final Provider<PostcardStampRenderUseCase> postcardStampRenderUseCaseProvider;

  private final Provider<PostcardMessageRenderUseCase> postcardMessageRenderUseCaseProvider;

  private final Provider<UpdatePostcardMessageUseCase> updatePostcardMessageUseCaseProvider;

  private final Provider<StartAddressBookFlowUseCase> startAddressBookFlowUseCaseProvider;

  private final Provider<MembershipFeatureEnabledUseCase> membershipFeatureEnabledUseCaseProvider;

  private final Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider;

  private final Provider<RefreshGiftsContentCacheUseCase> refreshGiftsContentCacheUseCaseProvider;

  /**
   * Twelfth in every list in this file, while its resolved value becomes the last argument of the
   * view model constructor inside the assisted factory.
   */
  private final Provider<ProductFlowAnalyticsInteractor> analyticsInteractorProvider;

  /**
   * Thirteenth here, matching the assisted factory constructor. Only the view model constructor
   * call moves its resolved value to third place.
   */
  private final Provider<ArtworkRepository> artworkRepositoryProvider;

  /**
   * Last in the fields, the constructor, create() and newInstance(), so adding a dependency after
   * it keeps every list in step.
   */
  private final Provider<ProductFlowStringFormatter> formatterProvider;

  /**
   * Performs no validation. A null Provider is stored and passed on, and it fails only when the
   * assisted factory's create(boolean) calls get() on it.
   */
  public PostcardAddMessageViewModel_AssistedFactory_Factory(
      Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider,
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<PostcardRepositoryRefactored> postcardRepositoryRefactoredProvider,
      Provider<UpdateOrderImageUseCase> updateOrderImageUseCaseProvider,
      Provider<PostcardStampRenderUseCase> postcardStampRenderUseCaseProvider,
      Provider<PostcardMessageRenderUseCase> postcardMessageRenderUseCaseProvider,
      Provider<UpdatePostcardMessageUseCase> updatePostcardMessageUseCaseProvider,
      Provider<StartAddressBookFlowUseCase> startAddressBookFlowUseCaseProvider,
      Provider<MembershipFeatureEnabledUseCase> membershipFeatureEnabledUseCaseProvider,
      Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider,
      Provider<RefreshGiftsContentCacheUseCase> refreshGiftsContentCacheUseCaseProvider,
      Provider<ProductFlowAnalyticsInteractor> analyticsInteractorProvider,
      Provider<ArtworkRepository> artworkRepositoryProvider,
      Provider<ProductFlowStringFormatter> formatterProvider) {
    // All fourteen Provider types are distinct, so swapping two of them anywhere in this chain
    // fails to compile instead of wiring the wrong dependency silently.
    this.productRepositoryRefactoredProvider = productRepositoryRefactoredProvider;
    this.orderRepositoryRefactoredProvider = orderRepositoryRefactoredProvider;
    this.postcardRepositoryRefactoredProvider = postcardRepositoryRefactoredProvider;
    this.updateOrderImageUseCaseProvider = updateOrderImageUseCaseProvider;
    this.postcardStampRenderUseCaseProvider = postcardStampRenderUseCaseProvider;
    this.postcardMessageRenderUseCaseProvider = postcardMessageRenderUseCaseProvider;
    this.updatePostcardMessageUseCaseProvider = updatePostcardMessageUseCaseProvider;
    this.startAddressBookFlowUseCaseProvider = startAddressBookFlowUseCaseProvider;
    this.membershipFeatureEnabledUseCaseProvider = membershipFeatureEnabledUseCaseProvider;
    this.addressRepositoryRefactoredProvider = addressRepositoryRefactoredProvider;
    this.refreshGiftsContentCacheUseCaseProvider = refreshGiftsContentCacheUseCaseProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
    this.artworkRepositoryProvider = artworkRepositoryProvider;
    // After construction the fields never change, and get() only reads them.
    this.formatterProvider = formatterProvider;
  }

  /**
   * Returns a new assisted factory on every call rather than caching one, so two get() calls give
   * two instances that share the same Providers.
   */
  @Override
  public PostcardAddMessageViewModel_AssistedFactory get() {
    // Goes through newInstance, so the assisted factory is constructed in only one place in this
    // class.
    return newInstance(productRepositoryRefactoredProvider, orderRepositoryRefactoredProvider, postcardRepositoryRefactoredProvider, updateOrderImageUseCaseProvider, postcardStampRenderUseCaseProvider, postcardMessageRenderUseCaseProvider, updatePostcardMessageUseCaseProvider, startAddressBookFlowUseCaseProvider, membershipFeatureEnabledUseCaseProvider, addressRepositoryRefactoredProvider, refreshGiftsContentCacheUseCaseProvider, analyticsInteractorProvider, artworkRepositoryProvider, formatterProvider);
  }

  /**
   * Static entry point for the component, equivalent to calling the constructor with the same
   * fourteen Providers in the same order.
   */
  public static PostcardAddMessageViewModel_AssistedFactory_Factory create(
      Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider,
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<PostcardRepositoryRefactored> postcardRepositoryRefactoredProvider,
      Provider<UpdateOrderImageUseCase> updateOrderImageUseCaseProvider,
      Provider<PostcardStampRenderUseCase> postcardStampRenderUseCaseProvider,
      Provider<PostcardMessageRenderUseCase> postcardMessageRenderUseCaseProvider,
      Provider<UpdatePostcardMessageUseCase> updatePostcardMessageUseCaseProvider,
      Provider<StartAddressBookFlowUseCase> startAddressBookFlowUseCaseProvider,
      Provider<MembershipFeatureEnabledUseCase> membershipFeatureEnabledUseCaseProvider,
      Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider,
      Provider<RefreshGiftsContentCacheUseCase> refreshGiftsContentCacheUseCaseProvider,
      Provider<ProductFlowAnalyticsInteractor> analyticsInteractorProvider,
      Provider<ArtworkRepository> artworkRepositoryProvider,
      Provider<ProductFlowStringFormatter> formatterProvider) {
    // Builds only the Factory. No assisted factory exists until get() is called on the result.
    return new PostcardAddMessageViewModel_AssistedFactory_Factory(productRepositoryRefactoredProvider, orderRepositoryRefactoredProvider, postcardRepositoryRefactoredProvider, updateOrderImageUseCaseProvider, postcardStampRenderUseCaseProvider, postcardMessageRenderUseCaseProvider, updatePostcardMessageUseCaseProvider, startAddressBookFlowUseCaseProvider, membershipFeatureEnabledUseCaseProvider, addressRepositoryRefactoredProvider, refreshGiftsContentCacheUseCaseProvider, analyticsInteractorProvider, artworkRepositoryProvider, formatterProvider);
  }

  /**
   * Static, so the assisted factory can also be built without a Factory instance. All fourteen
   * arguments are required, in this order. Adding a dependency means changing this signature
   * together with create(), the constructor, the fields and get(); otherwise the calls between
   * them no longer match.
   */
  public static PostcardAddMessageViewModel_AssistedFactory newInstance(
      Provider<ProductRepositoryRefactored> productRepositoryRefactored,
      Provider<OrderRepositoryRefactored> orderRepositoryRefactored,
      Provider<PostcardRepositoryRefactored> postcardRepositoryRefactored,
      Provider<UpdateOrderImageUseCase> updateOrderImageUseCase,
      Provider<PostcardStampRenderUseCase> postcardStampRenderUseCase,
      Provider<PostcardMessageRenderUseCase> postcardMessageRenderUseCase,
      Provider<UpdatePostcardMessageUseCase> updatePostcardMessageUseCase,
      Provider<StartAddressBookFlowUseCase> startAddressBookFlowUseCase,
      Provider<MembershipFeatureEnabledUseCase> membershipFeatureEnabledUseCase,
      Provider<AddressRepositoryRefactored> addressRepositoryRefactored,
      Provider<RefreshGiftsContentCacheUseCase> refreshGiftsContentCacheUseCase,
      Provider<ProductFlowAnalyticsInteractor> analyticsInteractor,
      Provider<ArtworkRepository> artworkRepository,
      Provider<ProductFlowStringFormatter> formatter) {
    // The Providers are handed over unchanged, so this assisted factory and those from every later
    // get() call hold the very same Provider objects.
    return new PostcardAddMessageViewModel_AssistedFactory(productRepositoryRefactored, orderRepositoryRefactored, postcardRepositoryRefactored, updateOrderImageUseCase, postcardStampRenderUseCase, postcardMessageRenderUseCase, updatePostcardMessageUseCase, startAddressBookFlowUseCase, membershipFeatureEnabledUseCase, addressRepositoryRefactored, refreshGiftsContentCacheUseCase, analyticsInteractor, artworkRepository, formatter);
  }
}
