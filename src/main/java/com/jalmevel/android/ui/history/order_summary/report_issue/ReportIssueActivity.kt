/*
 * Lets the user attach photos of a problem with an order and then hand the report to a mail app
 * addressed to customer support. Photos come from the camera or the gallery, but only after a
 * permission screen returns RESULT_OK. Each picked path goes to ReportIssueViewModel, whose
 * LiveData streams drive the grid adapter, the send button and a progress state. When the view
 * model emits a list of photo URLs, the activity builds a mail intent with order and device
 * details. When the user comes back from the mail app, the activity sets RESULT_OK and closes.
 */
package com.jalmevel.android.ui.history.order_summary.report_issue

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.jalmevel.android.R
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.core.utils.PermissionManager
import com.jalmevel.android.database.managers.TNAccountManager
import com.jalmevel.android.databinding.ActivityReportOrderIssueBinding
import com.jalmevel.android.objecttypes.Consumable
import com.jalmevel.android.ui.history.order_summary.cta_buttons.HistoryCTAItem
import com.jalmevel.android.ui.history.order_summary.extra_cta.ExtraCTABottomSheet
import com.jalmevel.android.utils.DeviceInfoUtils
import com.jalmevel.android.utils.SpacesItemDecoration
import com.jalmevel.android.utils.TNPermissionsActivity
import com.jalmevel.android.utils.gone
import com.jalmevel.android.utils.invisible
import com.jalmevel.android.utils.visible
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.util.UUID
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ReportIssueActivity : Hilt_ReportIssueActivity() {

    /**
     * These request codes tell apart the four round trips that end in onActivityResult: two
     * permission screens and two picker activities. The values must stay distinct from each other.
     */
    companion object {
        const val REQUEST_CODE_TAKE_CAMERA_PIC = 1452
        const val REQUEST_CODE_TAKE_GALLERY_PIC = 1455
        const val REQUEST_CODE_GALLERY_PERMISSION = 43451
        const val REQUEST_CODE_CAMERA_PERMISSION = 43452
    }

    /**
     * Built in initGrid. The observer callbacks, the picker tap and onDestroy all assume it
     * already exists.
     */
    private lateinit var gridAdapter: ReportIssuePicGridAdapter

    /**
     * Inflated on first access in onCreate. NONE is enough because only the main thread reads it.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityReportOrderIssueBinding.inflate(layoutInflater) }

    private val viewModel: ReportIssueViewModel by viewModels()

    private var orderId = ""
    private var consumable: Consumable = Consumable.Postcard

    /**
     * The file the camera app writes into. It is saved in onSaveInstanceState so that it survives
     * if this activity is recreated while the camera is open; onActivityResult reads it back.
     */
    private var lastPicTakenPath = ""

    /**
     * Set only after a mail activity actually started. onResume reads it and then clears it.
     */
    private var startedSendEmailActivity = false

    /**
     * Replaces the adapter's whole list and reattaches the adapter so the grid rebinds from
     * scratch.
     */
    fun setImagesToGrid(items: List<ReportIssuePic>) {
        gridAdapter.setItems(items)
        binding.picsGrid.adapter = gridAdapter
    }

    private fun initGrid() {
        // Three thumbnails per row.
        val layoutManager = GridLayoutManager(this, 3)
        gridAdapter = ReportIssuePicGridAdapter(
            this,
            { showImagePickerUi() },
            { viewModel.onItemRemoveClick(it) }
        )

        binding.picsGrid.layoutManager = layoutManager
        binding.picsGrid.isNestedScrollingEnabled = false
        // The guard keeps spacing decorations from stacking if initGrid runs more than once.
        if (binding.picsGrid.itemDecorationCount == 0) {
            binding.picsGrid.addItemDecoration(
                SpacesItemDecoration(
                    resources.getDimensionPixelSize(R.dimen.image_picker_item_spacing)
                )
            )
        }
    }

    private fun initObservers() {

        // One stream sends a full list for initial or restored state. The next two apply single
        // removals and additions without rebuilding the list.
        viewModel.getReportPics().observe(this, { list -> setImagesToGrid(list) })
        viewModel.getRemovePic().observe(this, { indexToRemove -> gridAdapter.removeItem(indexToRemove) })
        viewModel.getAddPic().observe(this, { pic -> gridAdapter.addItem(pic) })
        viewModel.getShowSendButton().observe(this, { shouldShow -> binding.reportIssueSend.gone(!shouldShow) })
        viewModel.getSendEmail().observe(this, { list -> sendEmail(list) })
        // While loading, the send button is disabled so a second report cannot be sent before the
        // first finishes.
        viewModel.getShowProgress().observe(this, { isLoading ->
            binding.picsGrid.invisible(isLoading)
            binding.lottieProgressBar.visible(isLoading)
            binding.reportIssueSend.isEnabled = !isLoading
        })
    }

    private fun initToolbar() {
        setSupportActionBar(binding.reportIssueToolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun initViewListeners() {
        binding.reportIssueSend.setOnClickListener {
            // ClickGuard drops taps that come too fast, so one tap triggers one send.
            if (ClickGuard.isClickBlocked()) return@setOnClickListener
            viewModel.onSendToJalmevelClicked()
        }
    }

    private fun initViewModel() {
        viewModel.init()
    }

    /**
     * The mailto URI and EXTRA_EMAIL both use the single support address from resources.
     */
    private fun sendEmail(photosUrls: List<String>) {
        val email = arrayOf(getString(R.string.report_issue_cs_email))
        val subject = getString(R.string.report_issue_email_subject)
        val body = getEmailBody(photosUrls)
        val emailIntent = Intent(Intent.ACTION_SENDTO)
        emailIntent.type = "plain/text"
        emailIntent.data = Uri.parse("mailto:${email[0]}")
        emailIntent.putExtra(Intent.EXTRA_EMAIL, email)
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
        emailIntent.putExtra(Intent.EXTRA_TEXT, body)
        try {
            startActivity(emailIntent)
            startedSendEmailActivity = true
        } catch (e: ActivityNotFoundException) {
            // No mail app is installed, so the screen stays open.
        }
    }

    /**
     * Fills the placeholders in the resource template. The image URLs go one per line: ["a", "b"]
     * becomes "a\nb", and an empty list leaves the placeholder blank.
     */
    private fun getEmailBody(photosUrls: List<String>): String {
        return getString(R.string.report_issue_email_content)
            .replace("{email}", TNAccountManager().userEmail)
            .replace("{order_id}", orderId)
            .replace("{app_version}", "13.59.0")
            .replace("{device_model}", DeviceInfoUtils.getDeviceModel())
            .replace("{os_version}", Build.VERSION.RELEASE)
            .replace("{image_urls}", photosUrls.joinToString("\n"))
    }

    private fun showImagePickerUi() {
        val sheet = ExtraCTABottomSheet()
        sheet.setCTAItems(listOf(HistoryCTAItem.ReportImageFromCamera(), HistoryCTAItem.ReportImageFromGallery()))
        sheet.setTitle(R.string.report_issue_image_source_selection_title)
        sheet.setListener {
            sheet.dismiss()
            // 15 = picture from camera, 16 = picture from gallery
            when (it.action) {
                15 -> askForCameraPermissionsAndShoot()
                16 -> askForGalleryPermissionsAndShowPicker()
            }
        }
        sheet.show(supportFragmentManager, sheet.tag)
    }

    private fun askForCameraPermissionsAndShoot() {
        // The permission screen reports back through onActivityResult under this code, and only
        // RESULT_OK goes on to the camera.
        TNPermissionsActivity.startActivityForResult(this, REQUEST_CODE_CAMERA_PERMISSION, Manifest.permission.CAMERA)
    }

    private fun askForGalleryPermissionsAndShowPicker() {
        TNPermissionsActivity.startActivityForResult(
            this,
            REQUEST_CODE_GALLERY_PERMISSION,
            *PermissionManager.getImagesPermissionHandle().toTypedArray()
        )
    }

    private fun takePicFromCamera() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // If no app can handle image capture, the tap does nothing.
        if (takePictureIntent.resolveActivity(packageManager) != null) {
            // A random UUID gives each shot its own file, so earlier photos in the same report are
            // not overwritten.
            lastPicTakenPath = "${getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.path}/report_issue_${UUID.randomUUID()}.jpg"
            val file = File(lastPicTakenPath)
            val photoUri = FileProvider.getUriForFile(this, applicationContext.packageName + ".fileprovider", file)
            // EXTRA_OUTPUT makes the camera write the full image to this content URI. That is why
            // the returned Intent is not read for camera results.
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
            startActivityForResult(takePictureIntent, REQUEST_CODE_TAKE_CAMERA_PIC)
        }
    }

    private fun takePicFromGallery() {
        val picker = Intent(Intent.ACTION_PICK)
        picker.type = "image/*"
        startActivityForResult(picker, REQUEST_CODE_TAKE_GALLERY_PIC)
    }

    /**
     * Each branch needs both its request code and RESULT_OK. Cancelled or failed results fall
     * through and change nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE_CAMERA_PERMISSION && resultCode == Activity.RESULT_OK) {
            takePicFromCamera()
        } else if (requestCode == REQUEST_CODE_GALLERY_PERMISSION && resultCode == Activity.RESULT_OK) {
            takePicFromGallery()
        } else if (requestCode == REQUEST_CODE_TAKE_CAMERA_PIC && resultCode == Activity.RESULT_OK) {
            viewModel.onUserAddedImage(lastPicTakenPath)
        } else if (requestCode == REQUEST_CODE_TAKE_GALLERY_PIC && resultCode == Activity.RESULT_OK) {
            val contentURI = data?.data
            if (contentURI != null) {
                // The gallery returns a content URI, which is turned into a file path through the
                // DATA column. If the column is missing or the cursor is empty, no image is added.
                val cursor = contentResolver.query(contentURI, arrayOf(MediaStore.Images.ImageColumns.DATA), null, null, null)
                if (cursor != null) {
                    // use closes the cursor even when reading throws.
                    val imagePath = cursor.use {
                        val col = it.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
                        if (col >= 0 && it.moveToFirst()) it.getString(col) else null
                    }
                    if (imagePath != null) viewModel.onUserAddedImage(imagePath)
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // A missing extra leaves the order id empty in the email body.
        orderId = intent.getStringExtra("ORDER_ID") ?: ""
        // Restores the camera target path if the activity was recreated while the camera was open.
        lastPicTakenPath = savedInstanceState?.getString("LAST_PIC_TAKEN_PATH") ?: ""
        consumable = intent.getSerializableExtra("PRODUCT_TYPE") as Consumable

        binding.reportIssueToolbarTitle.text = getString(R.string.history_cta_card_isnt_as_expected)

        // The view model is initialized before the observers attach, so they receive its prepared
        // state.
        initViewModel()
        initToolbar()
        initGrid()
        initViewListeners()
        initObservers()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("LAST_PIC_TAKEN_PATH", lastPicTakenPath)
    }

    override fun onDestroy() {
        // Detaching the adapter lets the RecyclerView release its reference to the adapter before
        // the activity goes away.
        binding.picsGrid.adapter = null
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
        }
        // Every menu item is reported as handled; only the home button does anything.
        return true
    }

    override fun onResume() {
        super.onResume()
        // Back from the e-mail app: close this screen shortly after
        if (startedSendEmailActivity) {
            lifecycleScope.launch {
                // The coroutine runs in lifecycleScope, so it is cancelled if the activity is
                // destroyed during the 500 ms wait.
                delay(500)
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
        // Cleared on every resume, so only the first return after the mail app closes the screen.
        startedSendEmailActivity = false
    }
}
