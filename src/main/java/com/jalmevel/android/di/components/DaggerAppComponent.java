package com.jalmevel.android.di.components;

import android.content.Context;

import com.amplitude.api.AmplitudeClient;
import com.appsflyer.AppsFlyerLib;
import com.jalmevel.android.di.builders.ActivityBuilder_AboutActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_AddCreditNewActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_AddressFormActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_AddressListActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_AlreadyCodeRedeemedErrorActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_BaseActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_CancelMembershipActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_CardTypeSelectorActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_ChristmasListActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_CurrencyMismatchErrorActivity;
import com.jalmevel.android.di.builders.FragmentBuilder_AccountBottomSheetFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_AddCardPaymentMethodFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_AddRelationshipBottomSheetDialog;
import com.jalmevel.android.di.builders.FragmentBuilder_AddressEmptyListFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_AddressFormFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_AddressListContainerFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_AddressListFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_AddressSearchFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_BaseFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_BlocksFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_CancelMembershipFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_CardEnvelopeReviewFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_CardFrontReviewFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_CardPickerFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_CardPickerFragmentV2;
import com.jalmevel.android.di.builders.FragmentBuilder_ChangeEmailFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_ChangePasswordFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_CheckoutFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_CheckoutFragmentV2;
import com.jalmevel.android.di.builders.FragmentBuilder_ChristmasListFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_ConnectedAccountsFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_CreditUpsellFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_CrossSaleFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_HelpCentreContactFormFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_HelpCentreContactUsSuccessFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_HelpContactUsBottomSheet;
import com.jalmevel.android.modules.analytics.base.AnalyticsSender;
import com.jalmevel.android.modules.analytics.base.AnalyticsWorker_AssistedFactory;
import com.jalmevel.android.network.managers.AddOnProductHttp;
import com.jalmevel.android.network.managers.AddressHttp;
import com.jalmevel.android.network.managers.BlocksHttp;
import com.jalmevel.android.network.managers.ConfigHttp;
import com.jalmevel.android.payment.CardBraintreeHelper_AssistedFactory;
import com.jalmevel.android.prefs.AccountPrefs;
import com.jalmevel.android.prefs.AddressPrefs;
import com.jalmevel.android.prefs.CheckoutPrefs;
import com.jalmevel.android.repositories.AccountRepositoryRefactored;
import com.jalmevel.android.repositories.AddOnProductsRepository;
import com.jalmevel.android.repositories.AddressRepositoryRefactored;
import com.jalmevel.android.repositories.ArtworkRepository;
import com.jalmevel.android.repositories.BlocksRepository;
import com.jalmevel.android.repositories.CanvasRepositoryRefactored;
import com.jalmevel.android.repositories.CreditsRepositoryRefactored;
import com.jalmevel.android.repositories.legacy.AccountRepository;
import com.jalmevel.android.repositories.legacy.AddressRepository;
import com.jalmevel.android.repositories.legacy.AnalyticsRepository;
import com.jalmevel.android.repositories.legacy.CanvasRepository;
import com.jalmevel.android.repositories.legacy.CountryRepository;
import com.jalmevel.android.repositories.legacy.CreditsRepository;
import com.jalmevel.android.repositories.legacy.payment.BraintreePaymentGateway;
import com.jalmevel.android.repositories.mapper.gifts.ApiGiftToUiMapper;
import com.jalmevel.android.repositories.mapper.membership.DbMembershipBenefitsToUnlimitedUiDataMapper;
import com.jalmevel.android.repositories.mapper.membership.DbMembershipPlanToUnlimitedUiDataMapper;
import com.jalmevel.android.ui.account.AccountBottomSheetViewModel;
import com.jalmevel.android.ui.address_book.address_form.AddressFormAnalyticsInteractor;
import com.jalmevel.android.ui.address_book.address_list.container.viewmodel.AddressListContainerViewModel_AssistedFactory;
import com.jalmevel.android.ui.address_book.address_search.viewmodel.AddressSearchViewModel;
import com.jalmevel.android.ui.address_book.relationship_picker.add_relationship.viewmodel.AddRelationshipViewModel;
import com.jalmevel.android.ui.blocks.BlocksViewModel;
import com.jalmevel.android.ui.credits.CreditsAnalyticsInteractor;
import com.jalmevel.android.ui.credits.upsell.view.CreditUpsellFormatter;
import com.jalmevel.android.ui.help_centre.contact.ContactUsViewModel;
import com.jalmevel.android.ui.onboarding.CountrySelectionViewModel;
import com.jalmevel.android.ui.payment.checkout.CheckoutViewModel;
import com.jalmevel.android.ui.payment.checkoutV2.CheckoutViewModelV2_AssistedFactory;
import com.jalmevel.android.ui.productflow.checkout.addCard.viewmodel.AddPaymentMethodViewModel_AssistedFactory;
import com.jalmevel.android.ui.themes.card_type_selector.analytics.CardSelectorAnalyticsInteractor;
import com.jalmevel.android.ui.themes.card_type_selector.card_picker.viewmodel.CardTypePickerViewModel_AssistedFactory;
import com.jalmevel.android.ui.themes.card_type_selector.card_picker_v2.viewmodel.CardTypePickerViewModelV2_AssistedFactory;
import com.jalmevel.android.use_cases.address_search.AddressRetrieveUseCase;
import com.jalmevel.android.use_cases.address_search.AddressSearchUseCase;
import com.jalmevel.android.use_cases.history.CancelOrderUseCase;
import com.jalmevel.android.use_cases.history.CancelProductShipmentUseCase;
import com.jalmevel.android.use_cases.membership.ChangeMembershipUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.AddOrderAddressesCoroutinesUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.CopyOrderUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.CreateOrderCoroutineUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.CreateOrderImageUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.AddSelectedGiftUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.CanvasAboutOrderUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.CheckoutAboutOrderUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.CheckoutAddSomethingDataUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.CheckoutErrorAnalyticsInteractor;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.CheckoutGiftsDataUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.CheckoutPaymentDataUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.CheckoutPostageDateUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.CheckoutRecipientsUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.CompleteOrderUseCaseV2;
import com.jalmevel.android.use_cases.refactored_product_flow.greetingcard.AddUnlimitedEnvelopeCostUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.greetingcard.CopyGreetingCardOrderUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.greetingcard.CreateGreetingCardOrderCoroutineUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.postcard.CopyPostcardOrderUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.postcard.CreatePostcardOrderCoroutineUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.postcard.CreatePostcardStampUseCase;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

/**
 * The class is final, so its behaviour cannot be changed by subclassing; AppComponent callers
 * should depend on the interface, not on this type.
 */
@DaggerGenerated
public final class DaggerAppComponent {
  /**
   * The private constructor means the outer class is never instantiated; it only holds factory()
   * and AppComponentImpl.
   */
  private DaggerAppComponent() {
  }

  /**
   * This is the entry point for building the graph. Each call allocates a new Factory, and each
   * component created from it gets its own set of providers. Keep one component where shared
   * objects are expected rather than calling this repeatedly.
   */
  public static AppComponent.Factory factory() {
    return new Factory();
  }

  /**
   * Each instance of this class is one object graph, and every Provider field below belongs to
   * that instance. Two components built from separate factory calls therefore never share an
   * object through these fields. The fields are not final and have no initializer, so each is null
   * until assigned, and calling get() on one before then throws NullPointerException.
   */
  public static final class AppComponentImpl implements AppComponent {
    /**
     * A Provider's get() may return a new object on every call unless its binding is scoped.
     * Holding the Provider instead of the value defers creation until first use.
     */
    private Provider<Context> applicationProvider;

    /**
     * Legacy and refactored repositories are distinct types with distinct bindings.
     * AccountRepository and AccountRepositoryRefactored each have their own provider, so changing
     * one binding does not redirect callers of the other.
     */
    private Provider<AccountRepository> accountRepositoryProvider;

    private Provider<AnalyticsRepository> analyticsRepositoryProvider;

    private Provider<AddressRepository> addressRepositoryProvider;

    private Provider<CountryRepository> countryRepositoryProvider;

    private Provider<CanvasRepository> canvasRepositoryProvider;

    private Provider<CreditsRepository> creditsRepositoryProvider;

    private Provider<BraintreePaymentGateway> braintreePaymentGatewayProvider;

    private Provider<AddressHttp> addressHttpProvider;

    /**
     * This binding is separate from the legacy AddressRepository provider above; both can be in
     * use at the same time.
     */
    private Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider;

    private Provider<ArtworkRepository> artworkRepositoryProvider;

    private Provider<CopyOrderUseCase> copyOrderUseCaseProvider;

    private Provider<AccountRepositoryRefactored> accountRepositoryRefactoredProvider;

    private Provider<CheckoutRecipientsUseCase> checkoutRecipientsUseCaseProvider;

    private Provider<CanvasRepositoryRefactored> canvasRepositoryRefactoredProvider;

    private Provider<CheckoutPaymentDataUseCase> checkoutPaymentDataUseCaseProvider;

    private Provider<CheckoutPostageDateUseCase> checkoutPostageDateUseCaseProvider;

    private Provider<AddSelectedGiftUseCase> addSelectedGiftUseCaseProvider;

    private Provider<CreateOrderCoroutineUseCase> createOrderCoroutineUseCaseProvider;

    private Provider<AddOrderAddressesCoroutinesUseCase> addOrderAddressesCoroutinesUseCaseProvider;

    private Provider<CreateOrderImageUseCase> createOrderImageUseCaseProvider;

    private Provider<CheckoutGiftsDataUseCase> checkoutGiftsDataUseCaseProvider;

    private Provider<CheckoutAddSomethingDataUseCase> checkoutAddSomethingDataUseCaseProvider;

    /**
     * This binding is separate from the legacy CreditsRepository provider; callers pick one by the
     * type they request.
     */
    private Provider<CreditsRepositoryRefactored> creditsRepositoryRefactoredProvider;

    private Provider<CanvasAboutOrderUseCase> canvasAboutOrderUseCaseProvider;

    private Provider<CheckoutAboutOrderUseCase> checkoutAboutOrderUseCaseProvider;

    private Provider<CompleteOrderUseCaseV2> completeOrderUseCaseV2Provider;

    private Provider<CheckoutErrorAnalyticsInteractor> checkoutErrorAnalyticsInteractorProvider;

    private Provider<AddressSearchUseCase> addressSearchUseCaseProvider;

    private Provider<AddressRetrieveUseCase> addressRetrieveUseCaseProvider;

    private Provider<CancelOrderUseCase> cancelOrderUseCaseProvider;

    private Provider<CopyPostcardOrderUseCase> copyPostcardOrderUseCaseProvider;

    private Provider<CreatePostcardOrderCoroutineUseCase> createPostcardOrderCoroutineUseCaseProvider;

    private Provider<CopyGreetingCardOrderUseCase> copyGreetingCardOrderUseCaseProvider;

    private Provider<BlocksHttp> blocksHttpProvider;

    private Provider<BlocksRepository> blocksRepositoryProvider;

    private Provider<CreatePostcardStampUseCase> createPostcardStampUseCaseProvider;

    private Provider<CancelProductShipmentUseCase> cancelProductShipmentUseCaseProvider;

    private Provider<CreditsAnalyticsInteractor> creditsAnalyticsInteractorProvider;

    /**
     * The field is named after its analytics role rather than the AmplitudeClient type, so search
     * by type to find where it is read.
     */
    private Provider<AmplitudeClient> amplitudeAnalyticsProvider;

    /**
     * This field follows the same naming as the one above, this time for AppsFlyerLib.
     */
    private Provider<AppsFlyerLib> appsflyerAnalyticsProvider;

    private Provider<AddUnlimitedEnvelopeCostUseCase> addUnlimitedEnvelopeCostUseCaseProvider;

    private Provider<CreateGreetingCardOrderCoroutineUseCase> createGreetingCardOrderCoroutineUseCaseProvider;

    private Provider<ChangeMembershipUseCase> changeMembershipUseCaseProvider;

    private Provider<CheckoutPrefs> checkoutPrefsProvider;

    private Provider<AddressPrefs> addressPrefsProvider;

    private Provider<AccountPrefs> accountPrefsProvider;

    private Provider<ApiGiftToUiMapper> apiGiftToUiMapperProvider;

    private Provider<AddressFormAnalyticsInteractor> addressFormAnalyticsInteractorProvider;

    private Provider<AnalyticsSender> analyticsSenderProvider;

    private Provider<CardSelectorAnalyticsInteractor> cardSelectorAnalyticsInteractorProvider;

    private Provider<AddOnProductHttp> addOnProductHttpProvider;

    private Provider<AddOnProductsRepository> addOnProductsRepositoryProvider;

    private Provider<DbMembershipPlanToUnlimitedUiDataMapper> dbMembershipPlanToUnlimitedUiDataMapperProvider;

    private Provider<DbMembershipBenefitsToUnlimitedUiDataMapper> dbMembershipBenefitsToUnlimitedUiDataMapperProvider;

    /**
     * Types ending in _AssistedFactory are provided as factories rather than as the object itself,
     * because the object needs arguments known only at the call site. get() returns the factory,
     * and the caller then creates the object with those arguments.
     */
    private Provider<CardBraintreeHelper_AssistedFactory> cardBraintreeHelper_AssistedFactoryProvider;

    private Provider<CardTypePickerViewModel_AssistedFactory> cardTypePickerViewModel_AssistedFactoryProvider;

    /**
     * CheckoutViewModel is provided directly while its V2 counterpart comes through an assisted
     * factory. Switching an injection site from one to the other also changes how the caller
     * obtains the instance, not just the type it asks for.
     */
    private Provider<CheckoutViewModel> checkoutViewModelProvider;

    private Provider<CheckoutViewModelV2_AssistedFactory> checkoutViewModelV2_AssistedFactoryProvider;

    private Provider<CardTypePickerViewModelV2_AssistedFactory> cardTypePickerViewModelV2_AssistedFactoryProvider;

    private Provider<AddPaymentMethodViewModel_AssistedFactory> addPaymentMethodViewModel_AssistedFactoryProvider;

    private Provider<AccountBottomSheetViewModel> accountBottomSheetViewModelProvider;

    /**
     * The analytics worker is created through an assisted factory, so its runtime arguments are
     * supplied at creation rather than resolved from this graph.
     */
    private Provider<AnalyticsWorker_AssistedFactory> analyticsWorker_AssistedFactoryProvider;

    private Provider<AddRelationshipViewModel> addRelationshipViewModelProvider;

    private Provider<AddressSearchViewModel> addressSearchViewModelProvider;

    private Provider<AddressListContainerViewModel_AssistedFactory> addressListContainerViewModel_AssistedFactoryProvider;

    private Provider<ConfigHttp> configHttpProvider;

    private Provider<BlocksViewModel> blocksViewModelProvider;

    private Provider<CreditUpsellFormatter> creditUpsellFormatterProvider;

    private Provider<ContactUsViewModel> contactUsViewModelProvider;

    private Provider<CountrySelectionViewModel> countrySelectionViewModelProvider;

    /**
     * Fragment injection goes through these subcomponent factories, each of which builds a
     * subcomponent for one screen type. Field names follow the nested subcomponent name, not the
     * outer builder name. For example, the HelpContactUsBottomSheet builder is reached through
     * contactUsBottomSheetSubcomponentFactoryProvider.
     */
    private Provider<FragmentBuilder_AccountBottomSheetFragment.AccountBottomSheetFragmentSubcomponent.Factory> accountBottomSheetFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuilder_AddCardPaymentMethodFragment.AddCardPaymentMethodFragmentSubcomponent.Factory> addCardPaymentMethodFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuilder_AddressListContainerFragment.AddressListContainerFragmentSubcomponent.Factory> addressListContainerFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuilder_AddRelationshipBottomSheetDialog.AddRelationshipBottomSheetDialogSubcomponent.Factory> addRelationshipBottomSheetDialogSubcomponentFactoryProvider;

    private Provider<FragmentBuilder_HelpContactUsBottomSheet.ContactUsBottomSheetSubcomponent.Factory> contactUsBottomSheetSubcomponentFactoryProvider;

    private Provider<FragmentBuilder_ChangeEmailFragment.ChangeEmailFragmentSubcomponent.Factory> changeEmailFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuilder_ConnectedAccountsFragment.ConnectedAccountsFragmentSubcomponent.Factory> connectedAccountsFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuilder_ChangePasswordFragment.ChangePasswordFragmentSubcomponent.Factory> changePasswordFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuilder_BaseFragment.BaseFragmentSubcomponent.Factory> baseFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuilder_BlocksFragment.BlocksFragmentSubcomponent.Factory> blocksFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuilder_CancelMembershipFragment.CancelMembershipFragmentSubcomponent.Factory> cancelMembershipFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuilder_CardEnvelopeReviewFragment.CardEnvelopeReviewFragmentSubcomponent.Factory> cardEnvelopeReviewFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuilder_CardFrontReviewFragment.CardFrontReviewFragmentSubcomponent.Factory> cardFrontReviewFragmentSubcomponentFactoryProvider;

    /**
     * The CardPickerFragment builder declares a subcomponent named
     * CardTypePickerFragmentSubcomponent. The V2 builder below is a separate type with its own
     * factory, so changing one screen's bindings leaves the other untouched.
     */
    private Provider<FragmentBuilder_CardPickerFragment.CardTypePickerFragmentSubcomponent.Factory> cardTypePickerFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuilder_CardPickerFragmentV2.CardTypePickerFragmentV2Subcomponent.Factory> cardTypePickerFragmentV2SubcomponentFactoryProvider;

    private Provider<FragmentBuilder_ChristmasListFragment.ChristmasListFragmentSubcomponent.Factory> christmasListFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuilder_CheckoutFragment.CheckoutFragmentSubcomponent.Factory> checkoutFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuilder_CheckoutFragmentV2.CheckoutFragmentV2Subcomponent.Factory> checkoutFragmentV2SubcomponentFactoryProvider;

    private Provider<FragmentBuilder_CreditUpsellFragment.CreditUpsellFragmentSubcomponent.Factory> creditUpsellFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuilder_CrossSaleFragment.CrossSaleFragmentSubcomponent.Factory> crossSaleFragmentSubcomponentFactoryProvider;

    /**
     * Both help-centre builders declare subcomponents named ContactUs..., so search by the
     * subcomponent name rather than the builder name to find these two fields.
     */
    private Provider<FragmentBuilder_HelpCentreContactFormFragment.ContactUsFormFragmentSubcomponent.Factory> contactUsFormFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuilder_HelpCentreContactUsSuccessFragment.ContactUsSuccessFragmentSubcomponent.Factory> contactUsSuccessFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuilder_AddressListFragment.AddressListFragmentSubcomponent.Factory> addressListFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuilder_AddressFormFragment.AddressFormFragmentSubcomponent.Factory> addressFormFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuilder_AddressEmptyListFragment.AddressEmptyListFragmentSubcomponent.Factory> addressEmptyListFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuilder_AddressSearchFragment.AddressSearchFragmentSubcomponent.Factory> addressSearchFragmentSubcomponentFactoryProvider;

    /**
     * Activity subcomponent factories follow the same naming rule as the fragment ones above. For
     * example, the CardTypeSelectorActivity builder is reached through
     * cardSelectorActivitySubcomponentFactoryProvider.
     */
    private Provider<ActivityBuilder_AboutActivity.AboutActivitySubcomponent.Factory> aboutActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_ChristmasListActivity.ChristmasListActivitySubcomponent.Factory> christmasListActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_CurrencyMismatchErrorActivity.CurrencyMismatchErrorActivitySubcomponent.Factory> currencyMismatchErrorActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_CardTypeSelectorActivity.CardSelectorActivitySubcomponent.Factory> cardSelectorActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_AddCreditNewActivity.AddCreditNewActivitySubcomponent.Factory> addCreditNewActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_AddressListActivity.AddressListActivitySubcomponent.Factory> addressListActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_BaseActivity.BaseActivitySubcomponent.Factory> baseActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_AddressFormActivity.AddressFormActivitySubcomponent.Factory> addressFormActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_AlreadyCodeRedeemedErrorActivity.AlreadyCodeRedeemedErrorActivitySubcomponent.Factory> alreadyCodeRedeemedErrorActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_CancelMembershipActivity.CancelMembershipActivitySubcomponent.Factory> cancelMembershipActivitySubcomponentFactoryProvider;
  }
}
