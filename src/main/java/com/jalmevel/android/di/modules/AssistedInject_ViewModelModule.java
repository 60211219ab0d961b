/*
 * Maps each generated *_AssistedFactory class to the Factory interface nested in the class it
 * builds, so code injected with, say, GiftsViewModel.Factory receives a
 * GiftsViewModel_AssistedFactory. Every member is an abstract @Binds method: Dagger reads its
 * signature at compile time and writes the forwarding inside the component, so none of them is
 * ever called at run time. The graph must still supply each parameter type through its own
 * binding, and a component has to include this module before any of these Factory types can be
 * injected. Besides screen view models, it binds factories for PayPalBraintreeHelper,
 * CardBraintreeHelper and GPayBraintreeHelper.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.payment.CardBraintreeHelper;
import com.jalmevel.android.payment.CardBraintreeHelper_AssistedFactory;
import com.jalmevel.android.payment.GPayBraintreeHelper;
import com.jalmevel.android.payment.GPayBraintreeHelper_AssistedFactory;
import com.jalmevel.android.payment.PayPalBraintreeHelper;
import com.jalmevel.android.payment.PayPalBraintreeHelper_AssistedFactory;
import com.jalmevel.android.ui.address_book.address_form.container.viewmodel.AddressFormActivityViewModel;
import com.jalmevel.android.ui.address_book.address_form.container.viewmodel.AddressFormActivityViewModel_AssistedFactory;
import com.jalmevel.android.ui.address_book.address_list.container.viewmodel.AddressListContainerViewModel;
import com.jalmevel.android.ui.address_book.address_list.container.viewmodel.AddressListContainerViewModel_AssistedFactory;
import com.jalmevel.android.ui.address_book.christmas_list.container.viewmodel.ChristmasListActivityViewModel;
import com.jalmevel.android.ui.address_book.christmas_list.container.viewmodel.ChristmasListActivityViewModel_AssistedFactory;
import com.jalmevel.android.ui.address_book.events_calendar.container.viewmodel.EventsCalendarActivityViewModel;
import com.jalmevel.android.ui.address_book.events_calendar.container.viewmodel.EventsCalendarActivityViewModel_AssistedFactory;
import com.jalmevel.android.ui.address_book.relationship_picker.container.viewmodel.RelationshipPickerActivityViewModel;
import com.jalmevel.android.ui.address_book.relationship_picker.container.viewmodel.RelationshipPickerActivityViewModel_AssistedFactory;
import com.jalmevel.android.ui.address_book.send_to_self.viewmodel.SendToSelfViewModel;
import com.jalmevel.android.ui.address_book.send_to_self.viewmodel.SendToSelfViewModel_AssistedFactory;
import com.jalmevel.android.ui.address_book.user_profiles.container.viewmodel.UserProfileActivityViewModel;
import com.jalmevel.android.ui.address_book.user_profiles.container.viewmodel.UserProfileActivityViewModel_AssistedFactory;
import com.jalmevel.android.ui.cancel_membership.container.viewmodel.CancelMembershipActivityViewModel;
import com.jalmevel.android.ui.cancel_membership.container.viewmodel.CancelMembershipActivityViewModel_AssistedFactory;
import com.jalmevel.android.ui.gifting.browsing.viewmodel.GiftsViewModel;
import com.jalmevel.android.ui.gifting.browsing.viewmodel.GiftsViewModel_AssistedFactory;
import com.jalmevel.android.ui.gifting.details.viewmodel.GiftDetailsViewModel;
import com.jalmevel.android.ui.gifting.details.viewmodel.GiftDetailsViewModel_AssistedFactory;
import com.jalmevel.android.ui.gifting.variants.viewmodel.GiftVariantViewModel;
import com.jalmevel.android.ui.gifting.variants.viewmodel.GiftVariantViewModel_AssistedFactory;
import com.jalmevel.android.ui.onboarding_v2.container.view_model.OnBoardingV2ActivityViewModel;
import com.jalmevel.android.ui.onboarding_v2.container.view_model.OnBoardingV2ActivityViewModel_AssistedFactory;
import com.jalmevel.android.ui.onboarding_v2.trial_screen.viewmodel.OnBoardingV2TrialViewModel;
import com.jalmevel.android.ui.onboarding_v2.trial_screen.viewmodel.OnBoardingV2TrialViewModel_AssistedFactory;
import com.jalmevel.android.ui.payment.checkoutV2.CheckoutViewModelV2;
import com.jalmevel.android.ui.payment.checkoutV2.CheckoutViewModelV2_AssistedFactory;
import com.jalmevel.android.ui.payment.manage.container.viewmodel.ManagePaymentMethodsActivityViewModel;
import com.jalmevel.android.ui.payment.manage.container.viewmodel.ManagePaymentMethodsActivityViewModel_AssistedFactory;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.container.viewmodel.PaywallV3ViewModel;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.container.viewmodel.PaywallV3ViewModel_AssistedFactory;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.discount.viewmodel.DiscountedPaywallViewModel;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.discount.viewmodel.DiscountedPaywallViewModel_AssistedFactory;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.main.viewmodel.PayWallV3MainViewModel;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.main.viewmodel.PayWallV3MainViewModel_AssistedFactory;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.paywall.panel.viewmodel.PaywallPanelViewModel;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.paywall.panel.viewmodel.PaywallPanelViewModel_AssistedFactory;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.paywall.viewmodel.PaywallViewModel;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.paywall.viewmodel.PaywallViewModel_AssistedFactory;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.unlimited.viewmodel.UnlimitedPaywallViewModel;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.unlimited.viewmodel.UnlimitedPaywallViewModel_AssistedFactory;
import com.jalmevel.android.ui.productflow.ProductFlowViewModel;
import com.jalmevel.android.ui.productflow.ProductFlowViewModel_AssistedFactory;
import com.jalmevel.android.ui.productflow.checkout.addCard.viewmodel.AddPaymentMethodViewModel;
import com.jalmevel.android.ui.productflow.checkout.addCard.viewmodel.AddPaymentMethodViewModel_AssistedFactory;
import com.jalmevel.android.ui.productflow.checkout.paymentMethodPicker.viewmodel.PaymentMethodPickerViewModel;
import com.jalmevel.android.ui.productflow.checkout.paymentMethodPicker.viewmodel.PaymentMethodPickerViewModel_AssistedFactory;
import com.jalmevel.android.ui.productflow.checkout.viewmodel.ProductFlowCheckoutViewModel;
import com.jalmevel.android.ui.productflow.checkout.viewmodel.ProductFlowCheckoutViewModel_AssistedFactory;
import com.jalmevel.android.ui.productflow.confirmation.viewmodel.ProductFlowConfirmationViewModel;
import com.jalmevel.android.ui.productflow.confirmation.viewmodel.ProductFlowConfirmationViewModel_AssistedFactory;
import com.jalmevel.android.ui.productflow.editor.add_image.viewmodel.ProductFlowAddImageViewModel;
import com.jalmevel.android.ui.productflow.editor.add_image.viewmodel.ProductFlowAddImageViewModel_AssistedFactory;
import com.jalmevel.android.ui.productflow.editor.gc_add_message.viewmodel.GreetingCardAddMessageViewModel;
import com.jalmevel.android.ui.productflow.editor.gc_add_message.viewmodel.GreetingCardAddMessageViewModel_AssistedFactory;
import com.jalmevel.android.ui.productflow.editor.pc_add_message.viewmodel.PostcardAddMessageViewModel;
import com.jalmevel.android.ui.productflow.editor.pc_add_message.viewmodel.PostcardAddMessageViewModel_AssistedFactory;
import com.jalmevel.android.ui.productflow.featurepaywall.viewmodel.FeaturePaywallViewModel;
import com.jalmevel.android.ui.productflow.featurepaywall.viewmodel.FeaturePaywallViewModel_AssistedFactory;
import com.jalmevel.android.ui.productflow.howToVideo.viewmodel.VideoDialogViewModel;
import com.jalmevel.android.ui.productflow.howToVideo.viewmodel.VideoDialogViewModel_AssistedFactory;
import com.jalmevel.android.ui.productflow.picker.viewmodel.ProductFlowPickerViewModel;
import com.jalmevel.android.ui.productflow.picker.viewmodel.ProductFlowPickerViewModel_AssistedFactory;
import com.jalmevel.android.ui.referfriend.container.viewmodel.ReferFriendActivityViewModel;
import com.jalmevel.android.ui.referfriend.container.viewmodel.ReferFriendActivityViewModel_AssistedFactory;
import com.jalmevel.android.ui.themes.card_type_selector.card_picker.viewmodel.CardTypePickerViewModel;
import com.jalmevel.android.ui.themes.card_type_selector.card_picker.viewmodel.CardTypePickerViewModel_AssistedFactory;
import com.jalmevel.android.ui.themes.card_type_selector.card_picker_v2.viewmodel.CardTypePickerViewModelV2;
import com.jalmevel.android.ui.themes.card_type_selector.card_picker_v2.viewmodel.CardTypePickerViewModelV2_AssistedFactory;
import com.jalmevel.android.ui.themes.card_type_selector.theme_picker.viewmodel.ThemePickerViewModel;
import com.jalmevel.android.ui.themes.card_type_selector.theme_picker.viewmodel.ThemePickerViewModel_AssistedFactory;

import dagger.Binds;

@dagger.Module
public abstract class AssistedInject_ViewModelModule {
    /**
     * The private constructor keeps code outside the class from instantiating or subclassing the
     * module, and Dagger never creates it because it holds only abstract bindings.
     */
    private AssistedInject_ViewModelModule() {}

    /**
     * Each method name is the bound class's fully qualified name with dots turned into underscores
     * and a "bind_" prefix. For example,
     * com.jalmevel.android.ui.payment.checkoutV2.CheckoutViewModelV2 becomes
     * bind_com_jalmevel_android_ui_payment_checkoutV2_CheckoutViewModelV2. Keeping the package in
     * the name stops two classes with the same simple name from colliding. The single parameter's
     * type must implement the return type. No method carries a scope annotation, so no binding
     * adds caching of its own.
     */
    @Binds
    public abstract CheckoutViewModelV2.Factory bind_com_jalmevel_android_ui_payment_checkoutV2_CheckoutViewModelV2(CheckoutViewModelV2_AssistedFactory factory);

    /**
     * The payment helper factories use the same binding mechanism as the view model ones, since
     * the module's name puts no limit on what it may bind. Code that needs
     * PayPalBraintreeHelper.Factory is handed PayPalBraintreeHelper_AssistedFactory.
     */
    @Binds
    public abstract PayPalBraintreeHelper.Factory bind_com_jalmevel_android_payment_PayPalBraintreeHelper(PayPalBraintreeHelper_AssistedFactory factory);

    @Binds
    public abstract CardBraintreeHelper.Factory bind_com_jalmevel_android_payment_CardBraintreeHelper(CardBraintreeHelper_AssistedFactory factory);

    /**
     * Injection sites that ask for GPayBraintreeHelper.Factory receive the generated class through
     * this binding and never need to name the generated type.
     */
    @Binds
    public abstract GPayBraintreeHelper.Factory bind_com_jalmevel_android_payment_GPayBraintreeHelper(GPayBraintreeHelper_AssistedFactory factory);

    /**
     * Theme and card type picker bindings start here. Their order inside the module has no effect,
     * because Dagger matches bindings by return type alone.
     */
    @Binds
    public abstract ThemePickerViewModel.Factory bind_com_jalmevel_android_ui_themes_card_type_selector_theme_picker_viewmodel_ThemePickerViewModel(ThemePickerViewModel_AssistedFactory factory);

    /**
     * CardTypePickerViewModel and CardTypePickerViewModelV2 are separate classes, so each nested
     * Factory is a separate key and needs its own binding.
     */
    @Binds
    public abstract CardTypePickerViewModel.Factory bind_com_jalmevel_android_ui_themes_card_type_selector_card_picker_viewmodel_CardTypePickerViewModel(CardTypePickerViewModel_AssistedFactory factory);

    /**
     * The V2 picker's package adds a card_picker_v2 segment, and the method name carries it, so
     * the two picker bindings keep distinct names.
     */
    @Binds
    public abstract CardTypePickerViewModelV2.Factory bind_com_jalmevel_android_ui_themes_card_type_selector_card_picker_v2_viewmodel_CardTypePickerViewModelV2(CardTypePickerViewModelV2_AssistedFactory factory);

    /**
     * Product flow bindings start here. Each one only forwards its Factory key to the generated
     * class and adds no logic of its own.
     */
    @Binds
    public abstract ProductFlowPickerViewModel.Factory bind_com_jalmevel_android_ui_productflow_picker_viewmodel_ProductFlowPickerViewModel(ProductFlowPickerViewModel_AssistedFactory factory);

    /**
     * Dagger builds the ProductFlowAddImageViewModel_AssistedFactory parameter from that class's
     * own binding before handing it out as the interface.
     */
    @Binds
    public abstract ProductFlowAddImageViewModel.Factory bind_com_jalmevel_android_ui_productflow_editor_add_image_viewmodel_ProductFlowAddImageViewModel(ProductFlowAddImageViewModel_AssistedFactory factory);

    /**
     * The gc_add_message and pc_add_message packages hold different classes,
     * GreetingCardAddMessageViewModel and PostcardAddMessageViewModel, so their factories are
     * separate keys with separate bindings.
     */
    @Binds
    public abstract GreetingCardAddMessageViewModel.Factory bind_com_jalmevel_android_ui_productflow_editor_gc_add_message_viewmodel_GreetingCardAddMessageViewModel(GreetingCardAddMessageViewModel_AssistedFactory factory);

    /**
     * Removing this binding would make any injection of PostcardAddMessageViewModel.Factory fail
     * at compile time with a missing-binding error, not at run time.
     */
    @Binds
    public abstract PostcardAddMessageViewModel.Factory bind_com_jalmevel_android_ui_productflow_editor_pc_add_message_viewmodel_PostcardAddMessageViewModel(PostcardAddMessageViewModel_AssistedFactory factory);

    /**
     * The checkout group comes next: the checkout view model itself, then the addCard and
     * paymentMethodPicker screens in packages beneath it.
     */
    @Binds
    public abstract ProductFlowCheckoutViewModel.Factory bind_com_jalmevel_android_ui_productflow_checkout_viewmodel_ProductFlowCheckoutViewModel(ProductFlowCheckoutViewModel_AssistedFactory factory);

    /**
     * The addCard package keeps its camel case in the method name, because the naming rule copies
     * package segments unchanged.
     */
    @Binds
    public abstract AddPaymentMethodViewModel.Factory bind_com_jalmevel_android_ui_productflow_checkout_addCard_viewmodel_AddPaymentMethodViewModel(AddPaymentMethodViewModel_AssistedFactory factory);

    /**
     * This picker is a different type from ManagePaymentMethodsActivityViewModel further down,
     * which lives under ui.payment.manage and has its own binding.
     */
    @Binds
    public abstract PaymentMethodPickerViewModel.Factory bind_com_jalmevel_android_ui_productflow_checkout_paymentMethodPicker_viewmodel_PaymentMethodPickerViewModel(PaymentMethodPickerViewModel_AssistedFactory factory);

    /**
     * The confirmation view model's factory is bound the same way, with its full
     * confirmation.viewmodel package path in the method name.
     */
    @Binds
    public abstract ProductFlowConfirmationViewModel.Factory bind_com_jalmevel_android_ui_productflow_confirmation_viewmodel_ProductFlowConfirmationViewModel(ProductFlowConfirmationViewModel_AssistedFactory factory);

    /**
     * FeaturePaywallViewModel sits under productflow, not under ui.paywall, so it is a different
     * type from the paywall view models bound further down.
     */
    @Binds
    public abstract FeaturePaywallViewModel.Factory bind_com_jalmevel_android_ui_productflow_featurepaywall_viewmodel_FeaturePaywallViewModel(FeaturePaywallViewModel_AssistedFactory factory);

    /**
     * The howToVideo package keeps its camel case in the method name, even though the bound class
     * itself is named VideoDialogViewModel.
     */
    @Binds
    public abstract VideoDialogViewModel.Factory bind_com_jalmevel_android_ui_productflow_howToVideo_viewmodel_VideoDialogViewModel(VideoDialogViewModel_AssistedFactory factory);

    /**
     * Address book bindings start here: list, form, Christmas list, events calendar, relationship
     * picker, user profiles and send-to-self, each with its own Factory key.
     */
    @Binds
    public abstract AddressListContainerViewModel.Factory bind_com_jalmevel_android_ui_address_book_address_list_container_viewmodel_AddressListContainerViewModel(AddressListContainerViewModel_AssistedFactory factory);

    /**
     * The form and list view models both live in container.viewmodel subpackages, but under
     * different parents, so their method names differ before that shared tail.
     */
    @Binds
    public abstract AddressFormActivityViewModel.Factory bind_com_jalmevel_android_ui_address_book_address_form_container_viewmodel_AddressFormActivityViewModel(AddressFormActivityViewModel_AssistedFactory factory);

    @Binds
    public abstract ChristmasListActivityViewModel.Factory bind_com_jalmevel_android_ui_address_book_christmas_list_container_viewmodel_ChristmasListActivityViewModel(ChristmasListActivityViewModel_AssistedFactory factory);

    /**
     * The events calendar factory follows the same container.viewmodel layout as its address book
     * neighbours.
     */
    @Binds
    public abstract EventsCalendarActivityViewModel.Factory bind_com_jalmevel_android_ui_address_book_events_calendar_container_viewmodel_EventsCalendarActivityViewModel(EventsCalendarActivityViewModel_AssistedFactory factory);

    @Binds
    public abstract RelationshipPickerActivityViewModel.Factory bind_com_jalmevel_android_ui_address_book_relationship_picker_container_viewmodel_RelationshipPickerActivityViewModel(RelationshipPickerActivityViewModel_AssistedFactory factory);

    /**
     * The user profiles package path (user_profiles) is copied with its underscore into the method
     * name.
     */
    @Binds
    public abstract UserProfileActivityViewModel.Factory bind_com_jalmevel_android_ui_address_book_user_profiles_container_viewmodel_UserProfileActivityViewModel(UserProfileActivityViewModel_AssistedFactory factory);

    /**
     * SendToSelfViewModel sits directly in a viewmodel package with no container level, which
     * makes its method name shorter than the other address book bindings.
     */
    @Binds
    public abstract SendToSelfViewModel.Factory bind_com_jalmevel_android_ui_address_book_send_to_self_viewmodel_SendToSelfViewModel(SendToSelfViewModel_AssistedFactory factory);

    /**
     * ReferFriendActivityViewModel, ManagePaymentMethodsActivityViewModel and
     * CancelMembershipActivityViewModel each sit in a container.viewmodel package of their own
     * feature, and the method names spell that out in full.
     */
    @Binds
    public abstract ReferFriendActivityViewModel.Factory bind_com_jalmevel_android_ui_referfriend_container_viewmodel_ReferFriendActivityViewModel(ReferFriendActivityViewModel_AssistedFactory factory);

    @Binds
    public abstract ManagePaymentMethodsActivityViewModel.Factory bind_com_jalmevel_android_ui_payment_manage_container_viewmodel_ManagePaymentMethodsActivityViewModel(ManagePaymentMethodsActivityViewModel_AssistedFactory factory);

    @Binds
    public abstract CancelMembershipActivityViewModel.Factory bind_com_jalmevel_android_ui_cancel_membership_container_viewmodel_CancelMembershipActivityViewModel(CancelMembershipActivityViewModel_AssistedFactory factory);

    /**
     * Paywall bindings start here: six view models under free_trial_paywall_v3, split across the
     * discount, unlimited, main, paywall.panel, container and paywall packages.
     */
    @Binds
    public abstract DiscountedPaywallViewModel.Factory bind_com_jalmevel_android_ui_paywall_free_trial_paywall_v3_discount_viewmodel_DiscountedPaywallViewModel(DiscountedPaywallViewModel_AssistedFactory factory);

    @Binds
    public abstract UnlimitedPaywallViewModel.Factory bind_com_jalmevel_android_ui_paywall_free_trial_paywall_v3_unlimited_viewmodel_UnlimitedPaywallViewModel(UnlimitedPaywallViewModel_AssistedFactory factory);

    /**
     * PayWallV3MainViewModel capitalises the W, unlike the other paywall classes, and the method
     * name keeps that spelling exactly.
     */
    @Binds
    public abstract PayWallV3MainViewModel.Factory bind_com_jalmevel_android_ui_paywall_free_trial_paywall_v3_main_viewmodel_PayWallV3MainViewModel(PayWallV3MainViewModel_AssistedFactory factory);

    /**
     * PaywallPanelViewModel's package nests panel inside paywall, and that extra segment keeps its
     * method name apart from the PaywallViewModel binding.
     */
    @Binds
    public abstract PaywallPanelViewModel.Factory bind_com_jalmevel_android_ui_paywall_free_trial_paywall_v3_paywall_panel_viewmodel_PaywallPanelViewModel(PaywallPanelViewModel_AssistedFactory factory);

    /**
     * PaywallV3ViewModel lives in the container package and PaywallViewModel in the paywall
     * package; they are distinct types with distinct bindings.
     */
    @Binds
    public abstract PaywallV3ViewModel.Factory bind_com_jalmevel_android_ui_paywall_free_trial_paywall_v3_container_viewmodel_PaywallV3ViewModel(PaywallV3ViewModel_AssistedFactory factory);

    @Binds
    public abstract PaywallViewModel.Factory bind_com_jalmevel_android_ui_paywall_free_trial_paywall_v3_paywall_viewmodel_PaywallViewModel(PaywallViewModel_AssistedFactory factory);

    /**
     * Onboarding bindings start here, one for the trial screen and one for its container.
     */
    @Binds
    public abstract OnBoardingV2TrialViewModel.Factory bind_com_jalmevel_android_ui_onboarding_v2_trial_screen_viewmodel_OnBoardingV2TrialViewModel(OnBoardingV2TrialViewModel_AssistedFactory factory);

    /**
     * The container package here is named view_model, not viewmodel, and the method name copies
     * that underscore as it stands.
     */
    @Binds
    public abstract OnBoardingV2ActivityViewModel.Factory bind_com_jalmevel_android_ui_onboarding_v2_container_view_model_OnBoardingV2ActivityViewModel(OnBoardingV2ActivityViewModel_AssistedFactory factory);

    /**
     * Gifting bindings for browsing, details and variants follow, each in its own viewmodel
     * package.
     */
    @Binds
    public abstract GiftsViewModel.Factory bind_com_jalmevel_android_ui_gifting_browsing_viewmodel_GiftsViewModel(GiftsViewModel_AssistedFactory factory);

    @Binds
    public abstract GiftDetailsViewModel.Factory bind_com_jalmevel_android_ui_gifting_details_viewmodel_GiftDetailsViewModel(GiftDetailsViewModel_AssistedFactory factory);

    @Binds
    public abstract GiftVariantViewModel.Factory bind_com_jalmevel_android_ui_gifting_variants_viewmodel_GiftVariantViewModel(GiftVariantViewModel_AssistedFactory factory);

    /**
     * ProductFlowViewModel sits directly in the productflow package, so its method name is shorter
     * than those of the other product flow bindings.
     */
    @Binds
    public abstract ProductFlowViewModel.Factory bind_com_jalmevel_android_ui_productflow_ProductFlowViewModel(ProductFlowViewModel_AssistedFactory factory);
}
