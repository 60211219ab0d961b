/*
 * Builds UserProfileViewModel instances for Dagger from seventeen injected dependencies covering
 * formatting, address and account repositories, event reminders, gifting, analytics, address
 * deletion, profile pictures, content tags and theme products. The constructor and create only
 * store one Provider per dependency; nothing is resolved until get is called, which asks every
 * provider for a value and hands the results to newInstance in a fixed order. newInstance is the
 * one place that calls the view model constructor, so it can also be used directly when the
 * dependencies are already at hand. Adding or removing a view model dependency means changing the
 * fields, the constructor, create, get and newInstance together, keeping the same position in
 * each.
 */
package com.jalmevel.android.ui.address_book.user_profiles.main.viewmodel;

import com.jalmevel.android.repositories.AddressRepositoryRefactored;
import com.jalmevel.android.repositories.legacy.AccountRepository;
import com.jalmevel.android.ui.address_book.event_reminders.EventRemindersAnalyticsInteractor;
import com.jalmevel.android.ui.address_book.event_reminders.EventRemindersHelper;
import com.jalmevel.android.ui.address_book.user_profiles.UserProfileAnalyticsInteractor;
import com.jalmevel.android.ui.address_book.user_profiles.UserProfileStringFormatter;
import com.jalmevel.android.ui.gifting.analytics.GiftingUpSellsAnalyticsInteractor;
import com.jalmevel.android.use_cases.address.AddressDeleteUseCase;
import com.jalmevel.android.use_cases.content_tags.GetContentTagsUseCase;
import com.jalmevel.android.use_cases.event_reminders.EventReminderMarkAsDoneUseCase;
import com.jalmevel.android.use_cases.event_reminders.SaveEventRemindersUseCase;
import com.jalmevel.android.use_cases.gifting.GetAreGiftsSupportedForAddressUseCase;
import com.jalmevel.android.use_cases.gifting.GetProfileSuggestedGiftsUseCase;
import com.jalmevel.android.use_cases.gifting.GiftFlowFormatter;
import com.jalmevel.android.use_cases.profile_picture.AddProfilePictureUseCase;
import com.jalmevel.android.use_cases.profile_picture.RemoveProfilePictureUseCase;
import com.jalmevel.android.use_cases.themes.GetThemeProductsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory contract for UserProfileViewModel; get keeps no reference to what it
 * returns, so each call produces a separate view model.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserProfileViewModel_Factory implements Factory<UserProfileViewModel> {
  // Each field holds one Provider, named after the matching view model constructor parameter; all
  // are final and set once by the constructor, so the dependency sources cannot change after
  // creation.
  private final Provider<UserProfileStringFormatter> formatterProvider;

  private final Provider<GiftFlowFormatter> giftsFlowFormatterProvider;

  private final Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<GetContentTagsUseCase> getContentTagsUseCaseProvider;

  private final Provider<EventRemindersHelper> eventRemindersHelperProvider;

  private final Provider<EventReminderMarkAsDoneUseCase> eventReminderMarkAsDoneUseCaseProvider;

  private final Provider<SaveEventRemindersUseCase> saveEventRemindersUseCaseProvider;

  // This provider supplies the event reminders analytics interactor, while
  // giftAnalyticsInteractorProvider below supplies the gifting up-sell one.
  private final Provider<EventRemindersAnalyticsInteractor> analyticsInteractorProvider;

  private final Provider<GiftingUpSellsAnalyticsInteractor> giftAnalyticsInteractorProvider;

  private final Provider<AddressDeleteUseCase> addressDeleteUseCaseProvider;

  private final Provider<UserProfileAnalyticsInteractor> userProfileAnalyticsInteractorProvider;

  private final Provider<AddProfilePictureUseCase> addProfilePictureUseCaseProvider;

  private final Provider<RemoveProfilePictureUseCase> removeProfilePictureUseCaseProvider;

  private final Provider<GetAreGiftsSupportedForAddressUseCase> areGiftsSupportedForAddressUseCaseProvider;

  private final Provider<GetProfileSuggestedGiftsUseCase> getProfileSuggestedGiftsUseCaseProvider;

  private final Provider<GetThemeProductsUseCase> getThemeProductsUseCaseProvider;

  // Stores the providers without calling them, so building the factory does not touch any
  // dependency; failures in resolving one surface only when get runs. Parameters are taken in the
  // same order as the view model constructor.
  public UserProfileViewModel_Factory(Provider<UserProfileStringFormatter> formatterProvider, Provider<GiftFlowFormatter> giftsFlowFormatterProvider, Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider, Provider<AccountRepository> accountRepositoryProvider, Provider<GetContentTagsUseCase> getContentTagsUseCaseProvider, Provider<EventRemindersHelper> eventRemindersHelperProvider, Provider<EventReminderMarkAsDoneUseCase> eventReminderMarkAsDoneUseCaseProvider, Provider<SaveEventRemindersUseCase> saveEventRemindersUseCaseProvider, Provider<EventRemindersAnalyticsInteractor> analyticsInteractorProvider, Provider<GiftingUpSellsAnalyticsInteractor> giftAnalyticsInteractorProvider, Provider<AddressDeleteUseCase> addressDeleteUseCaseProvider, Provider<UserProfileAnalyticsInteractor> userProfileAnalyticsInteractorProvider, Provider<AddProfilePictureUseCase> addProfilePictureUseCaseProvider, Provider<RemoveProfilePictureUseCase> removeProfilePictureUseCaseProvider, Provider<GetAreGiftsSupportedForAddressUseCase> areGiftsSupportedForAddressUseCaseProvider, Provider<GetProfileSuggestedGiftsUseCase> getProfileSuggestedGiftsUseCaseProvider, Provider<GetThemeProductsUseCase> getThemeProductsUseCaseProvider) {
    this.formatterProvider = formatterProvider;
    this.giftsFlowFormatterProvider = giftsFlowFormatterProvider;
    this.addressRepositoryRefactoredProvider = addressRepositoryRefactoredProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.getContentTagsUseCaseProvider = getContentTagsUseCaseProvider;
    this.eventRemindersHelperProvider = eventRemindersHelperProvider;
    this.eventReminderMarkAsDoneUseCaseProvider = eventReminderMarkAsDoneUseCaseProvider;
    this.saveEventRemindersUseCaseProvider = saveEventRemindersUseCaseProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
    this.giftAnalyticsInteractorProvider = giftAnalyticsInteractorProvider;
    this.addressDeleteUseCaseProvider = addressDeleteUseCaseProvider;
    this.userProfileAnalyticsInteractorProvider = userProfileAnalyticsInteractorProvider;
    this.addProfilePictureUseCaseProvider = addProfilePictureUseCaseProvider;
    this.removeProfilePictureUseCaseProvider = removeProfilePictureUseCaseProvider;
    this.areGiftsSupportedForAddressUseCaseProvider = areGiftsSupportedForAddressUseCaseProvider;
    this.getProfileSuggestedGiftsUseCaseProvider = getProfileSuggestedGiftsUseCaseProvider;
    this.getThemeProductsUseCaseProvider = getThemeProductsUseCaseProvider;
  }

  @Override
  public UserProfileViewModel get() {
    // Calls every provider's get once per invocation, left to right in parameter order, and passes
    // the results on unchanged and without null checks here; whether two calls receive the same
    // dependency objects depends on how each provider is bound, not on this class. If any provider
    // throws, no view model is created and the exception propagates to the caller.
    return newInstance(formatterProvider.get(), giftsFlowFormatterProvider.get(), addressRepositoryRefactoredProvider.get(), accountRepositoryProvider.get(), getContentTagsUseCaseProvider.get(), eventRemindersHelperProvider.get(), eventReminderMarkAsDoneUseCaseProvider.get(), saveEventRemindersUseCaseProvider.get(), analyticsInteractorProvider.get(), giftAnalyticsInteractorProvider.get(), addressDeleteUseCaseProvider.get(), userProfileAnalyticsInteractorProvider.get(), addProfilePictureUseCaseProvider.get(), removeProfilePictureUseCaseProvider.get(), areGiftsSupportedForAddressUseCaseProvider.get(), getProfileSuggestedGiftsUseCaseProvider.get(), getThemeProductsUseCaseProvider.get());
  }

  // Static entry point with the same parameter list and order as the constructor; it adds no
  // checks or caching and returns a new factory each time, so two calls with the same providers
  // give two distinct factories.
  public static UserProfileViewModel_Factory create(
      Provider<UserProfileStringFormatter> formatterProvider,
      Provider<GiftFlowFormatter> giftsFlowFormatterProvider,
      Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<GetContentTagsUseCase> getContentTagsUseCaseProvider,
      Provider<EventRemindersHelper> eventRemindersHelperProvider,
      Provider<EventReminderMarkAsDoneUseCase> eventReminderMarkAsDoneUseCaseProvider,
      Provider<SaveEventRemindersUseCase> saveEventRemindersUseCaseProvider,
      Provider<EventRemindersAnalyticsInteractor> analyticsInteractorProvider,
      Provider<GiftingUpSellsAnalyticsInteractor> giftAnalyticsInteractorProvider,
      Provider<AddressDeleteUseCase> addressDeleteUseCaseProvider,
      Provider<UserProfileAnalyticsInteractor> userProfileAnalyticsInteractorProvider,
      Provider<AddProfilePictureUseCase> addProfilePictureUseCaseProvider,
      Provider<RemoveProfilePictureUseCase> removeProfilePictureUseCaseProvider,
      Provider<GetAreGiftsSupportedForAddressUseCase> areGiftsSupportedForAddressUseCaseProvider,
      Provider<GetProfileSuggestedGiftsUseCase> getProfileSuggestedGiftsUseCaseProvider,
      Provider<GetThemeProductsUseCase> getThemeProductsUseCaseProvider) {
    return new UserProfileViewModel_Factory(formatterProvider, giftsFlowFormatterProvider, addressRepositoryRefactoredProvider, accountRepositoryProvider, getContentTagsUseCaseProvider, eventRemindersHelperProvider, eventReminderMarkAsDoneUseCaseProvider, saveEventRemindersUseCaseProvider, analyticsInteractorProvider, giftAnalyticsInteractorProvider, addressDeleteUseCaseProvider, userProfileAnalyticsInteractorProvider, addProfilePictureUseCaseProvider, removeProfilePictureUseCaseProvider, areGiftsSupportedForAddressUseCaseProvider, getProfileSuggestedGiftsUseCaseProvider, getThemeProductsUseCaseProvider);
  }

  // Creates the view model directly from already-resolved dependencies, bypassing providers; get
  // relies on it, so any change to the view model constructor's signature must be reflected here.
  // Because every parameter has a distinct type, a misordered argument is rejected at compile time
  // rather than silently swapping dependencies.
  public static UserProfileViewModel newInstance(UserProfileStringFormatter formatter,
      GiftFlowFormatter giftsFlowFormatter, AddressRepositoryRefactored addressRepositoryRefactored,
      AccountRepository accountRepository, GetContentTagsUseCase getContentTagsUseCase,
      EventRemindersHelper eventRemindersHelper,
      EventReminderMarkAsDoneUseCase eventReminderMarkAsDoneUseCase,
      SaveEventRemindersUseCase saveEventRemindersUseCase,
      EventRemindersAnalyticsInteractor analyticsInteractor,
      GiftingUpSellsAnalyticsInteractor giftAnalyticsInteractor,
      AddressDeleteUseCase addressDeleteUseCase,
      UserProfileAnalyticsInteractor userProfileAnalyticsInteractor,
      AddProfilePictureUseCase addProfilePictureUseCase,
      RemoveProfilePictureUseCase removeProfilePictureUseCase,
      GetAreGiftsSupportedForAddressUseCase areGiftsSupportedForAddressUseCase,
      GetProfileSuggestedGiftsUseCase getProfileSuggestedGiftsUseCase,
      GetThemeProductsUseCase getThemeProductsUseCase) {
    // Arguments are passed positionally, so getContentTagsUseCase, the fifth parameter here, must
    // stay the fifth constructor parameter of UserProfileViewModel, and likewise for every other
    // dependency.
    return new UserProfileViewModel(formatter, giftsFlowFormatter, addressRepositoryRefactored, accountRepository, getContentTagsUseCase, eventRemindersHelper, eventReminderMarkAsDoneUseCase, saveEventRemindersUseCase, analyticsInteractor, giftAnalyticsInteractor, addressDeleteUseCase, userProfileAnalyticsInteractor, addProfilePictureUseCase, removeProfilePictureUseCase, areGiftsSupportedForAddressUseCase, getProfileSuggestedGiftsUseCase, getThemeProductsUseCase);
  }
}
