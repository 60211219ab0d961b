/*
 * A bottom sheet that lets the user attach a map location, and optionally a date, to the order
 * identified by orderUUID. setData must run before the view is created, and onViewCreated then
 * wires the formatter, ViewModel, observers, listeners and place list before calling
 * viewModel.init. A location comes from Places Autocomplete in onActivityResult, from a tap on a
 * special place in the list, or from MapData pushed back by the ViewModel. Each path rebuilds the
 * address text and sends it through addCustomLocation with epoch seconds, or 0 when no date is
 * set. The fields targetLocation, address, calendar, chosenDate and chosenDateFormatted are shared
 * state that every path reads and rewrites; updateUI keeps them in step with the ViewModel, and a
 * null MapData clears them.
 */
package com.jalmevel.android.ui.postcard.location_screen_new

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.AutocompleteActivity
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.squareup.picasso.Picasso
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.R
import com.jalmevel.android.di.ViewModelFactory
import com.jalmevel.android.objecttypes.specialplaces.SpecialPlaceUiData
import com.jalmevel.android.repositories.data.MapData
import com.jalmevel.android.utils.DateFormatter
import com.jalmevel.android.utils.MapFormatter
import com.jalmevel.android.utils.kotlin.ClickGuard
import com.jalmevel.android.views.MapImageView
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog

import java.io.File
import java.util.Calendar

import javax.inject.Inject
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Members are injected from the constructor through the Injector entry point, so viewModelFactory
 * is already set when onViewCreated builds the ViewModel.
 */
class AddMapLocationBottomSheetDialog : BottomSheetDialogFragment() {

    /** The application component's members injection for this AddMapLocationBottomSheetDialog. */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface Injector {
        fun inject(dialog: AddMapLocationBottomSheetDialog)
    }
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Assigned only in initializeViewModel, called from onViewCreated; as a lateinit, reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: AddMapLocationViewModel
    /**
     * Set only by setData, and read in onViewCreated, so setData has to be called before the view
     * is created.
     */
    private lateinit var orderUUID: String

    /**
     * Holds the chosen date. The picker is seeded from it, and removeDate replaces it with a fresh
     * instance.
     */
    private var calendar: Calendar = Calendar.getInstance()

    /**
     * The chosen date in the "yyyy:MM:dd hh:mm:ss" pattern. Empty means no date, and callers then
     * send a timestamp of 0.
     */
    private var chosenDate: String = ""
    /**
     * The display form of chosenDate. It is kept so that " on <date>" can be stripped from address
     * before a new date is appended.
     */
    private var chosenDateFormatted: String = ""
    private lateinit var dateFormatter: DateFormatter
    /**
     * A location counts as set only while both latitude and longitude are nonzero; every path that
     * resends the location checks this.
     */
    private var targetLocation: Location = Location("")

    /**
     * Matched in onActivityResult to pick out the autocomplete result.
     */
    private var PLACE_AUTOCOMPLETE_REQUEST_CODE = 5001
    private var address: String = ""
    private var mapPath: String = ""
    private var mapInfoText: String = ""

    private var mapFormatter: MapFormatter? = null

    private lateinit var mapLocationsAdapter: MapLocationsAdapter

    /**
     * The fields requested from Places Autocomplete. onActivityResult reads only latLng and
     * address from the returned Place.
     */
    private val googlePlaceFields: List<Place.Field> = listOf(
        Place.Field.ADDRESS,
        Place.Field.ADDRESS_COMPONENTS,
        Place.Field.ID,
        Place.Field.LAT_LNG,
        Place.Field.NAME,
        Place.Field.OPENING_HOURS,
        Place.Field.PHONE_NUMBER,
        Place.Field.PHOTO_METADATAS,
        Place.Field.PLUS_CODE,
        Place.Field.PRICE_LEVEL,
        Place.Field.RATING,
        Place.Field.TYPES,
        Place.Field.USER_RATINGS_TOTAL,
        Place.Field.VIEWPORT,
        Place.Field.WEBSITE_URI
    )

    /**
     * Runs during construction, so the application instance must already exist when this fragment
     * is created.
     */
    init {
        EntryPoints.get(ApplicationController.getInstance(), Injector::class.java).inject(this)
    }

    /**
     * Called when the user picks a date. It stores the date, switches the date field to its "set"
     * look, and, if a location is already set, rebuilds the address text with the new date and
     * resends the location.
     */
    var date =
        DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            calendar.set(Calendar.YEAR, year)
            // Months go to and from the picker as Calendar's zero-based index, since
            // showDatePicker seeds it with calendar.get(Calendar.MONTH).
            calendar.set(Calendar.MONTH, monthOfYear)
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            dateFormatter = DateFormatter(calendar)
            chosenDate = dateFormatter.getDate("yyyy:MM:dd hh:mm:ss")

            // The close icon set below tells the date field's touch listener to clear the date on
            // the next tap of the icon.
            requireView().findViewById<TextView>(R.id.map_info)
                .text = resources.getString(R.string.add_location_message)
            requireView().findViewById<TextInputEditText>(R.id.input_date)
                .setText(resources.getString(R.string.change_date))

            requireView().findViewById<TextInputEditText>(R.id.input_date)
                .setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    ContextCompat.getDrawable(requireActivity(), R.drawable.ic_close_teal_14dp),
                    null
                )

            // With no location yet, the date is only kept locally; it is sent later together with
            // whichever location is chosen.
            if (targetLocation.latitude != 0.0 && targetLocation.longitude != 0.0) {
                // Keeps the text from " <map_info_2> " onward. If the separator is missing,
                // indexOf gives -1, substring throws, and the catch leaves address unchanged.
                try {
                    address = address.substring(
                        address.indexOf(
                            " ${resources.getString(R.string.map_info_2)} ",
                            0
                        ),
                        address.length
                    )
                } catch (e: Exception) {
                    //ignore
                }

                // Removes the two prefix words, then collapses the double spaces their removal can
                // leave behind.
                address =
                    address.replace(resources.getString(R.string.map_info_3) + " ", "")
                address =
                    address.replace(resources.getString(R.string.map_info_2) + " ", "")
                address = address.replace("  ", " ")

                // Removes the previously appended date so that the new one is not added twice.
                if (chosenDateFormatted.isNotEmpty()) {
                    address =
                        address.replace(
                            " on $chosenDateFormatted",
                            ""
                        )
                }

                // A null from the ViewModel becomes an empty string.
                chosenDateFormatted = viewModel.getFormattedImageTakenDate(chosenDate) ?: ""

                // Rebuilds the info text from the bare address and the new date. If mapFormatter
                // is still null, address becomes empty.
                address = mapFormatter?.getMapInfoFromAddress(
                    address,
                    chosenDateFormatted
                ) ?: ""

                if (targetLocation.latitude != 0.0 && targetLocation.longitude != 0.0) {
                    // Sends seconds rather than milliseconds: a timeInMillis of 1_700_000_000_123
                    // becomes 1_700_000_000.
                    viewModel.addCustomLocation(
                        targetLocation,
                        calendar.timeInMillis / 1000,
                        address
                    )
                }
            }
        }

    /**
     * Each click handler first asks ClickGuard and ignores the tap while clicks are blocked. The
     * touch listeners treat taps on a field's trailing icon separately from taps on the field
     * itself.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initializeClickListeners() {
        requireView().findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                // Passes true, while the location field's trailing icon calls removeMapData with
                // its default argument.
                viewModel.removeMapData(true)
            }
        }
        requireView().findViewById<TextInputEditText>(R.id.input_location).setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                startLocationSearch()
            }
        }
        // Done only dismisses, because every change was already sent to the ViewModel when it was
        // made.
        requireView().findViewById<MaterialButton>(R.id.doneMap).setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                dismiss()
            }
        }
        requireView().findViewById<MaterialButton>(R.id.removeMap).setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                viewModel.removeMapData(true)
            }
        }
        requireView().findViewById<TextInputEditText>(R.id.input_date).setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                showDatePicker()
            }
        }
        // A tap on the trailing drawable clears the field or opens its picker
        requireView().findViewById<EditText>(R.id.input_location)
            .setOnTouchListener(View.OnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    // A release counts as an icon tap when rawX is at or past the field's right
                    // edge minus the width of compoundDrawables[2], the end drawable in left, top,
                    // right, bottom order.
                    if (event.rawX >= (requireView().findViewById<EditText>(R.id.input_location).right
                                - requireView().findViewById<EditText>(R.id.input_location).compoundDrawables[2].bounds.width())
                    ) {
                        // While no location is set, the icon opens the search. Otherwise it
                        // clears the map.
                        if (targetLocation.latitude != 0.0 && targetLocation.longitude != 0.0) {
                            viewModel.removeMapData()
                        } else {
                            requireView().findViewById<TextInputEditText>(R.id.input_location)
                                .performClick()
                        }
                        // Consuming the event keeps the field's normal click listener from also
                        // firing.
                        return@OnTouchListener true
                    }
                }
                // Any other touch is not consumed, so an ordinary tap still reaches the click
                // listener.
                false
            })


        requireView().findViewById<TextInputEditText>(R.id.input_date)
            .setOnTouchListener(View.OnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    if (event.rawX >= (requireView().findViewById<EditText>(R.id.input_date).right
                                - requireView().findViewById<EditText>(R.id.input_date).compoundDrawables[2].bounds.width())
                    ) {
                        // A non-empty chosenDate means the close icon is showing, so this tap
                        // removes the date; otherwise the tap opens the picker.
                        if (chosenDate.isNotEmpty()) {
                            removeDate()
                        } else {
                            requireView().findViewById<TextInputEditText>(R.id.input_date)
                                .performClick()
                        }
                        return@OnTouchListener true
                    }
                }
                false
            })
    }

    /**
     * The observers are bound to viewLifecycleOwner, so they stop when the view is destroyed even
     * if the fragment lives on.
     */
    private fun initializeObservers() {
        viewModel.onUpdateUI().observe(
            viewLifecycleOwner,
            Observer { mapData ->
                if (mapData != null) {
                    updateUI(mapData)
                }
                // Null MapData means the location was removed, so the fields and the local
                // location state are cleared.
                if (mapData == null) {
                    resetLocationFields()
                }
            }
        )

        viewModel.dismissDialog().observe(
            viewLifecycleOwner,
            Observer {
                dismiss()

            }
        )

        viewModel.onLocationsReady().observe(
            viewLifecycleOwner,
            Observer {
                setMapLocations(it)
            }
        )
    }

    private fun initializeView() {
        // A tap on a special place. Its real coordinates are not known here, so -1.0 is stored for
        // both: that keeps the nonzero check true, so later date changes and removeDate still
        // resend this place, identified by its mapUrl.
        mapLocationsAdapter = MapLocationsAdapter { specialPlaceUiData ->
            targetLocation.latitude = -1.0
            targetLocation.longitude = -1.0
            address = mapFormatter?.getMapInfoFromAddress(
                specialPlaceUiData.name,
                viewModel.getFormattedImageTakenDate(chosenDate)
            ) ?: ""

            viewModel.addCustomLocation(
                targetLocation,
                if (chosenDate.isNotEmpty()) calendar.timeInMillis / 1000 else 0,
                address,
                specialPlaceUiData.mapUrl
            )


            viewModel.sendInHouseSpecialPlaceData(specialPlaceUiData.handle)

        }

        requireView().findViewById<RecyclerView>(R.id.rvPlaces).apply {
            // The special places scroll horizontally.
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            adapter = mapLocationsAdapter
        }

    }

    private fun initializeViewModel() {
        viewModel = ViewModelProviders.of(
            this, viewModelFactory
        ).get(AddMapLocationViewModel::class.java)
    }

    /**
     * Clears the date: it strips the " on <date>" suffix and the map_info_text_loc text from
     * address, resets calendar and chosenDate, and restores the arrow icon so the next tap opens
     * the picker again. If a location is set, it is then resent with a timestamp of 0.
     */
    private fun removeDate() {
        // Any exception in these steps is printed, and the resend below still runs.
        try {
            if (targetLocation.latitude != 0.0 && targetLocation.longitude != 0.0) {
                address = address.replace(
                    " on " + viewModel.getFormattedImageTakenDate(chosenDate),
                    ""
                ).replace(resources.getString(R.string.map_info_text_loc), "")
            } else {
                requireView().findViewById<TextView>(R.id.map_info)
                    .setText(resources.getString(R.string.add_info_message))
            }
            chosenDate = ""
            calendar = Calendar.getInstance()
            requireView().findViewById<TextInputEditText>(R.id.input_date)
                .setText(resources.getString(R.string.add_date))

            requireView().findViewById<TextInputEditText>(R.id.input_date)
                .setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    ContextCompat.getDrawable(
                        requireActivity(),
                        R.drawable.arrow_right_teal_small
                    ), null
                )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (targetLocation.latitude != 0.0 && targetLocation.longitude != 0.0) {
            viewModel.addCustomLocation(targetLocation, 0, address)
        }
    }

    /**
     * Clears the location part of the sheet and the matching local state, while keeping any chosen
     * date.
     */
    private fun resetLocationFields() {
        requireView().findViewById<TextInputEditText>(R.id.input_location)
            .setText(resources.getString(R.string.add_location))

        requireView().findViewById<TextInputEditText>(R.id.input_location)
            .setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(requireActivity(), R.drawable.arrow_right_teal_small),
                null
            )

        // The prompt depends on whether a date is still chosen.
        if (chosenDate.isEmpty()) {
            requireView().findViewById<TextView>(R.id.map_info)
                .setText(resources.getString(R.string.add_info_message))
        } else {
            requireView().findViewById<TextView>(R.id.map_info)
                .setText(resources.getString(R.string.add_location_message))
        }
        requireView().findViewById<MapImageView>(R.id.map_image)
            .setImageResource(R.drawable.map_icon_to_add)

        // INVISIBLE keeps the button's space in the layout.
        requireView().findViewById<Button>(R.id.removeMap).visibility = View.INVISIBLE

        // A new Location has latitude and longitude 0.0, so every "location set" check fails from
        // here on.
        targetLocation = Location("")
        address = ""

        mapLocationsAdapter.resetSelection()
    }

    /**
     * Shows the special-place list and its heading only once the ViewModel delivers places.
     */
    private fun setMapLocations(specialPlaces: List<SpecialPlaceUiData>) {
        requireView().findViewById<ViewGroup>(R.id.rvPlaces).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tvChooseYourPlace).visibility = View.VISIBLE

        mapLocationsAdapter.setData(specialPlaces)

        // The first place flagged isSelected becomes the adapter's selection. If none is flagged,
        // the current selection is left as it is.
        specialPlaces.firstOrNull { it.isSelected }?.let { mapLocationsAdapter.selected = it }
    }

    /**
     * The picker opens on the chosen date, or on today's date after removeDate or on a first open.
     */
    private fun showDatePicker() {
        DatePickerDialog.newInstance(
            date,
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        ).show(childFragmentManager, "DatePickerDialog")
    }

    /**
     * Records the tap, then opens full-screen autocomplete limited to geocode results. The result
     * comes back in onActivityResult under PLACE_AUTOCOMPLETE_REQUEST_CODE.
     */
    private fun startLocationSearch() {
        viewModel.addSimpleInHouseEvent("mapButtonTapped")
        val intent: Intent = Autocomplete.IntentBuilder(
            AutocompleteActivityMode.FULLSCREEN,
            googlePlaceFields
        )
            .setTypeFilter(TypeFilter.GEOCODE)
            .build(requireContext())
        startActivityForResult(intent, PLACE_AUTOCOMPLETE_REQUEST_CODE)
    }

    /**
     * Applies MapData from the ViewModel: it loads the map image, shows the info text, and
     * restores targetLocation, address and the chosen date from it.
     */
    private fun updateUI(mapData: MapData) {
        // This local shadows the mapPath field.
        val mapPath = mapData.mapPath
        if (mapPath != null && mapPath.isNotEmpty()) {
            val myImageFile = File(mapPath)
            // Dropping Picasso's cached copy makes a rewritten file at the same path load fresh.
            // If mapUrl is also present, that load below targets the same view and is the later
            // request.
            Picasso.get().invalidate(myImageFile)
            Picasso.get().load(myImageFile).placeholder(R.drawable.map_icon_to_add)
                .into(requireView().findViewById<MapImageView>(R.id.map_image))
        }
        val mapUrl = mapData.mapUrl
        if (mapUrl != null && mapUrl.isNotEmpty()) {
            Picasso.get().invalidate(mapUrl)
            Picasso.get().load(mapUrl).placeholder(R.drawable.map_icon_to_add)
                .into(requireView().findViewById<MapImageView>(R.id.map_image))
        }
        val infoText = mapData.infoText
        if (infoText != null && infoText.isNotEmpty()) {
            requireView().findViewById<TextInputEditText>(R.id.input_location)
                .setText(resources.getString(R.string.change_location))
            requireView().findViewById<TextInputEditText>(R.id.input_location)
                .setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    ContextCompat.getDrawable(requireActivity(), R.drawable.ic_close_teal_14dp),
                    null
                )
            requireView().findViewById<TextView>(R.id.map_info).text = infoText
            requireView().findViewById<Button>(R.id.removeMap).visibility = View.VISIBLE

            address = mapFormatter?.getMapInfoText(mapData) ?: ""

            // latLng holds latitude at index 0 and longitude at index 1.
            targetLocation.latitude = mapData.latLng[0].toDouble()
            targetLocation.longitude = mapData.latLng[1].toDouble()

            val formatter = DateFormatter()
            // Takes the text after the last " on " as a candidate date. Only if
            // isValidMapDateFormatter accepts it are ordinal suffixes that follow a digit removed,
            // so "3rd" becomes "3", matching the "dd MMMM yyyy" pattern used below.
            val dateFormatMapInfo = infoText.substring(infoText.lastIndexOf(" on ") + 4)
            if (formatter.isValidMapDateFormatter(dateFormatMapInfo)) {
                val date = infoText.substring(infoText.lastIndexOf(" on ") + 4)
                chosenDateFormatted =
                    date.replace("(?<=\\d)(st|nd|rd|th)".toRegex(), "")
            }
        }
        // The date field shows its "set" look when mapDateTime is non-null and either it is
        // non-empty or a date was recovered from the info text.
        val mapDateTime = mapData.mapDateTime
        if (mapDateTime != null && (mapDateTime.isNotEmpty() ||
                    chosenDateFormatted.isNotEmpty())
        ) {
            requireView().findViewById<TextInputEditText>(R.id.input_date)
                .setText(resources.getString(R.string.change_date))
            requireView().findViewById<TextInputEditText>(R.id.input_date)
                .setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    ContextCompat.getDrawable(requireActivity(), R.drawable.ic_close_teal_14dp),
                    null
                )
            // A date recovered from the info text takes priority over mapDateTime; each is parsed
            // with its own pattern.
            calendar.timeInMillis = if (chosenDateFormatted.isNotEmpty()) {
                DateFormatter().getSecondsFromDate(
                    chosenDateFormatted,
                    "dd MMMM yyyy"
                )
            } else {
                DateFormatter().getSecondsFromDate(
                    mapDateTime,
                    "yyyy:MM:dd hh:mm:ss"
                )
            }

            // Brings chosenDate into the picker's "yyyy:MM:dd hh:mm:ss" pattern so that the date
            // listener and removeDate handle it the same way.
            chosenDate = if (chosenDateFormatted.isNotEmpty()) {
                DateFormatter().convertDateFormatter(
                    chosenDateFormatted,
                    "dd MMMM yyyy",
                    "yyyy:MM:dd hh:mm:ss"
                )
            } else {
                mapDateTime
            }
            // Refreshes the display form so that a later date change can strip exactly this text
            // from address.
            chosenDateFormatted = viewModel.getFormattedImageTakenDate(chosenDate) ?: ""
        }
    }

    /**
     * Handles the autocomplete result. Any result code other than OK or RESULT_ERROR, such as a
     * cancel, changes nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == PLACE_AUTOCOMPLETE_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // The !! operators throw if the result carries no intent or the place has no
                // latLng.
                val place = Autocomplete.getPlaceFromIntent(data!!)
                targetLocation.latitude = place.latLng!!.latitude
                targetLocation.longitude = place.latLng!!.longitude
                address = mapFormatter?.getMapInfoFromAddress(
                    place.address.toString(),
                    viewModel.getFormattedImageTakenDate(chosenDate)
                ) ?: ""

                // Clears the special-place selection, since the searched place replaces it.
                mapLocationsAdapter.resetSelection()

                if (targetLocation.latitude != 0.0 && targetLocation.longitude != 0.0) {
                    viewModel.addCustomLocation(
                        targetLocation, if (chosenDate.isNotEmpty()) {
                            calendar.timeInMillis / 1000
                        } else 0,
                        address
                    )
                }
            } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                val status = Autocomplete.getStatusFromIntent(data!!)
                // A failed search is only logged; the current location is kept.
                Log.e("AddMapLocation", "Place search failed: $status")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BaseBottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.map_location_bottom_sheet_dialog, container, false)
        // Once the dialog is shown, the sheet is forced to STATE_EXPANDED so the whole form is
        // visible without dragging.
        dialog?.apply {
            setOnShowListener {
                val bottomSheet =
                    (it as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
                BottomSheetBehavior.from(bottomSheet!!).state =
                    BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return view
    }


    /**
     * mapFormatter exists before any address is built. The ViewModel is created before observers
     * and listeners use it, and viewModel.init runs last, after all observers are registered.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mapFormatter = MapFormatter(requireActivity())
        initializeViewModel()
        initializeObservers()
        initializeClickListeners()
        initializeView()
        viewModel.init(orderUUID)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    /**
     * Must be called before the view is created, because onViewCreated reads orderUUID.
     */
    fun setData(imagePath: String, mapInfoText: String, orderUUID: String) {
        mapPath = imagePath
        this.mapInfoText = mapInfoText
        this.orderUUID = orderUUID
    }
}
