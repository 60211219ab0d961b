package com.jalmevel.android.di.components;

import com.jalmevel.android.di.builders.FragmentBuilder_AccountBottomSheetFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_BaseFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_CheckoutFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_CheckoutFragmentV2;
import com.jalmevel.android.di.builders.FragmentBuilder_CrossSaleFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_GCPacksMessageOptionsBottomSheetDialog;
import com.jalmevel.android.di.builders.FragmentBuilder_HistoryTabFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_ImagePickerFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_IncentiveOfferBottomSheetDialog;
import com.jalmevel.android.di.builders.FragmentBuilder_MemberTabFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_PfAddAddressControlsFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_PfAddAddressFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_PfAddImageControlsFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_PfAddImageFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_PfAddInlayControlsFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_PfAddInlayFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_PostcardAddMessageFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_ProductFlowAddImageFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_ProductFlowLoadingFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_ProductFlowMainFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_ProductFlowPickerFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_RatingBottomSheetDialog;
import com.jalmevel.android.di.builders.FragmentBuilder_RatingFeedbackFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_RatingSelectionFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_SignInConflictFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_SwitchPaymentMethodFragment;
import com.jalmevel.android.ui.account.AccountBottomSheetFragment;
import com.jalmevel.android.ui.activities.BaseFragment;
import com.jalmevel.android.ui.fragments.imagePicker.ImagePickerFragment;
import com.jalmevel.android.ui.history.history_tab.HistoryTabFragment;
import com.jalmevel.android.ui.incentive_offer.IncentiveOfferBottomSheetDialog;
import com.jalmevel.android.ui.member_tab.MemberTabFragment;
import com.jalmevel.android.ui.onboarding.sign_up_flow_v2.SignInConflictFragment;
import com.jalmevel.android.ui.order_proposition.cross_sale.CrossSaleFragment;
import com.jalmevel.android.ui.payment.change.SwitchPaymentMethodFragment;
import com.jalmevel.android.ui.payment.checkout.CheckoutFragment;
import com.jalmevel.android.ui.payment.checkoutV2.CheckoutFragmentV2;
import com.jalmevel.android.ui.photoframe.add_address.PFAddAddressControlsFragment;
import com.jalmevel.android.ui.photoframe.add_address.PFAddAddressFragment;
import com.jalmevel.android.ui.photoframe.add_image.PFAddImageControlsFragment;
import com.jalmevel.android.ui.photoframe.add_image.PFAddImageFragment;
import com.jalmevel.android.ui.photoframe.add_inlay.PFAddInlayControlsFragment;
import com.jalmevel.android.ui.photoframe.add_inlay.PFAddInlayFragment;
import com.jalmevel.android.ui.productflow.editor.add_image.view.ProductFlowAddImageFragment;
import com.jalmevel.android.ui.productflow.loading.view.ProductFlowLoadingFragment;
import com.jalmevel.android.ui.productflow.main.view.ProductFlowMainFragment;
import com.jalmevel.android.ui.productflow.picker.view.ProductFlowPickerFragment;
import com.jalmevel.android.ui.rating.RatingBottomSheetDialog;
import com.jalmevel.android.ui.rating.RatingFeedbackFragment;
import com.jalmevel.android.ui.rating.RatingSelectionFragment;
import com.jalmevel.android.ui.themes.bottom_sheet.GCPacksMessageOptionsBottomSheetDialog;
import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

/**
 * Holds one factory type per fragment or dialog class. Every factory follows the same rule: it
 * keeps the parent component it was built with and, on each create call, pairs that parent with
 * the given instance in a new subcomponent. A change to how one factory behaves usually has to be
 * mirrored in all of them to keep fragments consistent.
 */
@DaggerGenerated
public final class DaggerAppComponent {
  /**
   * Creates the subcomponent for SignInConflictFragment. The fragment passed to create becomes the
   * instance bound inside that subcomponent.
   */
  public static final class SignInConflictFragmentSubcomponentFactory implements FragmentBuilder_SignInConflictFragment.SignInConflictFragmentSubcomponent.Factory {
    /**
     * The single parent component shared by every subcomponent this factory creates. Bindings held
     * by the parent are reached through this one reference, so all fragments see the same
     * parent-held instances.
     */
    private final AppComponentImpl appComponentImpl;

    /**
     * Private, so only DaggerAppComponent can create factories. This keeps each factory tied to
     * exactly one AppComponentImpl for its whole life.
     */
    private SignInConflictFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_SignInConflictFragment.SignInConflictFragmentSubcomponent create(SignInConflictFragment arg0) {
      // Rejects a null fragment with a NullPointerException before anything is built. The
      // subcomponent constructor therefore never receives null as the instance it binds.
      Preconditions.checkNotNull(arg0);
      // Every call builds a fresh subcomponent and nothing is cached here. Two calls for the same
      // fragment produce two separate subcomponents that share only appComponentImpl.
      return new SignInConflictFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  /**
   * Builds subcomponents for GCPacksMessageOptionsBottomSheetDialog. Dialogs use the same
   * per-instance pattern as ordinary fragments.
   */
  public static final class GCPacksMessageOptionsBottomSheetDialogSubcomponentFactory implements FragmentBuilder_GCPacksMessageOptionsBottomSheetDialog.GCPacksMessageOptionsBottomSheetDialogSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private GCPacksMessageOptionsBottomSheetDialogSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_GCPacksMessageOptionsBottomSheetDialog.GCPacksMessageOptionsBottomSheetDialogSubcomponent create(GCPacksMessageOptionsBottomSheetDialog arg0) {
      // A null dialog fails here, before the subcomponent exists.
      Preconditions.checkNotNull(arg0);
      return new GCPacksMessageOptionsBottomSheetDialogSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  /**
   * Builds subcomponents for IncentiveOfferBottomSheetDialog, each bound to the one dialog
   * instance passed in.
   */
  public static final class IncentiveOfferBottomSheetDialogSubcomponentFactory implements FragmentBuilder_IncentiveOfferBottomSheetDialog.IncentiveOfferBottomSheetDialogSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private IncentiveOfferBottomSheetDialogSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_IncentiveOfferBottomSheetDialog.IncentiveOfferBottomSheetDialogSubcomponent create(IncentiveOfferBottomSheetDialog arg0) {
      Preconditions.checkNotNull(arg0);
      return new IncentiveOfferBottomSheetDialogSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  /**
   * Builds subcomponents for AccountBottomSheetFragment, each bound to the one instance passed in.
   */
  public static final class AccountBottomSheetFragmentSubcomponentFactory implements FragmentBuilder_AccountBottomSheetFragment.AccountBottomSheetFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AccountBottomSheetFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_AccountBottomSheetFragment.AccountBottomSheetFragmentSubcomponent create(AccountBottomSheetFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new AccountBottomSheetFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  /**
   * Keyed to PFAddImageControlsFragment only. PFAddImageFragment below has its own factory and
   * does not share subcomponents with this one.
   */
  public static final class PFAddImageControlsFragmentSubcomponentFactory implements FragmentBuilder_PfAddImageControlsFragment.PFAddImageControlsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PFAddImageControlsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_PfAddImageControlsFragment.PFAddImageControlsFragmentSubcomponent create(PFAddImageControlsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new PFAddImageControlsFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  /**
   * Builds subcomponents for MemberTabFragment. A new one is made per create call, so state held
   * in the subcomponent does not carry over between fragment instances.
   */
  public static final class MemberTabFragmentSubcomponentFactory implements FragmentBuilder_MemberTabFragment.MemberTabFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private MemberTabFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_MemberTabFragment.MemberTabFragmentSubcomponent create(MemberTabFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new MemberTabFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  /**
   * Builds subcomponents for SwitchPaymentMethodFragment, bound to the given fragment and backed
   * by the shared parent.
   */
  public static final class SwitchPaymentMethodFragmentSubcomponentFactory implements FragmentBuilder_SwitchPaymentMethodFragment.SwitchPaymentMethodFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SwitchPaymentMethodFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_SwitchPaymentMethodFragment.SwitchPaymentMethodFragmentSubcomponent create(SwitchPaymentMethodFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new SwitchPaymentMethodFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  /**
   * CheckoutFragmentV2 has its own factory, separate from the CheckoutFragment factory below. The
   * two types never receive each other's subcomponents.
   */
  public static final class CheckoutFragmentV2SubcomponentFactory implements FragmentBuilder_CheckoutFragmentV2.CheckoutFragmentV2Subcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private CheckoutFragmentV2SubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_CheckoutFragmentV2.CheckoutFragmentV2Subcomponent create(CheckoutFragmentV2 arg0) {
      Preconditions.checkNotNull(arg0);
      return new CheckoutFragmentV2SubcomponentImpl(appComponentImpl, arg0);
    }
  }

  /**
   * Factory for the CheckoutFragment type. It is distinct from
   * CheckoutFragmentV2SubcomponentFactory even though the code is the same.
   */
  public static final class CheckoutFragmentSubcomponentFactory implements FragmentBuilder_CheckoutFragment.CheckoutFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private CheckoutFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_CheckoutFragment.CheckoutFragmentSubcomponent create(CheckoutFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new CheckoutFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  /**
   * Accepts a BaseFragment. The signature is the base type itself, and the instance handed in is
   * bound exactly as given.
   */
  public static final class BaseFragmentSubcomponentFactory implements FragmentBuilder_BaseFragment.BaseFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private BaseFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_BaseFragment.BaseFragmentSubcomponent create(BaseFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new BaseFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  /**
   * Factory for the inlay controls fragment. It is kept apart from
   * PFAddInlayFragmentSubcomponentFactory because each fragment class gets its own subcomponent
   * type.
   */
  public static final class PFAddInlayControlsFragmentSubcomponentFactory implements FragmentBuilder_PfAddInlayControlsFragment.PFAddInlayControlsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PFAddInlayControlsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_PfAddInlayControlsFragment.PFAddInlayControlsFragmentSubcomponent create(PFAddInlayControlsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new PFAddInlayControlsFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  /**
   * Builds subcomponents for PFAddInlayFragment, bound to the given instance.
   */
  public static final class PFAddInlayFragmentSubcomponentFactory implements FragmentBuilder_PfAddInlayFragment.PFAddInlayFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PFAddInlayFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_PfAddInlayFragment.PFAddInlayFragmentSubcomponent create(PFAddInlayFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new PFAddInlayFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  /**
   * Builds subcomponents for PFAddImageFragment. It is separate from the image controls factory
   * above.
   */
  public static final class PFAddImageFragmentSubcomponentFactory implements FragmentBuilder_PfAddImageFragment.PFAddImageFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PFAddImageFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_PfAddImageFragment.PFAddImageFragmentSubcomponent create(PFAddImageFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new PFAddImageFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  /**
   * Builds subcomponents for PFAddAddressFragment, bound to the given instance.
   */
  public static final class PFAddAddressFragmentSubcomponentFactory implements FragmentBuilder_PfAddAddressFragment.PFAddAddressFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PFAddAddressFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_PfAddAddressFragment.PFAddAddressFragmentSubcomponent create(PFAddAddressFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new PFAddAddressFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  /**
   * Builds subcomponents for PFAddAddressControlsFragment. It is separate from the address
   * fragment factory above.
   */
  public static final class PFAddAddressControlsFragmentSubcomponentFactory implements FragmentBuilder_PfAddAddressControlsFragment.PFAddAddressControlsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PFAddAddressControlsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_PfAddAddressControlsFragment.PFAddAddressControlsFragmentSubcomponent create(PFAddAddressControlsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new PFAddAddressControlsFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  /**
   * Builds subcomponents for ImagePickerFragment, one per create call.
   */
  public static final class ImagePickerFragmentSubcomponentFactory implements FragmentBuilder_ImagePickerFragment.ImagePickerFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ImagePickerFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_ImagePickerFragment.ImagePickerFragmentSubcomponent create(ImagePickerFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ImagePickerFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  /**
   * Builds subcomponents for CrossSaleFragment, one per create call.
   */
  public static final class CrossSaleFragmentSubcomponentFactory implements FragmentBuilder_CrossSaleFragment.CrossSaleFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private CrossSaleFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_CrossSaleFragment.CrossSaleFragmentSubcomponent create(CrossSaleFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new CrossSaleFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  /**
   * Builds subcomponents for HistoryTabFragment, one per create call.
   */
  public static final class HistoryTabFragmentSubcomponentFactory implements FragmentBuilder_HistoryTabFragment.HistoryTabFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private HistoryTabFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_HistoryTabFragment.HistoryTabFragmentSubcomponent create(HistoryTabFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new HistoryTabFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  /**
   * The rating dialog and its two rating fragments below each have their own factory. Creating a
   * subcomponent for the dialog does not create any for the fragments.
   */
  public static final class RatingBottomSheetDialogSubcomponentFactory implements FragmentBuilder_RatingBottomSheetDialog.RatingBottomSheetDialogSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private RatingBottomSheetDialogSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_RatingBottomSheetDialog.RatingBottomSheetDialogSubcomponent create(RatingBottomSheetDialog arg0) {
      Preconditions.checkNotNull(arg0);
      return new RatingBottomSheetDialogSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  /**
   * Builds subcomponents for RatingSelectionFragment, bound to the given instance.
   */
  public static final class RatingSelectionFragmentSubcomponentFactory implements FragmentBuilder_RatingSelectionFragment.RatingSelectionFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private RatingSelectionFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_RatingSelectionFragment.RatingSelectionFragmentSubcomponent create(RatingSelectionFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new RatingSelectionFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  /**
   * Builds subcomponents for RatingFeedbackFragment, bound to the given instance.
   */
  public static final class RatingFeedbackFragmentSubcomponentFactory implements FragmentBuilder_RatingFeedbackFragment.RatingFeedbackFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private RatingFeedbackFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_RatingFeedbackFragment.RatingFeedbackFragmentSubcomponent create(RatingFeedbackFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new RatingFeedbackFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  /**
   * The product flow loading, main, picker and add-image fragments each have their own factory,
   * all built on the same appComponentImpl.
   */
  public static final class ProductFlowLoadingFragmentSubcomponentFactory implements FragmentBuilder_ProductFlowLoadingFragment.ProductFlowLoadingFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ProductFlowLoadingFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_ProductFlowLoadingFragment.ProductFlowLoadingFragmentSubcomponent create(ProductFlowLoadingFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ProductFlowLoadingFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  /**
   * Builds subcomponents for ProductFlowMainFragment, one per create call.
   */
  public static final class ProductFlowMainFragmentSubcomponentFactory implements FragmentBuilder_ProductFlowMainFragment.ProductFlowMainFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ProductFlowMainFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_ProductFlowMainFragment.ProductFlowMainFragmentSubcomponent create(ProductFlowMainFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ProductFlowMainFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  /**
   * Builds subcomponents for ProductFlowPickerFragment, one per create call.
   */
  public static final class ProductFlowPickerFragmentSubcomponentFactory implements FragmentBuilder_ProductFlowPickerFragment.ProductFlowPickerFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ProductFlowPickerFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_ProductFlowPickerFragment.ProductFlowPickerFragmentSubcomponent create(ProductFlowPickerFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ProductFlowPickerFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  /**
   * Builds subcomponents for ProductFlowAddImageFragment, one per create call.
   */
  public static final class ProductFlowAddImageFragmentSubcomponentFactory implements FragmentBuilder_ProductFlowAddImageFragment.ProductFlowAddImageFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ProductFlowAddImageFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_ProductFlowAddImageFragment.ProductFlowAddImageFragmentSubcomponent create(ProductFlowAddImageFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ProductFlowAddImageFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  /**
   * Holds the shared parent reference in the same way as the factories above.
   */
  public static final class PostcardAddMessageFragmentSubcomponentFactory implements FragmentBuilder_PostcardAddMessageFragment.PostcardAddMessageFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    /**
     * Private like the other factory constructors, so instances come only from DaggerAppComponent.
     */
    private PostcardAddMessageFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }
}
