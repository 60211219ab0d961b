/*
 * Drives the report-issue screen for a paid postcard order under Robolectric, against one backend
 * server started for the whole class and stopped after it. The test opens the screen with the
 * order id and product type as extras and adds a photo through the options sheet. It plays the
 * permission screen and a camera app by answering their started-for-result intents. It then sends
 * the report and checks that the mail intent's text carries the order id and a link whose download
 * equals the photo's bytes.
 */
package com.jalmevel.android.ui.history

import android.app.Activity
import android.content.Intent
import android.content.ComponentName
import android.content.IntentFilter
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.jalmevel.android.R
import com.jalmevel.android.TestApp
import com.jalmevel.android.TestApp.app
import com.jalmevel.android.TestApp.nextStarted
import com.jalmevel.android.objecttypes.Consumable
import com.jalmevel.android.ui.history.Orders.idle
import com.jalmevel.android.ui.history.order_summary.extra_cta.ExtraCTABottomSheet
import com.jalmevel.android.ui.history.order_summary.report_issue.ReportIssueActivity
import com.jalmevel.android.ui.member_tab.Members
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse

/** The order and shipment summaries and reporting an issue, started as the older history screens start them. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OrderSummaryTest {

    companion object {
        /**
         * Shared by every test in the class; it is a lateinit set in startBackend, so reading it
         * before that runs throws.
         */
        private lateinit var backend: BackendServer

        @BeforeClass @JvmStatic
        fun startBackend() {
            // Started once per class rather than per test, so users and orders made by one test
            // stay on the server for the next.
            backend = BackendServer.start().exportUrl()
        }

        /**
         * Runs once, after the last test of the class.
         */
        @AfterClass @JvmStatic
        fun stopBackend() = backend.stop()
    }

    /**
     * Runs before each test, ahead of any activity being built.
     */
    @Before
    fun startPicasso() = TestApp.startPicasso()

    @Test
    fun reportedIssueUploadsThePhotoAndMailsItsLink() {
        // Signs up, signs in and places a paid postcard order at the backend; only the order id is
        // needed here, so the token is dropped.
        val (_, order) = Orders.signInWithOrder(backend, "report-issue@example.com")
        // Takes the screen through create, start and resume with the two extras it reads: the
        // order id and the product type.
        val report = Robolectric.buildActivity(ReportIssueActivity::class.java, Intent(app, ReportIssueActivity::class.java)
            .putExtra("ORDER_ID", order).putExtra("PRODUCT_TYPE", Consumable.Postcard)).setup().get()
        // Lets queued main-looper work run so the grid has bound its rows before it is inspected.
        idle()
        // No picture on the screen may be blank, the add-photo slot's picture included.
        assertEquals(emptyList<String>(), Members.blankPictures(report.window.decorView)) // the "Add photo" slot's picture
        // Position 0 is the add-photo slot; the !! fails the test if the grid has not bound that
        // row yet.
        TestApp.tap(report.findViewById<RecyclerView>(R.id.picsGrid).findViewHolderForAdapterPosition(0)!!.itemView)
        idle()
        // single() asserts exactly one options sheet is attached; its first row is the camera
        // option.
        TestApp.tap(report.supportFragmentManager.fragments.filterIsInstance<ExtraCTABottomSheet>().single().requireView()
            .findViewById<RecyclerView>(R.id.recyclerview_more_options_list).findViewHolderForAdapterPosition(0)!!.itemView) // "camera"
        idle()

        // The permission screen says yes, then a camera app takes the picture into the file the app hands it.
        val cameraApp = ComponentName("camera.app", "camera.app.Camera")
        // Registers an activity that answers ACTION_IMAGE_CAPTURE in the default category, so the
        // app's camera intent resolves to something.
        shadowOf(app.packageManager).addActivityIfNotPresent(cameraApp)
        shadowOf(app.packageManager).addIntentFilterForActivity(cameraApp, IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        // The first activity started for a result is the permission request; answering RESULT_OK
        // lets the app go on to the camera.
        val permission = shadowOf(report).nextStartedActivityForResult
        shadowOf(report).receiveResult(permission.intent, Activity.RESULT_OK, null)
        val camera = shadowOf(report).nextStartedActivityForResult
        // The next one started for a result must be the capture intent.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        // The file is rebuilt from the last path segment of the EXTRA_OUTPUT uri, inside the app's
        // external Pictures folder, so the test writes where the app will read.
        val photo = File(report.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
            camera.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!.lastPathSegment!!)
        // Writes a 40 by 30 bitmap as a JPEG at quality 90; use closes the stream before the
        // result is delivered.
        photo.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // Returning RESULT_OK for the capture intent makes the screen take up the written file.
        shadowOf(report).receiveResult(camera.intent, Activity.RESULT_OK, null)
        idle()

        // Pops started activities until none is left, so nextStarted below sees only what sending
        // starts.
        while (shadowOf(report).nextStartedActivity != null) Unit // the permission screen and the camera, seen above
        TestApp.tap(report.findViewById(R.id.report_issue_send))
        // Sending must start an activity; the !! fails the test otherwise.
        val mail = nextStarted(report)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        val body = mail.getStringExtra(Intent.EXTRA_TEXT)!!
        // The body is the failure message, so a miss shows the whole text.
        assertTrue(body, order in body)
        // Takes the first http or https URL with an /uploads/ path; the !! fails if the body holds
        // none.
        val link = Regex("https?://\\S+/uploads/\\S+").find(body)!!.value
        // Fetches the link with a plain HTTP client, outside the app.
        val uploaded = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(link)).build(), HttpResponse.BodyHandlers.ofByteArray()).body()
        // Equal arrays mean the bytes at the link are exactly the bytes the camera wrote.
        assertArrayEquals(photo.readBytes(), uploaded)
    }
}
