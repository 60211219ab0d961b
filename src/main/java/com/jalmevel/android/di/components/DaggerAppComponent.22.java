package com.jalmevel.android.di.components;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jalmevel.android.AppLifecycleObserver;
import com.jalmevel.android.analytics.events.vertical_credit_screen.VerticalCreditTappedAnalyticsReport;
import com.jalmevel.android.analytics.manage_membership.ManageMembershipUpgradeAnalyticsReport;
import com.jalmevel.android.di.ViewModelFactory;
import com.jalmevel.android.di.builders.ActivityBuilder_AddCreditNewActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_CardTypeSelectorActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_MembershipPromotionActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_MissingNameActivity;
import com.jalmevel.android.network.AddHeadersInterceptor;
import com.jalmevel.android.network.DownloadManager;
import com.jalmevel.android.repositories.AddressRepositoryRefactored;
import com.jalmevel.android.repositories.CreditsRepositoryRefactored;
import com.jalmevel.android.repositories.ExperimentsRepository;
import com.jalmevel.android.repositories.ProductRepositoryRefactored;
import com.jalmevel.android.repositories.PromotionRepositoryRefactored;
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored;
import com.jalmevel.android.repositories.legacy.AnalyticsRepository;
import com.jalmevel.android.repositories.legacy.PromotionsRepository;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;
import com.jalmevel.android.ui.account.settings.connected_accounts.ConnectedAccountsActivity;
import com.jalmevel.android.ui.activities.BaseActivity_MembersInjector;
import com.jalmevel.android.ui.address_book.address_search.PostcodeSearchAdapter;
import com.jalmevel.android.ui.address_book.address_search.view.AddressSearchFragment;
import com.jalmevel.android.ui.canvas.add_address.CanvasAddAddressScreen;
import com.jalmevel.android.ui.canvas.add_image.CanvasAddImageScreen;
import com.jalmevel.android.ui.canvas.choose_size.CanvasChooseSizeControlsScreen;
import com.jalmevel.android.ui.canvas.choose_size.CanvasChooseSizeScreen;
import com.jalmevel.android.ui.canvas.gift_box.add_note.CanvasGiftBoxNoteScreen;
import com.jalmevel.android.ui.common.confirmation.presenters.FlowConfirmationControlsPresenterFactory;
import com.jalmevel.android.ui.common.flow_progress.FlowProgressScreen;
import com.jalmevel.android.ui.credits.new_credits_screen.AddCreditNewActivity;
import com.jalmevel.android.ui.credits.new_credits_screen.AddCreditNewActivity_MembersInjector;
import com.jalmevel.android.ui.credits.new_credits_screen.AddCreditsCoordinator;
import com.jalmevel.android.ui.fragments.imagePicker.tabs.ImagePickerTabVH;
import com.jalmevel.android.ui.help_centre.HelpCentreActivity;
import com.jalmevel.android.ui.help_centre.contact.ContactUsFormFragment;
import com.jalmevel.android.ui.history.order_summary.OrderSummaryActivity;
import com.jalmevel.android.ui.history.order_summary.cta_buttons.CTAButtonsLayout;
import com.jalmevel.android.ui.history.order_summary.report_issue.ReportIssueActivity;
import com.jalmevel.android.ui.history.order_summary.shipment_summary.ShipmentSummaryActivity;
import com.jalmevel.android.ui.history.order_summary.shipment_summary.gc_envelope_back.EnvelopeBackFragment;
import com.jalmevel.android.ui.history.order_summary.shipment_summary.product_front.ProductFrontFragment;
import com.jalmevel.android.ui.history.order_summary.shipment_summary.timeline.TimelineLayout;
import com.jalmevel.android.ui.incentive_offer.IncentiveOfferActivity;
import com.jalmevel.android.ui.main.missing_name.MissingNameActivity;
import com.jalmevel.android.ui.main.missing_name.MissingNameActivity_MembersInjector;
import com.jalmevel.android.ui.onboarding.CountrySelectionFragment;
import com.jalmevel.android.ui.onboarding.ForgotPasswordFragment;
import com.jalmevel.android.ui.onboarding.IntroCollageScreenFragment;
import com.jalmevel.android.ui.onboarding.OnBoardingActivity;
import com.jalmevel.android.ui.onboarding.SignInFragment;
import com.jalmevel.android.ui.onboarding.SignUpConfirmationFragment;
import com.jalmevel.android.ui.onboarding.TrialHomeScreenFragment;
import com.jalmevel.android.ui.onboarding_v2.container.view.OnBoardingV2Activity;
import com.jalmevel.android.ui.panels.list.ProductPanelVH;
import com.jalmevel.android.ui.payment.add.card.RegisterPaymentCardScreen;
import com.jalmevel.android.ui.payment.checkoutV2.CheckoutFragmentV2;
import com.jalmevel.android.ui.payment.expired_payment.ExpiredPaymentActivity;
import com.jalmevel.android.ui.paywall.ManageMembershipActivity;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v2.FreeTrialPaywallV2Activity;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.unlimited.view.adapters.UnlimitedPlanV2Adapter;
import com.jalmevel.android.ui.photoframe.add_address.PFAddAddressControlsFragment;
import com.jalmevel.android.ui.photoframe.confimation.PhotoFrameConfirmationControlsScreen;
import com.jalmevel.android.ui.productflow.checkout.adapters.CheckoutRecipientsWrapperAdapter;
import com.jalmevel.android.ui.productflow.main.view.adapters.HorizontalPickerAdapter;
import com.jalmevel.android.ui.promotions.MembershipPromotionActivity;
import com.jalmevel.android.ui.promotions.MembershipPromotionActivity_MembersInjector;
import com.jalmevel.android.ui.referfriend.RafPopDialog;
import com.jalmevel.android.ui.referfriend.ReferFriendShareReceiver;
import com.jalmevel.android.ui.themes.card_type_selector.host.view.CardSelectorActivity;
import com.jalmevel.android.ui.themes.card_type_selector.host.view.CardSelectorActivity_MembersInjector;
import com.jalmevel.android.ui.themes.card_type_selector.host.viewmodel.CardSelectorHostViewModel_Factory;
import com.jalmevel.android.ui.themes.card_type_selector.navigation.CardSelectorCoordinator;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * Outer holder for the component implementation and its per-activity subcomponents. It declares no
 * state of its own.
 */
@DaggerGenerated
public final class DaggerAppComponent  {

  /**
   * Implements AppComponent with one inject overload per target type. Each overload forwards to a
   * private injectX method that sets that type's members.
   */
  public static final class AppComponentImpl implements AppComponent {

    /**
     * The overload is picked by the static type of the argument at compile time. A
     * ManageMembershipActivity passed through a variable of a supertype will not reach this
     * method.
     */
    @Override
    public void inject(ManageMembershipActivity activity) {
      injectManageMembershipActivity(activity);
    }

    @Override
    public void inject(OrderSummaryActivity activity) {
      injectOrderSummaryActivity(activity);
    }

    @Override
    public void inject(ShipmentSummaryActivity activity) {
      injectShipmentSummaryActivity(activity);
    }

    /**
     * The parameter is named activity but takes a CTAButtonsLayout. Only the declared type decides
     * which overload runs.
     */
    @Override
    public void inject(CTAButtonsLayout activity) {
      injectCTAButtonsLayout(activity);
    }

    @Override
    public void inject(TimelineLayout activity) {
      injectTimelineLayout(activity);
    }

    @Override
    public void inject(ProductFrontFragment fragment) {
      injectProductFrontFragment(fragment);
    }

    @Override
    public void inject(EnvelopeBackFragment fragment) {
      injectEnvelopeBackFragment(fragment);
    }

    @Override
    public void inject(FreeTrialPaywallV2Activity activity) {
      injectFreeTrialPaywallV2Activity(activity);
    }

    @Override
    public void inject(ConnectedAccountsActivity activity) {
      injectConnectedAccountsActivity(activity);
    }

    @Override
    public void inject(AddressSearchFragment fragment) {
      injectAddressSearchFragment(fragment);
    }

    @Override
    public void inject(PostcodeSearchAdapter adapter) {
      injectPostcodeSearchAdapter(adapter);
    }

    @Override
    public void inject(ExpiredPaymentActivity activity) {
      injectExpiredPaymentActivity(activity);
    }

    @Override
    public void inject(OnBoardingActivity activity) {
      injectOnBoardingActivity(activity);
    }

    @Override
    public void inject(OnBoardingV2Activity activity) {
      injectOnBoardingV2Activity(activity);
    }

    @Override
    public void inject(CountrySelectionFragment fragment) {
      injectCountrySelectionFragment(fragment);
    }

    @Override
    public void inject(ForgotPasswordFragment fragment) {
      injectForgotPasswordFragment(fragment);
    }

    @Override
    public void inject(IntroCollageScreenFragment fragment) {
      injectIntroCollageScreenFragment(fragment);
    }

    @Override
    public void inject(TrialHomeScreenFragment fragment) {
      injectTrialHomeScreenFragment(fragment);
    }

    @Override
    public void inject(SignInFragment fragment) {
      injectSignInFragment(fragment);
    }

    @Override
    public void inject(IncentiveOfferActivity activity) {
      injectIncentiveOfferActivity(activity);
    }

    @Override
    public void inject(ImagePickerTabVH viewHolder) {
      injectImagePickerTabVH(viewHolder);
    }

    @Override
    public void inject(ReportIssueActivity activity) {
      injectReportIssueActivity(activity);
    }

    @Override
    public void inject(RafPopDialog view) {
      injectRafPopDialog(view);
    }

    @Override
    public void inject(ProductPanelVH view) {
      injectProductPanelVH(view);
    }

    @Override
    public void inject(HelpCentreActivity activity) {
      injectHelpCentreActivity(activity);
    }

    @Override
    public void inject(ContactUsFormFragment fragment) {
      injectContactUsFormFragment(fragment);
    }

    /**
     * Non-UI objects such as this interceptor are filled the same way, by field injection after
     * they are constructed elsewhere. Their injected members are unset until this call returns.
     */
    @Override
    public void inject(AddHeadersInterceptor addHeadersInterceptor) {
      injectAddHeadersInterceptor(addHeadersInterceptor);
    }

    @Override
    public void inject(AppLifecycleObserver observer) {
      injectAppLifecycleObserver(observer);
    }

    @Override
    public void inject(HorizontalPickerAdapter adapter) {
      injectHorizontalPickerAdapter(adapter);
    }

    /**
     * DownloadManager is injected after it is constructed, the same way as the interceptor above.
     * Code that runs in its constructor cannot see the injected members yet.
     */
    @Override
    public void inject(DownloadManager downloadManager) {
      injectDownloadManager(downloadManager);
    }

    @Override
    public void inject(SignUpConfirmationFragment screen) {
      injectSignUpConfirmationFragment(screen);
    }

    @Override
    public void inject(MissingNameActivity screen) {
      injectMissingNameActivity(screen);
    }

    @Override
    public void inject(CheckoutRecipientsWrapperAdapter adapter) {
      injectCheckoutRecipientsWrapperAdapter(adapter);
    }

    @Override
    public void inject(FlowConfirmationControlsPresenterFactory factory) {
      injectFlowConfirmationControlsPresenterFactory(factory);
    }

    @Override
    public void inject(ReferFriendShareReceiver broadcastReceiver) {
      injectReferFriendShareReceiver(broadcastReceiver);
    }

    @Override
    public void inject(PFAddAddressControlsFragment screen) {
      injectPFAddAddressControlsFragment(screen);
    }

    /**
     * Analytics report objects are also members-injected. The caller has to invoke inject before
     * the report uses any injected field.
     */
    @Override
    public void inject(VerticalCreditTappedAnalyticsReport event) {
      injectVerticalCreditTappedAnalyticsReport(event);
    }

    @Override
    public void inject(ManageMembershipUpgradeAnalyticsReport event) {
      injectManageMembershipUpgradeAnalyticsReport(event);
    }

    @Override
    public void inject(CanvasGiftBoxNoteScreen screen) {
      injectCanvasGiftBoxNoteScreen(screen);
    }

    @Override
    public void inject(RegisterPaymentCardScreen screen) {
      injectRegisterPaymentCardScreen(screen);
    }

    @Override
    public void inject(FlowProgressScreen screen) {
      injectFlowProgressScreen(screen);
    }

    @Override
    public void inject(PhotoFrameConfirmationControlsScreen screen) {
      injectPhotoFrameConfirmationControlsScreen(screen);
    }

    @Override
    public void inject(CanvasAddImageScreen screen) {
      injectCanvasAddImageScreen(screen);
    }

    @Override
    public void inject(CanvasAddAddressScreen screen) {
      injectCanvasAddAddressScreen(screen);
    }

    @Override
    public void inject(CanvasChooseSizeControlsScreen screen) {
      injectCanvasChooseSizeControlsScreen(screen);
    }

    @Override
    public void inject(CanvasChooseSizeScreen screen) {
      injectCanvasChooseSizeScreen(screen);
    }

    @Override
    public void inject(UnlimitedPlanV2Adapter adapter) {
      injectUnlimitedPlanV2Adapter(adapter);
    }

    @Override
    public void inject(CheckoutFragmentV2 screen) {
      injectCheckoutFragmentV2(screen);
    }
  }

  /**
   * Injector for a single AddCreditNewActivity. It fills the inherited BaseActivity members from
   * the parent's providers and adds an AddCreditsCoordinator.
   */
  public static final class AddCreditNewActivitySubcomponentImpl implements ActivityBuilder_AddCreditNewActivity.AddCreditNewActivitySubcomponent {
    private final AddCreditNewActivitySubcomponentImpl addCreditNewActivitySubcomponentImpl = this;
    /**
     * Reference to the parent component. Every provider and helper used below is read through it,
     * so this subcomponent creates none of the app-wide dependencies itself.
     */
    private final AppComponentImpl appComponentImpl;

    private AddCreditNewActivitySubcomponentImpl(AppComponentImpl appComponentImpl, AddCreditNewActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(AddCreditNewActivity activity) {
      injectAddCreditNewActivity(activity);
    }

    /**
     * Builds a fresh AddCreditsCoordinator on each call. Only stripeHelper() is taken from the app
     * component, so every injected activity gets its own coordinator around it.
     */
    private AddCreditsCoordinator addCreditsCoordinator() {
      return new AddCreditsCoordinator(appComponentImpl.stripeHelper());
    }

    /**
     * Returns the same instance it was given. The inject override ignores the result, which is why
     * the return value is marked as safe to drop.
     */
    @CanIgnoreReturnValue
    private AddCreditNewActivity injectAddCreditNewActivity(AddCreditNewActivity instance) {
      // Order follows the class hierarchy: the DaggerAppCompatActivity member first, then the
      // BaseActivity members, then the fields declared on AddCreditNewActivity itself. Keep the
      // superclass fields ahead of the subclass ones when adding a field.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // Each provider result is cast before it is handed over. The cast is checked at runtime, so
      // a provider that yields another type fails with ClassCastException here, during injection,
      // not later at first use.
      BaseActivity_MembersInjector.injectProductRepositoryRefactored(instance, (ProductRepositoryRefactored) appComponentImpl.productRepositoryRefactoredProvider.get());
      BaseActivity_MembersInjector.injectActivityStarterManager(instance, appComponentImpl.activityStarterManager());
      BaseActivity_MembersInjector.injectAnalyticsRepository(instance, (AnalyticsRepository) appComponentImpl.analyticsRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptionRepository(instance, (SubscriptionRepository) appComponentImpl.subscriptionRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptionRepositoryRefactored(instance, (SubscriptionRepositoryRefactored) appComponentImpl.subscriptionRepositoryRefactoredProvider.get());
      BaseActivity_MembersInjector.injectPromotionsRepository(instance, (PromotionsRepository) appComponentImpl.promotionsRepositoryProvider.get());
      BaseActivity_MembersInjector.injectPromotionRepositoryRefactored(instance, (PromotionRepositoryRefactored) appComponentImpl.promotionRepositoryRefactoredProvider.get());
      BaseActivity_MembersInjector.injectAddressRepositoryRefactored(instance, (AddressRepositoryRefactored) appComponentImpl.addressRepositoryRefactoredProvider.get());
      BaseActivity_MembersInjector.injectExperimentsRepository(instance, (ExperimentsRepository) appComponentImpl.experimentsRepositoryProvider.get());
      BaseActivity_MembersInjector.injectCreditsRepositoryRefactored(instance, (CreditsRepositoryRefactored) appComponentImpl.creditsRepositoryRefactoredProvider.get());
      BaseActivity_MembersInjector.injectBrightbackCancellationOfferUseCase(instance, appComponentImpl.brightbackCancellationOfferUseCase());
      // The subclass field is set last, after every BaseActivity member is already in place.
      AddCreditNewActivity_MembersInjector.injectAddCreditsCoordinator(instance, addCreditsCoordinator());
      return instance;
    }
  }

  /**
   * Injector for MissingNameActivity. It sets the same BaseActivity members as the other activity
   * subcomponents, plus a ViewModelFactory.
   */
  public static final class MissingNameActivitySubcomponentImpl implements ActivityBuilder_MissingNameActivity.MissingNameActivitySubcomponent {
    private final MissingNameActivitySubcomponentImpl missingNameActivitySubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    private MissingNameActivitySubcomponentImpl(AppComponentImpl appComponentImpl, MissingNameActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(MissingNameActivity activity) {
      injectMissingNameActivity(activity);
    }

    @CanIgnoreReturnValue
    private MissingNameActivity injectMissingNameActivity(MissingNameActivity instance) {
      // The twelve lines before the final one repeat the sequence in the other activity
      // subcomponents. A new BaseActivity member has to be added to each of them, or that field
      // stays unset for that activity.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectProductRepositoryRefactored(instance, (ProductRepositoryRefactored) appComponentImpl.productRepositoryRefactoredProvider.get());
      BaseActivity_MembersInjector.injectActivityStarterManager(instance, appComponentImpl.activityStarterManager());
      BaseActivity_MembersInjector.injectAnalyticsRepository(instance, (AnalyticsRepository) appComponentImpl.analyticsRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptionRepository(instance, (SubscriptionRepository) appComponentImpl.subscriptionRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptionRepositoryRefactored(instance, (SubscriptionRepositoryRefactored) appComponentImpl.subscriptionRepositoryRefactoredProvider.get());
      BaseActivity_MembersInjector.injectPromotionsRepository(instance, (PromotionsRepository) appComponentImpl.promotionsRepositoryProvider.get());
      BaseActivity_MembersInjector.injectPromotionRepositoryRefactored(instance, (PromotionRepositoryRefactored) appComponentImpl.promotionRepositoryRefactoredProvider.get());
      BaseActivity_MembersInjector.injectAddressRepositoryRefactored(instance, (AddressRepositoryRefactored) appComponentImpl.addressRepositoryRefactoredProvider.get());
      BaseActivity_MembersInjector.injectExperimentsRepository(instance, (ExperimentsRepository) appComponentImpl.experimentsRepositoryProvider.get());
      BaseActivity_MembersInjector.injectCreditsRepositoryRefactored(instance, (CreditsRepositoryRefactored) appComponentImpl.creditsRepositoryRefactoredProvider.get());
      BaseActivity_MembersInjector.injectBrightbackCancellationOfferUseCase(instance, appComponentImpl.brightbackCancellationOfferUseCase());
      // ViewModelFactory comes from the app-level provider, not from anything held by this
      // subcomponent.
      MissingNameActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelFactory) appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Injector for MembershipPromotionActivity. It follows the same sequence as
   * MissingNameActivitySubcomponentImpl and ends with a ViewModelFactory.
   */
  public static final class MembershipPromotionActivitySubcomponentImpl implements ActivityBuilder_MembershipPromotionActivity.MembershipPromotionActivitySubcomponent {
    private final MembershipPromotionActivitySubcomponentImpl membershipPromotionActivitySubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    private MembershipPromotionActivitySubcomponentImpl(AppComponentImpl appComponentImpl, MembershipPromotionActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(MembershipPromotionActivity activity) {
      injectMembershipPromotionActivity(activity);
    }

    @CanIgnoreReturnValue
    private MembershipPromotionActivity injectMembershipPromotionActivity(MembershipPromotionActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectProductRepositoryRefactored(instance, (ProductRepositoryRefactored) appComponentImpl.productRepositoryRefactoredProvider.get());
      BaseActivity_MembersInjector.injectActivityStarterManager(instance, appComponentImpl.activityStarterManager());
      BaseActivity_MembersInjector.injectAnalyticsRepository(instance, (AnalyticsRepository) appComponentImpl.analyticsRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptionRepository(instance, (SubscriptionRepository) appComponentImpl.subscriptionRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptionRepositoryRefactored(instance, (SubscriptionRepositoryRefactored) appComponentImpl.subscriptionRepositoryRefactoredProvider.get());
      BaseActivity_MembersInjector.injectPromotionsRepository(instance, (PromotionsRepository) appComponentImpl.promotionsRepositoryProvider.get());
      BaseActivity_MembersInjector.injectPromotionRepositoryRefactored(instance, (PromotionRepositoryRefactored) appComponentImpl.promotionRepositoryRefactoredProvider.get());
      BaseActivity_MembersInjector.injectAddressRepositoryRefactored(instance, (AddressRepositoryRefactored) appComponentImpl.addressRepositoryRefactoredProvider.get());
      BaseActivity_MembersInjector.injectExperimentsRepository(instance, (ExperimentsRepository) appComponentImpl.experimentsRepositoryProvider.get());
      BaseActivity_MembersInjector.injectCreditsRepositoryRefactored(instance, (CreditsRepositoryRefactored) appComponentImpl.creditsRepositoryRefactoredProvider.get());
      BaseActivity_MembersInjector.injectBrightbackCancellationOfferUseCase(instance, appComponentImpl.brightbackCancellationOfferUseCase());
      // Same shared-provider ViewModelFactory as in MissingNameActivity. Only this last line
      // differs from the other activity subcomponents.
      MembershipPromotionActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelFactory) appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Injector for CardSelectorActivity. Unlike its siblings, it does not touch the BaseActivity
   * members.
   */
  public static final class CardSelectorActivitySubcomponentImpl implements ActivityBuilder_CardTypeSelectorActivity.CardSelectorActivitySubcomponent {
    private final CardSelectorActivitySubcomponentImpl cardSelectorActivitySubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    /**
     * Only three members are set for CardSelectorActivity: the Android injector, the coordinator
     * and the view model provider. None of the BaseActivity_MembersInjector setters run here,
     * unlike the other subcomponents in this file.
     */
    @CanIgnoreReturnValue
    private CardSelectorActivity injectCardSelectorActivity(CardSelectorActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // A new CardSelectorCoordinator is created on every injection, so each activity instance
      // gets its own coordinator. No coordinator is shared between activities.
      CardSelectorActivity_MembersInjector.injectMCoordinator(instance, new CardSelectorCoordinator());
      // Passes a factory, not a view model, so the activity decides when to obtain one.
      // CardSelectorHostViewModel_Factory.create() is called with no arguments, so the factory
      // takes nothing from appComponentImpl.
      CardSelectorActivity_MembersInjector.injectMViewModelProvider(instance, CardSelectorHostViewModel_Factory.create());
      return instance;
    }
  }
}
