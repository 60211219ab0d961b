package com.jalmevel.android

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.jalmevel.android.databinding.ActivityPromotionsBinding
import com.jalmevel.android.databinding.FragmentAccountBottomDialogBinding
import com.jalmevel.android.databinding.ActivitySplashBinding
import com.jalmevel.android.databinding.ActivityTagsListBinding
import com.jalmevel.android.databinding.FragmentAddressFormBinding
import com.jalmevel.android.databinding.FragmentCardFrontReviewBinding
import com.jalmevel.android.databinding.FragmentGiftVariantBinding
import com.jalmevel.android.databinding.FragmentHistoryTabBinding
import com.jalmevel.android.databinding.FragmentIntroScreenBinding
import com.jalmevel.android.databinding.FragmentPaywallBinding
import com.jalmevel.android.databinding.DialogTnGenericBinding
import com.jalmevel.android.databinding.DialogPremiumFeatureBinding
import com.jalmevel.android.databinding.DialogEventRemindersDeleteBinding
import com.jalmevel.android.databinding.GenericDialogBinding
import com.jalmevel.android.databinding.SuccessfullyUpgradedMembershipDialogBinding
import com.jalmevel.android.databinding.ViewMembershipTabHousekeepingBinding
import com.jalmevel.android.databinding.ViewMembershipTabPerksBinding
import com.jalmevel.android.databinding.ViewPanelProductBinding
import com.jalmevel.android.databinding.FragmentTrialHomeScreenBinding
import com.jalmevel.android.databinding.FragmentQuickStartProductBinding
import com.jalmevel.android.databinding.FragmentRatingSelectionBinding
import com.jalmevel.android.databinding.ViewCheckoutBlockContainerDefaultBinding
import com.jalmevel.android.databinding.ViewProductTypeBinding
import com.jalmevel.android.databinding.HelpCentreSectionRowBinding
import com.jalmevel.android.databinding.ViewShipmentMethodItemBinding
import com.jalmevel.android.databinding.ViewHistoryItemBinding
import com.jalmevel.android.databinding.ItemMembershipPlanBinding
import com.jalmevel.android.databinding.ItemFamilyAccountBinding
import com.jalmevel.android.databinding.ViewPaywallv3PlanItemBinding
import com.jalmevel.android.databinding.ViewHomescreenBannerV4Binding
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The layouts of one screen from each area, and those whose views were put in order, inflate, and their bindings find every view they name. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LayoutsTest {

    @Test
    fun screenLayoutsInflateWithTheirBindings() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.tnApplicationTheme)
        val inflater = LayoutInflater.from(context)
        val screens: List<(LayoutInflater) -> ViewBinding> = listOf(
            { ActivitySplashBinding.inflate(it) },
            { FragmentIntroScreenBinding.inflate(it) },
            { ActivityTagsListBinding.inflate(it) },
            { FragmentCardFrontReviewBinding.inflate(it) },
            { FragmentGiftVariantBinding.inflate(it) },
            { FragmentAddressFormBinding.inflate(it) },
            { FragmentPaywallBinding.inflate(it) },
            { ActivityPromotionsBinding.inflate(it) },
            { FragmentHistoryTabBinding.inflate(it) },
            { FragmentAccountBottomDialogBinding.inflate(it) },
            // layouts whose views were put in order inside a new container or moved into their row
            { DialogTnGenericBinding.inflate(it) },
            { DialogPremiumFeatureBinding.inflate(it) },
            { DialogEventRemindersDeleteBinding.inflate(it) },
            { GenericDialogBinding.inflate(it) },
            { SuccessfullyUpgradedMembershipDialogBinding.inflate(it) },
            { ViewMembershipTabHousekeepingBinding.inflate(it) },
            { ViewMembershipTabPerksBinding.inflate(it) },
            { ViewPanelProductBinding.inflate(it) },
            { FragmentTrialHomeScreenBinding.inflate(it) },
            { FragmentQuickStartProductBinding.inflate(it) },
            { FragmentRatingSelectionBinding.inflate(it) },
            { ViewCheckoutBlockContainerDefaultBinding.inflate(it) },
            { ViewProductTypeBinding.inflate(it) },
            { HelpCentreSectionRowBinding.inflate(it) },
            { ViewShipmentMethodItemBinding.inflate(it) },
            { ViewHistoryItemBinding.inflate(it) },
            { ItemMembershipPlanBinding.inflate(it) },
            { ItemFamilyAccountBinding.inflate(it) },
            { ViewPaywallv3PlanItemBinding.inflate(it) },
            { ViewHomescreenBannerV4Binding.inflate(it) },
        )
        screens.forEach { assertNotNull(it(inflater).root) }
    }
}
