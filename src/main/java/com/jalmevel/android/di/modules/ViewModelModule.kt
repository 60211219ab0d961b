/*
 * Registers the app's view models with Dagger so that screens can get them through one shared
 * ViewModelProvider.Factory. The factory binding makes ViewModelFactory the object injected
 * wherever ViewModelProvider.Factory is requested. Each other method adds one entry to a Dagger
 * multibound map, keyed by a view model class, with ViewModel as the value type. Dagger implements
 * every abstract method itself, so none of them is ever called by app code. Dagger can also inject
 * the map with Provider values, which lets a consumer defer building a view model until its key is
 * asked for.
 */
package com.jalmevel.android.di.modules

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.squareup.inject.assisted.dagger2.AssistedModule
import com.jalmevel.android.di.ViewModelFactory
import com.jalmevel.android.di.ViewModelKey
import com.jalmevel.android.ui.account.AccountBottomSheetViewModel
import com.jalmevel.android.ui.account.settings.user.SettingsViewModel
import com.jalmevel.android.ui.address_book.address_search.AddressSearchViewModel
import com.jalmevel.android.ui.address_book.relationship_picker.add_relationship.viewmodel.AddRelationshipViewModel
import com.jalmevel.android.ui.blocks.BlocksViewModel
import com.jalmevel.android.ui.blocks.tag_search.TagSearchViewModel
import com.jalmevel.android.ui.blocks.tags_list.TagsListViewModel
import com.jalmevel.android.ui.dev_tools.DevToolsViewModel
import com.jalmevel.android.ui.family_plan.account.FamilyAccountViewModel
import com.jalmevel.android.ui.family_plan.edit.EditBottomSheetViewModel
import com.jalmevel.android.ui.family_plan.invite.InviteViewModel
import com.jalmevel.android.ui.family_plan.paywall.FamilyPlansPaywallViewModel
import com.jalmevel.android.ui.family_plan.recipient.FamilyRecipientViewModel
import com.jalmevel.android.ui.gifting_membership.MembershipGiftingViewModel
import com.jalmevel.android.ui.gifting_membership.recipient.MembershipGiftingRecipientViewModel
import com.jalmevel.android.ui.help_centre.HelpCentreMainViewModel
import com.jalmevel.android.ui.help_centre.contact.ContactUsViewModel
import com.jalmevel.android.ui.history.history_tab.HistoryTabViewModel
import com.jalmevel.android.ui.history.order_summary.report_issue.ReportIssueViewModel
import com.jalmevel.android.ui.incentive_offer.IncentiveOfferViewModel
import com.jalmevel.android.ui.main.MainViewModel
import com.jalmevel.android.ui.main.missing_name.MissingNameViewModel
import com.jalmevel.android.ui.member_tab.MemberTabViewModel
import com.jalmevel.android.ui.nested_panels.NestedPanelsViewModel
import com.jalmevel.android.ui.onboarding.CountrySelectionViewModel
import com.jalmevel.android.ui.onboarding.OnBoardingViewModel
import com.jalmevel.android.ui.panels.PanelsViewModel
import com.jalmevel.android.ui.payment.change.SwitchPaymentMethodViewModel
import com.jalmevel.android.ui.payment.checkout.CheckoutViewModel
import com.jalmevel.android.ui.payment.expired_payment.ExpiredPaymentViewModel
import com.jalmevel.android.ui.paywall.free_trial_paywall_v2.FreeTrialPaywallV2ViewModel
import com.jalmevel.android.ui.paywall.membership_discount.MembershipDiscountViewModel
import com.jalmevel.android.ui.promotions.MembershipPromotionViewModel
import com.jalmevel.android.ui.promotions.PromotionsViewModel
import com.jalmevel.android.ui.rating.RatingViewModel
import com.jalmevel.android.ui.referfriend.RafPopDialogViewModel
import com.jalmevel.android.ui.referfriend.ReferFriendViewModel
import com.jalmevel.android.ui.sale.SaleViewModel
import com.jalmevel.android.ui.splash.SplashScreenViewModel
import com.jalmevel.android.ui.text_editors.text_editor.TextEditorViewModel
import com.jalmevel.android.ui.themes.GCPacksMessageOptionsViewModel
import com.jalmevel.android.ui.themes.ThemesViewModel
import com.jalmevel.android.ui.themes.card_type_selector.host.viewmodel.CardSelectorHostViewModel

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module(includes = [AssistedInject_ViewModelModule::class])
@AssistedModule
internal abstract class ViewModelModule {

    /**
     * ViewModelFactory must be injectable and must implement ViewModelProvider.Factory, or Dagger
     * reports an error at compile time.
     */
    @Binds
    internal abstract fun bindViewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory

    @Binds
    @IntoMap
    @ViewModelKey(ThemesViewModel::class)
    internal abstract fun themesViewModel(viewModel: ThemesViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(OnBoardingViewModel::class)
    internal abstract fun onBoardingViewModel(viewModel: OnBoardingViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CountrySelectionViewModel::class)
    internal abstract fun countrySelectionViewModel(viewModel: CountrySelectionViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PanelsViewModel::class)
    internal abstract fun panelsViewModel(viewModel: PanelsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(BlocksViewModel::class)
    internal abstract fun blocksViewModel(viewModel: BlocksViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(TagsListViewModel::class)
    internal abstract fun tagsListViewModel(viewModel: TagsListViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(TagSearchViewModel::class)
    internal abstract fun tagSearchViewModel(viewModel: TagSearchViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RafPopDialogViewModel::class)
    internal abstract fun rafPopDialogViewModel(viewModel: RafPopDialogViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ReferFriendViewModel::class)
    internal abstract fun referFriendViewModel(viewModel: ReferFriendViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SplashScreenViewModel::class)
    internal abstract fun splashScreenViewModel(viewModel: SplashScreenViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(FamilyAccountViewModel::class)
    internal abstract fun familyAccountViewModel(viewModel: FamilyAccountViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(InviteViewModel::class)
    internal abstract fun inviteViewModel(viewModel: InviteViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(EditBottomSheetViewModel::class)
    internal abstract fun editBottomSheetViewModel(viewModel: EditBottomSheetViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CardSelectorHostViewModel::class)
    internal abstract fun cardSelectorHostViewModel(viewModel: CardSelectorHostViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(FamilyPlansPaywallViewModel::class)
    internal abstract fun familyPlansPaywallViewModel(viewModel: FamilyPlansPaywallViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(FamilyRecipientViewModel::class)
    internal abstract fun familyRecipientViewModel(viewModel: FamilyRecipientViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MembershipGiftingViewModel::class)
    internal abstract fun membershipGiftingViewModel(viewModel: MembershipGiftingViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MembershipGiftingRecipientViewModel::class)
    internal abstract fun membershipGiftingRecipientViewModel(
        viewModel: MembershipGiftingRecipientViewModel
    ): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MainViewModel::class)
    internal abstract fun mainViewModel(viewModel: MainViewModel): ViewModel

    /**
     * The map key comes from the annotation, not from the method name. This entry is found under
     * AddressSearchViewModel::class even though the method is called searchAddressViewModel.
     * Method names only need to be unique inside this class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(AddressSearchViewModel::class)
    internal abstract fun searchAddressViewModel(viewModel: AddressSearchViewModel): ViewModel

    /**
     * Likewise, this entry is stored under HelpCentreMainViewModel::class; the helpDesk name plays
     * no part in lookups.
     */
    @Binds
    @IntoMap
    @ViewModelKey(HelpCentreMainViewModel::class)
    internal abstract fun helpDeskMainViewModel(viewModel: HelpCentreMainViewModel): ViewModel

    /**
     * Here the key is ContactUsViewModel::class, so renaming the method changes nothing for code
     * that looks the entry up.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ContactUsViewModel::class)
    internal abstract fun contactFormViewModel(viewModel: ContactUsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ReportIssueViewModel::class)
    internal abstract fun reportIssueViewModel(viewModel: ReportIssueViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(HistoryTabViewModel::class)
    internal abstract fun historyTabViewModel(viewModel: HistoryTabViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MemberTabViewModel::class)
    internal abstract fun memberTabViewModel(viewModel: MemberTabViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PromotionsViewModel::class)
    internal abstract fun promotionsViewModel(viewModel: PromotionsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MembershipPromotionViewModel::class)
    internal abstract fun membershipPromotionViewModel(viewModel: MembershipPromotionViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AccountBottomSheetViewModel::class)
    internal abstract fun accountBottomSheetViewModel(viewModel: AccountBottomSheetViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(TextEditorViewModel::class)
    internal abstract fun textEditorViewModel(viewModel: TextEditorViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AddRelationshipViewModel::class)
    internal abstract fun addRelationshipViewModel(viewModel: AddRelationshipViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CheckoutViewModel::class)
    internal abstract fun checkoutViewModel(viewModel: CheckoutViewModel): ViewModel

    /**
     * In every entry the key class and the parameter type name the same view model, so a lookup by
     * a class yields an instance of that class. Keying one class to another's implementation would
     * hand out a different type than the key suggests.
     */
    @Binds
    @IntoMap
    @ViewModelKey(MembershipDiscountViewModel::class)
    internal abstract fun membershipDiscountViewModel(
        viewModel: MembershipDiscountViewModel
    ): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SettingsViewModel::class)
    internal abstract fun settingsViewModel(viewModel: SettingsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ExpiredPaymentViewModel::class)
    internal abstract fun expiredPaymentViewModel(viewModel: ExpiredPaymentViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SwitchPaymentMethodViewModel::class)
    internal abstract fun switchPaymentMethodViewModel(
        viewModel: SwitchPaymentMethodViewModel
    ): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(GCPacksMessageOptionsViewModel::class)
    internal abstract fun gCPacksMessageOptionsViewModel(
        viewModel: GCPacksMessageOptionsViewModel
    ): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(IncentiveOfferViewModel::class)
    internal abstract fun incentiveOfferViewModel(viewModel: IncentiveOfferViewModel): ViewModel

    /**
     * Counting from ThemesViewModel down, this module contributes 43 map entries, one for each
     * imported view model. A view model imported but given no entry here would have no key in the
     * map this module contributes.
     */
    @Binds
    @IntoMap
    @ViewModelKey(FreeTrialPaywallV2ViewModel::class)
    internal abstract fun freeTrialPaywallV2ViewModel(
        viewModel: FreeTrialPaywallV2ViewModel
    ): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RatingViewModel::class)
    internal abstract fun ratingViewModel(viewModel: RatingViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SaleViewModel::class)
    internal abstract fun saleViewModel(viewModel: SaleViewModel): ViewModel

    /**
     * DevToolsViewModel is registered unconditionally, with no build-type check in this module, so
     * it is in the map in every build that includes this module.
     */
    @Binds
    @IntoMap
    @ViewModelKey(DevToolsViewModel::class)
    internal abstract fun devToolsViewModel(viewModel: DevToolsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(NestedPanelsViewModel::class)
    internal abstract fun nestedPanelsViewModel(viewModel: NestedPanelsViewModel): ViewModel

    /**
     * To add a view model, import it and copy this three-annotation block, naming the new class as
     * both the key and the parameter. Give the method a name not yet used in this class; nothing
     * else in this file needs to change.
     */
    @Binds
    @IntoMap
    @ViewModelKey(MissingNameViewModel::class)
    internal abstract fun missingNameViewModel(viewModel: MissingNameViewModel): ViewModel
}
