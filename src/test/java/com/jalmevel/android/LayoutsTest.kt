package com.jalmevel.android

import android.app.Application
import android.content.pm.PackageManager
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
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.xmlpull.v1.XmlPullParser

/** The layouts of one screen from each area inflate, and their bindings find every view they name. */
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
        )
        screens.forEach { assertNotNull(it(inflater).root) }
        // older screens' layouts, whose lists and cards are the AndroidX classes their code binds
        listOf(R.layout.screen_postcode_lookup, R.layout.view_occasion_banner, R.layout.screen_sign_change_country)
            .forEach { assertNotNull(inflater.inflate(it, null)) }
    }

    /** The manifest's activities and the navigation graphs' destinations are classes of the build. */
    @Test
    fun manifestAndGraphsNameClassesOfTheBuild() {
        val app = RuntimeEnvironment.getApplication()
        val names = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_ACTIVITIES)
            .activities!!.map { it.name }.toMutableList()
        R.navigation::class.java.fields.forEach { graph ->
            val xml = app.resources.getXml(graph.getInt(null))
            while (xml.next() != XmlPullParser.END_DOCUMENT) {
                if (xml.eventType == XmlPullParser.START_TAG && xml.name in setOf("activity", "fragment", "dialog")) {
                    names += xml.getAttributeValue("http://schemas.android.com/apk/res/android", "name")
                }
            }
        }
        names.forEach { Class.forName(it, false, javaClass.classLoader) }
    }
}
