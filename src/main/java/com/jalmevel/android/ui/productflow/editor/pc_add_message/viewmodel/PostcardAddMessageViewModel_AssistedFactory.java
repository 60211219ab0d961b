/*
 * Turns one boolean from the caller into a PostcardAddMessageViewModel and pairs it with fourteen
 * dependencies that arrive as Providers through the injected constructor. The constructor only
 * stores the Providers. create(boolean) is the single place they are resolved, by calling get() on
 * each, and the flag is packed into a new SavedStateHandle under the key is_review. Each create
 * call therefore builds a new SavedStateHandle and a new view model. The factory keeps no state
 * beyond its final Provider fields.
 */
package com.jalmevel.android.ui.productflow.editor.pc_add_message.viewmodel;

import androidx.lifecycle.SavedStateHandle;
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

import java.util.Collections;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds a PostcardAddMessageViewModel from one caller-supplied flag plus fourteen injected
 * dependencies. It keeps Providers rather than instances, so no dependency is resolved until
 * create() runs.
 */
public final class PostcardAddMessageViewModel_AssistedFactory {
  /**
   * One field per injected view model constructor parameter.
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

  /**
   * Declared twelfth, but create passes its resolved value last, after the formatter's value.
   */
  private final Provider<ProductFlowAnalyticsInteractor> analyticsInteractor;

  /**
   * Declared thirteenth, yet create passes its value third, right after the order repository's
   * value.
   */
  private final Provider<ArtworkRepository> artworkRepository;

  /**
   * Last among the fields, but create hands its value over just before the analytics interactor's
   * value.
   */
  private final Provider<ProductFlowStringFormatter> formatter;

  /**
   * Stores each Provider as given without a null check. A null Provider shows up only later, as a
   * NullPointerException when create calls get() on it.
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
      Provider<ProductFlowAnalyticsInteractor> analyticsInteractor,
      Provider<ArtworkRepository> artworkRepository,
      Provider<ProductFlowStringFormatter> formatter) {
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
    this.artworkRepository = artworkRepository;
    this.formatter = formatter;
  }

  /**
   * May be called many times. Every call resolves all fourteen Providers again, and whether that
   * yields shared or new dependency objects depends on how each Provider is bound. When
   * isReviewMode is false, the is_review key is still present but mapped to null, which
   * Collections.singletonMap permits.
   */
  public PostcardAddMessageViewModel create(boolean isReviewMode) {
    // The view model reads the viewing mode from its saved state: a review screen as the ReviewMode
    // viewing mode, any other as the default text editing mode.
    SavedStateHandle savedStateHandle = new SavedStateHandle(Collections.singletonMap("is_review", isReviewMode ? CardMessageViewingMode.ReviewMode.name() : null));
    // The argument order here differs from the field order: artworkRepository moves to third
    // place, and formatter comes before analyticsInteractor. A new dependency must therefore be
    // placed by the view model constructor's parameter order, not by the order of the fields.
    return new PostcardAddMessageViewModel(savedStateHandle, productRepositoryRefactored.get(), orderRepositoryRefactored.get(), artworkRepository.get(), postcardRepositoryRefactored.get(), updateOrderImageUseCase.get(), postcardStampRenderUseCase.get(), postcardMessageRenderUseCase.get(), updatePostcardMessageUseCase.get(), startAddressBookFlowUseCase.get(), membershipFeatureEnabledUseCase.get(), addressRepositoryRefactored.get(), refreshGiftsContentCacheUseCase.get(), formatter.get(), analyticsInteractor.get());
  }
}
