package com.jalmevel.android.di.components;

import com.jalmevel.android.di.builders.FragmentBuilder_AddCardPaymentMethodFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_CancelMembershipFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_CardEnvelopeReviewFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_CardFrontReviewFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_ChristmasListFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_EventsCalendarFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_FlowerShopFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_GiftDetailsFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_GiftVariantDialog;
import com.jalmevel.android.di.builders.FragmentBuilder_GiftsFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_GreetingCardAddMessageFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_GreetingCardPackSelectionFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_ManagePaymentMethodsFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_OccasionPanelsFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_OnBoardingV2RelationshipsFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_PaymentMethodPickerFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_PostcardAddMapBottomSheetFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_PostcardAddMessageFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_ProductFlowConfirmationV2Fragment;
import com.jalmevel.android.di.builders.FragmentBuilder_ProductFlowReviewFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_ScheduledFlowerDeliveryDialog;
import com.jalmevel.android.di.builders.FragmentBuilder_SendToSelfBottomSheetDialog;
import com.jalmevel.android.di.builders.FragmentBuilder_UserProfileFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_VideoDialogFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_YourChristmasListFragment;
import com.jalmevel.android.ui.address_book.christmas_list.main.ui.ChristmasListFragment;
import com.jalmevel.android.ui.address_book.christmas_list.your_christmas_list.ui.YourChristmasListFragment;
import com.jalmevel.android.ui.address_book.events_calendar.main.ui.EventsCalendarFragment;
import com.jalmevel.android.ui.address_book.send_to_self.view.SendToSelfBottomSheetDialog;
import com.jalmevel.android.ui.cancel_membership.main.view.CancelMembershipFragment;
import com.jalmevel.android.ui.gifting.browsing.view.GiftsFragment;
import com.jalmevel.android.ui.gifting.details.view.GiftDetailsFragment;
import com.jalmevel.android.ui.gifting.flower_shop.view.FlowerShopFragment;
import com.jalmevel.android.ui.gifting.variants.view.GiftVariantDialog;
import com.jalmevel.android.ui.onboarding.occasion_panels.view.OccasionPanelsFragment;
import com.jalmevel.android.ui.onboarding_v2.relationship_screen.view.OnBoardingV2RelationshipsFragment;
import com.jalmevel.android.ui.payment.manage.main.ui.ManagePaymentMethodsFragment;
import com.jalmevel.android.ui.productflow.checkout.addCard.view.AddCardPaymentMethodFragment;
import com.jalmevel.android.ui.productflow.checkout.cardEnvelopeReview.view.CardEnvelopeReviewFragment;
import com.jalmevel.android.ui.productflow.checkout.cardFrontReview.view.CardFrontReviewFragment;
import com.jalmevel.android.ui.productflow.checkout.paymentMethodPicker.view.PaymentMethodPickerFragment;
import com.jalmevel.android.ui.productflow.checkout.scheduled_flower_delivery.view.ScheduledFlowerDeliveryDialog;
import com.jalmevel.android.ui.productflow.checkout.view.ProductFlowCheckoutFragment;
import com.jalmevel.android.ui.productflow.confirmation.view.ProductFlowConfirmationV2Fragment;
import com.jalmevel.android.ui.productflow.editor.gc_add_message.view.GreetingCardAddMessageFragment;
import com.jalmevel.android.ui.productflow.editor.gc_pack_message_dialog.view.GcPackMessageSelectionFragment;
import com.jalmevel.android.ui.productflow.editor.pc_add_map.view.PostcardAddMapBottomSheetFragment;
import com.jalmevel.android.ui.productflow.editor.pc_add_message.view.PostcardAddMessageFragment;
import com.jalmevel.android.ui.productflow.howToVideo.view.VideoDialogFragment;
import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

/**
 * Holds one factory per fragment or dialog type. Each factory ties a single UI instance to the
 * shared application graph. Every factory constructor is private, so only code nested in this
 * class can create a factory.
 */
@DaggerGenerated
public final class DaggerAppComponent {

  /**
   * Factory for PostcardAddMessageFragment subcomponents. The factories below follow the same
   * rules: keep the application graph, reject a null instance, and return a new subcomponent on
   * every call.
   */
  public static final class PostcardAddMessageFragmentSubcomponentFactory implements FragmentBuilder_PostcardAddMessageFragment.PostcardAddMessageFragmentSubcomponent.Factory {
    /**
     * Every subcomponent this factory creates shares this object by reference. Bindings held by
     * the application graph are therefore the same objects across all fragments, not per-fragment
     * copies.
     */
    private final AppComponentImpl appComponentImpl;

    /**
     * Private, so only code within DaggerAppComponent can build this factory. The graph passed in
     * here is the one every created subcomponent reads from.
     */
    private PostcardAddMessageFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * The declared return type is the subcomponent interface from the builder. Callers see only
     * that interface and never the Impl class, so the Impl can change without touching call sites.
     */
    @Override
    public FragmentBuilder_PostcardAddMessageFragment.PostcardAddMessageFragmentSubcomponent create(
        PostcardAddMessageFragment arg0) {
      // A null fragment fails here with a NullPointerException. This happens before any
      // subcomponent exists, so no subcomponent is ever built around a null instance.
      Preconditions.checkNotNull(arg0);
      // Nothing is cached. Calling create twice with the same fragment gives two separate
      // subcomponents, and state scoped to a subcomponent is not shared between them.
      return new PostcardAddMessageFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  /**
   * The builder is named for a review fragment, but the instance bound here is
   * ProductFlowCheckoutFragment. Find this binding through
   * ProductFlowCheckoutFragmentSubcomponent, not through the builder's name.
   */
  public static final class ProductFlowCheckoutFragmentSubcomponentFactory implements FragmentBuilder_ProductFlowReviewFragment.ProductFlowCheckoutFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ProductFlowCheckoutFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_ProductFlowReviewFragment.ProductFlowCheckoutFragmentSubcomponent create(
        ProductFlowCheckoutFragment arg0) {
      // Same null check as the postcard factory. A null checkout fragment is rejected before the
      // subcomponent is built.
      Preconditions.checkNotNull(arg0);
      // The checkout subcomponent gets the same application graph as every other factory here.
      // Checkout and confirmation screens therefore see the same application-level objects.
      return new ProductFlowCheckoutFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  public static final class ProductFlowConfirmationV2FragmentSubcomponentFactory implements FragmentBuilder_ProductFlowConfirmationV2Fragment.ProductFlowConfirmationV2FragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ProductFlowConfirmationV2FragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_ProductFlowConfirmationV2Fragment.ProductFlowConfirmationV2FragmentSubcomponent create(
        ProductFlowConfirmationV2Fragment arg0) {
      // Only the V2 confirmation fragment is bound in this class. Its subcomponent is tied to
      // ProductFlowConfirmationV2Fragment and no other type.
      Preconditions.checkNotNull(arg0);
      return new ProductFlowConfirmationV2FragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  public static final class GreetingCardAddMessageFragmentSubcomponentFactory implements FragmentBuilder_GreetingCardAddMessageFragment.GreetingCardAddMessageFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private GreetingCardAddMessageFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_GreetingCardAddMessageFragment.GreetingCardAddMessageFragmentSubcomponent create(
        GreetingCardAddMessageFragment arg0) {
      // This rejects a null greeting-card message fragment, in the same way the postcard message
      // factory rejects a null postcard fragment. The two screens keep separate subcomponent
      // types.
      Preconditions.checkNotNull(arg0);
      return new GreetingCardAddMessageFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  public static final class PostcardAddMapBottomSheetFragmentSubcomponentFactory implements FragmentBuilder_PostcardAddMapBottomSheetFragment.PostcardAddMapBottomSheetFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PostcardAddMapBottomSheetFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_PostcardAddMapBottomSheetFragment.PostcardAddMapBottomSheetFragmentSubcomponent create(
        PostcardAddMapBottomSheetFragment arg0) {
      // This bottom sheet goes through the same factory path as a full-screen fragment. The
      // factory does not treat sheets or dialogs differently.
      Preconditions.checkNotNull(arg0);
      return new PostcardAddMapBottomSheetFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  public static final class CardFrontReviewFragmentSubcomponentFactory implements FragmentBuilder_CardFrontReviewFragment.CardFrontReviewFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private CardFrontReviewFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_CardFrontReviewFragment.CardFrontReviewFragmentSubcomponent create(
        CardFrontReviewFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new CardFrontReviewFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  /**
   * VideoDialogFragment gets its own subcomponent per create call, just as the fragments do. A new
   * dialog instance therefore never reuses an earlier dialog's subcomponent.
   */
  public static final class VideoDialogFragmentSubcomponentFactory implements FragmentBuilder_VideoDialogFragment.VideoDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private VideoDialogFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_VideoDialogFragment.VideoDialogFragmentSubcomponent create(
        VideoDialogFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new VideoDialogFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  public static final class PaymentMethodPickerFragmentSubcomponentFactory implements FragmentBuilder_PaymentMethodPickerFragment.PaymentMethodPickerFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PaymentMethodPickerFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_PaymentMethodPickerFragment.PaymentMethodPickerFragmentSubcomponent create(
        PaymentMethodPickerFragment arg0) {
      // The payment picker, add-card and manage-payment factories are independent of each other.
      // Each one builds its own subcomponent and shares only the application graph.
      Preconditions.checkNotNull(arg0);
      return new PaymentMethodPickerFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  public static final class ScheduledFlowerDeliveryDialogSubcomponentFactory implements FragmentBuilder_ScheduledFlowerDeliveryDialog.ScheduledFlowerDeliveryDialogSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ScheduledFlowerDeliveryDialogSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_ScheduledFlowerDeliveryDialog.ScheduledFlowerDeliveryDialogSubcomponent create(
        ScheduledFlowerDeliveryDialog arg0) {
      // This dialog is bound the same way as the other fragments. A null
      // ScheduledFlowerDeliveryDialog is rejected here.
      Preconditions.checkNotNull(arg0);
      return new ScheduledFlowerDeliveryDialogSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  public static final class AddCardPaymentMethodFragmentSubcomponentFactory implements FragmentBuilder_AddCardPaymentMethodFragment.AddCardPaymentMethodFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AddCardPaymentMethodFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_AddCardPaymentMethodFragment.AddCardPaymentMethodFragmentSubcomponent create(
        AddCardPaymentMethodFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new AddCardPaymentMethodFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  public static final class SendToSelfBottomSheetDialogSubcomponentFactory implements FragmentBuilder_SendToSelfBottomSheetDialog.SendToSelfBottomSheetDialogSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SendToSelfBottomSheetDialogSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_SendToSelfBottomSheetDialog.SendToSelfBottomSheetDialogSubcomponent create(
        SendToSelfBottomSheetDialog arg0) {
      // This bottom-sheet dialog follows the same null check and new-instance rule as the other
      // factories.
      Preconditions.checkNotNull(arg0);
      return new SendToSelfBottomSheetDialogSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  /**
   * The factory is reached through FragmentBuilder_GreetingCardPackSelectionFragment, but the type
   * bound is GcPackMessageSelectionFragment. Use the fragment's class name, not the builder's
   * name, to find this binding.
   */
  public static final class GcPackMessageSelectionFragmentSubcomponentFactory implements FragmentBuilder_GreetingCardPackSelectionFragment.GcPackMessageSelectionFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private GcPackMessageSelectionFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_GreetingCardPackSelectionFragment.GcPackMessageSelectionFragmentSubcomponent create(
        GcPackMessageSelectionFragment arg0) {
      // A null GcPackMessageSelectionFragment is rejected before its subcomponent is built.
      Preconditions.checkNotNull(arg0);
      return new GcPackMessageSelectionFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  public static final class CardEnvelopeReviewFragmentSubcomponentFactory implements FragmentBuilder_CardEnvelopeReviewFragment.CardEnvelopeReviewFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private CardEnvelopeReviewFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_CardEnvelopeReviewFragment.CardEnvelopeReviewFragmentSubcomponent create(
        CardEnvelopeReviewFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new CardEnvelopeReviewFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  public static final class FlowerShopFragmentSubcomponentFactory implements FragmentBuilder_FlowerShopFragment.FlowerShopFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private FlowerShopFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_FlowerShopFragment.FlowerShopFragmentSubcomponent create(
        FlowerShopFragment arg0) {
      // The flower shop, gifts, gift details and gift variant screens each get their own
      // subcomponent type. None of them shares a subcomponent with another.
      Preconditions.checkNotNull(arg0);
      return new FlowerShopFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  public static final class GiftsFragmentSubcomponentFactory implements FragmentBuilder_GiftsFragment.GiftsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private GiftsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_GiftsFragment.GiftsFragmentSubcomponent create(GiftsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new GiftsFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  public static final class GiftDetailsFragmentSubcomponentFactory implements FragmentBuilder_GiftDetailsFragment.GiftDetailsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private GiftDetailsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_GiftDetailsFragment.GiftDetailsFragmentSubcomponent create(
        GiftDetailsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new GiftDetailsFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  public static final class GiftVariantDialogSubcomponentFactory implements FragmentBuilder_GiftVariantDialog.GiftVariantDialogSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private GiftVariantDialogSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_GiftVariantDialog.GiftVariantDialogSubcomponent create(
        GiftVariantDialog arg0) {
      // GiftVariantDialog is a dialog, but its factory behaves exactly like the fragment
      // factories. It checks for null and returns a new subcomponent.
      Preconditions.checkNotNull(arg0);
      return new GiftVariantDialogSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  /**
   * OnBoardingV2RelationshipsFragment comes from the onboarding_v2 package. OccasionPanelsFragment
   * comes from the onboarding package. Each has its own factory and subcomponent type.
   */
  public static final class OnBoardingV2RelationshipsFragmentSubcomponentFactory implements FragmentBuilder_OnBoardingV2RelationshipsFragment.OnBoardingV2RelationshipsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private OnBoardingV2RelationshipsFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_OnBoardingV2RelationshipsFragment.OnBoardingV2RelationshipsFragmentSubcomponent create(
        OnBoardingV2RelationshipsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new OnBoardingV2RelationshipsFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  public static final class YourChristmasListFragmentSubcomponentFactory implements FragmentBuilder_YourChristmasListFragment.YourChristmasListFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private YourChristmasListFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_YourChristmasListFragment.YourChristmasListFragmentSubcomponent create(
        YourChristmasListFragment arg0) {
      // The Christmas list screens (YourChristmasListFragment and ChristmasListFragment) have
      // separate factories. Neither screen's subcomponent can be used for the other.
      Preconditions.checkNotNull(arg0);
      return new YourChristmasListFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  public static final class CancelMembershipFragmentSubcomponentFactory implements FragmentBuilder_CancelMembershipFragment.CancelMembershipFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private CancelMembershipFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_CancelMembershipFragment.CancelMembershipFragmentSubcomponent create(
        CancelMembershipFragment arg0) {
      // A null CancelMembershipFragment is rejected before its subcomponent is built.
      Preconditions.checkNotNull(arg0);
      return new CancelMembershipFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  public static final class ChristmasListFragmentSubcomponentFactory implements FragmentBuilder_ChristmasListFragment.ChristmasListFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ChristmasListFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_ChristmasListFragment.ChristmasListFragmentSubcomponent create(
        ChristmasListFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ChristmasListFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  public static final class OccasionPanelsFragmentSubcomponentFactory implements FragmentBuilder_OccasionPanelsFragment.OccasionPanelsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private OccasionPanelsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_OccasionPanelsFragment.OccasionPanelsFragmentSubcomponent create(
        OccasionPanelsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new OccasionPanelsFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  public static final class EventsCalendarFragmentSubcomponentFactory implements FragmentBuilder_EventsCalendarFragment.EventsCalendarFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private EventsCalendarFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_EventsCalendarFragment.EventsCalendarFragmentSubcomponent create(
        EventsCalendarFragment arg0) {
      // EventsCalendarFragment is bound on its own, and its subcomponent only ever holds that
      // fragment type.
      Preconditions.checkNotNull(arg0);
      return new EventsCalendarFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  public static final class ManagePaymentMethodsFragmentSubcomponentFactory implements FragmentBuilder_ManagePaymentMethodsFragment.ManagePaymentMethodsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ManagePaymentMethodsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_ManagePaymentMethodsFragment.ManagePaymentMethodsFragmentSubcomponent create(
        ManagePaymentMethodsFragment arg0) {
      // The manage-payments screen has a subcomponent separate from the checkout payment picker's,
      // even though both deal with payment methods.
      Preconditions.checkNotNull(arg0);
      return new ManagePaymentMethodsFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  /**
   * Factory for UserProfileFragment subcomponents. Like the others, it holds only the shared
   * application graph.
   */
  public static final class UserProfileFragmentSubcomponentFactory implements FragmentBuilder_UserProfileFragment.UserProfileFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private UserProfileFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      // The application graph is stored once per factory and is never reassigned afterwards.
      this.appComponentImpl = appComponentImpl;
    }
  }
}
