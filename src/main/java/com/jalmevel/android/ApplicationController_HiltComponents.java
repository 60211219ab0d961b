/*
 * Declares the Dagger component tree for the app. A singleton root has two children: an
 * activity-retained component and a service component. Under the retained component sit the
 * activity and view-model components, and under the activity component sit the fragment, view and
 * view-with-fragment components. Parent and child are linked only through the small builder
 * modules at the end, each naming one subcomponent and binding its builder to the matching Hilt
 * builder type. Each component lists the injector and entry-point interfaces it implements, and
 * Dagger supplies their methods from that component's bindings and its ancestors'. View models are
 * split in two: their key modules sit in the retained component and their bind modules in the
 * view-model component.
 */
package com.jalmevel.android;

import com.jalmevel.android.ui.home.navdrawer.NavigationDrawerFragment;
import com.jalmevel.android.ui.photoframe.add_image.PFAddImageFragment;
import com.jalmevel.android.ui.photoframe.add_inlay.PFAddInlayFragment;
import com.jalmevel.android.ui.postcard.add_image.PCAddImageFragment;
import com.jalmevel.android.ui.history.order_summary.edit_product.EditHistoryGCActivity;
import com.jalmevel.android.ui.account.ChangeCountryActivity;
import com.jalmevel.android.ui.account.SignActivity;
import com.jalmevel.android.ui.account.change_email.ChangeEmailActivity;
import com.jalmevel.android.ui.account.change_password.ChangePasswordActivity;
import com.jalmevel.android.ui.account.change_country.SignUpChangeCountryScreen;
import com.jalmevel.android.ui.account.confirm_country.SignUpConfirmCountryScreen;
import com.jalmevel.android.ui.payment.card.CreditCardScreen;
import com.jalmevel.android.ui.dialogs.ExpiredMembershipPaymentDialog;
import com.jalmevel.android.ui.canvas.CanvasActivity;
import com.jalmevel.android.ui.canvas.add_image.CanvasAddImageScreen;
import com.jalmevel.android.ui.canvas.add_address.CanvasAddAddressControlsScreen;
import com.jalmevel.android.ui.canvas.confirmation.CanvasConfirmationControlsScreen;
import com.jalmevel.android.ui.greetingcard.GreetingCardActivity;
import com.jalmevel.android.ui.greetingcard.top_view.GCTopScreen;
import com.jalmevel.android.ui.greetingcard.add_address.GCAddAddressScreen;
import com.jalmevel.android.ui.fragments.address.AddressFormUKFragment;
import com.jalmevel.android.ui.address.AddAddressActivity;
import com.jalmevel.android.ui.address.postcode_lookup.PostcodeLookupScreen;
import com.jalmevel.android.ui.address.select.AddressSelectActivity;
import com.jalmevel.android.ui.address.add_edit.forms.AddressFormScreen;
import com.jalmevel.android.ui.postcard.location_screen.MapLocationActivity;
import com.jalmevel.android.ui.postcard.confirmation.PCConfirmationControlsScreen;
import com.jalmevel.android.repositories.HomeScreenRepository;
import com.jalmevel.android.repositories.legacy.ProductRepository;
import com.jalmevel.android.repositories.legacy.OrderRepository;
import com.jalmevel.android.analytics.events.vertical_credit_screen.VerticalCreditTappedAnalyticsReport;
import com.jalmevel.android.analytics.events.tnpremium.TnPremiumBoughtAnalyticsReport;
import com.jalmevel.android.analytics.events.tnpremium.TnPremiumUpgradeAnalyticsReport;
import com.jalmevel.android.repositories.legacy.HandwritingRepository;
import com.jalmevel.android.repositories.legacy.GreetingCardRepository;
import com.jalmevel.android.repositories.legacy.PostcardRepository;
import com.jalmevel.android.repositories.MapRepository;
import com.jalmevel.android.repositories.ChallengeRepository;
import com.jalmevel.android.repositories.CanvasRepository;
import com.jalmevel.android.ui.greetingcard.preview.GCPreviewCardScreen;
import com.jalmevel.android.ui.greetingcard.preview.GCPreviewCardControlsScreen;
import com.jalmevel.android.ui.greetingcard.confirmation.GCConfirmationControlsScreen;
import com.jalmevel.android.ui.greetingcard.add_message.message_template.MessageTemplateViewHolder;
import com.jalmevel.android.ui.greetingcard.add_message.inside_colour.InsideColourViewHolder;
import com.jalmevel.android.ui.greetingcard.add_message.handwriting.HandwritingStyleViewHolder;
import com.jalmevel.android.ui.instagram.login.InstagramLoginActivity;
import com.jalmevel.android.ui.address_book.send_to_self.SendToSelfDialog;
import com.jalmevel.android.ui.bday_set_reminder.BdaySetReminderActivity;
import com.jalmevel.android.ui.canvas.choose_size.CanvasChooseSizeScreen;
import com.jalmevel.android.ui.canvas.choose_size.CanvasChooseSizeControlsScreen;
import com.jalmevel.android.ui.canvas.add_address.CanvasAddAddressScreen;
import com.jalmevel.android.ui.history.order_summary.send_product.ProductSentActivity;
import com.jalmevel.android.ui.history.order_summary.send_product.SendProductFragment;
import com.jalmevel.android.ui.photoframe.confimation.PhotoFrameConfirmationControlsScreen;
import com.jalmevel.android.repositories.ImageRepository;
import com.jalmevel.android.repositories.SubscriptionRepository;
import com.jalmevel.android.objecttypes.handwriting.Handwriting;
import com.jalmevel.android.ui.common.flow_progress.FlowProgressScreen;
import com.jalmevel.android.repositories.PromotionsRepository;
import com.jalmevel.android.repositories.AnalyticsRepository;
import com.jalmevel.android.ui.incentive_offer.IncentiveOfferActivity;
import com.jalmevel.android.ui.sale.SaleActivityLegacy;
import com.jalmevel.android.ui.postcard.location_screen_new.AddMapLocationBottomSheetDialog;
import com.jalmevel.android.ui.postcard.PostcardActivity;
import com.jalmevel.android.ui.photoframe.PhotoFrameActivity;
import com.jalmevel.android.ui.greetingcard.theme_groups.ThemeGroupsActivity;
import com.jalmevel.android.ui.greetingcard.inside.GreetingCardInsideScreen;
import com.jalmevel.android.ui.greetingcard.themes.ThemesActivityLegacy;
import com.jalmevel.android.ui.greetingcard.postdate_confirmation.GCPostDateConfirmationFragment;
import com.jalmevel.android.ui.canvas.gift_box.add_note.CanvasGiftBoxNoteScreen;
import com.jalmevel.android.ui.payment.update_failed.UpdateFailedPaymentActivity;
import com.jalmevel.android.ui.controls.photoFilters.ApplyPhotoFilterAdapter;
import com.jalmevel.android.ui.controls.templates.TemplateViewHolder;
import com.jalmevel.android.ui.controls.ControlsFragment;
import com.jalmevel.android.ui.referfriend.ReferFriendShareReceiver;
import com.jalmevel.android.ui.paywall.free_trial_paywall.FreeTrialPaywallActivity;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.unlimited.view.adapters.UnlimitedPlanV2Adapter;
import com.jalmevel.android.ui.paywall.MembershipPaywallActivity;
import com.jalmevel.android.ui.common.confirmation.presenters.FlowConfirmationControlsPresenterFactory;
import com.jalmevel.android.network.managers.BaseHttp;
import com.jalmevel.android.repositories.AccountRepository;
import com.jalmevel.android.repositories.payment.BraintreePaymentGateway;
import com.jalmevel.android.repositories.payment.WorldPayPaymentGateway;
import com.jalmevel.android.repositories.TemplatesRepository;
import com.jalmevel.android.di.modules.AppInitializersModule;
import com.jalmevel.android.di.modules.AppModule;
import com.jalmevel.android.di.modules.BusModule;
import com.jalmevel.android.di.modules.CmsApiModule;
import com.jalmevel.android.di.modules.ManagerModule;
import com.jalmevel.android.di.modules.MapperModule;
import com.jalmevel.android.di.modules.NetworkModule;
import com.jalmevel.android.di.modules.PrefsModule;
import com.jalmevel.android.di.modules.PresenterModule;
import com.jalmevel.android.di.modules.RepositoryModule;
import com.jalmevel.android.di.modules.RestApiModule;
import com.jalmevel.android.di.modules.UseCaseModule;
import com.jalmevel.android.graphics.rendering.RenderService_GeneratedInjector;
import com.jalmevel.android.modules.analytics.di.AnalyticsModule;
import com.jalmevel.android.modules.database.di.DatabaseModule;
import com.jalmevel.android.modules.network.di.GraphqlModule;
import com.jalmevel.android.modules.network.di.HttpModule;
import com.jalmevel.android.modules.network.di.InterceptorsModule;
import com.jalmevel.android.modules.network.di.ThirdPartyApiModule;
import com.jalmevel.android.ui.account.AccountBottomSheetFragment_GeneratedInjector;
import com.jalmevel.android.ui.account.AccountBottomSheetViewModel_HiltModules;
import com.jalmevel.android.ui.account.about.AboutActivity_GeneratedInjector;
import com.jalmevel.android.ui.account.credit_logs.CreditLedgerActivity_GeneratedInjector;
import com.jalmevel.android.ui.account.settings.connected_accounts.ConnectedAccountsActivity_GeneratedInjector;
import com.jalmevel.android.ui.account.settings.user.ChangeEmailFragment_GeneratedInjector;
import com.jalmevel.android.ui.account.settings.user.ChangePasswordFragment_GeneratedInjector;
import com.jalmevel.android.ui.account.settings.user.ConnectedAccountsFragment_GeneratedInjector;
import com.jalmevel.android.ui.account.settings.user.MyPermissionFragment_GeneratedInjector;
import com.jalmevel.android.ui.account.settings.user.SettingsActivityNew_GeneratedInjector;
import com.jalmevel.android.ui.account.settings.user.SettingsOptionsFragment_GeneratedInjector;
import com.jalmevel.android.ui.account.settings.user.SettingsViewModel_HiltModules;
import com.jalmevel.android.ui.activities.BaseActivity_GeneratedInjector;
import com.jalmevel.android.ui.activities.BaseFragment_GeneratedInjector;
import com.jalmevel.android.ui.activities.TNBaseActivity_GeneratedInjector;
import com.jalmevel.android.ui.address_book.address_form.container.view.AddressFormActivity_GeneratedInjector;
import com.jalmevel.android.ui.address_book.address_form.container.viewmodel.AddressFormActivityViewModel_HiltModules;
import com.jalmevel.android.ui.address_book.address_form.main.view.AddressFormFragment_GeneratedInjector;
import com.jalmevel.android.ui.address_book.address_form.main.viewmodel.AddressFormViewModel_HiltModules;
import com.jalmevel.android.ui.address_book.address_list.container.view.AddressListActivity_GeneratedInjector;
import com.jalmevel.android.ui.address_book.address_list.container.view.AddressListContainerFragment_GeneratedInjector;
import com.jalmevel.android.ui.address_book.address_list.container.viewmodel.AddressListContainerViewModel_HiltModules;
import com.jalmevel.android.ui.address_book.address_list.empty_list.view.AddressEmptyListFragment_GeneratedInjector;
import com.jalmevel.android.ui.address_book.address_list.empty_list.viewmodel.AddressEmptyListViewModel_HiltModules;
import com.jalmevel.android.ui.address_book.address_list.main.view.AddressListFragment_GeneratedInjector;
import com.jalmevel.android.ui.address_book.address_list.main.viewmodel.AddressListViewModel_HiltModules;
import com.jalmevel.android.ui.address_book.address_search.AddressSearchViewModel_HiltModules;
import com.jalmevel.android.ui.address_book.address_search.view.AddressSearchFragment_GeneratedInjector;
import com.jalmevel.android.ui.address_book.christmas_list.container.ui.ChristmasListActivity_GeneratedInjector;
import com.jalmevel.android.ui.address_book.christmas_list.container.viewmodel.ChristmasListActivityViewModel_HiltModules;
import com.jalmevel.android.ui.address_book.christmas_list.main.ui.ChristmasListFragment_GeneratedInjector;
import com.jalmevel.android.ui.address_book.christmas_list.main.viewmodel.ChristmasListViewModel_HiltModules;
import com.jalmevel.android.ui.address_book.christmas_list.your_christmas_list.ui.YourChristmasListFragment_GeneratedInjector;
import com.jalmevel.android.ui.address_book.christmas_list.your_christmas_list.viewmodel.YourChristmasListViewModel_HiltModules;
import com.jalmevel.android.ui.address_book.event_reminders.ui.EventRemindersAddAnniversaryPopup_GeneratedInjector;
import com.jalmevel.android.ui.address_book.event_reminders.ui.EventRemindersAddBirthdayPopup_GeneratedInjector;
import com.jalmevel.android.ui.address_book.event_reminders.ui.EventRemindersCreateAnniversary_GeneratedInjector;
import com.jalmevel.android.ui.address_book.event_reminders.ui.EventRemindersCreateBirthday_GeneratedInjector;
import com.jalmevel.android.ui.address_book.event_reminders.ui.EventRemindersCreateCustomEvent_GeneratedInjector;
import com.jalmevel.android.ui.address_book.event_reminders.ui.EventRemindersDialog_GeneratedInjector;
import com.jalmevel.android.ui.address_book.event_reminders.ui.EventRemindersList_GeneratedInjector;
import com.jalmevel.android.ui.address_book.event_reminders.viewmodel.EventRemindersCreateAnniversaryViewModel_HiltModules;
import com.jalmevel.android.ui.address_book.event_reminders.viewmodel.EventRemindersCreateBirthdayViewModel_HiltModules;
import com.jalmevel.android.ui.address_book.event_reminders.viewmodel.EventRemindersCreateCustomEventViewModel_HiltModules;
import com.jalmevel.android.ui.address_book.event_reminders.viewmodel.EventRemindersDialogViewModel_HiltModules;
import com.jalmevel.android.ui.address_book.event_reminders.viewmodel.EventRemindersListViewModel_HiltModules;
import com.jalmevel.android.ui.address_book.events_calendar.container.ui.EventsCalendarActivity_GeneratedInjector;
import com.jalmevel.android.ui.address_book.events_calendar.container.viewmodel.EventsCalendarActivityViewModel_HiltModules;
import com.jalmevel.android.ui.address_book.events_calendar.main.ui.EventsCalendarFragment_GeneratedInjector;
import com.jalmevel.android.ui.address_book.events_calendar.main.viewmodel.EventsCalendarViewModel_HiltModules;
import com.jalmevel.android.ui.address_book.relationship_picker.add_relationship.view.AddRelationshipBottomSheetDialog_GeneratedInjector;
import com.jalmevel.android.ui.address_book.relationship_picker.add_relationship.viewmodel.AddRelationshipViewModel_HiltModules;
import com.jalmevel.android.ui.address_book.relationship_picker.container.view.RelationshipPickerActivity_GeneratedInjector;
import com.jalmevel.android.ui.address_book.relationship_picker.container.viewmodel.RelationshipPickerActivityViewModel_HiltModules;
import com.jalmevel.android.ui.address_book.relationship_picker.main.view.RelationshipPickerFragment_GeneratedInjector;
import com.jalmevel.android.ui.address_book.relationship_picker.main.viewmodel.RelationshipPickerViewModel_HiltModules;
import com.jalmevel.android.ui.address_book.send_to_self.view.SendToSelfBottomSheetDialog_GeneratedInjector;
import com.jalmevel.android.ui.address_book.user_profiles.container.ui.UserProfileActivity_GeneratedInjector;
import com.jalmevel.android.ui.address_book.user_profiles.container.viewmodel.UserProfileActivityViewModel_HiltModules;
import com.jalmevel.android.ui.address_book.user_profiles.main.ui.UserProfileFragment_GeneratedInjector;
import com.jalmevel.android.ui.address_book.user_profiles.main.viewmodel.UserProfileViewModel_HiltModules;
import com.jalmevel.android.ui.blocks.BlocksFragment_GeneratedInjector;
import com.jalmevel.android.ui.blocks.BlocksViewModel_HiltModules;
import com.jalmevel.android.ui.blocks.tag_search.TagSearchActivity_GeneratedInjector;
import com.jalmevel.android.ui.blocks.tag_search.TagSearchViewModel_HiltModules;
import com.jalmevel.android.ui.blocks.tags_list.TagsListActivity_GeneratedInjector;
import com.jalmevel.android.ui.blocks.tags_list.TagsListViewModel_HiltModules;
import com.jalmevel.android.ui.cancel_membership.container.view.CancelMembershipActivity_GeneratedInjector;
import com.jalmevel.android.ui.cancel_membership.container.viewmodel.CancelMembershipActivityViewModel_HiltModules;
import com.jalmevel.android.ui.cancel_membership.main.view.CancelMembershipFragmentV2_GeneratedInjector;
import com.jalmevel.android.ui.cancel_membership.main.view.CancelMembershipFragment_GeneratedInjector;
import com.jalmevel.android.ui.cancel_membership.main.viewmodel.CancelMembershipViewModel_HiltModules;
import com.jalmevel.android.ui.credits.compose.CreditBundlesActivity_GeneratedInjector;
import com.jalmevel.android.ui.credits.compose.CreditBundlesFragment_GeneratedInjector;
import com.jalmevel.android.ui.credits.compose.CreditBundlesViewModel_HiltModules;
import com.jalmevel.android.ui.credits.new_credits_screen.AddCreditNewActivity_GeneratedInjector;
import com.jalmevel.android.ui.credits.new_credits_screen.AddCreditNewFragment_GeneratedInjector;
import com.jalmevel.android.ui.credits.upsell.view.CreditUpsellFragment_GeneratedInjector;
import com.jalmevel.android.ui.credits.upsell.viewmodel.CreditUpsellViewModel_HiltModules;
import com.jalmevel.android.ui.dev_tools.DevToolsActivity_GeneratedInjector;
import com.jalmevel.android.ui.dev_tools.DevToolsViewModel_HiltModules;
import com.jalmevel.android.ui.event_reminder.NewEventReminderBottomSheet_GeneratedInjector;
import com.jalmevel.android.ui.event_reminder.dialog.viewmodel.ReminderViewModel_HiltModules;
import com.jalmevel.android.ui.event_reminder.event.view.EventsFoundActivity_GeneratedInjector;
import com.jalmevel.android.ui.event_reminder.event.viewmodel.EventsFoundViewModel_HiltModules;
import com.jalmevel.android.ui.family_plan.account.FamilyAccountActivity_GeneratedInjector;
import com.jalmevel.android.ui.family_plan.account.FamilyAccountFragment_GeneratedInjector;
import com.jalmevel.android.ui.family_plan.account.FamilyAccountViewModel_HiltModules;
import com.jalmevel.android.ui.family_plan.edit.EditBottomSheetDialog_GeneratedInjector;
import com.jalmevel.android.ui.family_plan.edit.EditBottomSheetViewModel_HiltModules;
import com.jalmevel.android.ui.family_plan.invite.InviteBottomSheetDialog_GeneratedInjector;
import com.jalmevel.android.ui.family_plan.invite.InviteConfirmationFragment_GeneratedInjector;
import com.jalmevel.android.ui.family_plan.invite.InviteErrorFragment_GeneratedInjector;
import com.jalmevel.android.ui.family_plan.invite.InviteFormFragment_GeneratedInjector;
import com.jalmevel.android.ui.family_plan.invite.InviteGetStartedFragment_GeneratedInjector;
import com.jalmevel.android.ui.family_plan.invite.InviteViewModel_HiltModules;
import com.jalmevel.android.ui.family_plan.recipient.FamilyRecipientActivity_GeneratedInjector;
import com.jalmevel.android.ui.family_plan.recipient.FamilyRecipientViewModel_HiltModules;
import com.jalmevel.android.ui.fragments.payment.CreditPurchaseSuccessfulActivity_GeneratedInjector;
import com.jalmevel.android.ui.gifting.browsing.view.GiftsFragment_GeneratedInjector;
import com.jalmevel.android.ui.gifting.browsing.viewmodel.GiftsViewModel_HiltModules;
import com.jalmevel.android.ui.gifting.details.view.GiftDetailsFragment_GeneratedInjector;
import com.jalmevel.android.ui.gifting.details.viewmodel.GiftDetailsViewModel_HiltModules;
import com.jalmevel.android.ui.gifting.flower_shop.view.FlowerShopFragment_GeneratedInjector;
import com.jalmevel.android.ui.gifting.flower_shop.viewmodel.FlowerShopViewModel_HiltModules;
import com.jalmevel.android.ui.gifting.host.view.GiftingFlowActivity_GeneratedInjector;
import com.jalmevel.android.ui.gifting.host.viewmodel.GiftingFlowViewModel_HiltModules;
import com.jalmevel.android.ui.gifting.variants.view.GiftVariantDialog_GeneratedInjector;
import com.jalmevel.android.ui.gifting.variants.viewmodel.GiftVariantViewModel_HiltModules;
import com.jalmevel.android.ui.gifting_membership.recipient.MembershipGiftingRecipientActivity_GeneratedInjector;
import com.jalmevel.android.ui.gifting_membership.recipient.MembershipGiftingRecipientViewModel_HiltModules;
import com.jalmevel.android.ui.help_centre.HelpCentreActivity_GeneratedInjector;
import com.jalmevel.android.ui.help_centre.HelpCentreMainViewModel_HiltModules;
import com.jalmevel.android.ui.help_centre.contact.ContactUsSuccessFragment_GeneratedInjector;
import com.jalmevel.android.ui.help_centre.contact.ContactUsViewModel_HiltModules;
import com.jalmevel.android.ui.help_centre.home.HelpCentreArticleFragment_GeneratedInjector;
import com.jalmevel.android.ui.help_centre.home.HelpCentreHomeFragment_GeneratedInjector;
import com.jalmevel.android.ui.history.compose.OrderHistoryComposeActivity_GeneratedInjector;
import com.jalmevel.android.ui.history.compose.OrderHistoryComposeFragment_GeneratedInjector;
import com.jalmevel.android.ui.history.compose.OrderHistoryViewModel_HiltModules;
import com.jalmevel.android.ui.history.compose.details.ShipmentDetailsViewModel_HiltModules;
import com.jalmevel.android.ui.history.compose.details.card_preview.CardPreviewDialog_GeneratedInjector;
import com.jalmevel.android.ui.history.compose.details.card_preview.CardPreviewViewModel_HiltModules;
import com.jalmevel.android.ui.history.compose.details.views.ShipmentOrderPreviewFragment_GeneratedInjector;
import com.jalmevel.android.ui.history.compose.orders.OrdersViewModel_HiltModules;
import com.jalmevel.android.ui.history.compose.shipments.ShipmentsViewModel_HiltModules;
import com.jalmevel.android.ui.history.history_tab.HistoryTabFragment_GeneratedInjector;
import com.jalmevel.android.ui.history.history_tab.HistoryTabViewModel_HiltModules;
import com.jalmevel.android.ui.history.order_summary.OrderSummaryActivity_GeneratedInjector;
import com.jalmevel.android.ui.history.order_summary.cta_buttons.CTAButtonsLayout_GeneratedInjector;
import com.jalmevel.android.ui.history.order_summary.report_issue.ReportIssueActivity_GeneratedInjector;
import com.jalmevel.android.ui.history.order_summary.report_issue.ReportIssueViewModel_HiltModules;
import com.jalmevel.android.ui.history.order_summary.shipment_summary.ShipmentSummaryActivity_GeneratedInjector;
import com.jalmevel.android.ui.history.order_summary.shipment_summary.gc_envelope_back.EnvelopeBackFragment_GeneratedInjector;
import com.jalmevel.android.ui.history.order_summary.shipment_summary.product_front.ProductFrontFragment_GeneratedInjector;
import com.jalmevel.android.ui.history.order_summary.shipment_summary.timeline.TimelineLayout_GeneratedInjector;
import com.jalmevel.android.ui.main.MainActivity_GeneratedInjector;
import com.jalmevel.android.ui.main.MainViewModel_HiltModules;
import com.jalmevel.android.ui.main.missing_name.MissingNameActivity_GeneratedInjector;
import com.jalmevel.android.ui.main.missing_name.MissingNameViewModel_HiltModules;
import com.jalmevel.android.ui.main.quick_start_product.view.QuickStartProductFragment_GeneratedInjector;
import com.jalmevel.android.ui.main.quick_start_product.viewmodel.QuickStartProductViewModel_HiltModules;
import com.jalmevel.android.ui.main.report_problem.view.ReportErrorFragment_GeneratedInjector;
import com.jalmevel.android.ui.main.report_problem.viewmodel.ReportErrorViewModel_HiltModules;
import com.jalmevel.android.ui.member_tab.MemberTabFragment_GeneratedInjector;
import com.jalmevel.android.ui.member_tab.MemberTabViewModel_HiltModules;
import com.jalmevel.android.ui.member_tab.compose.MembershipTabComposeFragment_GeneratedInjector;
import com.jalmevel.android.ui.member_tab.compose.viewmodel.MembershipTabViewModel_HiltModules;
import com.jalmevel.android.ui.nested_panels.NestedPanelsActivity_GeneratedInjector;
import com.jalmevel.android.ui.nested_panels.NestedPanelsViewModel_HiltModules;
import com.jalmevel.android.ui.onboarding.CountrySelectionFragment_GeneratedInjector;
import com.jalmevel.android.ui.onboarding.CountrySelectionViewModel_HiltModules;
import com.jalmevel.android.ui.onboarding.ForgotPasswordFragment_GeneratedInjector;
import com.jalmevel.android.ui.onboarding.IntroCollageScreenFragment_GeneratedInjector;
import com.jalmevel.android.ui.onboarding.OnBoardingActivity_GeneratedInjector;
import com.jalmevel.android.ui.onboarding.OnBoardingViewModel_HiltModules;
import com.jalmevel.android.ui.onboarding.SignInFragment_GeneratedInjector;
import com.jalmevel.android.ui.onboarding.SignUpConfirmationFragment_GeneratedInjector;
import com.jalmevel.android.ui.onboarding.TrialHomeScreenFragment_GeneratedInjector;
import com.jalmevel.android.ui.onboarding.occasion_panels.view.OccasionPanelsFragment_GeneratedInjector;
import com.jalmevel.android.ui.onboarding.occasion_panels.viewmodel.OccasionPanelsViewModel_HiltModules;
import com.jalmevel.android.ui.onboarding.sign_up_flow_v2.SignInConflictFragment_GeneratedInjector;
import com.jalmevel.android.ui.onboarding.sign_up_flow_v2.SignUpEmailFragment_GeneratedInjector;
import com.jalmevel.android.ui.onboarding.sign_up_flow_v2.SignUpNameFragment_GeneratedInjector;
import com.jalmevel.android.ui.onboarding.sign_up_flow_v2.SignUpPasswordFragment_GeneratedInjector;
import com.jalmevel.android.ui.panels.PanelsViewModel_HiltModules;
import com.jalmevel.android.ui.payment.add.AddPaymentMethodFragment_GeneratedInjector;
import com.jalmevel.android.ui.payment.add.card.RegisterPaymentCardScreen_GeneratedInjector;
import com.jalmevel.android.ui.payment.change.SwitchPaymentMethodFragment_GeneratedInjector;
import com.jalmevel.android.ui.payment.change.SwitchPaymentMethodViewModel_HiltModules;
import com.jalmevel.android.ui.payment.checkout.CheckoutFragment_GeneratedInjector;
import com.jalmevel.android.ui.payment.checkout.CheckoutViewModel_HiltModules;
import com.jalmevel.android.ui.payment.checkoutV2.CheckoutFragmentV2_GeneratedInjector;
import com.jalmevel.android.ui.payment.checkoutV2.CheckoutViewModelV2_HiltModules;
import com.jalmevel.android.ui.payment.expired_payment.ExpiredPaymentActivity_GeneratedInjector;
import com.jalmevel.android.ui.payment.expired_payment.ExpiredPaymentViewModel_HiltModules;
import com.jalmevel.android.ui.payment.manage.container.ui.ManagePaymentMethodsActivity_GeneratedInjector;
import com.jalmevel.android.ui.payment.manage.container.viewmodel.ManagePaymentMethodsActivityViewModel_HiltModules;
import com.jalmevel.android.ui.payment.manage.main.ui.ManagePaymentMethodsFragment_GeneratedInjector;
import com.jalmevel.android.ui.payment.manage.main.viewmodel.ManagePaymentMethodsViewModel_HiltModules;
import com.jalmevel.android.ui.paywall.ManageMembershipActivity_GeneratedInjector;
import com.jalmevel.android.ui.paywall.membership.container.view.FreeTrialPaywallV3Activity_GeneratedInjector;
import com.jalmevel.android.ui.paywall.membership.container.viewmodel.PaywallV3ViewModel_HiltModules;
import com.jalmevel.android.ui.paywall.membership.discount.view.DiscountedPaywallFragment_GeneratedInjector;
import com.jalmevel.android.ui.paywall.membership.discount.viewmodel.DiscountedPaywallViewModel_HiltModules;
import com.jalmevel.android.ui.paywall.membership.paywall.panel.view.PaywallPanelFragment_GeneratedInjector;
import com.jalmevel.android.ui.paywall.membership.paywall.panel.viewmodel.PaywallPanelViewModel_HiltModules;
import com.jalmevel.android.ui.paywall.membership.paywall.view.PaywallFragment_GeneratedInjector;
import com.jalmevel.android.ui.paywall.membership.paywall.viewmodel.PaywallViewModel_HiltModules;
import com.jalmevel.android.ui.paywall.membership.paywall2024.v1.intro.view.MembershipIntroFragment_GeneratedInjector;
import com.jalmevel.android.ui.paywall.membership.paywall2024.v1.intro.viewmodel.MembershipIntroViewModel_HiltModules;
import com.jalmevel.android.ui.paywall.membership.paywall2024.v1.paywall.view.MembershipPaywallFragment_GeneratedInjector;
import com.jalmevel.android.ui.paywall.membership.paywall2024.v1.paywall.viewmodel.MembershipPaywallViewModel_HiltModules;
import com.jalmevel.android.ui.permissions.PermissionsActivity_GeneratedInjector;
import com.jalmevel.android.ui.productflow.ProductFlowActivity_GeneratedInjector;
import com.jalmevel.android.ui.productflow.ProductFlowViewModel_HiltModules;
import com.jalmevel.android.ui.productflow.checkout.addCard.view.AddCardPaymentMethodFragment_GeneratedInjector;
import com.jalmevel.android.ui.productflow.checkout.addCard.viewmodel.AddPaymentMethodViewModel_HiltModules;
import com.jalmevel.android.ui.productflow.checkout.cardEnvelopeReview.view.CardEnvelopeReviewFragment_GeneratedInjector;
import com.jalmevel.android.ui.productflow.checkout.cardEnvelopeReview.viewmodel.CardEnvelopeReviewViewModel_HiltModules;
import com.jalmevel.android.ui.productflow.checkout.cardFrontReview.view.CardFrontReviewFragment_GeneratedInjector;
import com.jalmevel.android.ui.productflow.checkout.cardFrontReview.viewmodel.CardFrontReviewViewModel_HiltModules;
import com.jalmevel.android.ui.productflow.checkout.giftImageReview.view.GiftImageReviewFragment_GeneratedInjector;
import com.jalmevel.android.ui.productflow.checkout.giftImageReview.viewmodel.GiftImageReviewViewModel_HiltModules;
import com.jalmevel.android.ui.productflow.checkout.paymentMethodPicker.view.PaymentMethodPickerFragment_GeneratedInjector;
import com.jalmevel.android.ui.productflow.checkout.paymentMethodPicker.viewmodel.PaymentMethodPickerViewModel_HiltModules;
import com.jalmevel.android.ui.productflow.checkout.scheduled_flower_delivery.view.ScheduledFlowerDeliveryDialog_GeneratedInjector;
import com.jalmevel.android.ui.productflow.checkout.scheduled_flower_delivery.viewmodel.ScheduledFlowerDeliveryViewModel_HiltModules;
import com.jalmevel.android.ui.productflow.checkout.shipmentMethodPicker.view.ShipmentMethodPickerFragment_GeneratedInjector;
import com.jalmevel.android.ui.productflow.checkout.shipmentMethodPicker.viewmodel.ShipmentMethodPickerViewModel_HiltModules;
import com.jalmevel.android.ui.productflow.checkout.view.ProductFlowCheckoutFragment_GeneratedInjector;
import com.jalmevel.android.ui.productflow.checkout.viewmodel.ProductFlowCheckoutViewModel_HiltModules;
import com.jalmevel.android.ui.productflow.confirmation.view.OrderPreviewDialog_GeneratedInjector;
import com.jalmevel.android.ui.productflow.confirmation.view.ProductFlowConfirmationV2Fragment_GeneratedInjector;
import com.jalmevel.android.ui.productflow.confirmation.viewmodel.ProductFlowConfirmationViewModel_HiltModules;
import com.jalmevel.android.ui.productflow.editor.add_image.view.ProductFlowAddImageFragment_GeneratedInjector;
import com.jalmevel.android.ui.productflow.editor.add_image.viewmodel.ProductFlowAddImageViewModel_HiltModules;
import com.jalmevel.android.ui.productflow.editor.gc_add_message.view.GreetingCardAddMessageFragment_GeneratedInjector;
import com.jalmevel.android.ui.productflow.editor.gc_add_message.viewmodel.GreetingCardAddMessageViewModel_HiltModules;
import com.jalmevel.android.ui.productflow.editor.gc_pack_message_dialog.view.GcPackMessageSelectionFragment_GeneratedInjector;
import com.jalmevel.android.ui.productflow.editor.gc_pack_message_dialog.viewmodel.GcPackMessageSelectionViewModel_HiltModules;
import com.jalmevel.android.ui.productflow.editor.pc_add_map.view.PostcardAddMapBottomSheetFragment_GeneratedInjector;
import com.jalmevel.android.ui.productflow.editor.pc_add_map.viewmodel.PostcardAddMapViewModel_HiltModules;
import com.jalmevel.android.ui.productflow.editor.pc_add_message.view.PostcardAddMessageFragment_GeneratedInjector;
import com.jalmevel.android.ui.productflow.editor.pc_add_message.viewmodel.PostcardAddMessageViewModel_HiltModules;
import com.jalmevel.android.ui.productflow.howToVideo.view.VideoDialogFragment_GeneratedInjector;
import com.jalmevel.android.ui.productflow.howToVideo.viewmodel.VideoDialogViewModel_HiltModules;
import com.jalmevel.android.ui.productflow.loading.view.ProductFlowLoadingFragment_GeneratedInjector;
import com.jalmevel.android.ui.productflow.loading.viewmodel.ProductLoadingViewModel_HiltModules;
import com.jalmevel.android.ui.productflow.main.view.ProductFlowMainFragment_GeneratedInjector;
import com.jalmevel.android.ui.productflow.main.viewmodel.ProductFlowMainViewModel_HiltModules;
import com.jalmevel.android.ui.productflow.photopicker.view.PhotoPickerFragment_GeneratedInjector;
import com.jalmevel.android.ui.productflow.photopicker.viewmodel.PhotoPickerViewModel_HiltModules;
import com.jalmevel.android.ui.productflow.picker.view.ProductFlowPickerFragment_GeneratedInjector;
import com.jalmevel.android.ui.productflow.picker.viewmodel.ProductFlowPickerViewModel_HiltModules;
import com.jalmevel.android.ui.productflow.premiumfeature.view.PremiumFeatureDialog_GeneratedInjector;
import com.jalmevel.android.ui.productflow.premiumfeature.viewmodel.PremiumFeatureViewModel_HiltModules;
import com.jalmevel.android.ui.promotions.AlreadyCodeRedeemedErrorActivity_GeneratedInjector;
import com.jalmevel.android.ui.promotions.CurrencyMismatchErrorActivity_GeneratedInjector;
import com.jalmevel.android.ui.promotions.MembershipPromotionActivity_GeneratedInjector;
import com.jalmevel.android.ui.promotions.MembershipPromotionViewModel_HiltModules;
import com.jalmevel.android.ui.promotions.PromotionsActivity_GeneratedInjector;
import com.jalmevel.android.ui.promotions.PromotionsViewModel_HiltModules;
import com.jalmevel.android.ui.rating.RatingFeedbackFragment_GeneratedInjector;
import com.jalmevel.android.ui.rating.RatingSelectionFragment_GeneratedInjector;
import com.jalmevel.android.ui.rating.RatingViewModel_HiltModules;
import com.jalmevel.android.ui.referfriend.RafPopDialogViewModel_HiltModules;
import com.jalmevel.android.ui.referfriend.ReferFriendFragment_GeneratedInjector;
import com.jalmevel.android.ui.referfriend.ReferFriendViewModel_HiltModules;
import com.jalmevel.android.ui.sale.SaleActivity_GeneratedInjector;
import com.jalmevel.android.ui.sale.SaleViewModel_HiltModules;
import com.jalmevel.android.ui.splash.SplashScreenActivity_GeneratedInjector;
import com.jalmevel.android.ui.splash.SplashScreenViewModel_HiltModules;
import com.jalmevel.android.ui.text_editors.text_editor.TextEditorFragment_GeneratedInjector;
import com.jalmevel.android.ui.text_editors.text_editor.TextEditorViewModel_HiltModules;
import com.jalmevel.android.ui.themes.GCPacksMessageOptionsViewModel_HiltModules;
import com.jalmevel.android.ui.themes.ThemesActivity_GeneratedInjector;
import com.jalmevel.android.ui.themes.ThemesFragment_GeneratedInjector;
import com.jalmevel.android.ui.themes.ThemesViewModel_HiltModules;
import com.jalmevel.android.ui.themes.bottom_sheet.GCPacksMessageOptionsBottomSheetDialog_GeneratedInjector;
import com.jalmevel.android.ui.themes.card_type_selector.card_picker.view.CardTypePickerFragment_GeneratedInjector;
import com.jalmevel.android.ui.themes.card_type_selector.card_picker.viewmodel.CardTypePickerViewModel_HiltModules;
import com.jalmevel.android.ui.themes.card_type_selector.card_picker_v2.view.CardTypePickerFragmentV2_GeneratedInjector;
import com.jalmevel.android.ui.themes.card_type_selector.card_picker_v2.viewmodel.CardTypePickerViewModelV2_HiltModules;
import com.jalmevel.android.ui.themes.card_type_selector.deeplink_card_picker.view.DeeplinkCardPickerFragment_GeneratedInjector;
import com.jalmevel.android.ui.themes.card_type_selector.host.view.CardSelectorActivity_GeneratedInjector;
import com.jalmevel.android.ui.themes.card_type_selector.host.viewmodel.CardSelectorHostViewModel_HiltModules;
import com.jalmevel.android.ui.themes.card_type_selector.theme_picker.view.ThemePickerFragment_GeneratedInjector;
import com.jalmevel.android.utils.TNPalette2021_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;

import java.util.Set;

import javax.inject.Singleton;

/**
 * Holds nothing but nested types, and the nesting alone does not shape the tree; the module lists
 * do. SingletonC installs the builder modules for ActivityRetainedC and ServiceC.
 * ActivityRetainedC installs those for ActivityC and ViewModelC, ActivityC installs those for
 * FragmentC and ViewC, and FragmentC installs the one for ViewWithFragmentC. A child sees every
 * binding of its ancestors, never the reverse. A binding placed in FragmentC's graph therefore
 * cannot be requested by anything injected through ActivityC, ViewModelC or SingletonC, and Dagger
 * fails the build if one of those asks for it.
 */
public final class ApplicationController_HiltComponents {
  /**
   * Private and empty so the holder is never instantiated; callers use the nested static types
   * directly.
   */
  private ApplicationController_HiltComponents() {
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * The builder for the {@link ViewWithFragmentComponent}.
     */
    @Subcomponent.Builder
    public interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  @FragmentScoped
  public abstract static class FragmentC implements AccountBottomSheetFragment_GeneratedInjector,
      ChangeEmailFragment_GeneratedInjector,
      ChangePasswordFragment_GeneratedInjector,
      ConnectedAccountsFragment_GeneratedInjector,
      MyPermissionFragment_GeneratedInjector,
      SettingsOptionsFragment_GeneratedInjector,
      BaseFragment_GeneratedInjector,
      AddressFormFragment_GeneratedInjector,
      AddressListContainerFragment_GeneratedInjector,
      AddressEmptyListFragment_GeneratedInjector,
      AddressListFragment_GeneratedInjector,
      AddressSearchFragment_GeneratedInjector,
      ChristmasListFragment_GeneratedInjector,
      YourChristmasListFragment_GeneratedInjector,
      EventRemindersAddAnniversaryPopup_GeneratedInjector,
      EventRemindersAddBirthdayPopup_GeneratedInjector,
      EventRemindersCreateAnniversary_GeneratedInjector,
      EventRemindersCreateBirthday_GeneratedInjector,
      EventRemindersCreateCustomEvent_GeneratedInjector,
      EventRemindersDialog_GeneratedInjector,
      EventRemindersList_GeneratedInjector,
      EventsCalendarFragment_GeneratedInjector,
      AddRelationshipBottomSheetDialog_GeneratedInjector,
      RelationshipPickerFragment_GeneratedInjector,
      SendToSelfBottomSheetDialog_GeneratedInjector,
      UserProfileFragment_GeneratedInjector,
      BlocksFragment_GeneratedInjector,
      CancelMembershipFragmentV2_GeneratedInjector,
      CancelMembershipFragment_GeneratedInjector,
      CreditBundlesFragment_GeneratedInjector,
      AddCreditNewFragment_GeneratedInjector,
      CreditUpsellFragment_GeneratedInjector,
      NewEventReminderBottomSheet_GeneratedInjector,
      FamilyAccountFragment_GeneratedInjector,
      EditBottomSheetDialog_GeneratedInjector,
      InviteBottomSheetDialog_GeneratedInjector,
      InviteConfirmationFragment_GeneratedInjector,
      InviteErrorFragment_GeneratedInjector,
      InviteFormFragment_GeneratedInjector,
      InviteGetStartedFragment_GeneratedInjector,
      GiftsFragment_GeneratedInjector,
      GiftDetailsFragment_GeneratedInjector,
      FlowerShopFragment_GeneratedInjector,
      GiftVariantDialog_GeneratedInjector,
      ContactUsSuccessFragment_GeneratedInjector,
      HelpCentreArticleFragment_GeneratedInjector,
      HelpCentreHomeFragment_GeneratedInjector,
      OrderHistoryComposeFragment_GeneratedInjector,
      CardPreviewDialog_GeneratedInjector,
      ShipmentOrderPreviewFragment_GeneratedInjector,
      HistoryTabFragment_GeneratedInjector,
      EnvelopeBackFragment_GeneratedInjector,
      ProductFrontFragment_GeneratedInjector,
      QuickStartProductFragment_GeneratedInjector,
      ReportErrorFragment_GeneratedInjector,
      MemberTabFragment_GeneratedInjector,
      MembershipTabComposeFragment_GeneratedInjector,
      CountrySelectionFragment_GeneratedInjector,
      ForgotPasswordFragment_GeneratedInjector,
      IntroCollageScreenFragment_GeneratedInjector,
      SignInFragment_GeneratedInjector,
      SignUpConfirmationFragment_GeneratedInjector,
      TrialHomeScreenFragment_GeneratedInjector,
      OccasionPanelsFragment_GeneratedInjector,
      SignInConflictFragment_GeneratedInjector,
      SignUpEmailFragment_GeneratedInjector,
      SignUpNameFragment_GeneratedInjector,
      SignUpPasswordFragment_GeneratedInjector,
      AddPaymentMethodFragment_GeneratedInjector,
      SwitchPaymentMethodFragment_GeneratedInjector,
      CheckoutFragment_GeneratedInjector,
      CheckoutFragmentV2_GeneratedInjector,
      ManagePaymentMethodsFragment_GeneratedInjector,
      DiscountedPaywallFragment_GeneratedInjector,
      PaywallPanelFragment_GeneratedInjector,
      PaywallFragment_GeneratedInjector,
      MembershipIntroFragment_GeneratedInjector,
      MembershipPaywallFragment_GeneratedInjector,
      AddCardPaymentMethodFragment_GeneratedInjector,
      CardEnvelopeReviewFragment_GeneratedInjector,
      CardFrontReviewFragment_GeneratedInjector,
      GiftImageReviewFragment_GeneratedInjector,
      PaymentMethodPickerFragment_GeneratedInjector,
      ScheduledFlowerDeliveryDialog_GeneratedInjector,
      ShipmentMethodPickerFragment_GeneratedInjector,
      ProductFlowCheckoutFragment_GeneratedInjector,
      OrderPreviewDialog_GeneratedInjector,
      ProductFlowConfirmationV2Fragment_GeneratedInjector,
      ProductFlowAddImageFragment_GeneratedInjector,
      GreetingCardAddMessageFragment_GeneratedInjector,
      GcPackMessageSelectionFragment_GeneratedInjector,
      PostcardAddMapBottomSheetFragment_GeneratedInjector,
      PostcardAddMessageFragment_GeneratedInjector,
      VideoDialogFragment_GeneratedInjector,
      ProductFlowLoadingFragment_GeneratedInjector,
      ProductFlowMainFragment_GeneratedInjector,
      PhotoPickerFragment_GeneratedInjector,
      ProductFlowPickerFragment_GeneratedInjector,
      PremiumFeatureDialog_GeneratedInjector,
      RatingFeedbackFragment_GeneratedInjector,
      RatingSelectionFragment_GeneratedInjector,
      ReferFriendFragment_GeneratedInjector,
      TextEditorFragment_GeneratedInjector,
      ThemesFragment_GeneratedInjector,
      GCPacksMessageOptionsBottomSheetDialog_GeneratedInjector,
      CardTypePickerFragment_GeneratedInjector,
      CardTypePickerFragmentV2_GeneratedInjector,
      DeeplinkCardPickerFragment_GeneratedInjector,
      ThemePickerFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * The builder for the {@link FragmentComponent}.
     */
    @Subcomponent.Builder
    public interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Per-view component for views attached straight to an activity. ActivityC installs
   * ViewCBuilderModule and returns the builder through ViewComponentBuilderEntryPoint. Its three
   * injector interfaces give members injection to the two layouts and the card screen they name.
   * Those classes may use activity, retained and singleton bindings, but nothing fragment-level,
   * because FragmentC is a sibling branch, not a parent. It installs no modules itself, so every
   * object injected here comes from bindings reachable through ActivityC and the components above
   * it.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements CTAButtonsLayout_GeneratedInjector,
      TimelineLayout_GeneratedInjector,
      RegisterPaymentCardScreen_GeneratedInjector,
      ViewComponent,
      GeneratedComponent {
    /**
     * The builder for the {@link ViewComponent}.
     */
    @Subcomponent.Builder
    public interface Builder extends ViewComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
      AccountBottomSheetViewModel_HiltModules.BindsModule.class,
      AddPaymentMethodViewModel_HiltModules.BindsModule.class,
      AddRelationshipViewModel_HiltModules.BindsModule.class,
      AddressEmptyListViewModel_HiltModules.BindsModule.class,
      AddressFormActivityViewModel_HiltModules.BindsModule.class,
      AddressFormViewModel_HiltModules.BindsModule.class,
      AddressListContainerViewModel_HiltModules.BindsModule.class,
      AddressListViewModel_HiltModules.BindsModule.class,
      AddressSearchViewModel_HiltModules.BindsModule.class,
      com.jalmevel.android.ui.address_book.address_search.viewmodel.AddressSearchViewModel_HiltModules.BindsModule.class,
      BlocksViewModel_HiltModules.BindsModule.class,
      CancelMembershipActivityViewModel_HiltModules.BindsModule.class,
      CancelMembershipViewModel_HiltModules.BindsModule.class,
      CardEnvelopeReviewViewModel_HiltModules.BindsModule.class,
      CardFrontReviewViewModel_HiltModules.BindsModule.class,
      CardPreviewViewModel_HiltModules.BindsModule.class,
      CardSelectorHostViewModel_HiltModules.BindsModule.class,
      CardTypePickerViewModelV2_HiltModules.BindsModule.class,
      CardTypePickerViewModel_HiltModules.BindsModule.class,
      CheckoutViewModel_HiltModules.BindsModule.class,
      CheckoutViewModelV2_HiltModules.BindsModule.class,
      ChristmasListActivityViewModel_HiltModules.BindsModule.class,
      ChristmasListViewModel_HiltModules.BindsModule.class,
      ContactUsViewModel_HiltModules.BindsModule.class,
      CountrySelectionViewModel_HiltModules.BindsModule.class,
      CreditBundlesViewModel_HiltModules.BindsModule.class,
      CreditUpsellViewModel_HiltModules.BindsModule.class,
      DevToolsViewModel_HiltModules.BindsModule.class,
      DiscountedPaywallViewModel_HiltModules.BindsModule.class,
      EditBottomSheetViewModel_HiltModules.BindsModule.class,
      EventRemindersCreateAnniversaryViewModel_HiltModules.BindsModule.class,
      EventRemindersCreateBirthdayViewModel_HiltModules.BindsModule.class,
      EventRemindersCreateCustomEventViewModel_HiltModules.BindsModule.class,
      EventRemindersDialogViewModel_HiltModules.BindsModule.class,
      EventRemindersListViewModel_HiltModules.BindsModule.class,
      EventsCalendarActivityViewModel_HiltModules.BindsModule.class,
      EventsCalendarViewModel_HiltModules.BindsModule.class,
      EventsFoundViewModel_HiltModules.BindsModule.class,
      ExpiredPaymentViewModel_HiltModules.BindsModule.class,
      FamilyAccountViewModel_HiltModules.BindsModule.class,
      FamilyRecipientViewModel_HiltModules.BindsModule.class,
      FlowerShopViewModel_HiltModules.BindsModule.class,
      GCPacksMessageOptionsViewModel_HiltModules.BindsModule.class,
      GcPackMessageSelectionViewModel_HiltModules.BindsModule.class,
      GiftDetailsViewModel_HiltModules.BindsModule.class,
      GiftImageReviewViewModel_HiltModules.BindsModule.class,
      GiftVariantViewModel_HiltModules.BindsModule.class,
      GiftingFlowViewModel_HiltModules.BindsModule.class,
      GiftsViewModel_HiltModules.BindsModule.class,
      GreetingCardAddMessageViewModel_HiltModules.BindsModule.class,
      HelpCentreMainViewModel_HiltModules.BindsModule.class,
      HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
      HistoryTabViewModel_HiltModules.BindsModule.class,
      InviteViewModel_HiltModules.BindsModule.class,
      MainViewModel_HiltModules.BindsModule.class,
      ManagePaymentMethodsActivityViewModel_HiltModules.BindsModule.class,
      ManagePaymentMethodsViewModel_HiltModules.BindsModule.class,
      MemberTabViewModel_HiltModules.BindsModule.class,
      MembershipGiftingRecipientViewModel_HiltModules.BindsModule.class,
      MembershipIntroViewModel_HiltModules.BindsModule.class,
      MembershipPaywallViewModel_HiltModules.BindsModule.class,
      MembershipPromotionViewModel_HiltModules.BindsModule.class,
      MembershipTabViewModel_HiltModules.BindsModule.class,
      MissingNameViewModel_HiltModules.BindsModule.class,
      NestedPanelsViewModel_HiltModules.BindsModule.class,
      OccasionPanelsViewModel_HiltModules.BindsModule.class,
      OnBoardingViewModel_HiltModules.BindsModule.class,
      OrderHistoryViewModel_HiltModules.BindsModule.class,
      OrdersViewModel_HiltModules.BindsModule.class,
      PanelsViewModel_HiltModules.BindsModule.class,
      PaymentMethodPickerViewModel_HiltModules.BindsModule.class,
      PaywallPanelViewModel_HiltModules.BindsModule.class,
      PaywallV3ViewModel_HiltModules.BindsModule.class,
      PaywallViewModel_HiltModules.BindsModule.class,
      PhotoPickerViewModel_HiltModules.BindsModule.class,
      PostcardAddMapViewModel_HiltModules.BindsModule.class,
      PostcardAddMessageViewModel_HiltModules.BindsModule.class,
      PremiumFeatureViewModel_HiltModules.BindsModule.class,
      ProductFlowAddImageViewModel_HiltModules.BindsModule.class,
      ProductFlowCheckoutViewModel_HiltModules.BindsModule.class,
      ProductFlowConfirmationViewModel_HiltModules.BindsModule.class,
      ProductFlowMainViewModel_HiltModules.BindsModule.class,
      ProductFlowPickerViewModel_HiltModules.BindsModule.class,
      ProductFlowViewModel_HiltModules.BindsModule.class,
      ProductLoadingViewModel_HiltModules.BindsModule.class,
      PromotionsViewModel_HiltModules.BindsModule.class,
      QuickStartProductViewModel_HiltModules.BindsModule.class,
      RafPopDialogViewModel_HiltModules.BindsModule.class,
      RatingViewModel_HiltModules.BindsModule.class,
      ReferFriendViewModel_HiltModules.BindsModule.class,
      RelationshipPickerActivityViewModel_HiltModules.BindsModule.class,
      RelationshipPickerViewModel_HiltModules.BindsModule.class,
      ReminderViewModel_HiltModules.BindsModule.class,
      com.jalmevel.android.ui.event_reminder.viewmodel.ReminderViewModel_HiltModules.BindsModule.class,
      ReportErrorViewModel_HiltModules.BindsModule.class,
      ReportIssueViewModel_HiltModules.BindsModule.class,
      SaleViewModel_HiltModules.BindsModule.class,
      ScheduledFlowerDeliveryViewModel_HiltModules.BindsModule.class,
      SettingsViewModel_HiltModules.BindsModule.class,
      ShipmentDetailsViewModel_HiltModules.BindsModule.class,
      ShipmentMethodPickerViewModel_HiltModules.BindsModule.class,
      ShipmentsViewModel_HiltModules.BindsModule.class,
      SplashScreenViewModel_HiltModules.BindsModule.class,
      SwitchPaymentMethodViewModel_HiltModules.BindsModule.class,
      TagSearchViewModel_HiltModules.BindsModule.class,
      TagsListViewModel_HiltModules.BindsModule.class,
      TextEditorViewModel_HiltModules.BindsModule.class,
      ThemesViewModel_HiltModules.BindsModule.class,
      UserProfileActivityViewModel_HiltModules.BindsModule.class,
      UserProfileViewModel_HiltModules.BindsModule.class,
      VideoDialogViewModel_HiltModules.BindsModule.class,
      YourChristmasListViewModel_HiltModules.BindsModule.class
  }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    /**
     * The builder for the {@link ViewModelComponent}.
     */
    @Subcomponent.Builder
    public interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Per-activity component, a child of ActivityRetainedC through ActivityCBuilderModule. Objects
   * here are rebuilt with each activity instance, while retained objects above carry over. Its
   * module list installs the fragment and view builder modules, which makes FragmentC and ViewC
   * its children. It also installs the two wrapper activity modules, one of which backs
   * DefaultViewModelFactories.ActivityEntryPoint. The injector interfaces give members injection
   * to the activities named and to TNPalette2021. The two builder entry points hand the fragment
   * and view builders to the Hilt manager classes that create those child components.
   */
  @Subcomponent(
      modules = {
      FragmentCBuilderModule.class,
      ViewCBuilderModule.class,
      HiltWrapper_ActivityModule.class,
      HiltWrapper_DefaultViewModelFactories_ActivityModule.class
  }
  )
  @ActivityScoped
  public abstract static class ActivityC implements AboutActivity_GeneratedInjector,
      CreditLedgerActivity_GeneratedInjector,
      ConnectedAccountsActivity_GeneratedInjector,
      SettingsActivityNew_GeneratedInjector,
      BaseActivity_GeneratedInjector,
      TNBaseActivity_GeneratedInjector,
      AddressFormActivity_GeneratedInjector,
      AddressListActivity_GeneratedInjector,
      ChristmasListActivity_GeneratedInjector,
      EventsCalendarActivity_GeneratedInjector,
      RelationshipPickerActivity_GeneratedInjector,
      UserProfileActivity_GeneratedInjector,
      TagSearchActivity_GeneratedInjector,
      TagsListActivity_GeneratedInjector,
      CancelMembershipActivity_GeneratedInjector,
      CreditBundlesActivity_GeneratedInjector,
      AddCreditNewActivity_GeneratedInjector,
      DevToolsActivity_GeneratedInjector,
      EventsFoundActivity_GeneratedInjector,
      FamilyAccountActivity_GeneratedInjector,
      FamilyRecipientActivity_GeneratedInjector,
      CreditPurchaseSuccessfulActivity_GeneratedInjector,
      GiftingFlowActivity_GeneratedInjector,
      MembershipGiftingRecipientActivity_GeneratedInjector,
      HelpCentreActivity_GeneratedInjector,
      OrderHistoryComposeActivity_GeneratedInjector,
      OrderSummaryActivity_GeneratedInjector,
      ReportIssueActivity_GeneratedInjector,
      ShipmentSummaryActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      MissingNameActivity_GeneratedInjector,
      NestedPanelsActivity_GeneratedInjector,
      OnBoardingActivity_GeneratedInjector,
      ExpiredPaymentActivity_GeneratedInjector,
      ManagePaymentMethodsActivity_GeneratedInjector,
      ManageMembershipActivity_GeneratedInjector,
      FreeTrialPaywallV3Activity_GeneratedInjector,
      PermissionsActivity_GeneratedInjector,
      ProductFlowActivity_GeneratedInjector,
      AlreadyCodeRedeemedErrorActivity_GeneratedInjector,
      CurrencyMismatchErrorActivity_GeneratedInjector,
      MembershipPromotionActivity_GeneratedInjector,
      PromotionsActivity_GeneratedInjector,
      SaleActivity_GeneratedInjector,
      SplashScreenActivity_GeneratedInjector,
      ThemesActivity_GeneratedInjector,
      CardSelectorActivity_GeneratedInjector,
      TNPalette2021_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * The builder for the {@link ActivityComponent}.
     */
    @Subcomponent.Builder
    public interface Builder extends ActivityComponentBuilder {
    }

    // Narrows a method declared by an implemented entry point interface. The builder it returns is
    // bound by ViewModelCBuilderModule in the parent ActivityRetainedC, not by anything in this
    // component's modules. View model components made from an activity or its fragments therefore
    // hang off the retained component. As a result, a view model can never ask for an
    // @ActivityScoped or fragment-level object.
    @Override
    public abstract ViewModelComponentBuilder getViewModelComponentBuilder();

    // Returns the string set tagged @HiltViewModelMap.KeySet, filled by the KeyModule entries
    // listed in ActivityRetainedC and visible here because that component is the parent. The view
    // model factory checks a requested view model's class name against this set to decide whether
    // to build it through ViewModelC. A view model missing from the set is not looked up in the
    // BindsModule map.
    @Override
    @HiltViewModelMap.KeySet
    public abstract Set<String> getViewModelKeys();
  }

  @Subcomponent(
      modules = {
      AccountBottomSheetViewModel_HiltModules.KeyModule.class,
      AddPaymentMethodViewModel_HiltModules.KeyModule.class,
      AddRelationshipViewModel_HiltModules.KeyModule.class,
      AddressEmptyListViewModel_HiltModules.KeyModule.class,
      AddressFormActivityViewModel_HiltModules.KeyModule.class,
      AddressFormViewModel_HiltModules.KeyModule.class,
      AddressListContainerViewModel_HiltModules.KeyModule.class,
      AddressListViewModel_HiltModules.KeyModule.class,
      AddressSearchViewModel_HiltModules.KeyModule.class,
      com.jalmevel.android.ui.address_book.address_search.viewmodel.AddressSearchViewModel_HiltModules.KeyModule.class,
      ActivityCBuilderModule.class,
      ViewModelCBuilderModule.class,
      BlocksViewModel_HiltModules.KeyModule.class,
      CancelMembershipActivityViewModel_HiltModules.KeyModule.class,
      CancelMembershipViewModel_HiltModules.KeyModule.class,
      CardEnvelopeReviewViewModel_HiltModules.KeyModule.class,
      CardFrontReviewViewModel_HiltModules.KeyModule.class,
      CardPreviewViewModel_HiltModules.KeyModule.class,
      CardSelectorHostViewModel_HiltModules.KeyModule.class,
      CardTypePickerViewModelV2_HiltModules.KeyModule.class,
      CardTypePickerViewModel_HiltModules.KeyModule.class,
      CheckoutViewModel_HiltModules.KeyModule.class,
      CheckoutViewModelV2_HiltModules.KeyModule.class,
      ChristmasListActivityViewModel_HiltModules.KeyModule.class,
      ChristmasListViewModel_HiltModules.KeyModule.class,
      ContactUsViewModel_HiltModules.KeyModule.class,
      CountrySelectionViewModel_HiltModules.KeyModule.class,
      CreditBundlesViewModel_HiltModules.KeyModule.class,
      CreditUpsellViewModel_HiltModules.KeyModule.class,
      DevToolsViewModel_HiltModules.KeyModule.class,
      DiscountedPaywallViewModel_HiltModules.KeyModule.class,
      EditBottomSheetViewModel_HiltModules.KeyModule.class,
      EventRemindersCreateAnniversaryViewModel_HiltModules.KeyModule.class,
      EventRemindersCreateBirthdayViewModel_HiltModules.KeyModule.class,
      EventRemindersCreateCustomEventViewModel_HiltModules.KeyModule.class,
      EventRemindersDialogViewModel_HiltModules.KeyModule.class,
      EventRemindersListViewModel_HiltModules.KeyModule.class,
      EventsCalendarActivityViewModel_HiltModules.KeyModule.class,
      EventsCalendarViewModel_HiltModules.KeyModule.class,
      EventsFoundViewModel_HiltModules.KeyModule.class,
      ExpiredPaymentViewModel_HiltModules.KeyModule.class,
      FamilyAccountViewModel_HiltModules.KeyModule.class,
      FamilyRecipientViewModel_HiltModules.KeyModule.class,
      FlowerShopViewModel_HiltModules.KeyModule.class,
      GCPacksMessageOptionsViewModel_HiltModules.KeyModule.class,
      GcPackMessageSelectionViewModel_HiltModules.KeyModule.class,
      GiftDetailsViewModel_HiltModules.KeyModule.class,
      GiftImageReviewViewModel_HiltModules.KeyModule.class,
      GiftVariantViewModel_HiltModules.KeyModule.class,
      GiftingFlowViewModel_HiltModules.KeyModule.class,
      GiftsViewModel_HiltModules.KeyModule.class,
      GreetingCardAddMessageViewModel_HiltModules.KeyModule.class,
      HelpCentreMainViewModel_HiltModules.KeyModule.class,
      HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
      HiltWrapper_SavedStateHandleModule.class,
      HistoryTabViewModel_HiltModules.KeyModule.class,
      InviteViewModel_HiltModules.KeyModule.class,
      MainViewModel_HiltModules.KeyModule.class,
      ManagePaymentMethodsActivityViewModel_HiltModules.KeyModule.class,
      ManagePaymentMethodsViewModel_HiltModules.KeyModule.class,
      MemberTabViewModel_HiltModules.KeyModule.class,
      MembershipGiftingRecipientViewModel_HiltModules.KeyModule.class,
      MembershipIntroViewModel_HiltModules.KeyModule.class,
      MembershipPaywallViewModel_HiltModules.KeyModule.class,
      MembershipPromotionViewModel_HiltModules.KeyModule.class,
      MembershipTabViewModel_HiltModules.KeyModule.class,
      MissingNameViewModel_HiltModules.KeyModule.class,
      NestedPanelsViewModel_HiltModules.KeyModule.class,
      OccasionPanelsViewModel_HiltModules.KeyModule.class,
      OnBoardingViewModel_HiltModules.KeyModule.class,
      OrderHistoryViewModel_HiltModules.KeyModule.class,
      OrdersViewModel_HiltModules.KeyModule.class,
      PanelsViewModel_HiltModules.KeyModule.class,
      PaymentMethodPickerViewModel_HiltModules.KeyModule.class,
      PaywallPanelViewModel_HiltModules.KeyModule.class,
      PaywallV3ViewModel_HiltModules.KeyModule.class,
      PaywallViewModel_HiltModules.KeyModule.class,
      PhotoPickerViewModel_HiltModules.KeyModule.class,
      PostcardAddMapViewModel_HiltModules.KeyModule.class,
      PostcardAddMessageViewModel_HiltModules.KeyModule.class,
      PremiumFeatureViewModel_HiltModules.KeyModule.class,
      ProductFlowAddImageViewModel_HiltModules.KeyModule.class,
      ProductFlowCheckoutViewModel_HiltModules.KeyModule.class,
      ProductFlowConfirmationViewModel_HiltModules.KeyModule.class,
      ProductFlowMainViewModel_HiltModules.KeyModule.class,
      ProductFlowPickerViewModel_HiltModules.KeyModule.class,
      ProductFlowViewModel_HiltModules.KeyModule.class,
      ProductLoadingViewModel_HiltModules.KeyModule.class,
      PromotionsViewModel_HiltModules.KeyModule.class,
      QuickStartProductViewModel_HiltModules.KeyModule.class,
      RafPopDialogViewModel_HiltModules.KeyModule.class,
      RatingViewModel_HiltModules.KeyModule.class,
      ReferFriendViewModel_HiltModules.KeyModule.class,
      RelationshipPickerActivityViewModel_HiltModules.KeyModule.class,
      RelationshipPickerViewModel_HiltModules.KeyModule.class,
      ReminderViewModel_HiltModules.KeyModule.class,
      com.jalmevel.android.ui.event_reminder.viewmodel.ReminderViewModel_HiltModules.KeyModule.class,
      ReportErrorViewModel_HiltModules.KeyModule.class,
      ReportIssueViewModel_HiltModules.KeyModule.class,
      SaleViewModel_HiltModules.KeyModule.class,
      ScheduledFlowerDeliveryViewModel_HiltModules.KeyModule.class,
      SettingsViewModel_HiltModules.KeyModule.class,
      ShipmentDetailsViewModel_HiltModules.KeyModule.class,
      ShipmentMethodPickerViewModel_HiltModules.KeyModule.class,
      ShipmentsViewModel_HiltModules.KeyModule.class,
      SplashScreenViewModel_HiltModules.KeyModule.class,
      SwitchPaymentMethodViewModel_HiltModules.KeyModule.class,
      TagSearchViewModel_HiltModules.KeyModule.class,
      TagsListViewModel_HiltModules.KeyModule.class,
      TextEditorViewModel_HiltModules.KeyModule.class,
      ThemesViewModel_HiltModules.KeyModule.class,
      UserProfileActivityViewModel_HiltModules.KeyModule.class,
      UserProfileViewModel_HiltModules.KeyModule.class,
      VideoDialogViewModel_HiltModules.KeyModule.class,
      YourChristmasListViewModel_HiltModules.KeyModule.class
  }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    /**
     * The builder for the {@link ActivityRetainedComponent}.
     */
    @Subcomponent.Builder
    public interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements RenderService_GeneratedInjector, ServiceComponent, GeneratedComponent {
    /**
     * The builder for the {@link ServiceComponent}.
     */
    @Subcomponent.Builder
    public interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
      AnalyticsModule.class,
      AppInitializersModule.class,
      AppModule.class,
      ApplicationContextModule.class,
      ActivityRetainedCBuilderModule.class,
      ServiceCBuilderModule.class,
      BusModule.class,
      CmsApiModule.class,
      com.jalmevel.android.modules.network.di.CmsApiModule.class,
      DatabaseModule.class,
      com.jalmevel.android.di.modules.DatabaseModule.class,
      GraphqlModule.class,
      HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
      HttpModule.class,
      InterceptorsModule.class,
      ManagerModule.class,
      MapperModule.class,
      NetworkModule.class,
      com.jalmevel.android.modules.network.di.NetworkModule.class,
      PrefsModule.class,
      PresenterModule.class,
      RepositoryModule.class,
      RestApiModule.class,
      com.jalmevel.android.modules.network.di.RestApiModule.class,
      ThirdPartyApiModule.class,
      UseCaseModule.class
  }
  )
  @Singleton
  public abstract static class SingletonC implements ApplicationController_GeneratedInjector,
      HandwritingRepository.Deps,
      GreetingCardRepository.Deps,
      PostcardRepository.Deps,
      MapRepository.Injector,
      ChallengeRepository.Deps,
      CanvasRepository.Deps,
      GCPreviewCardScreen.Deps,
      GCPreviewCardControlsScreen.Deps,
      GCConfirmationControlsScreen.Deps,
      MessageTemplateViewHolder.Deps,
      InsideColourViewHolder.Deps,
      HandwritingStyleViewHolder.Injector,
      InstagramLoginActivity.Injector,
      SendToSelfDialog.Injector,
      BdaySetReminderActivity.Injector,
      CanvasChooseSizeScreen.Injector,
      CanvasChooseSizeControlsScreen.Injector,
      CanvasAddAddressScreen.Injector,
      ProductSentActivity.Injector,
      SendProductFragment.Injector,
      PhotoFrameConfirmationControlsScreen.Injector,
      ImageRepository.Deps,
      SubscriptionRepository.Deps,
      Handwriting.Injector,
      FlowProgressScreen.Injector,
      PromotionsRepository.Deps,
      AnalyticsRepository.Deps,
      IncentiveOfferActivity.Injector,
      SaleActivityLegacy.Injector,
      AddMapLocationBottomSheetDialog.Injector,
      PostcardActivity.Injector,
      PhotoFrameActivity.Injector,
      ThemeGroupsActivity.Injector,
      GreetingCardInsideScreen.Injector,
      ThemesActivityLegacy.Injector,
      GCPostDateConfirmationFragment.Injector,
      CanvasGiftBoxNoteScreen.Injector,
      UpdateFailedPaymentActivity.Injector,
      ApplyPhotoFilterAdapter.Injector,
      TemplateViewHolder.Injector,
      ControlsFragment.Injector,
      ReferFriendShareReceiver.Injector,
      FreeTrialPaywallActivity.Injector,
      UnlimitedPlanV2Adapter.Injector,
      MembershipPaywallActivity.Injector,
      FlowConfirmationControlsPresenterFactory.Injector,
      BaseHttp.ApisEntryPoint,
      AccountRepository.Deps,
      BraintreePaymentGateway.Deps,
      WorldPayPaymentGateway.Deps,
      TemplatesRepository.Injector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent,
      EditHistoryGCActivity.Injector,
      ChangeCountryActivity.Deps,
      SignActivity.Deps,
      ChangeEmailActivity.Deps,
      ChangePasswordActivity.Deps,
      SignUpChangeCountryScreen.Deps,
      SignUpConfirmCountryScreen.Deps,
      CreditCardScreen.Deps,
      ExpiredMembershipPaymentDialog.Injector,
      CanvasActivity.Injector,
      CanvasAddImageScreen.Injector,
      CanvasAddAddressControlsScreen.Deps,
      CanvasConfirmationControlsScreen.Deps,
      GreetingCardActivity.Injector,
      GCTopScreen.Deps,
      GCAddAddressScreen.Injector,
      AddressFormUKFragment.Deps,
      AddAddressActivity.Deps,
      PostcodeLookupScreen.Deps,
      com.jalmevel.android.ui.address_book.address_search.PostcodeSearchAdapter.Injector,
      com.jalmevel.android.ui.panels.list.ProductPanelVH.Injector,
      AddressSelectActivity.Deps,
      AddressFormScreen.Deps,
      MapLocationActivity.Deps,
      PCConfirmationControlsScreen.Deps,
      HomeScreenRepository.PanelsDeps,
      ProductRepository.ContentDeps,
      OrderRepository.Deps,
      com.jalmevel.android.repositories.legacy.AccountRepository.Deps,
      VerticalCreditTappedAnalyticsReport.Injector,
      TnPremiumBoughtAnalyticsReport.Injector,
      TnPremiumUpgradeAnalyticsReport.Deps,
      PCAddImageFragment.Deps,
      PFAddImageFragment.Deps,
      PFAddInlayFragment.Injector,
      NavigationDrawerFragment.Deps {
  }

  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  @DisableInstallInCheck
  public interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  @Module(
      subcomponents = FragmentC.class
  )
  @DisableInstallInCheck
  public interface FragmentCBuilderModule {
    /**
     * Aliases FragmentComponentBuilder to FragmentC.Builder. ActivityC returns it through
     * FragmentComponentBuilderEntryPoint, and that is how a fragment's component is built from its
     * host activity's component instead of from the root.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Also installed in ActivityC, making ViewC a sibling of FragmentC. Views built with this
   * builder see activity-level bindings but no fragment-level ones, unlike those built through
   * ViewWithFragmentC.
   */
  @Module(
      subcomponents = ViewC.class
  )
  @DisableInstallInCheck
  public interface ViewCBuilderModule {
    /**
     * Aliases ViewComponentBuilder to ViewC.Builder, the builder ActivityC exposes through
     * ViewComponentBuilderEntryPoint.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC rather than ActivityC, so each ViewModelC sits beside ActivityC
   * under the retained component. Example: after a screen rotation the new ActivityC is built, but
   * a view model created before the rotation keeps its ViewModelC and its parent.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  @DisableInstallInCheck
  public interface ViewModelCBuilderModule {
    /**
     * Aliases ViewModelComponentBuilder to ViewModelC.Builder. ActivityC's
     * getViewModelComponentBuilder resolves to this binding, taken from the parent's graph.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so each ActivityC is a child of the retained component serving
   * its activity, and retained objects stay reachable from activity code.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  @DisableInstallInCheck
  public interface ActivityCBuilderModule {
    /**
     * Aliases ActivityComponentBuilder to ActivityC.Builder, the builder ActivityRetainedC hands
     * out through ActivityComponentBuilderEntryPoint.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed in SingletonC, placing ActivityRetainedC directly under the root. Every
   * activity-side component reaches singleton bindings through this one link.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  @DisableInstallInCheck
  public interface ActivityRetainedCBuilderModule {
    /**
     * Aliases ActivityRetainedComponentBuilder to ActivityRetainedC.Builder, returned by
     * SingletonC through the wrapper entry point for the retained component builder.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in SingletonC next to the retained builder module, so services hang directly off the
   * root and share no objects with the activity branch.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  @DisableInstallInCheck
  public interface ServiceCBuilderModule {
    /**
     * Aliases ServiceComponentBuilder to ServiceC.Builder, handed out by SingletonC through
     * ServiceComponentBuilderEntryPoint.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
