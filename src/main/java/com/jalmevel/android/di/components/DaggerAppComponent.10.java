package com.jalmevel.android.di.components;

import android.content.Context;

import com.amplitude.api.AmplitudeClient;
import com.appsflyer.AppsFlyerLib;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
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
import com.jalmevel.android.di.builders.ActivityBuilder_DevToolsActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_EventsCalendarActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_ExpiredPaymentActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_FamilyAccountActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_FamilyPlansPaywallActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_FamilyRecipientActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_FreeTrialPaywallV2Activity;
import com.jalmevel.android.di.builders.ActivityBuilder_FreeTrialPaywallV3Activity;
import com.jalmevel.android.di.builders.ActivityBuilder_GiftingFlowActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_MainActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_ManagePaymentMethodsActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_MembershipDiscountActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_MembershipGiftingActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_MembershipGiftingRecipientActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_MembershipPromotionActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_MissingNameActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_NestedPanelsActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_OnBoardingV2Activity;
import com.jalmevel.android.di.builders.ActivityBuilder_OnboardingActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_PreHelpDeskActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_ProductFlowActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_PromotionsActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_ReferFriendActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_RelationshipPickerActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_SaleActivityA;
import com.jalmevel.android.di.builders.ActivityBuilder_SplashScreenActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_TNPalette2021;
import com.jalmevel.android.di.builders.ActivityBuilder_TagSearchActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_TagsListActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_ThemesActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_UserProfileActivity;
import com.jalmevel.android.di.builders.FragmentBuilder_AddressEmptyListFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_AddressListFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_BlocksFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_CardPickerFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_CardPickerFragmentV2;
import com.jalmevel.android.di.builders.FragmentBuilder_GiftImageReviewFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_GiftThemePickerFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_PaywallV3MainFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_ShipmentMethodPickerFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_ThemesFragment;
import com.jalmevel.android.di.modules.AppModule;
import com.jalmevel.android.di.modules.BusModule;
import com.jalmevel.android.di.modules.DatabaseModule;
import com.jalmevel.android.di.modules.InterceptorsModule;
import com.jalmevel.android.di.modules.InterceptorsModule_ProvidesAddHeadersInterceptorFactory;
import com.jalmevel.android.di.modules.InterceptorsModule_ProvidesChuckerInterceptorFactory;
import com.jalmevel.android.di.modules.InterceptorsModule_ProvidesTimeoutInterceptorFactory;
import com.jalmevel.android.di.modules.ManagerModule;
import com.jalmevel.android.di.modules.ManagerModule_ProvideBraintreePaymentGatewayFactory;
import com.jalmevel.android.di.modules.ManagerModule_ProvideGPayClientFactory;
import com.jalmevel.android.di.modules.ManagerModule_ProvideTNAccountManagerFactory;
import com.jalmevel.android.di.modules.MapperModule;
import com.jalmevel.android.di.modules.NetworkModule;
import com.jalmevel.android.di.modules.NetworkModule_ProvideRxJavaCallAdpaterFactoryFactory;
import com.jalmevel.android.di.modules.NetworkModule_ProvidesErrorBuilderFactory;
import com.jalmevel.android.di.modules.NetworkModule_ProvidesGsonConverterFactory;
import com.jalmevel.android.di.modules.PrefsModule;
import com.jalmevel.android.di.modules.PrefsModule_ProvideRxSharedPrefsFactory;
import com.jalmevel.android.di.modules.PrefsModule_ProvideSharedPrefsFactory;
import com.jalmevel.android.di.modules.PresenterModule;
import com.jalmevel.android.di.modules.RestApiModule;
import com.jalmevel.android.di.modules.RestApiModule_ProvideRestApiServiceFactory;
import com.jalmevel.android.di.modules.RestApiModule_ProvidesRestApiOkHttpBuilderFactory;
import com.jalmevel.android.di.modules.RestApiModule_ProvidesRestApiOkHttpClientFactory;
import com.jalmevel.android.di.modules.RestApiModule_ProvidesRetrofitRestApiFactory;
import com.jalmevel.android.di.modules.UseCaseModule;
import com.jalmevel.android.modules.analytics.base.AnalyticsSender;
import com.jalmevel.android.modules.analytics.base.AnalyticsSender_Factory;
import com.jalmevel.android.modules.analytics.di.AnalyticsModule;
import com.jalmevel.android.modules.analytics.di.AnalyticsModule_AmplitudeAnalyticsFactory;
import com.jalmevel.android.modules.analytics.di.AnalyticsModule_AppsflyerAnalyticsFactory;
import com.jalmevel.android.modules.analytics.di.AnalyticsModule_FacebookAnalyticsFactory;
import com.jalmevel.android.modules.analytics.di.AnalyticsModule_FirebaseAnalyticsFactory;
import com.jalmevel.android.modules.database.di.DatabaseModule_ProvideAddressesDaoFactory;
import com.jalmevel.android.modules.database.di.DatabaseModule_ProvideAppDatabaseFactory;
import com.jalmevel.android.modules.database.di.DatabaseModule_ProvideCanvasesDaoFactory;
import com.jalmevel.android.modules.database.di.DatabaseModule_ProvideGreetingCardsDaoFactory;
import com.jalmevel.android.modules.database.di.DatabaseModule_ProvideHandwritingStylesDaoFactory;
import com.jalmevel.android.modules.database.di.DatabaseModule_ProvideImagesDaoFactory;
import com.jalmevel.android.modules.database.di.DatabaseModule_ProvideOrdersDaoFactory;
import com.jalmevel.android.modules.database.di.DatabaseModule_ProvideOrdersShipmentDaoFactory;
import com.jalmevel.android.modules.database.di.DatabaseModule_ProvidePaymentMethodsDaoFactory;
import com.jalmevel.android.modules.database.di.DatabaseModule_ProvidePhotoFramesDaoFactory;
import com.jalmevel.android.modules.database.di.DatabaseModule_ProvidePostcardsDaoFactory;
import com.jalmevel.android.modules.database.di.DatabaseModule_ProvideTemplateCaptionsDaoFactory;
import com.jalmevel.android.modules.database.di.DatabaseModule_ProvideTemplatesV2DaoFactory;
import com.jalmevel.android.modules.database.di.DatabaseModule_ProvideViewportsDaoFactory;
import com.jalmevel.android.modules.network.di.CmsApiModule;
import com.jalmevel.android.modules.network.di.HttpModule;
import com.jalmevel.android.modules.network.di.HttpModule_ProvidePaymentHttpFactory;
import com.jalmevel.android.modules.network.di.NetworkModule_ProvideRxJava2CallAdpaterFactoryFactory;
import com.jalmevel.android.modules.network.di.NetworkModule_ProvidesGsonFactory;
import com.jalmevel.android.modules.network.di.ThirdPartyApiModule;
import com.jalmevel.android.modules.network.prefs.TokenPrefs_Factory;
import com.jalmevel.android.network.managers.OrderHttp;
import com.jalmevel.android.network.managers.OrderHttp_Factory;
import com.jalmevel.android.network.managers.PaymentHttp_Factory;
import com.jalmevel.android.prefs.CheckoutPrefs;
import com.jalmevel.android.prefs.CheckoutPrefs_Factory;
import com.jalmevel.android.prefs.OrderPrefs_Factory;
import com.jalmevel.android.prefs.PaymentPrefs_Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerAppComponent {

  /**
   * Holds one provider per binding. The fields are assigned in initialize2 rather than at
   * declaration, so they are null until it runs. Any field passed as an argument must be assigned
   * on an earlier line than the one that reads it.
   */
  public static final class AppComponentImpl implements AppComponent {
    /**
     * This starts one subcomponent factory provider per activity or fragment builder. None of them
     * is memoized.
     */
    private Provider<ActivityBuilder_AboutActivity.AboutActivitySubcomponent.Factory> aboutActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_AddCreditNewActivity.AddCreditNewActivitySubcomponent.Factory> addCreditNewActivitySubcomponentFactoryProvider;

    private Provider<FragmentBuilder_AddressEmptyListFragment.AddressEmptyListFragmentSubcomponent.Factory> addressEmptyListFragmentSubcomponentFactoryProvider;

    private Provider<ActivityBuilder_AddressFormActivity.AddressFormActivitySubcomponent.Factory> addressFormActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_AddressListActivity.AddressListActivitySubcomponent.Factory> addressListActivitySubcomponentFactoryProvider;

    private Provider<FragmentBuilder_AddressListFragment.AddressListFragmentSubcomponent.Factory> addressListFragmentSubcomponentFactoryProvider;

    private Provider<ActivityBuilder_AlreadyCodeRedeemedErrorActivity.AlreadyCodeRedeemedErrorActivitySubcomponent.Factory> alreadyCodeRedeemedErrorActivitySubcomponentFactoryProvider;

    /**
     * The Amplitude client is memoized and built without a Context.
     */
    private Provider<AmplitudeClient> amplitudeAnalyticsProvider;

    /**
     * The sender is memoized, so there is one sender for the whole component.
     */
    private Provider<AnalyticsSender> analyticsSenderProvider;

    /**
     * Wraps the Context passed in as applicationParam. It is assigned inline on the account
     * manager line in initialize2.
     */
    private Provider<Context> applicationProvider;

    /**
     * The AppsFlyer instance is memoized and built without a Context.
     */
    private Provider<AppsFlyerLib> appsflyerAnalyticsProvider;

    private Provider<ActivityBuilder_BaseActivity.BaseActivitySubcomponent.Factory> baseActivitySubcomponentFactoryProvider;

    private Provider<FragmentBuilder_BlocksFragment.BlocksFragmentSubcomponent.Factory> blocksFragmentSubcomponentFactoryProvider;

    private Provider<ActivityBuilder_CancelMembershipActivity.CancelMembershipActivitySubcomponent.Factory> cancelMembershipActivitySubcomponentFactoryProvider;

    /**
     * The field and subcomponent are named CardSelector, while the builder class is
     * CardTypeSelectorActivity; search by either name.
     */
    private Provider<ActivityBuilder_CardTypeSelectorActivity.CardSelectorActivitySubcomponent.Factory> cardSelectorActivitySubcomponentFactoryProvider;

    /**
     * The subcomponent is CardTypePickerFragment while its builder is
     * FragmentBuilder_CardPickerFragment.
     */
    private Provider<FragmentBuilder_CardPickerFragment.CardTypePickerFragmentSubcomponent.Factory> cardTypePickerFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuilder_CardPickerFragmentV2.CardTypePickerFragmentV2Subcomponent.Factory> cardTypePickerFragmentV2SubcomponentFactoryProvider;

    /**
     * This provider is unscoped: each get() asks CheckoutPrefs_Factory afresh.
     */
    private Provider<CheckoutPrefs> checkoutPrefsProvider;

    private Provider<ActivityBuilder_ChristmasListActivity.ChristmasListActivitySubcomponent.Factory> christmasListActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_CurrencyMismatchErrorActivity.CurrencyMismatchErrorActivitySubcomponent.Factory> currencyMismatchErrorActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_DevToolsActivity.DevToolsActivitySubcomponent.Factory> devToolsActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_EventsCalendarActivity.EventsCalendarActivitySubcomponent.Factory> eventsCalendarActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_ExpiredPaymentActivity.ExpiredPaymentActivitySubcomponent.Factory> expiredPaymentActivitySubcomponentFactoryProvider;

    /**
     * The Facebook logger is memoized and built from the application Context.
     */
    private Provider<AppEventsLogger> facebookAnalyticsProvider;

    private Provider<ActivityBuilder_FamilyAccountActivity.FamilyAccountActivitySubcomponent.Factory> familyAccountActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_FamilyPlansPaywallActivity.FamilyPlansPaywallActivitySubcomponent.Factory> familyPlansPaywallActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_FamilyRecipientActivity.FamilyRecipientActivitySubcomponent.Factory> familyRecipientActivitySubcomponentFactoryProvider;

    /**
     * The Firebase client is memoized and built from the application Context.
     */
    private Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

    private Provider<ActivityBuilder_FreeTrialPaywallV2Activity.FreeTrialPaywallV2ActivitySubcomponent.Factory> freeTrialPaywallV2ActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_FreeTrialPaywallV3Activity.FreeTrialPaywallV3ActivitySubcomponent.Factory> freeTrialPaywallV3ActivitySubcomponentFactoryProvider;

    private Provider<FragmentBuilder_GiftImageReviewFragment.GiftImageReviewFragmentSubcomponent.Factory> giftImageReviewFragmentSubcomponentFactoryProvider;

    /**
     * This provider is unscoped: each get() asks OrderHttp_Factory afresh.
     */
    private Provider<OrderHttp> orderHttpProvider;

    // Wires the subcomponent factories and the network, prefs, database, analytics and manager providers.
    @SuppressWarnings("unchecked")
    private void initialize2(final PrefsModule prefsModule, final AppModule appModuleParam, final NetworkModule networkModule, final RestApiModule restApiModule, final ThirdPartyApiModule thirdPartyApiModule, final InterceptorsModule interceptorsModule, final com.jalmevel.android.modules.network.di.NetworkModule networkModule2, final com.jalmevel.android.modules.network.di.RestApiModule restApiModule2, final CmsApiModule cmsApiModule, final HttpModule httpModule, final com.jalmevel.android.modules.network.di.InterceptorsModule interceptorsModule2, final DatabaseModule databaseModule, final PresenterModule presenterModule, final UseCaseModule useCaseModule, final BusModule busModule, final ManagerModule managerModule, final com.jalmevel.android.modules.database.di.DatabaseModule databaseModule2, final MapperModule mapperModule, final AnalyticsModule analyticsModule, final Context applicationParam) {
      // Each anonymous provider returns a new subcomponent factory on every get() and is not
      // memoized. Nothing is created until get() is called. Each factory keeps appComponentImpl,
      // so the subcomponents it builds can reach this component's bindings.
      this.aboutActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_AboutActivity.AboutActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_AboutActivity.AboutActivitySubcomponent.Factory get() {
          return new AboutActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.addCreditNewActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_AddCreditNewActivity.AddCreditNewActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_AddCreditNewActivity.AddCreditNewActivitySubcomponent.Factory get() {
          return new AddCreditNewActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.addressEmptyListFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_AddressEmptyListFragment.AddressEmptyListFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_AddressEmptyListFragment.AddressEmptyListFragmentSubcomponent.Factory get() {
          return new AddressEmptyListFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.addressFormActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_AddressFormActivity.AddressFormActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_AddressFormActivity.AddressFormActivitySubcomponent.Factory get() {
          return new AddressFormActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.addressListActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_AddressListActivity.AddressListActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_AddressListActivity.AddressListActivitySubcomponent.Factory get() {
          return new AddressListActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.addressListFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_AddressListFragment.AddressListFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_AddressListFragment.AddressListFragmentSubcomponent.Factory get() {
          return new AddressListFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.alreadyCodeRedeemedErrorActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_AlreadyCodeRedeemedErrorActivity.AlreadyCodeRedeemedErrorActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_AlreadyCodeRedeemedErrorActivity.AlreadyCodeRedeemedErrorActivitySubcomponent.Factory get() {
          return new AlreadyCodeRedeemedErrorActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.baseActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BaseActivity.BaseActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_BaseActivity.BaseActivitySubcomponent.Factory get() {
          return new BaseActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.blocksFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_BlocksFragment.BlocksFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_BlocksFragment.BlocksFragmentSubcomponent.Factory get() {
          return new BlocksFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.cancelMembershipActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_CancelMembershipActivity.CancelMembershipActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_CancelMembershipActivity.CancelMembershipActivitySubcomponent.Factory get() {
          return new CancelMembershipActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.cardSelectorActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_CardTypeSelectorActivity.CardSelectorActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_CardTypeSelectorActivity.CardSelectorActivitySubcomponent.Factory get() {
          return new CardSelectorActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.cardTypePickerFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_CardPickerFragment.CardTypePickerFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_CardPickerFragment.CardTypePickerFragmentSubcomponent.Factory get() {
          return new CardTypePickerFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.cardTypePickerFragmentV2SubcomponentFactoryProvider = new Provider<FragmentBuilder_CardPickerFragmentV2.CardTypePickerFragmentV2Subcomponent.Factory>() {
        @Override
        public FragmentBuilder_CardPickerFragmentV2.CardTypePickerFragmentV2Subcomponent.Factory get() {
          return new CardTypePickerFragmentV2SubcomponentFactory(appComponentImpl);
        }
      };
      this.christmasListActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_ChristmasListActivity.ChristmasListActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_ChristmasListActivity.ChristmasListActivitySubcomponent.Factory get() {
          return new ChristmasListActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.currencyMismatchErrorActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_CurrencyMismatchErrorActivity.CurrencyMismatchErrorActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_CurrencyMismatchErrorActivity.CurrencyMismatchErrorActivitySubcomponent.Factory get() {
          return new CurrencyMismatchErrorActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.devToolsActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_DevToolsActivity.DevToolsActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_DevToolsActivity.DevToolsActivitySubcomponent.Factory get() {
          return new DevToolsActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.eventsCalendarActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_EventsCalendarActivity.EventsCalendarActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_EventsCalendarActivity.EventsCalendarActivitySubcomponent.Factory get() {
          return new EventsCalendarActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.expiredPaymentActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_ExpiredPaymentActivity.ExpiredPaymentActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_ExpiredPaymentActivity.ExpiredPaymentActivitySubcomponent.Factory get() {
          return new ExpiredPaymentActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.familyAccountActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_FamilyAccountActivity.FamilyAccountActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_FamilyAccountActivity.FamilyAccountActivitySubcomponent.Factory get() {
          return new FamilyAccountActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.familyPlansPaywallActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_FamilyPlansPaywallActivity.FamilyPlansPaywallActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_FamilyPlansPaywallActivity.FamilyPlansPaywallActivitySubcomponent.Factory get() {
          return new FamilyPlansPaywallActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.familyRecipientActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_FamilyRecipientActivity.FamilyRecipientActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_FamilyRecipientActivity.FamilyRecipientActivitySubcomponent.Factory get() {
          return new FamilyRecipientActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.freeTrialPaywallV2ActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_FreeTrialPaywallV2Activity.FreeTrialPaywallV2ActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_FreeTrialPaywallV2Activity.FreeTrialPaywallV2ActivitySubcomponent.Factory get() {
          return new FreeTrialPaywallV2ActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.freeTrialPaywallV3ActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_FreeTrialPaywallV3Activity.FreeTrialPaywallV3ActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_FreeTrialPaywallV3Activity.FreeTrialPaywallV3ActivitySubcomponent.Factory get() {
          return new FreeTrialPaywallV3ActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.giftImageReviewFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_GiftImageReviewFragment.GiftImageReviewFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_GiftImageReviewFragment.GiftImageReviewFragmentSubcomponent.Factory get() {
          return new GiftImageReviewFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.giftingFlowActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_GiftingFlowActivity.GiftingFlowActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_GiftingFlowActivity.GiftingFlowActivitySubcomponent.Factory get() {
          return new GiftingFlowActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // The subcomponent is ThemePickerFragment while its builder is
      // FragmentBuilder_GiftThemePickerFragment.
      this.themePickerFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_GiftThemePickerFragment.ThemePickerFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_GiftThemePickerFragment.ThemePickerFragmentSubcomponent.Factory get() {
          return new ThemePickerFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      // The subcomponent is HelpCentreActivity while its builder is
      // ActivityBuilder_PreHelpDeskActivity.
      this.helpCentreActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_PreHelpDeskActivity.HelpCentreActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_PreHelpDeskActivity.HelpCentreActivitySubcomponent.Factory get() {
          return new HelpCentreActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.mainActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_MainActivity.MainActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_MainActivity.MainActivitySubcomponent.Factory get() {
          return new MainActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.managePaymentMethodsActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_ManagePaymentMethodsActivity.ManagePaymentMethodsActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_ManagePaymentMethodsActivity.ManagePaymentMethodsActivitySubcomponent.Factory get() {
          return new ManagePaymentMethodsActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.membershipDiscountActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_MembershipDiscountActivity.MembershipDiscountActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_MembershipDiscountActivity.MembershipDiscountActivitySubcomponent.Factory get() {
          return new MembershipDiscountActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.membershipGiftingActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_MembershipGiftingActivity.MembershipGiftingActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_MembershipGiftingActivity.MembershipGiftingActivitySubcomponent.Factory get() {
          return new MembershipGiftingActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.membershipGiftingRecipientActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_MembershipGiftingRecipientActivity.MembershipGiftingRecipientActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_MembershipGiftingRecipientActivity.MembershipGiftingRecipientActivitySubcomponent.Factory get() {
          return new MembershipGiftingRecipientActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.membershipPromotionActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_MembershipPromotionActivity.MembershipPromotionActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_MembershipPromotionActivity.MembershipPromotionActivitySubcomponent.Factory get() {
          return new MembershipPromotionActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.missingNameActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_MissingNameActivity.MissingNameActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_MissingNameActivity.MissingNameActivitySubcomponent.Factory get() {
          return new MissingNameActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.nestedPanelsActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_NestedPanelsActivity.NestedPanelsActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_NestedPanelsActivity.NestedPanelsActivitySubcomponent.Factory get() {
          return new NestedPanelsActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // The builder is spelled OnboardingActivity and the subcomponent OnBoardingActivity; the
      // casing differs.
      this.onBoardingActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_OnboardingActivity.OnBoardingActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_OnboardingActivity.OnBoardingActivitySubcomponent.Factory get() {
          return new OnBoardingActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.onBoardingV2ActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_OnBoardingV2Activity.OnBoardingV2ActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_OnBoardingV2Activity.OnBoardingV2ActivitySubcomponent.Factory get() {
          return new OnBoardingV2ActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.productFlowActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_ProductFlowActivity.ProductFlowActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_ProductFlowActivity.ProductFlowActivitySubcomponent.Factory get() {
          return new ProductFlowActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.promotionsActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_PromotionsActivity.PromotionsActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_PromotionsActivity.PromotionsActivitySubcomponent.Factory get() {
          return new PromotionsActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.referFriendActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_ReferFriendActivity.ReferFriendActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_ReferFriendActivity.ReferFriendActivitySubcomponent.Factory get() {
          return new ReferFriendActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.relationshipPickerActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_RelationshipPickerActivity.RelationshipPickerActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_RelationshipPickerActivity.RelationshipPickerActivitySubcomponent.Factory get() {
          return new RelationshipPickerActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // The builder is ActivityBuilder_SaleActivityA while the subcomponent is
      // SaleActivitySubcomponent.
      this.saleActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_SaleActivityA.SaleActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_SaleActivityA.SaleActivitySubcomponent.Factory get() {
          return new SaleActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.shipmentMethodPickerFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_ShipmentMethodPickerFragment.ShipmentMethodPickerFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_ShipmentMethodPickerFragment.ShipmentMethodPickerFragmentSubcomponent.Factory get() {
          return new ShipmentMethodPickerFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.splashScreenActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_SplashScreenActivity.SplashScreenActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_SplashScreenActivity.SplashScreenActivitySubcomponent.Factory get() {
          return new SplashScreenActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.tNPalette2021SubcomponentFactoryProvider = new Provider<ActivityBuilder_TNPalette2021.TNPalette2021Subcomponent.Factory>() {
        @Override
        public ActivityBuilder_TNPalette2021.TNPalette2021Subcomponent.Factory get() {
          return new TNPalette2021SubcomponentFactory(appComponentImpl);
        }
      };
      this.tagSearchActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_TagSearchActivity.TagSearchActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_TagSearchActivity.TagSearchActivitySubcomponent.Factory get() {
          return new TagSearchActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.tagsListActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_TagsListActivity.TagsListActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_TagsListActivity.TagsListActivitySubcomponent.Factory get() {
          return new TagsListActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.themesActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_ThemesActivity.ThemesActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_ThemesActivity.ThemesActivitySubcomponent.Factory get() {
          return new ThemesActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.themesFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_ThemesFragment.ThemesFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_ThemesFragment.ThemesFragmentSubcomponent.Factory get() {
          return new ThemesFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.userProfileActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_UserProfileActivity.UserProfileActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_UserProfileActivity.UserProfileActivitySubcomponent.Factory get() {
          return new UserProfileActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.payWallV3MainFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_PaywallV3MainFragment.PayWallV3MainFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_PaywallV3MainFragment.PayWallV3MainFragmentSubcomponent.Factory get() {
          return new PayWallV3MainFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      // The application Context provider is created here, inside the argument list, and every
      // later line that passes applicationProvider reads this field. A factory's create call
      // captures whatever the field holds at that moment. A line moved above this one would
      // capture null and fail only when its get() runs. InstanceFactory.create rejects a null
      // Context, so applicationParam must be non-null.
      this.provideTNAccountManagerProvider = DoubleCheck.provider(ManagerModule_ProvideTNAccountManagerFactory.create(managerModule, (applicationProvider = InstanceFactory.create(applicationParam))));
      // Each interceptor of the first stack is memoized, so any builder that receives it gets the
      // same instance.
      this.providesTimeoutInterceptorProvider = DoubleCheck.provider(InterceptorsModule_ProvidesTimeoutInterceptorFactory.create(interceptorsModule));
      this.providesAddHeadersInterceptorProvider = DoubleCheck.provider(InterceptorsModule_ProvidesAddHeadersInterceptorFactory.create(interceptorsModule));
      // The Chucker interceptor needs the Context. It is also handed to the second stack's
      // builder, so both OkHttp builders hold this one memoized instance.
      this.providesChuckerInterceptorProvider = DoubleCheck.provider(InterceptorsModule_ProvidesChuckerInterceptorFactory.create(interceptorsModule, applicationProvider));
      // The OkHttp builder provider is assigned inline, before the client factory receives it. It
      // captures the timeout, header and Chucker interceptor providers, so the three assignments
      // above must stay before this line, or the builder is wired with null providers. Builder and
      // client are both memoized, so all users of this stack share one client.
      this.providesRestApiOkHttpClientProvider = DoubleCheck.provider(RestApiModule_ProvidesRestApiOkHttpClientFactory.create(restApiModule, providesRestApiOkHttpBuilderProvider = DoubleCheck.provider(RestApiModule_ProvidesRestApiOkHttpBuilderFactory.create(restApiModule, providesTimeoutInterceptorProvider, providesAddHeadersInterceptorProvider, providesChuckerInterceptorProvider)), applicationProvider));
      // The converter is used only by the first stack. The second stack takes a Gson provider
      // instead.
      this.providesGsonConverterProvider = DoubleCheck.provider(NetworkModule_ProvidesGsonConverterFactory.create(networkModule));
      // This older RxJava call adapter goes only to the first stack's Retrofit.
      this.provideRxJavaCallAdpaterFactoryProvider = DoubleCheck.provider(NetworkModule_ProvideRxJavaCallAdpaterFactoryFactory.create(networkModule));
      // This adapter comes from networkModule2, yet the first stack's Retrofit uses it too.
      this.provideRxJava2CallAdpaterFactoryProvider = DoubleCheck.provider(NetworkModule_ProvideRxJava2CallAdpaterFactoryFactory.create(networkModule2));
      // Assigned inline, innermost first: the Retrofit provider is built from the client, the Gson
      // converter and both call adapters, then wrapped by the REST service provider. This Retrofit
      // receives both the RxJava and the RxJava2 adapter, whereas the second stack's Retrofit
      // receives only the RxJava2 one.
      this.provideRestApiServiceProvider = DoubleCheck.provider(RestApiModule_ProvideRestApiServiceFactory.create(restApiModule, providesRetrofitRestApiProvider = DoubleCheck.provider(RestApiModule_ProvidesRetrofitRestApiFactory.create(restApiModule, providesRestApiOkHttpClientProvider, providesGsonConverterProvider, provideRxJavaCallAdpaterFactoryProvider, provideRxJava2CallAdpaterFactoryProvider))));
      // A single memoized error builder is shared by the payment and order HTTP providers on the
      // first stack.
      this.providesErrorBuilderProvider = DoubleCheck.provider(NetworkModule_ProvidesErrorBuilderFactory.create(networkModule));
      // These shared preferences are memoized and built from the application Context.
      this.provideSharedPrefsProvider = DoubleCheck.provider(PrefsModule_ProvideSharedPrefsFactory.create(prefsModule, applicationProvider));
      // This wraps the shared preferences from the line above, so that line must come first.
      this.provideRxSharedPrefsProvider = DoubleCheck.provider(PrefsModule_ProvideRxSharedPrefsFactory.create(prefsModule, provideSharedPrefsProvider));
      // This provider is not wrapped in DoubleCheck, so each get() asks PaymentPrefs_Factory anew.
      // Both inputs are memoized, so every result shares the same shared-preferences objects.
      this.paymentPrefsProvider = PaymentPrefs_Factory.create(provideRxSharedPrefsProvider, provideSharedPrefsProvider);
      // This provider is unscoped, like paymentPrefsProvider. It needs only the Rx shared
      // preferences.
      this.checkoutPrefsProvider = CheckoutPrefs_Factory.create(provideRxSharedPrefsProvider);
      // Built on the first stack's REST service and error builder, so both must be assigned above.
      // It is not memoized: each get() asks PaymentHttp_Factory again. It is a separate provider
      // from providePaymentHttpProvider, which sits on the second stack's REST service.
      this.paymentHttpProvider = PaymentHttp_Factory.create(provideRestApiServiceProvider, providesErrorBuilderProvider);
      // A second network stack starts here, built from the modules.network.di package. It has its
      // own timeout and header interceptors. It shares the memoized Chucker interceptor and the
      // RxJava2 call adapter with the first stack, so those objects are single instances across
      // both stacks.
      this.providesTimeoutInterceptorProvider2 = DoubleCheck.provider(com.jalmevel.android.modules.network.di.InterceptorsModule_ProvidesTimeoutInterceptorFactory.create(interceptorsModule2));
      // This header interceptor depends on TokenPrefs, assigned inline, while the first stack's
      // header interceptor takes only its module. TokenPrefs is not memoized, so each get() on
      // tokenPrefsProvider asks its factory afresh.
      this.providesAddHeadersInterceptorProvider2 = DoubleCheck.provider(com.jalmevel.android.modules.network.di.InterceptorsModule_ProvidesAddHeadersInterceptorFactory.create(interceptorsModule2, tokenPrefsProvider = TokenPrefs_Factory.create(applicationProvider)));
      // Unlike the first stack's builder, this one also receives the Context. It reuses
      // providesChuckerInterceptorProvider, so the Chucker line must stay above it.
      this.providesRestApiOkHttpBuilderProvider2 = DoubleCheck.provider(com.jalmevel.android.modules.network.di.RestApiModule_ProvidesRestApiOkHttpBuilderFactory.create(restApiModule2, providesTimeoutInterceptorProvider2, providesAddHeadersInterceptorProvider2, providesChuckerInterceptorProvider, applicationProvider));
      this.providesGsonProvider = DoubleCheck.provider(NetworkModule_ProvidesGsonFactory.create(networkModule2));
      // Three providers are created here from the innermost argument outward: the second Retrofit,
      // its REST service, and then the payment HTTP provider on top. This Retrofit takes
      // providesGsonProvider rather than the converter provider, and receives the OkHttp builder
      // itself rather than a built client. Each step is memoized.
      this.providePaymentHttpProvider = DoubleCheck.provider(HttpModule_ProvidePaymentHttpFactory.create(httpModule, provideRestApiServiceProvider2 = DoubleCheck.provider(com.jalmevel.android.modules.network.di.RestApiModule_ProvideRestApiServiceFactory.create(restApiModule2, providesRetrofitRestApiProvider2 = DoubleCheck.provider(com.jalmevel.android.modules.network.di.RestApiModule_ProvidesRetrofitRestApiFactory.create(restApiModule2, providesRestApiOkHttpBuilderProvider2, providesGsonProvider, provideRxJava2CallAdpaterFactoryProvider))))));
      // A single memoized database. Every DAO provider below reads provideAppDatabaseProvider, so
      // this line must precede them. All DAOs therefore come from the same database instance.
      this.provideAppDatabaseProvider = DoubleCheck.provider(DatabaseModule_ProvideAppDatabaseFactory.create(databaseModule2, applicationProvider));
      this.providePaymentMethodsDaoProvider = DoubleCheck.provider(DatabaseModule_ProvidePaymentMethodsDaoFactory.create(databaseModule2, provideAppDatabaseProvider));
      // The Braintree gateway takes paymentPrefsProvider and paymentHttpProvider, so both must be
      // set before this line. It uses the first stack's payment HTTP provider, not
      // providePaymentHttpProvider. The gateway itself is memoized, so every user gets the same
      // instance.
      this.provideBraintreePaymentGatewayProvider = DoubleCheck.provider(ManagerModule_ProvideBraintreePaymentGatewayFactory.create(managerModule, paymentPrefsProvider, paymentHttpProvider));
      // The memoized GPay client is built from the application Context.
      this.provideGPayClientProvider = DoubleCheck.provider(ManagerModule_ProvideGPayClientFactory.create(managerModule, applicationProvider));
      // Firebase and Facebook clients are built from the Context. The AppsFlyer and Amplitude
      // factories take only the analytics module.
      this.firebaseAnalyticsProvider = DoubleCheck.provider(AnalyticsModule_FirebaseAnalyticsFactory.create(analyticsModule, applicationProvider));
      this.facebookAnalyticsProvider = DoubleCheck.provider(AnalyticsModule_FacebookAnalyticsFactory.create(analyticsModule, applicationProvider));
      this.appsflyerAnalyticsProvider = DoubleCheck.provider(AnalyticsModule_AppsflyerAnalyticsFactory.create(analyticsModule));
      this.amplitudeAnalyticsProvider = DoubleCheck.provider(AnalyticsModule_AmplitudeAnalyticsFactory.create(analyticsModule));
      // The sender receives the Context and all four analytics clients, so those four assignments
      // must stay above it. It is memoized, so the app has one sender holding one instance of each
      // client.
      this.analyticsSenderProvider = DoubleCheck.provider(AnalyticsSender_Factory.create(applicationProvider, firebaseAnalyticsProvider, facebookAnalyticsProvider, appsflyerAnalyticsProvider, amplitudeAnalyticsProvider));
      // This provider is unscoped, and it reads the same memoized Rx shared preferences as the
      // payment and checkout prefs.
      this.orderPrefsProvider = OrderPrefs_Factory.create(provideRxSharedPrefsProvider);
      // OrderHttp shares the first stack's REST service and error builder with
      // paymentHttpProvider. It is not memoized.
      this.orderHttpProvider = OrderHttp_Factory.create(provideRestApiServiceProvider, providesErrorBuilderProvider);
      // The remaining DAO providers each depend only on the database module and the database
      // provider. Their order among themselves does not matter. Each is memoized, so one DAO
      // instance serves every user.
      this.provideOrdersDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideOrdersDaoFactory.create(databaseModule2, provideAppDatabaseProvider));
      this.provideOrdersShipmentDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideOrdersShipmentDaoFactory.create(databaseModule2, provideAppDatabaseProvider));
      this.providePostcardsDaoProvider = DoubleCheck.provider(DatabaseModule_ProvidePostcardsDaoFactory.create(databaseModule2, provideAppDatabaseProvider));
      this.provideGreetingCardsDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideGreetingCardsDaoFactory.create(databaseModule2, provideAppDatabaseProvider));
      this.provideCanvasesDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideCanvasesDaoFactory.create(databaseModule2, provideAppDatabaseProvider));
      this.providePhotoFramesDaoProvider = DoubleCheck.provider(DatabaseModule_ProvidePhotoFramesDaoFactory.create(databaseModule2, provideAppDatabaseProvider));
      this.provideImagesDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideImagesDaoFactory.create(databaseModule2, provideAppDatabaseProvider));
      this.provideHandwritingStylesDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideHandwritingStylesDaoFactory.create(databaseModule2, provideAppDatabaseProvider));
      this.provideAddressesDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideAddressesDaoFactory.create(databaseModule2, provideAppDatabaseProvider));
      this.provideTemplatesV2DaoProvider = DoubleCheck.provider(DatabaseModule_ProvideTemplatesV2DaoFactory.create(databaseModule2, provideAppDatabaseProvider));
      this.provideTemplateCaptionsDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideTemplateCaptionsDaoFactory.create(databaseModule2, provideAppDatabaseProvider));
      this.provideViewportsDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideViewportsDaoFactory.create(databaseModule2, provideAppDatabaseProvider));
    }

  }

}
