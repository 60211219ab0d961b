package com.jalmevel.android.ui.productflow

import android.content.Intent
import backend.BackendServer
import com.jalmevel.android.R
import com.jalmevel.android.TestApp
import com.jalmevel.android.TestApp.idle
import com.jalmevel.android.ui.productflow.editor.add_image.view.ProductFlowAddImageFragment
import com.jalmevel.android.ui.productflow.editor.pc_add_message.view.PostcardAddMessageFragment
import com.jalmevel.android.ui.productflow.main.view.ProductFlowMainFragment
import com.jalmevel.android.ui.productflow.photopicker.view.PhotoPickerFragment
import com.jalmevel.android.ui.splash.SplashScreenActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Creating a card: ProductFlowActivity as the home screen starts it, with the products the backend stand-in offers. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProductFlowTest {

    companion object {
        private lateinit var backend: BackendServer

        @BeforeClass @JvmStatic
        fun startBackend() {
            backend = BackendServer.start().exportUrl()
        }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.stop()
    }

    /** A signed-in user past the splash, which fetches the products the program offers, starts a card of the product. */
    private fun startCard(email: String, handle: String): ProductFlowActivity {
        TestApp.signIn(backend, email)
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        repeat(200) { if (shadowOf(splash).nextStartedActivity == null) idle(1) }
        idle(20)
        val intent = Intent(TestApp.app, ProductFlowActivity::class.java)
            .putExtra(ProductFlowActivity.PRODUCT_HANDLE, handle).putExtra(ProductFlowActivity.PRODUCT_GROUP_HANDLE, handle)
        return Robolectric.buildActivity(ProductFlowActivity::class.java, intent).setup().get().also { idle(60) }
    }

    @Test
    fun postcardOpensTheEditorWithFrontBackAndPicker() {
        val activity = startCard("pc@example.com", "PC")
        // The order is created locally and the loading screen gives way to the editor
        val main = activity.supportFragmentManager.findFragmentById(R.id.navHost)!!.childFragmentManager.fragments.single() as ProductFlowMainFragment
        val pages = main.childFragmentManager.fragments
        assertTrue(pages.any { it is ProductFlowAddImageFragment } && pages.any { it is PostcardAddMessageFragment })
        assertTrue(main.currentEditorFragment is ProductFlowAddImageFragment)
        // The front step opens the picker sheet on its own
        assertTrue(main.childFragmentManager.findFragmentById(R.id.product_flow_picker_fragment) is PhotoPickerFragment)
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, main.bottomSheetBehaviorImagePicker.state)
    }
}
