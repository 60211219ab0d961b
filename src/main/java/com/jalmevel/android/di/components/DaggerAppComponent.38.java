package com.jalmevel.android.di.components;

import com.jalmevel.android.di.builders.ActivityBuilder_AddressFormActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_AddressListActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_CancelMembershipActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_ChristmasListActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_EventsCalendarActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_GiftingFlowActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_MainActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_ManagePaymentMethodsActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_OnBoardingV2Activity;
import com.jalmevel.android.di.builders.ActivityBuilder_ProductFlowActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_ReferFriendActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_SaleActivityA;
import com.jalmevel.android.di.builders.ActivityBuilder_UserProfileActivity;
import com.jalmevel.android.di.builders.FragmentBuilder_AddRelationshipBottomSheetDialog;
import com.jalmevel.android.di.builders.FragmentBuilder_AddressEmptyListFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_AddressListFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_BlocksFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_CardPickerFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_CardPickerFragmentV2;
import com.jalmevel.android.di.builders.FragmentBuilder_GiftImageReviewFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_GiftThemePickerFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_HelpCentreArticleFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_MembershipDiscountV2Fragment;
import com.jalmevel.android.di.builders.FragmentBuilder_PaywallV3MainFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_RelationshipPickerFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_ShipmentMethodPickerFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_ThemesFragment;
import com.jalmevel.android.ui.address_book.address_form.container.view.AddressFormActivity;
import com.jalmevel.android.ui.address_book.address_list.container.view.AddressListActivity;
import com.jalmevel.android.ui.address_book.address_list.empty_list.view.AddressEmptyListFragment;
import com.jalmevel.android.ui.address_book.address_list.main.view.AddressListFragment;
import com.jalmevel.android.ui.address_book.christmas_list.container.ui.ChristmasListActivity;
import com.jalmevel.android.ui.address_book.events_calendar.container.ui.EventsCalendarActivity;
import com.jalmevel.android.ui.address_book.relationship_picker.add_relationship.view.AddRelationshipBottomSheetDialog;
import com.jalmevel.android.ui.address_book.relationship_picker.main.view.RelationshipPickerFragment;
import com.jalmevel.android.ui.address_book.user_profiles.container.ui.UserProfileActivity;
import com.jalmevel.android.ui.blocks.BlocksFragment;
import com.jalmevel.android.ui.cancel_membership.container.view.CancelMembershipActivity;
import com.jalmevel.android.ui.gifting.host.view.GiftingFlowActivity;
import com.jalmevel.android.ui.main.MainActivity;
import com.jalmevel.android.ui.onboarding_v2.container.view.OnBoardingV2Activity;
import com.jalmevel.android.ui.payment.manage.container.ui.ManagePaymentMethodsActivity;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.main.view.PayWallV3MainFragment;
import com.jalmevel.android.ui.paywall.membership_discount.MembershipDiscountPaywallV2Fragment;
import com.jalmevel.android.ui.productflow.ProductFlowActivity;
import com.jalmevel.android.ui.productflow.checkout.giftImageReview.view.GiftImageReviewFragment;
import com.jalmevel.android.ui.productflow.checkout.shipmentMethodPicker.view.ShipmentMethodPickerFragment;
import com.jalmevel.android.ui.referfriend.container.ui.ReferFriendActivity;
import com.jalmevel.android.ui.sale.SaleActivity;
import com.jalmevel.android.ui.themes.ThemesFragment;
import com.jalmevel.android.ui.themes.card_type_selector.card_picker.view.CardTypePickerFragment;
import com.jalmevel.android.ui.themes.card_type_selector.card_picker_v2.view.CardTypePickerFragmentV2;
import com.jalmevel.android.ui.themes.card_type_selector.theme_picker.view.ThemePickerFragment;
import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

// Factories that create the subcomponents for a set of activities and fragments.
@DaggerGenerated
public final class DaggerAppComponent {

    /**
     * Builds the subcomponent for one SaleActivity instance. The interface comes from
     * ActivityBuilder_SaleActivityA, but the parameter type of create decides which class this
     * factory accepts. Renaming the builder does not change the bound type, and the reverse is
     * also true.
     */
    public static final class SaleActivitySubcomponentFactory
            implements ActivityBuilder_SaleActivityA.SaleActivitySubcomponent.Factory {
        /**
         * This is the parent component, shared by every subcomponent this factory creates.
         * Bindings held by the parent are reached through this one instance, not copied per
         * activity. The field is set once and never replaced.
         */
        private final AppComponentImpl appComponentImpl;

        /**
         * The constructor is private, so only DaggerAppComponent and its nested classes can make a
         * factory. Each factory stays tied to the AppComponentImpl passed here for its whole life.
         */
        private SaleActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public ActivityBuilder_SaleActivityA.SaleActivitySubcomponent create(SaleActivity activity) {
            // A null activity fails here with a NullPointerException before anything is built, so
            // a subcomponent never holds a null activity. Keep this check ahead of the constructor
            // call.
            Preconditions.checkNotNull(activity);
            // Nothing is cached, so every call yields a new subcomponent. Two instances of the
            // activity, or one recreated instance, each get their own subcomponent while still
            // sharing the parent.
            return new SaleActivitySubcomponentImpl(appComponentImpl, activity);
        }
    }

    /**
     * Creates the MainActivity subcomponent with the same rules: one parent reference, a null
     * check on the activity, and a new subcomponent per call.
     */
    public static final class MainActivitySubcomponentFactory
            implements ActivityBuilder_MainActivity.MainActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private MainActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public ActivityBuilder_MainActivity.MainActivitySubcomponent create(MainActivity activity) {
            Preconditions.checkNotNull(activity);
            return new MainActivitySubcomponentImpl(appComponentImpl, activity);
        }
    }

    /**
     * Creates the subcomponent for a ReferFriendActivity instance. A null argument is rejected
     * before construction.
     */
    public static final class ReferFriendActivitySubcomponentFactory
            implements ActivityBuilder_ReferFriendActivity.ReferFriendActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private ReferFriendActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public ActivityBuilder_ReferFriendActivity.ReferFriendActivitySubcomponent create(ReferFriendActivity activity) {
            Preconditions.checkNotNull(activity);
            return new ReferFriendActivitySubcomponentImpl(appComponentImpl, activity);
        }
    }

    /**
     * Creates the subcomponent for a CancelMembershipActivity instance. Each call returns a
     * separate subcomponent over the shared parent.
     */
    public static final class CancelMembershipActivitySubcomponentFactory
            implements ActivityBuilder_CancelMembershipActivity.CancelMembershipActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private CancelMembershipActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public ActivityBuilder_CancelMembershipActivity.CancelMembershipActivitySubcomponent create(CancelMembershipActivity activity) {
            Preconditions.checkNotNull(activity);
            return new CancelMembershipActivitySubcomponentImpl(appComponentImpl, activity);
        }
    }

    /**
     * Creates the subcomponent for a ChristmasListActivity instance, with the same null check and
     * per-call construction.
     */
    public static final class ChristmasListActivitySubcomponentFactory
            implements ActivityBuilder_ChristmasListActivity.ChristmasListActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private ChristmasListActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public ActivityBuilder_ChristmasListActivity.ChristmasListActivitySubcomponent create(ChristmasListActivity activity) {
            Preconditions.checkNotNull(activity);
            return new ChristmasListActivitySubcomponentImpl(appComponentImpl, activity);
        }
    }

    /**
     * Creates the subcomponent for an EventsCalendarActivity instance. The parent reference is
     * fixed when the factory is built.
     */
    public static final class EventsCalendarActivitySubcomponentFactory
            implements ActivityBuilder_EventsCalendarActivity.EventsCalendarActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private EventsCalendarActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public ActivityBuilder_EventsCalendarActivity.EventsCalendarActivitySubcomponent create(EventsCalendarActivity activity) {
            Preconditions.checkNotNull(activity);
            return new EventsCalendarActivitySubcomponentImpl(appComponentImpl, activity);
        }
    }

    /**
     * Creates the subcomponent for a ManagePaymentMethodsActivity instance. A null activity is
     * rejected before the subcomponent exists.
     */
    public static final class ManagePaymentMethodsActivitySubcomponentFactory
            implements ActivityBuilder_ManagePaymentMethodsActivity.ManagePaymentMethodsActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private ManagePaymentMethodsActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public ActivityBuilder_ManagePaymentMethodsActivity.ManagePaymentMethodsActivitySubcomponent create(ManagePaymentMethodsActivity activity) {
            Preconditions.checkNotNull(activity);
            return new ManagePaymentMethodsActivitySubcomponentImpl(appComponentImpl, activity);
        }
    }

    /**
     * Creates the subcomponent for a UserProfileActivity instance, one subcomponent per call.
     */
    public static final class UserProfileActivitySubcomponentFactory
            implements ActivityBuilder_UserProfileActivity.UserProfileActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private UserProfileActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public ActivityBuilder_UserProfileActivity.UserProfileActivitySubcomponent create(UserProfileActivity activity) {
            Preconditions.checkNotNull(activity);
            return new UserProfileActivitySubcomponentImpl(appComponentImpl, activity);
        }
    }

    /**
     * Creates the subcomponent for an AddressFormActivity instance. The activity must be non-null.
     */
    public static final class AddressFormActivitySubcomponentFactory
            implements ActivityBuilder_AddressFormActivity.AddressFormActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private AddressFormActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public ActivityBuilder_AddressFormActivity.AddressFormActivitySubcomponent create(AddressFormActivity activity) {
            Preconditions.checkNotNull(activity);
            return new AddressFormActivitySubcomponentImpl(appComponentImpl, activity);
        }
    }

    /**
     * Creates the subcomponent for an AddressListActivity instance. Its fragments have their own
     * factories further down, each holding the same parent.
     */
    public static final class AddressListActivitySubcomponentFactory
            implements ActivityBuilder_AddressListActivity.AddressListActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private AddressListActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public ActivityBuilder_AddressListActivity.AddressListActivitySubcomponent create(AddressListActivity activity) {
            Preconditions.checkNotNull(activity);
            return new AddressListActivitySubcomponentImpl(appComponentImpl, activity);
        }
    }

    /**
     * Creates the subcomponent for an OnBoardingV2Activity instance. The activity must be
     * non-null.
     */
    public static final class OnBoardingV2ActivitySubcomponentFactory
            implements ActivityBuilder_OnBoardingV2Activity.OnBoardingV2ActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private OnBoardingV2ActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public ActivityBuilder_OnBoardingV2Activity.OnBoardingV2ActivitySubcomponent create(OnBoardingV2Activity activity) {
            Preconditions.checkNotNull(activity);
            return new OnBoardingV2ActivitySubcomponentImpl(appComponentImpl, activity);
        }
    }

    /**
     * Creates the subcomponent for a ProductFlowActivity instance, one subcomponent per call.
     */
    public static final class ProductFlowActivitySubcomponentFactory
            implements ActivityBuilder_ProductFlowActivity.ProductFlowActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private ProductFlowActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public ActivityBuilder_ProductFlowActivity.ProductFlowActivitySubcomponent create(ProductFlowActivity activity) {
            Preconditions.checkNotNull(activity);
            return new ProductFlowActivitySubcomponentImpl(appComponentImpl, activity);
        }
    }

    /**
     * Creates the subcomponent for a GiftingFlowActivity instance, one subcomponent per call.
     */
    public static final class GiftingFlowActivitySubcomponentFactory
            implements ActivityBuilder_GiftingFlowActivity.GiftingFlowActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private GiftingFlowActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public ActivityBuilder_GiftingFlowActivity.GiftingFlowActivitySubcomponent create(GiftingFlowActivity activity) {
            Preconditions.checkNotNull(activity);
            return new GiftingFlowActivitySubcomponentImpl(appComponentImpl, activity);
        }
    }

    /**
     * This is the first of the fragment factories. They follow the activity rules: the fragment is
     * the single required argument, and the parent is the same AppComponentImpl, not an activity
     * subcomponent.
     */
    public static final class GiftImageReviewFragmentSubcomponentFactory
            implements FragmentBuilder_GiftImageReviewFragment.GiftImageReviewFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private GiftImageReviewFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public FragmentBuilder_GiftImageReviewFragment.GiftImageReviewFragmentSubcomponent create(GiftImageReviewFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new GiftImageReviewFragmentSubcomponentImpl(appComponentImpl, fragment);
        }
    }

    /**
     * The interface is FragmentBuilder_GiftThemePickerFragment, but the factory accepts
     * ThemePickerFragment. The implements clause and the create signature must change together, or
     * the class no longer satisfies its interface.
     */
    public static final class ThemePickerFragmentSubcomponentFactory
            implements FragmentBuilder_GiftThemePickerFragment.ThemePickerFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private ThemePickerFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public FragmentBuilder_GiftThemePickerFragment.ThemePickerFragmentSubcomponent create(ThemePickerFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new ThemePickerFragmentSubcomponentImpl(appComponentImpl, fragment);
        }
    }

    /**
     * This factory is separate from the CardTypePickerFragment one and returns a different
     * subcomponent type. The two fragment versions are bound independently and can exist side by
     * side.
     */
    public static final class CardTypePickerFragmentV2SubcomponentFactory
            implements FragmentBuilder_CardPickerFragmentV2.CardTypePickerFragmentV2Subcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private CardTypePickerFragmentV2SubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public FragmentBuilder_CardPickerFragmentV2.CardTypePickerFragmentV2Subcomponent create(CardTypePickerFragmentV2 fragment) {
            Preconditions.checkNotNull(fragment);
            return new CardTypePickerFragmentV2SubcomponentImpl(appComponentImpl, fragment);
        }
    }

    /**
     * The builder is named CardPickerFragment, but the accepted type is CardTypePickerFragment.
     * Keep the create parameter matched to the interface, not to the builder name.
     */
    public static final class CardTypePickerFragmentSubcomponentFactory
            implements FragmentBuilder_CardPickerFragment.CardTypePickerFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private CardTypePickerFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public FragmentBuilder_CardPickerFragment.CardTypePickerFragmentSubcomponent create(CardTypePickerFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new CardTypePickerFragmentSubcomponentImpl(appComponentImpl, fragment);
        }
    }

    /**
     * Creates the subcomponent for a ShipmentMethodPickerFragment instance. A null fragment is
     * rejected before construction.
     */
    public static final class ShipmentMethodPickerFragmentSubcomponentFactory
            implements FragmentBuilder_ShipmentMethodPickerFragment.ShipmentMethodPickerFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private ShipmentMethodPickerFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public FragmentBuilder_ShipmentMethodPickerFragment.ShipmentMethodPickerFragmentSubcomponent create(ShipmentMethodPickerFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new ShipmentMethodPickerFragmentSubcomponentImpl(appComponentImpl, fragment);
        }
    }

    /**
     * The builder spells PaywallV3 and the fragment spells PayWallV3. Java names are
     * case-sensitive, so each must be written exactly as declared.
     */
    public static final class PayWallV3MainFragmentSubcomponentFactory
            implements FragmentBuilder_PaywallV3MainFragment.PayWallV3MainFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private PayWallV3MainFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public FragmentBuilder_PaywallV3MainFragment.PayWallV3MainFragmentSubcomponent create(PayWallV3MainFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new PayWallV3MainFragmentSubcomponentImpl(appComponentImpl, fragment);
        }
    }

    /**
     * Creates the subcomponent for a ThemesFragment instance, one subcomponent per call.
     */
    public static final class ThemesFragmentSubcomponentFactory
            implements FragmentBuilder_ThemesFragment.ThemesFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private ThemesFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public FragmentBuilder_ThemesFragment.ThemesFragmentSubcomponent create(ThemesFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new ThemesFragmentSubcomponentImpl(appComponentImpl, fragment);
        }
    }

    /**
     * Creates the subcomponent for a BlocksFragment instance. The fragment must be non-null.
     */
    public static final class BlocksFragmentSubcomponentFactory
            implements FragmentBuilder_BlocksFragment.BlocksFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private BlocksFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public FragmentBuilder_BlocksFragment.BlocksFragmentSubcomponent create(BlocksFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new BlocksFragmentSubcomponentImpl(appComponentImpl, fragment);
        }
    }

    /**
     * Creates the subcomponent for an AddressEmptyListFragment instance. It is built separately
     * from the AddressListFragment subcomponent, even though the two share the same parent.
     */
    public static final class AddressEmptyListFragmentSubcomponentFactory
            implements FragmentBuilder_AddressEmptyListFragment.AddressEmptyListFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private AddressEmptyListFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public FragmentBuilder_AddressEmptyListFragment.AddressEmptyListFragmentSubcomponent create(AddressEmptyListFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new AddressEmptyListFragmentSubcomponentImpl(appComponentImpl, fragment);
        }
    }

    /**
     * Creates the subcomponent for an AddressListFragment instance. Each call returns a separate
     * subcomponent.
     */
    public static final class AddressListFragmentSubcomponentFactory
            implements FragmentBuilder_AddressListFragment.AddressListFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private AddressListFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public FragmentBuilder_AddressListFragment.AddressListFragmentSubcomponent create(AddressListFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new AddressListFragmentSubcomponentImpl(appComponentImpl, fragment);
        }
    }

    /**
     * Creates the subcomponent for an AddRelationshipBottomSheetDialog. It comes from a
     * FragmentBuilder interface, so its create takes the dialog where the others take a fragment.
     */
    public static final class AddRelationshipBottomSheetDialogSubcomponentFactory
            implements FragmentBuilder_AddRelationshipBottomSheetDialog.AddRelationshipBottomSheetDialogSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private AddRelationshipBottomSheetDialogSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public FragmentBuilder_AddRelationshipBottomSheetDialog.AddRelationshipBottomSheetDialogSubcomponent create(AddRelationshipBottomSheetDialog dialog) {
            // A null dialog is rejected here, just as a null fragment is elsewhere. Nothing is
            // constructed without a dialog.
            Preconditions.checkNotNull(dialog);
            return new AddRelationshipBottomSheetDialogSubcomponentImpl(appComponentImpl, dialog);
        }
    }

    /**
     * Creates the subcomponent for a RelationshipPickerFragment instance. The fragment must be
     * non-null.
     */
    public static final class RelationshipPickerFragmentSubcomponentFactory
            implements FragmentBuilder_RelationshipPickerFragment.RelationshipPickerFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private RelationshipPickerFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public FragmentBuilder_RelationshipPickerFragment.RelationshipPickerFragmentSubcomponent create(RelationshipPickerFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new RelationshipPickerFragmentSubcomponentImpl(appComponentImpl, fragment);
        }
    }

    /**
     * The builder is named MembershipDiscountV2Fragment, but the accepted type is
     * MembershipDiscountPaywallV2Fragment. The create parameter, not the builder name, fixes what
     * is bound.
     */
    public static final class MembershipDiscountPaywallV2FragmentSubcomponentFactory
            implements FragmentBuilder_MembershipDiscountV2Fragment.MembershipDiscountPaywallV2FragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private MembershipDiscountPaywallV2FragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public FragmentBuilder_MembershipDiscountV2Fragment.MembershipDiscountPaywallV2FragmentSubcomponent create(MembershipDiscountPaywallV2Fragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new MembershipDiscountPaywallV2FragmentSubcomponentImpl(appComponentImpl, fragment);
        }
    }

    public static final class HelpCentreArticleFragmentSubcomponentFactory
            implements FragmentBuilder_HelpCentreArticleFragment.HelpCentreArticleFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;
    }
}
