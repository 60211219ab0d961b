package com.jalmevel.android.di.components;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jalmevel.android.di.builders.FragmentBuilder_AddCardPaymentMethodFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_CardFrontReviewFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_GreetingCardAddMessageFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_GreetingCardPackSelectionFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_PaymentMethodPickerFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_PostcardAddMapBottomSheetFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_PostcardAddMessageFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_ProductFlowConfirmationV2Fragment;
import com.jalmevel.android.di.builders.FragmentBuilder_ProductFlowReviewFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_ScheduledFlowerDeliveryDialog;
import com.jalmevel.android.di.builders.FragmentBuilder_SendToSelfBottomSheetDialog;
import com.jalmevel.android.di.builders.FragmentBuilder_VideoDialogFragment;
import com.jalmevel.android.ui.address_book.send_to_self.view.SendToSelfBottomSheetDialog;
import com.jalmevel.android.ui.address_book.send_to_self.view.SendToSelfBottomSheetDialog_MembersInjector;
import com.jalmevel.android.ui.productflow.checkout.addCard.view.AddCardPaymentMethodFragment;
import com.jalmevel.android.ui.productflow.checkout.addCard.view.AddCardPaymentMethodFragment_MembersInjector;
import com.jalmevel.android.ui.productflow.checkout.cardFrontReview.view.CardFrontReviewFragment;
import com.jalmevel.android.ui.productflow.checkout.cardFrontReview.view.CardFrontReviewFragment_MembersInjector;
import com.jalmevel.android.ui.productflow.checkout.cardFrontReview.viewmodel.CardFrontReviewViewModel;
import com.jalmevel.android.ui.productflow.checkout.cardFrontReview.viewmodel.CardFrontReviewViewModel_Factory;
import com.jalmevel.android.ui.productflow.checkout.paymentMethodPicker.view.PaymentMethodPickerFragment;
import com.jalmevel.android.ui.productflow.checkout.paymentMethodPicker.view.PaymentMethodPickerFragment_MembersInjector;
import com.jalmevel.android.ui.productflow.checkout.scheduled_flower_delivery.view.ScheduledFlowerDeliveryDialog;
import com.jalmevel.android.ui.productflow.checkout.scheduled_flower_delivery.view.ScheduledFlowerDeliveryDialog_MembersInjector;
import com.jalmevel.android.ui.productflow.checkout.scheduled_flower_delivery.viewmodel.ScheduledFlowerDeliveryViewModel;
import com.jalmevel.android.ui.productflow.checkout.scheduled_flower_delivery.viewmodel.ScheduledFlowerDeliveryViewModel_Factory;
import com.jalmevel.android.ui.productflow.checkout.view.ProductFlowCheckoutFragment;
import com.jalmevel.android.ui.productflow.checkout.view.ProductFlowCheckoutFragment_MembersInjector;
import com.jalmevel.android.ui.productflow.confirmation.view.ProductFlowConfirmationV2Fragment;
import com.jalmevel.android.ui.productflow.confirmation.view.ProductFlowConfirmationV2Fragment_MembersInjector;
import com.jalmevel.android.ui.productflow.editor.gc_add_message.view.GreetingCardAddMessageFragment;
import com.jalmevel.android.ui.productflow.editor.gc_add_message.view.GreetingCardAddMessageFragment_MembersInjector;
import com.jalmevel.android.ui.productflow.editor.gc_pack_message_dialog.viewmodel.GcPackMessageSelectionViewModel;
import com.jalmevel.android.ui.productflow.editor.pc_add_map.view.PostcardAddMapBottomSheetFragment;
import com.jalmevel.android.ui.productflow.editor.pc_add_map.view.PostcardAddMapBottomSheetFragment_MembersInjector;
import com.jalmevel.android.ui.productflow.editor.pc_add_map.viewmodel.PostcardAddMapViewModel;
import com.jalmevel.android.ui.productflow.editor.pc_add_map.viewmodel.PostcardAddMapViewModel_Factory;
import com.jalmevel.android.ui.productflow.editor.pc_add_message.view.PostcardAddMessageFragment;
import com.jalmevel.android.ui.productflow.editor.pc_add_message.view.PostcardAddMessageFragment_MembersInjector;
import com.jalmevel.android.ui.productflow.howToVideo.view.VideoDialogFragment;
import com.jalmevel.android.ui.productflow.howToVideo.view.VideoDialogFragment_MembersInjector;
import com.jalmevel.android.use_cases.refactored_product_flow.greetingcard.UpdateGcPackMessageOptionUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.postcard.GetPostcardMapDataUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.postcard.GetPostcardMapDataUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.postcard.GetSpecialPlacesUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.postcard.GetSpecialPlacesUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.postcard.UpdatePostcardMapDataUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.postcard.UpdatePostcardMapDataUseCase_Factory;
import dagger.android.support.DaggerDialogFragment_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

/**
 * Root of the component. Each nested subcomponent injects exactly one fragment or dialog type and
 * reaches shared bindings through the AppComponentImpl it was given at construction.
 */
@DaggerGenerated
public final class DaggerAppComponent {
  public static final class PostcardAddMessageFragmentSubcomponentImpl implements FragmentBuilder_PostcardAddMessageFragment.PostcardAddMessageFragmentSubcomponent {
    private final PostcardAddMessageFragmentSubcomponentImpl postcardAddMessageFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    /**
     * Only code inside DaggerAppComponent can construct this subcomponent. The fragment instance
     * is accepted but not stored; injection works on the instance later passed to inject().
     */
    private PostcardAddMessageFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        PostcardAddMessageFragment arg0Instance) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(PostcardAddMessageFragment arg0) {
      injectPostcardAddMessageFragment(arg0);
    }

    /**
     * Sets fields on the given instance in place and returns that same instance.
     */
    @CanIgnoreReturnValue
    private PostcardAddMessageFragment injectPostcardAddMessageFragment(PostcardAddMessageFragment instance) {
      // The DaggerFragment supertype field is set before the fragment's own fields, following
      // Dagger's rule that supertype members are injected before subtype members.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      PostcardAddMessageFragment_MembersInjector.injectViewModelProvider(instance, appComponentImpl.postcardAddMessageViewModel_AssistedFactoryProvider);
      return instance;
    }
  }

  /**
   * Declared under FragmentBuilder_ProductFlowReviewFragment, but the type it injects is
   * ProductFlowCheckoutFragment.
   */
  public static final class ProductFlowCheckoutFragmentSubcomponentImpl implements FragmentBuilder_ProductFlowReviewFragment.ProductFlowCheckoutFragmentSubcomponent {
    private final ProductFlowCheckoutFragmentSubcomponentImpl productFlowCheckoutFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private ProductFlowCheckoutFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        ProductFlowCheckoutFragment arg0Instance) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(ProductFlowCheckoutFragment arg0) {
      injectProductFlowCheckoutFragment(arg0);
    }

    @CanIgnoreReturnValue
    private ProductFlowCheckoutFragment injectProductFlowCheckoutFragment(ProductFlowCheckoutFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // The payment helpers and the view model are passed as providers owned by the app component
      // rather than as built objects. Every checkout fragment therefore shares the same provider
      // objects and creates its own helper or view model from them.
      ProductFlowCheckoutFragment_MembersInjector.injectPayPalHelper(instance, appComponentImpl.payPalBraintreeHelper_AssistedFactoryProvider);
      ProductFlowCheckoutFragment_MembersInjector.injectGPayHelper(instance, appComponentImpl.gPayBraintreeHelper_AssistedFactoryProvider);
      // The formatter is resolved at this point as an instance, not as a provider. A different
      // value reaches the fragment only on a later inject call.
      ProductFlowCheckoutFragment_MembersInjector.injectCreditsFormatter(instance, appComponentImpl.creditsFormatter());
      ProductFlowCheckoutFragment_MembersInjector.injectViewModelProvider(instance, appComponentImpl.productFlowCheckoutViewModel_AssistedFactoryProvider);
      return instance;
    }
  }

  public static final class ProductFlowConfirmationV2FragmentSubcomponentImpl implements FragmentBuilder_ProductFlowConfirmationV2Fragment.ProductFlowConfirmationV2FragmentSubcomponent {
    private final ProductFlowConfirmationV2FragmentSubcomponentImpl productFlowConfirmationV2FragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private ProductFlowConfirmationV2FragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        ProductFlowConfirmationV2Fragment arg0Instance) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(ProductFlowConfirmationV2Fragment arg0) {
      injectProductFlowConfirmationV2Fragment(arg0);
    }

    @CanIgnoreReturnValue
    private ProductFlowConfirmationV2Fragment injectProductFlowConfirmationV2Fragment(ProductFlowConfirmationV2Fragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      ProductFlowConfirmationV2Fragment_MembersInjector.injectViewModelProvider(instance, appComponentImpl.productFlowConfirmationViewModel_AssistedFactoryProvider);
      return instance;
    }
  }

  public static final class GreetingCardAddMessageFragmentSubcomponentImpl implements FragmentBuilder_GreetingCardAddMessageFragment.GreetingCardAddMessageFragmentSubcomponent {
    private final GreetingCardAddMessageFragmentSubcomponentImpl greetingCardAddMessageFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private GreetingCardAddMessageFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        GreetingCardAddMessageFragment arg0Instance) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(GreetingCardAddMessageFragment arg0) {
      injectGreetingCardAddMessageFragment(arg0);
    }

    @CanIgnoreReturnValue
    private GreetingCardAddMessageFragment injectGreetingCardAddMessageFragment(GreetingCardAddMessageFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      GreetingCardAddMessageFragment_MembersInjector.injectViewModelProvider(instance, appComponentImpl.greetingCardAddMessageViewModel_AssistedFactoryProvider);
      return instance;
    }
  }

  /**
   * Unlike the subcomponents that only forward app-level providers, this one builds its own
   * use-case and view model providers on top of app-level repositories.
   */
  public static final class PostcardAddMapBottomSheetFragmentSubcomponentImpl implements FragmentBuilder_PostcardAddMapBottomSheetFragment.PostcardAddMapBottomSheetFragmentSubcomponent {
    private final PostcardAddMapBottomSheetFragmentSubcomponentImpl postcardAddMapBottomSheetFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    /**
     * These fields are assigned in initialize rather than at declaration, because their factories
     * need appComponentImpl, which is only available after the constructor has stored it.
     */
    private Provider<GetSpecialPlacesUseCase> getSpecialPlacesUseCaseProvider;

    private Provider<GetPostcardMapDataUseCase> getPostcardMapDataUseCaseProvider;

    private Provider<UpdatePostcardMapDataUseCase> updatePostcardMapDataUseCaseProvider;

    private Provider<PostcardAddMapViewModel> postcardAddMapViewModelProvider;

    /**
     * The fragment instance is passed on to initialize but is not stored in any field.
     */
    private PostcardAddMapBottomSheetFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        PostcardAddMapBottomSheetFragment arg0Instance) {
      this.appComponentImpl = appComponentImpl;

      // initialize must run after appComponentImpl is assigned, since every factory call reads
      // provider fields from it; swapping the two statements would dereference a null reference.
      initialize(arg0Instance);

    }

    /**
     * Builds the provider chain once for each subcomponent instance. Each create call wraps
     * providers, not objects, so no use case or view model is constructed here; construction
     * happens only when the fragment calls get() on its view model provider.
     */
    private void initialize(final PostcardAddMapBottomSheetFragment arg0Instance) {
      this.getSpecialPlacesUseCaseProvider = GetSpecialPlacesUseCase_Factory.create(appComponentImpl.productRepositoryRefactoredProvider, appComponentImpl.specialPlacesRepositoryProvider);
      this.getPostcardMapDataUseCaseProvider = GetPostcardMapDataUseCase_Factory.create(appComponentImpl.orderRepositoryRefactoredProvider);
      this.updatePostcardMapDataUseCaseProvider = UpdatePostcardMapDataUseCase_Factory.create(appComponentImpl.mapRepositoryRefactoredProvider, appComponentImpl.postcardRepositoryRefactoredProvider, appComponentImpl.orderRepositoryRefactoredProvider, appComponentImpl.provideMapFormatterProvider);
      // The three use-case providers must be assigned before this line, because the view model
      // factory captures the provider fields as they are at this moment; moving this line above
      // them would hand it null fields.
      this.postcardAddMapViewModelProvider = PostcardAddMapViewModel_Factory.create(getSpecialPlacesUseCaseProvider, getPostcardMapDataUseCaseProvider, updatePostcardMapDataUseCaseProvider, appComponentImpl.productFlowAnalyticsInteractorProvider);
    }

    @Override
    public void inject(PostcardAddMapBottomSheetFragment arg0) {
      injectPostcardAddMapBottomSheetFragment(arg0);
    }

    @CanIgnoreReturnValue
    private PostcardAddMapBottomSheetFragment injectPostcardAddMapBottomSheetFragment(PostcardAddMapBottomSheetFragment instance) {
      // Unlike most subcomponents here, no AndroidInjector is assigned; only the view model
      // provider is set on this bottom sheet.
      PostcardAddMapBottomSheetFragment_MembersInjector.injectViewModelProvider(instance, postcardAddMapViewModelProvider);
      return instance;
    }
  }

  /**
   * Builds its own view model provider over the app-level order repository, and also assigns the
   * DaggerFragment AndroidInjector.
   */
  public static final class CardFrontReviewFragmentSubcomponentImpl implements FragmentBuilder_CardFrontReviewFragment.CardFrontReviewFragmentSubcomponent {
    private final CardFrontReviewFragmentSubcomponentImpl cardFrontReviewFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private Provider<CardFrontReviewViewModel> cardFrontReviewViewModelProvider;

    private CardFrontReviewFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        CardFrontReviewFragment arg0Instance) {
      this.appComponentImpl = appComponentImpl;

      // Same ordering rule as the map subcomponent: appComponentImpl has to be set first, because
      // initialize reads the order repository provider from it.
      initialize(arg0Instance);

    }

    private void initialize(final CardFrontReviewFragment arg0Instance) {
      // This provider is not wrapped in a caching provider, so each get() builds a new view model
      // over the app-wide order repository provider. How often that happens is up to the fragment.
      this.cardFrontReviewViewModelProvider = CardFrontReviewViewModel_Factory.create(appComponentImpl.orderRepositoryRefactoredProvider);
    }

    @Override
    public void inject(CardFrontReviewFragment arg0) {
      injectCardFrontReviewFragment(arg0);
    }

    @CanIgnoreReturnValue
    private CardFrontReviewFragment injectCardFrontReviewFragment(CardFrontReviewFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CardFrontReviewFragment_MembersInjector.injectViewModelProvider(instance, cardFrontReviewViewModelProvider);
      return instance;
    }
  }

  public static final class VideoDialogFragmentSubcomponentImpl implements FragmentBuilder_VideoDialogFragment.VideoDialogFragmentSubcomponent {
    private final VideoDialogFragmentSubcomponentImpl videoDialogFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private VideoDialogFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        VideoDialogFragment arg0Instance) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(VideoDialogFragment arg0) {
      injectVideoDialogFragment(arg0);
    }

    @CanIgnoreReturnValue
    private VideoDialogFragment injectVideoDialogFragment(VideoDialogFragment instance) {
      // Here the AndroidInjector field belongs to the DaggerDialogFragment supertype, so that
      // type's members injector is used instead of DaggerFragment's.
      DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      VideoDialogFragment_MembersInjector.injectViewModelProvider(instance, appComponentImpl.videoDialogViewModel_AssistedFactoryProvider);
      return instance;
    }
  }

  public static final class PaymentMethodPickerFragmentSubcomponentImpl implements FragmentBuilder_PaymentMethodPickerFragment.PaymentMethodPickerFragmentSubcomponent {
    private final PaymentMethodPickerFragmentSubcomponentImpl paymentMethodPickerFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private PaymentMethodPickerFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        PaymentMethodPickerFragment arg0Instance) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(PaymentMethodPickerFragment arg0) {
      injectPaymentMethodPickerFragment(arg0);
    }

    @CanIgnoreReturnValue
    private PaymentMethodPickerFragment injectPaymentMethodPickerFragment(PaymentMethodPickerFragment instance) {
      // Only the view model provider is set; this method assigns no AndroidInjector.
      PaymentMethodPickerFragment_MembersInjector.injectViewModelProvider(instance, appComponentImpl.paymentMethodPickerViewModel_AssistedFactoryProvider);
      return instance;
    }
  }

  /**
   * Builds its own view model provider over the app-level gift repository. Its inject method sets
   * only that provider.
   */
  public static final class ScheduledFlowerDeliveryDialogSubcomponentImpl implements FragmentBuilder_ScheduledFlowerDeliveryDialog.ScheduledFlowerDeliveryDialogSubcomponent {
    private final ScheduledFlowerDeliveryDialogSubcomponentImpl scheduledFlowerDeliveryDialogSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private Provider<ScheduledFlowerDeliveryViewModel> scheduledFlowerDeliveryViewModelProvider;

    private ScheduledFlowerDeliveryDialogSubcomponentImpl(AppComponentImpl appComponentImpl,
        ScheduledFlowerDeliveryDialog arg0Instance) {
      this.appComponentImpl = appComponentImpl;

      // appComponentImpl has to be set first, because initialize reads the gift repository
      // provider from it.
      initialize(arg0Instance);

    }

    private void initialize(final ScheduledFlowerDeliveryDialog arg0Instance) {
      // Each get() on this provider builds a new view model over the gift repository provider. The
      // provider lives only as long as this subcomponent instance.
      this.scheduledFlowerDeliveryViewModelProvider = ScheduledFlowerDeliveryViewModel_Factory.create(appComponentImpl.giftRepositoryProvider);
    }

    @Override
    public void inject(ScheduledFlowerDeliveryDialog arg0) {
      injectScheduledFlowerDeliveryDialog(arg0);
    }

    @CanIgnoreReturnValue
    private ScheduledFlowerDeliveryDialog injectScheduledFlowerDeliveryDialog(ScheduledFlowerDeliveryDialog instance) {
      // Only the view model provider is set; this method assigns no AndroidInjector.
      ScheduledFlowerDeliveryDialog_MembersInjector.injectViewModelProvider(instance, scheduledFlowerDeliveryViewModelProvider);
      return instance;
    }
  }

  public static final class AddCardPaymentMethodFragmentSubcomponentImpl implements FragmentBuilder_AddCardPaymentMethodFragment.AddCardPaymentMethodFragmentSubcomponent {
    private final AddCardPaymentMethodFragmentSubcomponentImpl addCardPaymentMethodFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private AddCardPaymentMethodFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AddCardPaymentMethodFragment arg0Instance) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(AddCardPaymentMethodFragment arg0) {
      injectAddCardPaymentMethodFragment(arg0);
    }

    @CanIgnoreReturnValue
    private AddCardPaymentMethodFragment injectAddCardPaymentMethodFragment(AddCardPaymentMethodFragment instance) {
      // The card helper and the view model are both given as providers taken from the app
      // component, so every instance of this fragment shares the same provider objects. No
      // AndroidInjector is assigned here.
      AddCardPaymentMethodFragment_MembersInjector.injectCardBraintreeHelper(instance, appComponentImpl.cardBraintreeHelper_AssistedFactoryProvider);
      AddCardPaymentMethodFragment_MembersInjector.injectViewModelProvider(instance, appComponentImpl.addPaymentMethodViewModel_AssistedFactoryProvider);
      return instance;
    }
  }

  public static final class SendToSelfBottomSheetDialogSubcomponentImpl implements FragmentBuilder_SendToSelfBottomSheetDialog.SendToSelfBottomSheetDialogSubcomponent {
    private final SendToSelfBottomSheetDialogSubcomponentImpl sendToSelfBottomSheetDialogSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private SendToSelfBottomSheetDialogSubcomponentImpl(AppComponentImpl appComponentImpl,
        SendToSelfBottomSheetDialog arg0Instance) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(SendToSelfBottomSheetDialog arg0) {
      injectSendToSelfBottomSheetDialog(arg0);
    }

    @CanIgnoreReturnValue
    private SendToSelfBottomSheetDialog injectSendToSelfBottomSheetDialog(SendToSelfBottomSheetDialog instance) {
      // Only the view model provider is set; this method assigns no AndroidInjector.
      SendToSelfBottomSheetDialog_MembersInjector.injectViewModelProvider(instance, appComponentImpl.sendToSelfViewModel_AssistedFactoryProvider);
      return instance;
    }
  }

  /**
   * Declared under FragmentBuilder_GreetingCardPackSelectionFragment, but its providers are for
   * the pack message option use case and GcPackMessageSelectionViewModel.
   */
  public static final class GcPackMessageSelectionFragmentSubcomponentImpl implements FragmentBuilder_GreetingCardPackSelectionFragment.GcPackMessageSelectionFragmentSubcomponent {
    private final GcPackMessageSelectionFragmentSubcomponentImpl gcPackMessageSelectionFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private Provider<UpdateGcPackMessageOptionUseCase> updateGcPackMessageOptionUseCaseProvider;

    private Provider<GcPackMessageSelectionViewModel> gcPackMessageSelectionViewModelProvider;
  }
}
