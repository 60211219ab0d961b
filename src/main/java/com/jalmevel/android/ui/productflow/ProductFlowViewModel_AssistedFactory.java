/*
 * Builds ProductFlowViewModel objects that need both values known only at the call site and
 * injected dependencies. The injector supplies seven providers through the constructor. Later,
 * create() packs its eleven caller values into a map, wraps that map in a SavedStateHandle, and
 * passes it to the view model's constructor along with one value from each provider. Each create()
 * call returns a separate view model, and the factory keeps no reference to it.
 */
package com.jalmevel.android.ui.productflow;

import androidx.lifecycle.SavedStateHandle;

import com.jalmevel.android.repositories.AddressRepositoryRefactored;
import com.jalmevel.android.repositories.PaymentRepositoryRefactored;
import com.jalmevel.android.repositories.ProductRepositoryRefactored;
import com.jalmevel.android.ui.blocks.entities.ThemeItemUi;
import com.jalmevel.android.ui.gifting.data.GiftUi;
import com.jalmevel.android.use_cases.refactored_product_flow.CreateOrderCoroutineUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.LoadExistingOrderUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.RemoveMembershipFeaturesUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.greetingcard.AddUnlimitedEnvelopeCostUseCase;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

public final class ProductFlowViewModel_AssistedFactory {
  /**
   * Holding providers instead of instances puts off every lookup until create() runs. Building
   * this factory resolves none of the seven dependencies.
   */
  private final Provider<ProductRepositoryRefactored> productRepositoryRefactored;

  private final Provider<RemoveMembershipFeaturesUseCase> removeMembershipFeaturesUseCase;

  private final Provider<LoadExistingOrderUseCase> loadExistingOrderUseCase;

  private final Provider<AddressRepositoryRefactored> addressRepositoryRefactored;

  private final Provider<CreateOrderCoroutineUseCase> createOrderCoroutineUseCase;

  private final Provider<AddUnlimitedEnvelopeCostUseCase> addUnlimitedEnvelopeCostUseCase;

  private final Provider<PaymentRepositoryRefactored> paymentRepositoryRefactored;

  @Inject
  public ProductFlowViewModel_AssistedFactory(
      Provider<ProductRepositoryRefactored> productRepositoryRefactored,
      Provider<RemoveMembershipFeaturesUseCase> removeMembershipFeaturesUseCase,
      Provider<LoadExistingOrderUseCase> loadExistingOrderUseCase,
      Provider<AddressRepositoryRefactored> addressRepositoryRefactored,
      Provider<CreateOrderCoroutineUseCase> createOrderCoroutineUseCase,
      Provider<AddUnlimitedEnvelopeCostUseCase> addUnlimitedEnvelopeCostUseCase,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactored) {
    this.productRepositoryRefactored = productRepositoryRefactored;
    this.removeMembershipFeaturesUseCase = removeMembershipFeaturesUseCase;
    this.loadExistingOrderUseCase = loadExistingOrderUseCase;
    this.addressRepositoryRefactored = addressRepositoryRefactored;
    this.createOrderCoroutineUseCase = createOrderCoroutineUseCase;
    this.addUnlimitedEnvelopeCostUseCase = addUnlimitedEnvelopeCostUseCase;
    this.paymentRepositoryRefactored = paymentRepositoryRefactored;
  }

  /**
   * Any of the object arguments may be null. HashMap accepts null values, so a null argument is
   * still stored under its key rather than left out.
   */
  public ProductFlowViewModel create(String productHandle, String orderUuid, ThemeItemUi theme,
      GiftUi gift, String bundleUuid, List<String> contentTags, String gcPackOptionUuid,
      List<String> addressUuids, List<String> sourceEventIds, boolean isFromUserProfile,
      boolean isFromReminderBanner) {
    // Every provider is called once per create(), so each view model gets whatever each provider's
    // scoping yields at that moment.
    // The view model reads the caller values from its saved state, under the keys it declares.
    Map<String, Object> args = new HashMap<>();
    // Each key is a fixed literal, and a reader of the saved state must use the exact spelling.
    // Snake_case keys such as product_handle sit beside camelCase ones such as isFromUserProfile.
    args.put("product_handle", productHandle);
    args.put("order_uuid", orderUuid);
    args.put("theme", theme);
    // Some keys differ from their parameter names. For example, gift is stored under selected_gift
    // and bundleUuid under credit_bundle_uuid, so search by key, not by parameter, when tracing a
    // value.
    args.put("selected_gift", gift);
    args.put("credit_bundle_uuid", bundleUuid);
    // contentTags, a list, goes under content_tags_handle. The list reference is what gets stored.
    args.put("content_tags_handle", contentTags);
    args.put("gc_pack_selected_option", gcPackOptionUuid);
    args.put("addresses_uuids", addressUuids);
    // The sourceEventIds list is stored under the singular key source_event_id.
    args.put("source_event_id", sourceEventIds);
    // The two boolean flags are autoboxed to Boolean, because the map holds Object values.
    args.put("isFromUserProfile", isFromUserProfile);
    args.put("isFromReminderBanner", isFromReminderBanner);
    // The handle is built from args before any provider is called. The providers are then resolved
    // in the view model's constructor argument order.
    return new ProductFlowViewModel(new SavedStateHandle(args), productRepositoryRefactored.get(), removeMembershipFeaturesUseCase.get(), loadExistingOrderUseCase.get(), addressRepositoryRefactored.get(), createOrderCoroutineUseCase.get(), addUnlimitedEnvelopeCostUseCase.get(), paymentRepositoryRefactored.get());
  }
}
