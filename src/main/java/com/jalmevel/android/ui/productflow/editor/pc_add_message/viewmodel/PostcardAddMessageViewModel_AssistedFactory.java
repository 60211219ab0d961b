package com.jalmevel.android.ui.productflow.editor.pc_add_message.viewmodel;

import com.jalmevel.android.repositories.AddressRepositoryRefactored;
import com.jalmevel.android.repositories.OrderRepositoryRefactored;
import com.jalmevel.android.repositories.PostcardRepositoryRefactored;
import com.jalmevel.android.repositories.ProductRepositoryRefactored;
import com.jalmevel.android.ui.productflow.ProductFlowAnalyticsInteractor;
import com.jalmevel.android.use_cases.gifting.RefreshGiftsContentCacheUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.MembershipFeatureEnabledUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.StartAddressBookFlowUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.UpdateOrderImageUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.postcard.PostcardMessageRenderUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.postcard.PostcardStampRenderUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.postcard.UpdatePostcardMessageUseCase;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds a PostcardAddMessageViewModel from one caller-supplied flag plus twelve injected
 * dependencies. It keeps Providers rather than instances, so no dependency is resolved until
 * create() runs.
 */
public final class PostcardAddMessageViewModel_AssistedFactory implements PostcardAddMessageViewModel.Factory {
  /**
   * These fields mirror the view model constructor's parameters after isReviewMode, in the same
   * order.
   */
  private final Provider<ProductRepositoryRefactored> productRepositoryRefactored;

  private final Provider<OrderRepositoryRefactored> orderRepositoryRefactored;

  private final Provider<PostcardRepositoryRefactored> postcardRepositoryRefactored;

  private final Provider<UpdateOrderImageUseCase> updateOrderImageUseCase;

  private final Provider<PostcardStampRenderUseCase> postcardStampRenderUseCase;

  private final Provider<PostcardMessageRenderUseCase> postcardMessageRenderUseCase;

  private final Provider<UpdatePostcardMessageUseCase> updatePostcardMessageUseCase;

  private final Provider<StartAddressBookFlowUseCase> startAddressBookFlowUseCase;

  private final Provider<MembershipFeatureEnabledUseCase> membershipFeatureEnabledUseCase;

  private final Provider<AddressRepositoryRefactored> addressRepositoryRefactored;

  private final Provider<RefreshGiftsContentCacheUseCase> refreshGiftsContentCacheUseCase;

  private final Provider<ProductFlowAnalyticsInteractor> analyticsInteractor;

  /**
   * Takes Providers only, so constructing this factory defers every dependency lookup to create().
   */
  @Inject
  public PostcardAddMessageViewModel_AssistedFactory(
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
      Provider<ProductFlowAnalyticsInteractor> analyticsInteractor) {
    this.productRepositoryRefactored = productRepositoryRefactored;
    this.orderRepositoryRefactored = orderRepositoryRefactored;
    this.postcardRepositoryRefactored = postcardRepositoryRefactored;
    this.updateOrderImageUseCase = updateOrderImageUseCase;
    this.postcardStampRenderUseCase = postcardStampRenderUseCase;
    this.postcardMessageRenderUseCase = postcardMessageRenderUseCase;
    this.updatePostcardMessageUseCase = updatePostcardMessageUseCase;
    this.startAddressBookFlowUseCase = startAddressBookFlowUseCase;
    this.membershipFeatureEnabledUseCase = membershipFeatureEnabledUseCase;
    this.addressRepositoryRefactored = addressRepositoryRefactored;
    this.refreshGiftsContentCacheUseCase = refreshGiftsContentCacheUseCase;
    this.analyticsInteractor = analyticsInteractor;
  }

  /**
   * Each call fetches every dependency again through get(). Two view models therefore share an
   * instance only where the binding behind that Provider is scoped. isReviewMode goes first and
   * the rest follow the view model constructor's parameter order. A new dependency must be added
   * here, to the fields and to the constructor, all in the same position.
   */
  @Override
  public PostcardAddMessageViewModel create(boolean isReviewMode) {
    return new PostcardAddMessageViewModel(isReviewMode, productRepositoryRefactored.get(), orderRepositoryRefactored.get(), postcardRepositoryRefactored.get(), updateOrderImageUseCase.get(), postcardStampRenderUseCase.get(), postcardMessageRenderUseCase.get(), updatePostcardMessageUseCase.get(), startAddressBookFlowUseCase.get(), membershipFeatureEnabledUseCase.get(), addressRepositoryRefactored.get(), refreshGiftsContentCacheUseCase.get(), analyticsInteractor.get());
  }
}
