/*
 * Robolectric tests that inflate the app's layouts with its theme, run with a plain Application so
 * the app's own Application class is not created. One test inflates a list of view bindings, lays
 * one of them out at a fixed size to check its top-down order, then inflates some layouts by
 * resource id. Another collects the class names from the manifest's activities and from every
 * navigation graph and loads each one by name. The last lays out the Settings and About screens
 * and checks that every row shows words and that the rows stack without overlapping.
 */
package com.jalmevel.android

import android.app.Application
import android.content.pm.PackageManager
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.jalmevel.android.databinding.ActivityAboutBinding
import com.jalmevel.android.databinding.ActivityPromotionsBinding
import com.jalmevel.android.databinding.ActivitySettingsBinding
import com.jalmevel.android.databinding.FragmentIntroCollageScreenBinding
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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.xmlpull.v1.XmlPullParser

/** The layouts of one screen from each area, and those whose views were put in order, inflate, and their bindings find every view they name. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LayoutsTest {

    @Test
    fun screenLayoutsInflateWithTheirBindings() {
        // The wrapper applies the app theme, so attributes the layouts take from the theme resolve
        // as they do in the app.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.tnApplicationTheme)
        val inflater = LayoutInflater.from(context)
        // A generated binding's inflate throws when a view it names is missing, so inflating
        // without an exception and getting a non-null root is the whole check. Each entry is a
        // function, so every binding is inflated fresh.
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
        // the trial home screen reads top-down: its title, the first card, "or", the second card
        FragmentTrialHomeScreenBinding.inflate(inflater).apply {
            // An exact 320 by 470 px size, so the order check does not depend on the screen size
            // Robolectric reports.
            root.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 320, 470)
            // Each bottom must be at or above the next top: views may touch, but any overlap
            // fails.
            assertTrue(textviewTitle.bottom <= cardviewGc.root.top && cardviewGc.root.bottom <= orView.top && orView.bottom <= cardviewPc.root.top)
        }
        // older screens' layouts, whose lists and cards are the AndroidX classes their code binds
        listOf(R.layout.screen_postcode_lookup, R.layout.view_occasion_banner, R.layout.screen_sign_change_country)
            .forEach { assertNotNull(inflater.inflate(it, null)) }
    }

    /** The manifest's activities and the navigation graphs' destinations are classes of the build. */
    @Test
    fun manifestAndGraphsNameClassesOfTheBuild() {
        val app = RuntimeEnvironment.getApplication()
        // GET_ACTIVITIES fills in the manifest's activities. The list is made mutable so that the
        // graphs' destinations can be appended.
        val names = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_ACTIVITIES)
            .activities!!.map { it.name }.toMutableList()
        // Each static field of the generated R.navigation class holds one graph's resource id, so
        // it is read with a null receiver.
        R.navigation::class.java.fields.forEach { graph ->
            val xml = app.resources.getXml(graph.getInt(null))
            // Walks every parse event of the graph. Only activity, fragment and dialog start tags
            // carry destination class names.
            while (xml.next() != XmlPullParser.END_DOCUMENT) {
                if (xml.eventType == XmlPullParser.START_TAG && xml.name in setOf("activity", "fragment", "dialog")) {
                    // Read from the android namespace, because graphs write the attribute as
                    // android:name.
                    names += xml.getAttributeValue("http://schemas.android.com/apk/res/android", "name")
                }
            }
        }
        // With initialize set to false, this checks only that each class exists in the build and
        // runs no static initializers. A missing class throws ClassNotFoundException and fails the
        // test.
        names.forEach { Class.forName(it, false, javaClass.classLoader) }
    }

    /** What a user taps on the first screen, in Settings and in About shows its words, each row laid out apart from the next. */
    @Test
    fun tappedControlsAndRowsShowTheirWords() {
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.tnApplicationTheme))
        fun laidOut(root: View) = root.apply {
            // The width is exactly 1080 and the height at most 1920, so the rows take their
            // natural heights within that limit.
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
            layout(0, 0, measuredWidth, measuredHeight)
        }
        // Returns a TextView's text, or the joined words of every view under a group. A leaf that
        // is neither a TextView nor a ViewGroup makes the cast throw and fails the test.
        fun words(view: View): String = (view as? TextView)?.text?.toString()
            ?: (0 until (view as ViewGroup).childCount).joinToString("") { words(view.getChildAt(it)) }
        val intro = FragmentIntroCollageScreenBinding.inflate(inflater)
        // The intro screen is only inflated, not laid out, because its three controls are checked
        // for text, not position.
        listOf(intro.continueWithFacebook, intro.continueWithGoogle, intro.login).forEach { assertTrue(it.text.isNotBlank()) }
        val settings = ActivitySettingsBinding.inflate(inflater).also { laidOut(it.root) }
        val about = ActivityAboutBinding.inflate(inflater).also { laidOut(it.root) }
        // Settings rows and About rows form two separate lists, so stacking is compared only
        // within each screen.
        listOf(settings.run { listOf(activitySettingsTvChangeCountry, activitySettingsTvChangeEmail, activitySettingsTvChangePassword,
            activitySettingsTvChangePermissions, activitySettingsTvConnectedAccount, activitySettingsTvDeleteAccount) },
            about.run { listOf(commonQuestionsRow, contactUsRow, rateUsRow) }).forEach { rows ->
            rows.forEach { assertTrue(words(it).isNotBlank()) }
            // zipWithNext pairs each row with the row after it, so three rows give two pairs. The
            // upper row must have height and end at or above the lower row's top, and the lower
            // row must end within 1920 px.
            rows.zipWithNext().forEach { (upper, lower) -> assertTrue(upper.height > 0 && upper.bottom <= lower.top && lower.bottom <= 1920) }
        }
    }
}
