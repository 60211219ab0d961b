package com.jalmevel.android.di.components;

import android.content.Context;
import com.jalmevel.android.di.builders.FragmentBuilder_AccountBottomSheetFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_AddCardPaymentMethodFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_AddRelationshipBottomSheetDialog;
import com.jalmevel.android.di.builders.FragmentBuilder_AddressFormFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_AddressListContainerFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_AddressSearchFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_BaseFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_CancelMembershipFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_CardEnvelopeReviewFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_CardFrontReviewFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_ChangeEmailFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_ChangePasswordFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_CheckoutFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_CheckoutFragmentV2;
import com.jalmevel.android.di.builders.FragmentBuilder_ChristmasListFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_ConnectedAccountsFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_CreditUpsellFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_CrossSaleFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_DiscountedPaywallFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_EditBottomSheetDialog;
import com.jalmevel.android.di.builders.FragmentBuilder_EventRemindersAddAnniversaryPopup;
import com.jalmevel.android.di.builders.FragmentBuilder_EventRemindersAddBirthdayPopup;
import com.jalmevel.android.di.builders.FragmentBuilder_EventRemindersCreateAnniversary;
import com.jalmevel.android.di.builders.FragmentBuilder_EventRemindersCreateBirthday;
import com.jalmevel.android.di.builders.FragmentBuilder_EventRemindersCreateCustomEvent;
import com.jalmevel.android.di.builders.FragmentBuilder_EventRemindersDialog;
import com.jalmevel.android.di.builders.FragmentBuilder_EventRemindersList;
import com.jalmevel.android.di.builders.FragmentBuilder_EventsCalendarFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_FamilyAccountFormFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_FamilyAccountFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_FeaturePaywallFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_FlowerShopFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_GCPacksMessageOptionsBottomSheetDialog;
import com.jalmevel.android.di.builders.FragmentBuilder_GiftDetailsFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_GiftVariantDialog;
import com.jalmevel.android.di.builders.FragmentBuilder_GiftsFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_GreetingCardAddMessageFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_GreetingCardPackSelectionFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_HelpCentreArticleFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_HelpCentreContactFormFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_HelpCentreContactUsSuccessFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_HelpCentreHomeFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_HelpContactUsBottomSheet;
import com.jalmevel.android.di.builders.FragmentBuilder_HistoryTabFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_ImagePickerFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_IncentiveOfferBottomSheetDialog;
import com.jalmevel.android.di.builders.FragmentBuilder_InviteBottomSheetDialog;
import com.jalmevel.android.di.builders.FragmentBuilder_InviteConfirmationFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_InviteErrorActivity;
import com.jalmevel.android.di.builders.FragmentBuilder_InviteFormFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_InviteGetStartedFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_ManagePaymentMethodsFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_MemberTabFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_MembershipDiscountV2Fragment;
import com.jalmevel.android.di.builders.FragmentBuilder_MembershipGiftingFormFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_MembershipGiftingPanelFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_MembershipGiftingPaywallFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_MyPermissionFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_OccasionPanelsFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_OnBoardingV2RelationshipsFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_OnBoardingV2TrialFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_OnBoardingVideoScreenFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_PaymentMethodPickerFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_PaywallFaqFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_PaywallFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_PaywallPanelFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_PfAddAddressControlsFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_PfAddAddressFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_PfAddImageControlsFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_PfAddImageFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_PfAddInlayControlsFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_PfAddInlayFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_PhotoPickerFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_PostcardAddMapBottomSheetFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_PostcardAddMessageFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_ProductFlowAddImageFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_ProductFlowConfirmationV2Fragment;
import com.jalmevel.android.di.builders.FragmentBuilder_ProductFlowLoadingFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_ProductFlowMainFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_ProductFlowPickerFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_ProductFlowReviewFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_QuickStartProductFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_RatingBottomSheetDialog;
import com.jalmevel.android.di.builders.FragmentBuilder_RatingFeedbackFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_RatingSelectionFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_RelationshipPickerFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_ReportErrorFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_ScheduledFlowerDeliveryDialog;
import com.jalmevel.android.di.builders.FragmentBuilder_SendToSelfBottomSheetDialog;
import com.jalmevel.android.di.builders.FragmentBuilder_SettingsOptionsFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_SignInConflictFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_SignUpEmailFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_SignUpNameFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_SignUpPasswordFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_SwitchPaymentMethodFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_TextEditorFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_UnlimitedPaywallFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_UserProfileFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_VideoDialogFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_YourChristmasListFragment;
import com.jalmevel.android.di.modules.AppModule;
import com.jalmevel.android.di.modules.BusModule;
import com.jalmevel.android.di.modules.DatabaseModule;
import com.jalmevel.android.di.modules.InterceptorsModule;
import com.jalmevel.android.di.modules.ManagerModule;
import com.jalmevel.android.di.modules.MapperModule;
import com.jalmevel.android.di.modules.NetworkModule;
import com.jalmevel.android.di.modules.PrefsModule;
import com.jalmevel.android.di.modules.PresenterModule;
import com.jalmevel.android.di.modules.RestApiModule;
import com.jalmevel.android.di.modules.UseCaseModule;
import com.jalmevel.android.modules.analytics.di.AnalyticsModule;
import com.jalmevel.android.modules.network.di.CmsApiModule;
import com.jalmevel.android.modules.network.di.HttpModule;
import com.jalmevel.android.modules.network.di.ThirdPartyApiModule;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

/**
 * Generated Dagger component. AppComponentImpl wires the fragment subcomponent factory providers.
 */
@DaggerGenerated
public final class DaggerAppComponent {
  /**
   * Holds one javax.inject.Provider per fragment or dialog subcomponent factory, and the
   * AppComponent implementation reaches each factory only through these fields. Being a static
   * nested class, it carries no reference to a DaggerAppComponent instance. Every provider field
   * is written once, inside initialize, and nothing in this class writes it again.
   */
  public static final class AppComponentImpl implements AppComponent {
    /**
     * These fields cannot be final because they are assigned in initialize, an ordinary method,
     * rather than in a constructor or initializer block. Until initialize has run each one is
     * null, so any read that happens earlier gets null rather than a provider.
     */
    private Provider<FragmentBuilder_AccountBottomSheetFragment.AccountBottomSheetFragmentSubcomponent.Factory> accountBottomSheetFragmentSubcomponentFactoryProvider;
    private Provider<FragmentBuilder_AddCardPaymentMethodFragment.AddCardPaymentMethodFragmentSubcomponent.Factory> addCardPaymentMethodFragmentSubcomponentFactoryProvider;
    private Provider<FragmentBuilder_AddRelationshipBottomSheetDialog.AddRelationshipBottomSheetDialogSubcomponent.Factory> addRelationshipBottomSheetDialogSubcomponentFactoryProvider;
    private Provider<FragmentBuilder_AddressFormFragment.AddressFormFragmentSubcomponent.Factory> addressFormFragmentSubcomponentFactoryProvider;
    private Provider<FragmentBuilder_AddressListContainerFragment.AddressListContainerFragmentSubcomponent.Factory> addressListContainerFragmentSubcomponentFactoryProvider;
    private Provider<FragmentBuilder_AddressSearchFragment.AddressSearchFragmentSubcomponent.Factory> addressSearchFragmentSubcomponentFactoryProvider;
    private Provider<FragmentBuilder_BaseFragment.BaseFragmentSubcomponent.Factory> baseFragmentSubcomponentFactoryProvider;
    private Provider<FragmentBuilder_CancelMembershipFragment.CancelMembershipFragmentSubcomponent.Factory> cancelMembershipFragmentSubcomponentFactoryProvider;
    private Provider<FragmentBuilder_CardEnvelopeReviewFragment.CardEnvelopeReviewFragmentSubcomponent.Factory> cardEnvelopeReviewFragmentSubcomponentFactoryProvider;
    private Provider<FragmentBuilder_CardFrontReviewFragment.CardFrontReviewFragmentSubcomponent.Factory> cardFrontReviewFragmentSubcomponentFactoryProvider;
    private Provider<FragmentBuilder_ChangeEmailFragment.ChangeEmailFragmentSubcomponent.Factory> changeEmailFragmentSubcomponentFactoryProvider;
    private Provider<FragmentBuilder_ChangePasswordFragment.ChangePasswordFragmentSubcomponent.Factory> changePasswordFragmentSubcomponentFactoryProvider;
    private Provider<FragmentBuilder_CheckoutFragment.CheckoutFragmentSubcomponent.Factory> checkoutFragmentSubcomponentFactoryProvider;
    private Provider<FragmentBuilder_CheckoutFragmentV2.CheckoutFragmentV2Subcomponent.Factory> checkoutFragmentV2SubcomponentFactoryProvider;
    private Provider<FragmentBuilder_ChristmasListFragment.ChristmasListFragmentSubcomponent.Factory> christmasListFragmentSubcomponentFactoryProvider;
    private Provider<FragmentBuilder_ConnectedAccountsFragment.ConnectedAccountsFragmentSubcomponent.Factory> connectedAccountsFragmentSubcomponentFactoryProvider;
    /**
     * Declarations are sorted by field name, not by builder class name. That is why the three
     * help-centre contact entries sit here under "contactUs" although their builders are
     * HelpContactUsBottomSheet, HelpCentreContactFormFragment and
     * HelpCentreContactUsSuccessFragment. Search by the subcomponent name when looking for one of
     * them.
     */
    private Provider<FragmentBuilder_HelpContactUsBottomSheet.ContactUsBottomSheetSubcomponent.Factory> contactUsBottomSheetSubcomponentFactoryProvider;
    private Provider<FragmentBuilder_HelpCentreContactFormFragment.ContactUsFormFragmentSubcomponent.Factory> contactUsFormFragmentSubcomponentFactoryProvider;
    private Provider<FragmentBuilder_HelpCentreContactUsSuccessFragment.ContactUsSuccessFragmentSubcomponent.Factory> contactUsSuccessFragmentSubcomponentFactoryProvider;
    private Provider<FragmentBuilder_CreditUpsellFragment.CreditUpsellFragmentSubcomponent.Factory> creditUpsellFragmentSubcomponentFactoryProvider;
    private Provider<FragmentBuilder_CrossSaleFragment.CrossSaleFragmentSubcomponent.Factory> crossSaleFragmentSubcomponentFactoryProvider;
    private Provider<FragmentBuilder_DiscountedPaywallFragment.DiscountedPaywallFragmentSubcomponent.Factory> discountedPaywallFragmentSubcomponentFactoryProvider;
    private Provider<FragmentBuilder_EditBottomSheetDialog.EditBottomSheetDialogSubcomponent.Factory> editBottomSheetDialogSubcomponentFactoryProvider;
    private Provider<FragmentBuilder_EventRemindersAddAnniversaryPopup.EventRemindersAddAnniversaryPopupSubcomponent.Factory> eventRemindersAddAnniversaryPopupSubcomponentFactoryProvider;
    private Provider<FragmentBuilder_EventRemindersAddBirthdayPopup.EventRemindersAddBirthdayPopupSubcomponent.Factory> eventRemindersAddBirthdayPopupSubcomponentFactoryProvider;
    private Provider<FragmentBuilder_EventRemindersCreateAnniversary.EventRemindersCreateAnniversarySubcomponent.Factory> eventRemindersCreateAnniversarySubcomponentFactoryProvider;

    /**
     * Assigns every subcomponent factory provider, 100 in all. The signature carries four pairs of
     * modules that share a simple name: NetworkModule, RestApiModule, InterceptorsModule and
     * DatabaseModule. In each pair one comes from com.jalmevel.android.di.modules and the other
     * is written fully qualified from a com.jalmevel.android.modules package, with a 2 added to
     * its parameter name. The two members of a pair are different types, so passing one in the
     * other's place is a compile error. The body does not depend on the order of its own
     * statements, because each assignment only builds an anonymous provider and none of them reads
     * another field while being built.
     */
    private void initialize(final PrefsModule prefsModule, final AppModule appModule,
        final NetworkModule networkModule, final RestApiModule restApiModule,
        final ThirdPartyApiModule thirdPartyApiModule, final InterceptorsModule interceptorsModule,
        final com.jalmevel.android.modules.network.di.NetworkModule networkModule2,
        final com.jalmevel.android.modules.network.di.RestApiModule restApiModule2,
        final CmsApiModule cmsApiModule, final HttpModule httpModule,
        final com.jalmevel.android.modules.network.di.InterceptorsModule interceptorsModule2,
        final DatabaseModule databaseModule, final PresenterModule presenterModule,
        final UseCaseModule useCaseModule, final BusModule busModule,
        final ManagerModule managerModule,
        final com.jalmevel.android.modules.database.di.DatabaseModule databaseModule2,
        final MapperModule mapperModule, final AnalyticsModule analyticsModule,
        final Context application) {
      // Assigning the provider does no work beyond allocating one small anonymous object. The
      // factory is built only when get() is called, so the 100 assignments here create 100
      // providers and no factories.
      this.paywallPanelFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_PaywallPanelFragment.PaywallPanelFragmentSubcomponent.Factory>() {
        // get() is the only method javax.inject.Provider declares. Each anonymous class overrides
        // it with a return type narrowed to its own subcomponent Factory, which Java allows for an
        // overriding method.
        @Override
        public FragmentBuilder_PaywallPanelFragment.PaywallPanelFragmentSubcomponent.Factory get() {
          // A new factory object is created on every get() call, and nothing here caches it, so
          // two get() calls return two distinct objects. The anonymous class reaches
          // appComponentImpl through the captured AppComponentImpl.this, so the field is read when
          // get() runs, not when the provider is assigned. Whatever that field holds at call time
          // is what the factory receives.
          return new PaywallPanelFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      // The paywall, discounted paywall, feature paywall, unlimited paywall, paywall FAQ and
      // paywall panel each have their own subcomponent type and their own provider. They share no
      // factory, so adding, removing or retyping one leaves the others untouched.
      this.paywallFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_PaywallFragment.PaywallFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_PaywallFragment.PaywallFragmentSubcomponent.Factory get() {
          return new PaywallFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.discountedPaywallFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_DiscountedPaywallFragment.DiscountedPaywallFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_DiscountedPaywallFragment.DiscountedPaywallFragmentSubcomponent.Factory get() {
          return new DiscountedPaywallFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.reportErrorFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_ReportErrorFragment.ReportErrorFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_ReportErrorFragment.ReportErrorFragmentSubcomponent.Factory get() {
          return new ReportErrorFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.quickStartProductFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_QuickStartProductFragment.QuickStartProductFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_QuickStartProductFragment.QuickStartProductFragmentSubcomponent.Factory get() {
          return new QuickStartProductFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.photoPickerFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_PhotoPickerFragment.PhotoPickerFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_PhotoPickerFragment.PhotoPickerFragmentSubcomponent.Factory get() {
          return new PhotoPickerFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.featurePaywallFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_FeaturePaywallFragment.FeaturePaywallFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_FeaturePaywallFragment.FeaturePaywallFragmentSubcomponent.Factory get() {
          return new FeaturePaywallFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.paywallFaqFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_PaywallFaqFragment.PaywallFaqFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_PaywallFaqFragment.PaywallFaqFragmentSubcomponent.Factory get() {
          return new PaywallFaqFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.unlimitedPaywallFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_UnlimitedPaywallFragment.UnlimitedPaywallFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_UnlimitedPaywallFragment.UnlimitedPaywallFragmentSubcomponent.Factory get() {
          return new UnlimitedPaywallFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.creditUpsellFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_CreditUpsellFragment.CreditUpsellFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_CreditUpsellFragment.CreditUpsellFragmentSubcomponent.Factory get() {
          return new CreditUpsellFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.onBoardingV2TrialFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_OnBoardingV2TrialFragment.OnBoardingV2TrialFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_OnBoardingV2TrialFragment.OnBoardingV2TrialFragmentSubcomponent.Factory get() {
          return new OnBoardingV2TrialFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      // The seven event reminder entries start here and run through the anniversary popup. Their
      // builder names carry no "Fragment" suffix, and the subcomponent, field and factory names
      // follow the builder names exactly.
      this.eventRemindersDialogSubcomponentFactoryProvider = new Provider<FragmentBuilder_EventRemindersDialog.EventRemindersDialogSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_EventRemindersDialog.EventRemindersDialogSubcomponent.Factory get() {
          return new EventRemindersDialogSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.eventRemindersListSubcomponentFactoryProvider = new Provider<FragmentBuilder_EventRemindersList.EventRemindersListSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_EventRemindersList.EventRemindersListSubcomponent.Factory get() {
          return new EventRemindersListSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.eventRemindersCreateBirthdaySubcomponentFactoryProvider = new Provider<FragmentBuilder_EventRemindersCreateBirthday.EventRemindersCreateBirthdaySubcomponent.Factory>() {
        @Override
        public FragmentBuilder_EventRemindersCreateBirthday.EventRemindersCreateBirthdaySubcomponent.Factory get() {
          return new EventRemindersCreateBirthdaySubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.eventRemindersCreateAnniversarySubcomponentFactoryProvider = new Provider<FragmentBuilder_EventRemindersCreateAnniversary.EventRemindersCreateAnniversarySubcomponent.Factory>() {
        @Override
        public FragmentBuilder_EventRemindersCreateAnniversary.EventRemindersCreateAnniversarySubcomponent.Factory get() {
          return new EventRemindersCreateAnniversarySubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.eventRemindersCreateCustomEventSubcomponentFactoryProvider = new Provider<FragmentBuilder_EventRemindersCreateCustomEvent.EventRemindersCreateCustomEventSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_EventRemindersCreateCustomEvent.EventRemindersCreateCustomEventSubcomponent.Factory get() {
          return new EventRemindersCreateCustomEventSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.eventRemindersAddBirthdayPopupSubcomponentFactoryProvider = new Provider<FragmentBuilder_EventRemindersAddBirthdayPopup.EventRemindersAddBirthdayPopupSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_EventRemindersAddBirthdayPopup.EventRemindersAddBirthdayPopupSubcomponent.Factory get() {
          return new EventRemindersAddBirthdayPopupSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.eventRemindersAddAnniversaryPopupSubcomponentFactoryProvider = new Provider<FragmentBuilder_EventRemindersAddAnniversaryPopup.EventRemindersAddAnniversaryPopupSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_EventRemindersAddAnniversaryPopup.EventRemindersAddAnniversaryPopupSubcomponent.Factory get() {
          return new EventRemindersAddAnniversaryPopupSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.onBoardingVideoScreenFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_OnBoardingVideoScreenFragment.OnBoardingVideoScreenFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_OnBoardingVideoScreenFragment.OnBoardingVideoScreenFragmentSubcomponent.Factory get() {
          return new OnBoardingVideoScreenFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.addressFormFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_AddressFormFragment.AddressFormFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_AddressFormFragment.AddressFormFragmentSubcomponent.Factory get() {
          return new AddressFormFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.addressListContainerFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_AddressListContainerFragment.AddressListContainerFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_AddressListContainerFragment.AddressListContainerFragmentSubcomponent.Factory get() {
          return new AddressListContainerFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.addressSearchFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_AddressSearchFragment.AddressSearchFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_AddressSearchFragment.AddressSearchFragmentSubcomponent.Factory get() {
          return new AddressSearchFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.userProfileFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_UserProfileFragment.UserProfileFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_UserProfileFragment.UserProfileFragmentSubcomponent.Factory get() {
          return new UserProfileFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.managePaymentMethodsFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_ManagePaymentMethodsFragment.ManagePaymentMethodsFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_ManagePaymentMethodsFragment.ManagePaymentMethodsFragmentSubcomponent.Factory get() {
          return new ManagePaymentMethodsFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.eventsCalendarFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_EventsCalendarFragment.EventsCalendarFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_EventsCalendarFragment.EventsCalendarFragmentSubcomponent.Factory get() {
          return new EventsCalendarFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.occasionPanelsFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_OccasionPanelsFragment.OccasionPanelsFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_OccasionPanelsFragment.OccasionPanelsFragmentSubcomponent.Factory get() {
          return new OccasionPanelsFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.christmasListFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_ChristmasListFragment.ChristmasListFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_ChristmasListFragment.ChristmasListFragmentSubcomponent.Factory get() {
          return new ChristmasListFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.cancelMembershipFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_CancelMembershipFragment.CancelMembershipFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_CancelMembershipFragment.CancelMembershipFragmentSubcomponent.Factory get() {
          return new CancelMembershipFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.yourChristmasListFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_YourChristmasListFragment.YourChristmasListFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_YourChristmasListFragment.YourChristmasListFragmentSubcomponent.Factory get() {
          return new YourChristmasListFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.onBoardingV2RelationshipsFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_OnBoardingV2RelationshipsFragment.OnBoardingV2RelationshipsFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_OnBoardingV2RelationshipsFragment.OnBoardingV2RelationshipsFragmentSubcomponent.Factory get() {
          return new OnBoardingV2RelationshipsFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.giftVariantDialogSubcomponentFactoryProvider = new Provider<FragmentBuilder_GiftVariantDialog.GiftVariantDialogSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_GiftVariantDialog.GiftVariantDialogSubcomponent.Factory get() {
          return new GiftVariantDialogSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.giftDetailsFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_GiftDetailsFragment.GiftDetailsFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_GiftDetailsFragment.GiftDetailsFragmentSubcomponent.Factory get() {
          return new GiftDetailsFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.giftsFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_GiftsFragment.GiftsFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_GiftsFragment.GiftsFragmentSubcomponent.Factory get() {
          return new GiftsFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.flowerShopFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_FlowerShopFragment.FlowerShopFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_FlowerShopFragment.FlowerShopFragmentSubcomponent.Factory get() {
          return new FlowerShopFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.cardEnvelopeReviewFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_CardEnvelopeReviewFragment.CardEnvelopeReviewFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_CardEnvelopeReviewFragment.CardEnvelopeReviewFragmentSubcomponent.Factory get() {
          return new CardEnvelopeReviewFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      // The builder class here is GreetingCardPackSelectionFragment, but its nested subcomponent
      // is GcPackMessageSelectionFragmentSubcomponent, and the field and factory class take the
      // subcomponent's name. Renaming either side means changing the field type, the anonymous
      // Provider type, the get() return type and the constructed factory together.
      this.gcPackMessageSelectionFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_GreetingCardPackSelectionFragment.GcPackMessageSelectionFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_GreetingCardPackSelectionFragment.GcPackMessageSelectionFragmentSubcomponent.Factory get() {
          return new GcPackMessageSelectionFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.sendToSelfBottomSheetDialogSubcomponentFactoryProvider = new Provider<FragmentBuilder_SendToSelfBottomSheetDialog.SendToSelfBottomSheetDialogSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_SendToSelfBottomSheetDialog.SendToSelfBottomSheetDialogSubcomponent.Factory get() {
          return new SendToSelfBottomSheetDialogSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.addCardPaymentMethodFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_AddCardPaymentMethodFragment.AddCardPaymentMethodFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_AddCardPaymentMethodFragment.AddCardPaymentMethodFragmentSubcomponent.Factory get() {
          return new AddCardPaymentMethodFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.scheduledFlowerDeliveryDialogSubcomponentFactoryProvider = new Provider<FragmentBuilder_ScheduledFlowerDeliveryDialog.ScheduledFlowerDeliveryDialogSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_ScheduledFlowerDeliveryDialog.ScheduledFlowerDeliveryDialogSubcomponent.Factory get() {
          return new ScheduledFlowerDeliveryDialogSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.paymentMethodPickerFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_PaymentMethodPickerFragment.PaymentMethodPickerFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_PaymentMethodPickerFragment.PaymentMethodPickerFragmentSubcomponent.Factory get() {
          return new PaymentMethodPickerFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.videoDialogFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_VideoDialogFragment.VideoDialogFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_VideoDialogFragment.VideoDialogFragmentSubcomponent.Factory get() {
          return new VideoDialogFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.cardFrontReviewFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_CardFrontReviewFragment.CardFrontReviewFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_CardFrontReviewFragment.CardFrontReviewFragmentSubcomponent.Factory get() {
          return new CardFrontReviewFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.postcardAddMapBottomSheetFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_PostcardAddMapBottomSheetFragment.PostcardAddMapBottomSheetFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_PostcardAddMapBottomSheetFragment.PostcardAddMapBottomSheetFragmentSubcomponent.Factory get() {
          return new PostcardAddMapBottomSheetFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.greetingCardAddMessageFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_GreetingCardAddMessageFragment.GreetingCardAddMessageFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_GreetingCardAddMessageFragment.GreetingCardAddMessageFragmentSubcomponent.Factory get() {
          return new GreetingCardAddMessageFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.productFlowConfirmationV2FragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_ProductFlowConfirmationV2Fragment.ProductFlowConfirmationV2FragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_ProductFlowConfirmationV2Fragment.ProductFlowConfirmationV2FragmentSubcomponent.Factory get() {
          return new ProductFlowConfirmationV2FragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      // The builder is ProductFlowReviewFragment while the subcomponent, field and factory are all
      // named ProductFlowCheckoutFragment. This entry is separate from
      // checkoutFragmentSubcomponentFactoryProvider and
      // checkoutFragmentV2SubcomponentFactoryProvider, which are assigned further down.
      this.productFlowCheckoutFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_ProductFlowReviewFragment.ProductFlowCheckoutFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_ProductFlowReviewFragment.ProductFlowCheckoutFragmentSubcomponent.Factory get() {
          return new ProductFlowCheckoutFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.postcardAddMessageFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_PostcardAddMessageFragment.PostcardAddMessageFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_PostcardAddMessageFragment.PostcardAddMessageFragmentSubcomponent.Factory get() {
          return new PostcardAddMessageFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.productFlowAddImageFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_ProductFlowAddImageFragment.ProductFlowAddImageFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_ProductFlowAddImageFragment.ProductFlowAddImageFragmentSubcomponent.Factory get() {
          return new ProductFlowAddImageFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.productFlowPickerFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_ProductFlowPickerFragment.ProductFlowPickerFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_ProductFlowPickerFragment.ProductFlowPickerFragmentSubcomponent.Factory get() {
          return new ProductFlowPickerFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.productFlowMainFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_ProductFlowMainFragment.ProductFlowMainFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_ProductFlowMainFragment.ProductFlowMainFragmentSubcomponent.Factory get() {
          return new ProductFlowMainFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.productFlowLoadingFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_ProductFlowLoadingFragment.ProductFlowLoadingFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_ProductFlowLoadingFragment.ProductFlowLoadingFragmentSubcomponent.Factory get() {
          return new ProductFlowLoadingFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.ratingFeedbackFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_RatingFeedbackFragment.RatingFeedbackFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_RatingFeedbackFragment.RatingFeedbackFragmentSubcomponent.Factory get() {
          return new RatingFeedbackFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.ratingSelectionFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_RatingSelectionFragment.RatingSelectionFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_RatingSelectionFragment.RatingSelectionFragmentSubcomponent.Factory get() {
          return new RatingSelectionFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.ratingBottomSheetDialogSubcomponentFactoryProvider = new Provider<FragmentBuilder_RatingBottomSheetDialog.RatingBottomSheetDialogSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_RatingBottomSheetDialog.RatingBottomSheetDialogSubcomponent.Factory get() {
          return new RatingBottomSheetDialogSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.historyTabFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_HistoryTabFragment.HistoryTabFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_HistoryTabFragment.HistoryTabFragmentSubcomponent.Factory get() {
          return new HistoryTabFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.crossSaleFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_CrossSaleFragment.CrossSaleFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_CrossSaleFragment.CrossSaleFragmentSubcomponent.Factory get() {
          return new CrossSaleFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.imagePickerFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_ImagePickerFragment.ImagePickerFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_ImagePickerFragment.ImagePickerFragmentSubcomponent.Factory get() {
          return new ImagePickerFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      // The five PF entries use three spellings: "Pf" in the builder class name, "PF" in the
      // subcomponent and factory class names, and "pF" in the field name, since the field
      // lowercases only the first letter. Search with all three when tracing one of them.
      this.pFAddAddressControlsFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_PfAddAddressControlsFragment.PFAddAddressControlsFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_PfAddAddressControlsFragment.PFAddAddressControlsFragmentSubcomponent.Factory get() {
          return new PFAddAddressControlsFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.pFAddAddressFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_PfAddAddressFragment.PFAddAddressFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_PfAddAddressFragment.PFAddAddressFragmentSubcomponent.Factory get() {
          return new PFAddAddressFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.pFAddImageFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_PfAddImageFragment.PFAddImageFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_PfAddImageFragment.PFAddImageFragmentSubcomponent.Factory get() {
          return new PFAddImageFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.pFAddInlayFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_PfAddInlayFragment.PFAddInlayFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_PfAddInlayFragment.PFAddInlayFragmentSubcomponent.Factory get() {
          return new PFAddInlayFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.pFAddInlayControlsFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_PfAddInlayControlsFragment.PFAddInlayControlsFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_PfAddInlayControlsFragment.PFAddInlayControlsFragmentSubcomponent.Factory get() {
          return new PFAddInlayControlsFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      // BaseFragment gets its own subcomponent like any other entry here, and no other provider in
      // this method refers to it.
      this.baseFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_BaseFragment.BaseFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_BaseFragment.BaseFragmentSubcomponent.Factory get() {
          return new BaseFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.checkoutFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_CheckoutFragment.CheckoutFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_CheckoutFragment.CheckoutFragmentSubcomponent.Factory get() {
          return new CheckoutFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      // The V2 subcomponent is nested in FragmentBuilder_CheckoutFragmentV2, not in
      // FragmentBuilder_CheckoutFragment, so the two checkout entries are unrelated types with
      // separate fields and factories.
      this.checkoutFragmentV2SubcomponentFactoryProvider = new Provider<FragmentBuilder_CheckoutFragmentV2.CheckoutFragmentV2Subcomponent.Factory>() {
        @Override
        public FragmentBuilder_CheckoutFragmentV2.CheckoutFragmentV2Subcomponent.Factory get() {
          return new CheckoutFragmentV2SubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.switchPaymentMethodFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_SwitchPaymentMethodFragment.SwitchPaymentMethodFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_SwitchPaymentMethodFragment.SwitchPaymentMethodFragmentSubcomponent.Factory get() {
          return new SwitchPaymentMethodFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.memberTabFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_MemberTabFragment.MemberTabFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_MemberTabFragment.MemberTabFragmentSubcomponent.Factory get() {
          return new MemberTabFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      // The image controls entry is assigned apart from the other four PF entries. Its position
      // makes no difference, because no assignment here depends on another.
      this.pFAddImageControlsFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_PfAddImageControlsFragment.PFAddImageControlsFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_PfAddImageControlsFragment.PFAddImageControlsFragmentSubcomponent.Factory get() {
          return new PFAddImageControlsFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.accountBottomSheetFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_AccountBottomSheetFragment.AccountBottomSheetFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_AccountBottomSheetFragment.AccountBottomSheetFragmentSubcomponent.Factory get() {
          return new AccountBottomSheetFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.incentiveOfferBottomSheetDialogSubcomponentFactoryProvider = new Provider<FragmentBuilder_IncentiveOfferBottomSheetDialog.IncentiveOfferBottomSheetDialogSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_IncentiveOfferBottomSheetDialog.IncentiveOfferBottomSheetDialogSubcomponent.Factory get() {
          return new IncentiveOfferBottomSheetDialogSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      // The field name lowercases only the leading G of GCPacks, giving gCPacks. It is a different
      // entry from gcPackMessageSelectionFragmentSubcomponentFactoryProvider, which belongs to the
      // GreetingCardPackSelectionFragment builder.
      this.gCPacksMessageOptionsBottomSheetDialogSubcomponentFactoryProvider = new Provider<FragmentBuilder_GCPacksMessageOptionsBottomSheetDialog.GCPacksMessageOptionsBottomSheetDialogSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_GCPacksMessageOptionsBottomSheetDialog.GCPacksMessageOptionsBottomSheetDialogSubcomponent.Factory get() {
          return new GCPacksMessageOptionsBottomSheetDialogSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.signInConflictFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_SignInConflictFragment.SignInConflictFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_SignInConflictFragment.SignInConflictFragmentSubcomponent.Factory get() {
          return new SignInConflictFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.signUpEmailFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_SignUpEmailFragment.SignUpEmailFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_SignUpEmailFragment.SignUpEmailFragmentSubcomponent.Factory get() {
          return new SignUpEmailFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.signUpPasswordFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_SignUpPasswordFragment.SignUpPasswordFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_SignUpPasswordFragment.SignUpPasswordFragmentSubcomponent.Factory get() {
          return new SignUpPasswordFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.signUpNameFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_SignUpNameFragment.SignUpNameFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_SignUpNameFragment.SignUpNameFragmentSubcomponent.Factory get() {
          return new SignUpNameFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.changeEmailFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_ChangeEmailFragment.ChangeEmailFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_ChangeEmailFragment.ChangeEmailFragmentSubcomponent.Factory get() {
          return new ChangeEmailFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.changePasswordFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_ChangePasswordFragment.ChangePasswordFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_ChangePasswordFragment.ChangePasswordFragmentSubcomponent.Factory get() {
          return new ChangePasswordFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.connectedAccountsFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_ConnectedAccountsFragment.ConnectedAccountsFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_ConnectedAccountsFragment.ConnectedAccountsFragmentSubcomponent.Factory get() {
          return new ConnectedAccountsFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.settingsOptionsFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_SettingsOptionsFragment.SettingsOptionsFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_SettingsOptionsFragment.SettingsOptionsFragmentSubcomponent.Factory get() {
          return new SettingsOptionsFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.myPermissionFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_MyPermissionFragment.MyPermissionFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_MyPermissionFragment.MyPermissionFragmentSubcomponent.Factory get() {
          return new MyPermissionFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.textEditorFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_TextEditorFragment.TextEditorFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_TextEditorFragment.TextEditorFragmentSubcomponent.Factory get() {
          return new TextEditorFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.membershipGiftingPaywallFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_MembershipGiftingPaywallFragment.MembershipGiftingPaywallFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_MembershipGiftingPaywallFragment.MembershipGiftingPaywallFragmentSubcomponent.Factory get() {
          return new MembershipGiftingPaywallFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.membershipGiftingFormFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_MembershipGiftingFormFragment.MembershipGiftingFormFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_MembershipGiftingFormFragment.MembershipGiftingFormFragmentSubcomponent.Factory get() {
          return new MembershipGiftingFormFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.membershipGiftingPanelFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_MembershipGiftingPanelFragment.MembershipGiftingPanelFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_MembershipGiftingPanelFragment.MembershipGiftingPanelFragmentSubcomponent.Factory get() {
          return new MembershipGiftingPanelFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.inviteBottomSheetDialogSubcomponentFactoryProvider = new Provider<FragmentBuilder_InviteBottomSheetDialog.InviteBottomSheetDialogSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_InviteBottomSheetDialog.InviteBottomSheetDialogSubcomponent.Factory get() {
          return new InviteBottomSheetDialogSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.inviteGetStartedFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_InviteGetStartedFragment.InviteGetStartedFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_InviteGetStartedFragment.InviteGetStartedFragmentSubcomponent.Factory get() {
          return new InviteGetStartedFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.inviteFormFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_InviteFormFragment.InviteFormFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_InviteFormFragment.InviteFormFragmentSubcomponent.Factory get() {
          return new InviteFormFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.inviteConfirmationFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_InviteConfirmationFragment.InviteConfirmationFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_InviteConfirmationFragment.InviteConfirmationFragmentSubcomponent.Factory get() {
          return new InviteConfirmationFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      // The builder class is named InviteErrorActivity, yet what it nests is
      // InviteErrorFragmentSubcomponent. The field and factory follow the subcomponent name, so
      // search by "InviteErrorFragment" to find them.
      this.inviteErrorFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_InviteErrorActivity.InviteErrorFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_InviteErrorActivity.InviteErrorFragmentSubcomponent.Factory get() {
          return new InviteErrorFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.familyAccountFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_FamilyAccountFragment.FamilyAccountFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_FamilyAccountFragment.FamilyAccountFragmentSubcomponent.Factory get() {
          return new FamilyAccountFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.familyAccountFormFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_FamilyAccountFormFragment.FamilyAccountFormFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_FamilyAccountFormFragment.FamilyAccountFormFragmentSubcomponent.Factory get() {
          return new FamilyAccountFormFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.editBottomSheetDialogSubcomponentFactoryProvider = new Provider<FragmentBuilder_EditBottomSheetDialog.EditBottomSheetDialogSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_EditBottomSheetDialog.EditBottomSheetDialogSubcomponent.Factory get() {
          return new EditBottomSheetDialogSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      // The three help-centre contact entries below take their field names from the ContactUs
      // subcomponents, not from the HelpContactUs and HelpCentreContact builder classes that nest
      // them. For the same reason their fields are declared among the "c" entries near the top of
      // the class.
      this.contactUsBottomSheetSubcomponentFactoryProvider = new Provider<FragmentBuilder_HelpContactUsBottomSheet.ContactUsBottomSheetSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_HelpContactUsBottomSheet.ContactUsBottomSheetSubcomponent.Factory get() {
          return new ContactUsBottomSheetSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.contactUsFormFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_HelpCentreContactFormFragment.ContactUsFormFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_HelpCentreContactFormFragment.ContactUsFormFragmentSubcomponent.Factory get() {
          return new ContactUsFormFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.contactUsSuccessFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_HelpCentreContactUsSuccessFragment.ContactUsSuccessFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_HelpCentreContactUsSuccessFragment.ContactUsSuccessFragmentSubcomponent.Factory get() {
          return new ContactUsSuccessFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.helpCentreHomeFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_HelpCentreHomeFragment.HelpCentreHomeFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_HelpCentreHomeFragment.HelpCentreHomeFragmentSubcomponent.Factory get() {
          return new HelpCentreHomeFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.helpCentreArticleFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_HelpCentreArticleFragment.HelpCentreArticleFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_HelpCentreArticleFragment.HelpCentreArticleFragmentSubcomponent.Factory get() {
          return new HelpCentreArticleFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      // The builder is MembershipDiscountV2Fragment, but its subcomponent inserts "Paywall" as
      // MembershipDiscountPaywallV2FragmentSubcomponent. The field and factory follow the
      // subcomponent spelling.
      this.membershipDiscountPaywallV2FragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_MembershipDiscountV2Fragment.MembershipDiscountPaywallV2FragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_MembershipDiscountV2Fragment.MembershipDiscountPaywallV2FragmentSubcomponent.Factory get() {
          return new MembershipDiscountPaywallV2FragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.relationshipPickerFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_RelationshipPickerFragment.RelationshipPickerFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_RelationshipPickerFragment.RelationshipPickerFragmentSubcomponent.Factory get() {
          return new RelationshipPickerFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      // This is the last of the 100 assignments. A new entry needs a field with the same Provider
      // type argument and an assignment in this method. The same nested Factory type must appear
      // in the field, the anonymous Provider, the get() return and the constructed factory, and a
      // mismatch in any of them fails to compile.
      this.addRelationshipBottomSheetDialogSubcomponentFactoryProvider = new Provider<FragmentBuilder_AddRelationshipBottomSheetDialog.AddRelationshipBottomSheetDialogSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_AddRelationshipBottomSheetDialog.AddRelationshipBottomSheetDialogSubcomponent.Factory get() {
          return new AddRelationshipBottomSheetDialogSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
    }
  }
}
