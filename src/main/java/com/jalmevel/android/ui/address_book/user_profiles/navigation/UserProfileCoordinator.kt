/*
 * Turns user profile events into screen changes: it starts activities, shows dialogs and moves
 * within the nav graph, and sends results back through ResultReceiver callbacks. onEvent sends
 * each event type to a helper that uses the coordinator's activity, navHostFragment and
 * navController. init must run once those are set, so that navHelper gets them for the
 * relationship picker events, and onDestroy clears them again. onCreate registers the image pick
 * and crop launchers on the activity. Each launcher's contract keeps the receiver given to
 * launch(), so the picked or cropped Uri goes back to the screen that asked for it.
 */
package com.jalmevel.android.ui.address_book.user_profiles.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import com.jalmevel.android.R
import com.jalmevel.android.core.navigator.Coordinator
import com.jalmevel.android.core.navigator.GlobalCoordinatorEvent
import com.jalmevel.android.core.navigator.StartDestination
import com.jalmevel.android.core.utils.ImageCropActivity
import com.jalmevel.android.core.views.DialogData
import com.jalmevel.android.core.views.DialogTap
import com.jalmevel.android.ui.address_book.AddressUi
import com.jalmevel.android.ui.address_book.address_form.container.view.AddressFormActivity
import com.jalmevel.android.ui.address_book.address_form.main.viewmodel.AddressFormViewModel
import com.jalmevel.android.ui.address_book.event_reminders.Events
import com.jalmevel.android.ui.address_book.event_reminders.ui.EventRemindersDialog
import com.jalmevel.android.ui.address_book.relationship_picker.navigation.RelationshipPickerCoordinatorEvent
import com.jalmevel.android.ui.address_book.relationship_picker.navigation.RelationshipPickerNavHelper
import com.jalmevel.android.ui.address_book.user_profiles.main.ui.UserProfileFragmentDirections
import com.jalmevel.android.ui.dialogs.AddressBookCtaDialogs
import com.jalmevel.android.ui.dialogs.TNAlertDialog
import com.jalmevel.android.ui.gifting.data.GiftUi
import com.jalmevel.android.ui.gifting.host.GiftScreenParams
import com.jalmevel.android.ui.gifting.host.view.GiftingFlowActivity
import com.jalmevel.android.ui.productflow.ProductFlowActivity
import com.jalmevel.android.ui.themes.InvokeSource
import com.jalmevel.android.ui.themes.ThemesActivity
import com.jalmevel.android.ui.themes.ThemesScreenFinalStep
import com.jalmevel.android.ui.themes.ThemesScreenParams
import com.jalmevel.android.ui.themes.card_type_selector.host.CardPickerDestination
import com.jalmevel.android.ui.themes.card_type_selector.host.CardSelectorScreenParams
import com.jalmevel.android.ui.themes.card_type_selector.host.view.CardSelectorActivity
import com.jalmevel.android.ui.themes.entities.ThemeInfoOptionsUi
import com.jalmevel.android.utils.kotlin.getStringResource
import javax.inject.Inject

class UserProfileCoordinator @Inject constructor(
    val navHelper: RelationshipPickerNavHelper
) : Coordinator() {

    /**
     * Both launchers stay null until onCreate runs with an activity present; until then,
     * PickAvatar and CropImage events launch nothing and no result comes back.
     */
    private var pickImageLauncher: ActivityResultLauncher<ResultReceiver>? = null
    private var cropImageLauncher: ActivityResultLauncher<Pair<Uri, ResultReceiver>>? = null

    /**
     * Given to the start destination in onStart as its arguments; null means the profile screen
     * starts with no arguments.
     */
    private var startDestinationExtras: Bundle? = null

    /**
     * The key tells the receiver which flow answered: "KEY_PICK_AVATAR", "KEY_CROP_IMAGE",
     * "KEY_REMOVE_AVATAR", "KEY_USER_PROFILE_ADDRESS_DELETED" or the event reminders request key.
     * Several helpers also cast the receiver to Fragment.
     */
    interface ResultReceiver {
        fun onResultReceived(key: String, bundle: Bundle)
    }

    /**
     * Copies the current navHostFragment and navController references into navHelper, so it must
     * be called after they are set; a later change on this coordinator does not reach navHelper.
     */
    fun init(startDestinationExtras: Bundle?) {
        this.startDestinationExtras = startDestinationExtras
        navHelper.navHostFragment = navHostFragment
        navHelper.navController = navController
    }

    /**
     * AndroidX requires that launchers be registered before the activity is started, so this must
     * be called early in the activity's creation. If activity is null, both launchers stay null.
     */
    fun onCreate() {
        pickImageLauncher = activity?.registerForActivityResult(GetImageContent()) {
            // A cancelled pick still calls the receiver, with a null Uri under
            // "KEY_USER_SELECTED_IMAGE".
            it.second?.onResultReceived("KEY_PICK_AVATAR", bundleOf("KEY_USER_SELECTED_IMAGE" to it.first))
        }
        cropImageLauncher = activity?.registerForActivityResult(GetCroppedImage()) {
            it.second?.onResultReceived("KEY_CROP_IMAGE", bundleOf("KEY_CROPPED_IMAGE_URI" to it.first))
        }
    }

    /**
     * Only the navHelper references are cleared; the launchers and startDestinationExtras are left
     * as they are.
     */
    override fun onDestroy() {
        navHelper.navHostFragment = null
        navHelper.navController = null
    }

    /**
     * Returns true for every event, including those no branch matches.
     */
    override fun onEvent(event: Any?): Boolean {
        when (event) {
            is UserProfileCoordinatorEvent.StartCardSelector -> startCardSelector(
                gift = event.gift,
                themeInfo = event.themeInfo,
                addresses = event.addresses,
                pickerDestination = event.pickerDestination,
            )
            is UserProfileCoordinatorEvent.ShowDialog -> startGenericDialog(
                dialogData = event.dialogData,
                tapCallback = event.tapCallback,
            )
            is UserProfileCoordinatorEvent.StartGiftsScreen -> handleStartGiftScreen(event.params)
            is UserProfileCoordinatorEvent.ProfilePictureError -> handleProfilePictureError()
            is UserProfileCoordinatorEvent.RemoveProfilePictureDialog -> handleRemoveProfilePictureDialog(
                dialogData = event.dialogData,
                resultReceiver = event.resultReceiver
            )
            is UserProfileCoordinatorEvent.PickAvatar -> pickImageLauncher?.launch(event.resultReceiver)
            is UserProfileCoordinatorEvent.CropImage -> cropImageLauncher?.launch(Pair(event.selectedImageUri, event.resultReceiver))
            is UserProfileCoordinatorEvent.DeleteAddressSelected -> handleDeleteAddress(
                event.resultReceiver,
                event.address
            )

            is UserProfileCoordinatorEvent.EditAddress -> {
                showEditAddressScreen(
                    editMode = event.options,
                    resultReceiver = event.resultReceiver
                )
            }
            is UserProfileCoordinatorEvent.SendCardSelected -> {
                // With no tag ids, the theme step is skipped and the product flow opens directly.
                // For example, isGc = true gives "GC" as both the product handle and the product
                // group handle.
                if (event.tagIds.isEmpty()) {
                    val productHandle = if (event.isGc) "GC" else "PC"
                    val intent = Intent(activity, ProductFlowActivity::class.java).apply {
                        this.putExtra("product_handle", productHandle)
                        // A null sourceEventId puts a list holding one null here, whereas the
                        // themes branch turns it into "" with orEmpty().
                        this.putStringArrayListExtra(
                            "source_event_id",
                            arrayListOf(event.sourceEventId)
                        )
                        this.putExtra("isFromUserProfile", true)
                        this.putExtra("product_group_handle", productHandle)
                        val addresses = arrayListOf(event.addressUuid)
                        this.putStringArrayListExtra("addresses_uuids", addresses)
                    }
                    activity?.startActivity(intent)
                } else {
                    // With tags, the themes screen opens first, and its finalStep decides whether
                    // the GC or the PC flow follows.
                    val params = ThemesScreenParams(
                        tags = event.tagIds,
                        finalStep = ThemesScreenFinalStep.launchGcOrPC(event.isGc),
                        addressUuids = listOf(event.addressUuid),
                        sourceEventIds = listOf(event.sourceEventId.orEmpty()),
                        invokeSource = InvokeSource.Profile
                    )
                    val intent = Intent(activity, ThemesActivity::class.java)
                    intent.putExtra("params", params)
                    activity?.startActivity(intent)
                }
            }
            is UserProfileCoordinatorEvent.AnniversaryEventSelected -> {
                showEventReminderDialog(
                    addressUi = event.addressUi,
                    event = event.event,
                    resultReceiver = event.resultReceiver,
                    startDestination = R.id.eventRemindersCreateAnniversary
                )
            }
            is UserProfileCoordinatorEvent.BirthdayEventSelected -> {
                showEventReminderDialog(
                    addressUi = event.addressUi,
                    event = event.event,
                    resultReceiver = event.resultReceiver,
                    startDestination = R.id.eventRemindersCreateBirthday
                )
            }
            is UserProfileCoordinatorEvent.CustomEventSelected -> {
                showEventReminderDialog(
                    addressUi = event.addressUi,
                    event = event.event,
                    resultReceiver = event.resultReceiver,
                    startDestination = R.id.eventRemindersCreateCustomEvent
                )
            }
            is UserProfileCoordinatorEvent.ShowRelationshipPickerForResult -> {
                // A null relationship or first name is passed to the action as an empty string.
                val action = UserProfileFragmentDirections.actionUserProfileToNavGraphRelationshipFlow(
                    event.currentRelationship ?: "",
                    event.firstName ?: ""
                )
                navHelper.startRelationshipSelectorScreenForResult(action, event.listener)
            }
            is GlobalCoordinatorEvent.OnBackClicked -> onBackPressed()
            // AddManually is matched by equality rather than by "is", so it is a single object.
            RelationshipPickerCoordinatorEvent.AddManually -> navHelper.startAddRelationship()
            is RelationshipPickerCoordinatorEvent.SetResult -> navHelper.setRelationshipPickerResultAndExit(event.relationshipUuid)
        }
        return true
    }

    override fun onStart(): StartDestination {
        // The profile screen is always the first destination, with the extras saved by init.
        return StartDestination(destination = R.id.userProfile, args = startDestinationExtras)
    }

    fun onBackPressed() {
        // navigateUp returns false when there is nothing to go up to. A null navController also
        // gives null, which is not true, so in both cases the activity finishes.
        if (navController?.navigateUp() != true) {
            activity?.finish()
        }
    }

    private fun handleDeleteAddress(
        resultReceiver: ResultReceiver,
        address: AddressUi
    ) {
        // The dialog needs a Fragment receiver with an attached context; otherwise nothing is
        // shown and the receiver is never called.
        val fragment = resultReceiver as? Fragment ?: return
        val context: Context = fragment.context ?: return
        // The bundle is empty; the receiver learns of the deletion only from the key.
        val callback: () -> Unit = {
            resultReceiver.onResultReceived("KEY_USER_PROFILE_ADDRESS_DELETED", Bundle())
        }
        val dialog = AddressBookCtaDialogs.DeleteAddressDialog(context, callback)
        dialog.show()
    }

    private fun showEditAddressScreen(
        editMode: AddressFormViewModel.AddressFormOptions,
        resultReceiver: ResultReceiver?
    ) {
        // A Fragment receiver starts the form for a result with request code 442, so the result
        // reaches that fragment. Any other receiver, or null, starts the form with no result
        // coming back.
        val fragment = resultReceiver as? Fragment
        val intent = Intent(activity, AddressFormActivity::class.java).apply {
            putExtra("form_options", editMode)
        }
        if (fragment != null) {
            fragment.startActivityForResult(intent, 442)
        } else {
            activity?.startActivity(intent)
        }
    }

    private fun handleStartGiftScreen(screenParams: GiftScreenParams) {
        val intent = Intent(activity, GiftingFlowActivity::class.java)
        intent.putExtras(bundleOf("params" to screenParams))
        activity?.startActivity(intent)
    }

    private fun handleProfilePictureError() {
        // A fixed error dialog with only an OK button and no tap callback.
        val giftingErrorDialog =
            DialogData(
                title = getStringResource(R.string.oops_something_gone_wrong),
                description = getStringResource(R.string.user_profile_profile_picture_upload_failed),
                positiveCta = getStringResource(R.string.base_ok)
            )

        startGenericDialog(giftingErrorDialog)
    }

    private fun handleRemoveProfilePictureDialog(
        dialogData: DialogData,
        resultReceiver: ResultReceiver,
    ) {
        // Only a positive tap asks the receiver to remove the avatar; any other tap just closes
        // the dialog.
        startGenericDialog(dialogData) { tap ->
            if (tap == DialogTap.Positive)
                resultReceiver.onResultReceived("KEY_REMOVE_AVATAR", bundleOf())
        }
    }

    private fun startGenericDialog(
        dialogData: DialogData,
        tapCallback: ((DialogTap) -> Unit)? = null
    ) {
        // Alert-style dialogs are shown directly on the activity, outside the nav graph, and get
        // the tap callback themselves; nothing happens if activity is null.
        if (dialogData.useAlertDialog) {
            activity?.let { TNAlertDialog(it, dialogData, tapCallback).show() }
            return
        }

        // The first child fragment of the nav host is taken as the screen now shown, and it hosts
        // the dialog result listener.
        val currentFragment = navHostFragment?.childFragmentManager?.fragments?.firstOrNull()
        // The listener removes itself first, so each show of the dialog delivers at most one tap.
        // It then passes the tapped value to the callback, if there is one, and navigates up to
        // close the dialog destination.
        currentFragment?.setFragmentResultListener("generic_dialog_result") { _, bundle ->
            currentFragment.clearFragmentResultListener("generic_dialog_result")
            tapCallback?.let {
                val event = bundle.getSerializable("dialog_CTA_tap") as DialogTap
                it(event)
            }
            navController?.navigateUp()
        }

        // The listener is registered before navigating, so a result cannot arrive before anyone is
        // listening. The dialog reads its content from "dialog_init_data".
        currentFragment?.findNavController()?.navigate(
            R.id.genericDialog,
            bundleOf("dialog_init_data" to dialogData)
        )
    }

    private fun startCardSelector(
        gift: GiftUi,
        themeInfo: ThemeInfoOptionsUi,
        addresses: List<String>,
        pickerDestination: CardPickerDestination,
    ) {
        // If activity is null, no card selector is started.
        activity?.also {
            val intent = Intent(it, CardSelectorActivity::class.java)
            val params = CardSelectorScreenParams(
                themeInfoOptions = themeInfo,
                selectedGift = gift,
                addresses = addresses,
                pickerDestination = pickerDestination,
            )

            intent.putExtra("params", params)
            // The card selector opens with the custom enter and exit animations instead of the
            // default transition.
            val options = ActivityOptionsCompat.makeCustomAnimation(it, R.anim.enter, R.anim.exit)
            it.startActivity(intent, options.toBundle())
        }
    }

    /**
     * Contract for the avatar picker. The receiver passed to launch() is kept in createIntent() so
     * that parseResult() can hand the picked image back to whoever asked for it; a cancelled pick
     * still reaches the receiver, with a null Uri. After the activity is recreated the new contract
     * never ran createIntent(), so the receiver is null and the result is dropped.
     */
    inner class GetImageContent : ActivityResultContract<ResultReceiver, Pair<Uri?, ResultReceiver?>>() {

        val getContent = ActivityResultContracts.GetContent()
        /**
         * Holds the receiver between createIntent and parseResult; it stays null if parseResult
         * runs on a contract that never built an intent.
         */
        private var input: ResultReceiver? = null

        override fun createIntent(context: Context, input: ResultReceiver): Intent {
            this.input = input
            return getContent.createIntent(context, "image/*")
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Pair<Uri?, ResultReceiver?> {
            val uri = getContent.parseResult(resultCode, intent)
            return Pair(uri, input)
        }
    }

    /**
     * Contract for the crop screen. It takes the source image and the receiver together and
     * returns the cropped Uri paired with that same receiver, or with null after the activity is
     * recreated while the crop screen is open.
     */
    inner class GetCroppedImage : ActivityResultContract<Pair<Uri, ResultReceiver>, Pair<Uri?, ResultReceiver?>>() {

        /**
         * Set in createIntent and returned with every result, including cancelled crops.
         */
        private var resultReceiver: ResultReceiver? = null

        override fun createIntent(context: Context, input: Pair<Uri, ResultReceiver>): Intent {
            val uri: Uri = input.first
            resultReceiver = input.second
            return Intent(activity, ImageCropActivity::class.java).apply {
                putExtra("KEY_ORIGINAL_IMAGE_URI", uri)
            }
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Pair<Uri?, ResultReceiver?> {
            // Any code other than RESULT_OK gives a null Uri, but the receiver is still called
            // under "KEY_CROP_IMAGE".
            return when (resultCode) {
                Activity.RESULT_OK -> Pair(
                    intent?.getParcelableExtra("KEY_CROPPED_IMAGE_URI"),
                    resultReceiver
                )
                else -> Pair(null, resultReceiver)
            }
        }
    }

    /**
     * startDestination picks the create screen the sheet opens on: anniversary, birthday or custom
     * event, as chosen in onEvent.
     */
    fun showEventReminderDialog(
        addressUi: Events.AddressUi?,
        event: Events.Event,
        resultReceiver: ResultReceiver,
        startDestination: Int,
    ) {
        val eventRemindersSheetDialog = EventRemindersDialog()
        val bundle = Bundle()
        bundle.putParcelable("KEY_EVENT_REMINDERS_ADDRESS", addressUi)
        bundle.putParcelable("KEY_EVENT_REMINDERS_EVENT", event)
        bundle.putInt("KEY_START_DESTINATION", startDestination)
        eventRemindersSheetDialog.arguments = bundle

        val currentFragment = navHostFragment?.childFragmentManager?.fragments?.firstOrNull()
        // Registered with currentFragment as lifecycle owner, so results are delivered only while
        // that fragment is at least started. The request key is passed on to the receiver as its
        // result key.
        currentFragment?.childFragmentManager?.setFragmentResultListener(
            "KEY_EVENT_REMINDERS_LIST_REQUEST",
            currentFragment,
            FragmentResultListener { s, bundle ->
                resultReceiver.onResultReceived(s, bundle)
            }
        )

        // The sheet is shown in the same child fragment manager the listener is on. With no
        // current fragment, neither the listener nor the sheet is set up.
        currentFragment?.childFragmentManager?.let {
            eventRemindersSheetDialog.show(
                it,
                "EventRemindersSheetDialog"
            )
        }
    }
}
