/*
 * Lets the user attach a place and a date to an order's postcard map and reports to the caller
 * whether a map was added. onCreate binds the views, creates the formatter, reads the intent
 * extras and only then builds the presenter, which renders through showAvailableDataLayout or
 * noAvailableDataLayout. Place search results and picked dates update the shared targetLocation,
 * calendar and address state, and each change is sent to the presenter through addCustomLocation.
 * A location counts as set only while both coordinates are non-zero, and that flag decides both
 * the saves and the result of cancel.
 */
package com.jalmevel.android.ui.postcard.location_screen

import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.google.android.gms.common.api.Status
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.AutocompleteActivity
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.google.android.material.button.MaterialButton
import com.squareup.picasso.Picasso
import com.jalmevel.android.R
import com.jalmevel.android.repositories.AnalyticsRepository
import com.jalmevel.android.repositories.MapRepository
import com.jalmevel.android.repositories.legacy.OrderRepository
import com.jalmevel.android.repositories.legacy.PostcardRepository
import com.jalmevel.android.ApplicationController
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import com.jalmevel.android.repositories.data.MapData
import com.jalmevel.android.ui.activities.TNBaseActivity
import com.jalmevel.android.utils.DateFormatter
import com.jalmevel.android.utils.MapFormatter
import com.jalmevel.android.utils.StringUtils
import com.jalmevel.android.views.MapImageView
import com.jalmevel.android.views.Toolbar
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog

import java.io.File
import java.util.Calendar

class MapLocationActivity : TNBaseActivity(), MapLocationView {

    /** The legacy repositories of the application's graph, for this screen's presenter. */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface Deps {
        /**
         * Hilt provides this and postcardRepository from the singleton graph, so the presenter
         * gets the same instances as the rest of the app.
         */
        fun orderRepository(): OrderRepository
        fun postcardRepository(): PostcardRepository
    }

    /**
     * The Place fields that the autocomplete screen returns, filled by the init block during
     * construction.
     */
    val googlePlaceFields : MutableList<Place.Field>

    @BindView(R.id.location_date_view)
    lateinit var dateView : LinearLayout

    @BindView(R.id.map_location_toolbar)
    lateinit var toolbar: Toolbar

    @BindView(R.id.date_text)
    lateinit var dateText : TextView

    @BindView(R.id.location_text)
    lateinit var locationText : TextView

    @BindView(R.id.removeDate)
    lateinit var removeDateBtn: MaterialButton

    @BindView(R.id.add_location_view)
    lateinit var adLocationView : LinearLayout

    private lateinit var presenter: MapLocationPresenter
    private var mapPath: String = ""
    private var mapInfoText: String = ""
    private lateinit var orderUUID: String

    private var mapFormatter: MapFormatter? = null

    private fun getPassedData() {
        // Missing extras become empty strings, so orderUUID is always initialized before
        // initPresenter reads it.
        mapPath = intent.getStringExtra(EXTRA_MAP_IMAGE_PATH) ?: ""
        mapInfoText = intent.getStringExtra(EXTRA_MAP_INFO_TEXT) ?: ""
        orderUUID = intent.getStringExtra(EXTRA_ORDER_UUID) ?: ""
    }

    private fun initPresenter() {
        // The activity has no field injection, so the legacy repositories come from the
        // application's entry point instead.
        val deps = EntryPoints.get(ApplicationController.instance, Deps::class.java)
        val orderRepository = deps.orderRepository()
        val postcardRepository = deps.postcardRepository()
        // These two are built new for each screen and are not taken from the graph.
        val mapRepository = MapRepository()
        val analyticsRepository = AnalyticsRepository()
        presenter = MapLocationPresenter(
            orderRepository,
            postcardRepository,
            mapRepository,
            analyticsRepository,
            orderUUID
        )
        // The view is bound before init so that anything the presenter reports during init has a
        // view to reach.
        presenter.bindView(this)
        presenter.init()
    }

    private fun initToolbar(){
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent))
        toolbar.setBackListener(object : Toolbar.OnBackClickListener {
            override fun onBackClick() {
                // Passes whether a location is set, using the same non-zero test as the saves.
                presenter.cancel(targetLocation.latitude != 0.0 && targetLocation.longitude != 0.0)
            }
        })
    }

    /**
     * Both coordinates start at 0.0, which means no location, so a point with either coordinate
     * exactly 0.0 also counts as unset.
     */
    private val targetLocation = Location("")

    override fun showAvailableDataLayout(mapData: MapData) {
        if(mapData.latLng!=null && mapData.latLng.isNotEmpty()) {
            // Index 0 is read as latitude and index 1 as longitude; the emptiness check alone does
            // not guarantee a second element.
            targetLocation.latitude = mapData.latLng[0].toDouble()
            targetLocation.longitude = mapData.latLng[1].toDouble()
        }

        if (StringUtils.isEmpty(mapData.infoText)) {
            // mapFormatter is assigned in onCreate before the presenter exists, which is what
            // makes the !! hold here.
            mapInfo.text = mapFormatter!!.getMapInfoText(mapData)
            address = mapFormatter!!.getMapInfoText(mapData)
        } else {
            // Rewrites the default caption: in "Photo taken in Rome", " on " becomes " in " and
            // the prefix is replaced by the localized map_info_3 text plus a space.
            if(mapData.infoText.contains("Photo taken in "))
                mapData.infoText = mapData.infoText.replace(" on ", " in ")

            if(mapData.infoText.contains("Photo taken in "))
                mapData.infoText = mapData.infoText.replace("Photo taken in ", resources.getString(R.string.map_info_3)+" ")
            else mapData.infoText = mapData.infoText.replace("Photo taken in ", resources.getString(R.string.map_info_3)+" ")

            mapInfo.text = mapData.infoText
            address = mapData.infoText
        }

        val file = File(mapData.mapPath)
        // Dropping the cached entry makes Picasso reload a map that was rewritten at the same file
        // path.
        Picasso.get().invalidate(file)
        Picasso.get().load(file).into(mapImage)
        mapImage.setPinVisible(true)

        removeBtn.visibility = View.VISIBLE

        if(!StringUtils.isEmpty(mapData.mapDateTime)) {
            dateText.text = mapData.mapDateTime
            removeDateBtn.visibility = View.VISIBLE
        } else {
            dateText.text = resources.getString(R.string.add_date)
            removeDateBtn.visibility = View.GONE
        }

        // The date row can be used only once map data is shown; the no-data layout greys it out.
        dateView.isClickable = true
        dateText.setTextColor(ContextCompat.getColor(this, R.color.tn_slate))
        dateView.background = resources.getDrawable(R.color.white)
    }

    override fun noAvailableDataLayout(mapData: MapData) {
        if(mapData!!.latLng!=null && mapData!!.latLng.isNotEmpty()) {
            targetLocation.latitude = mapData!!.latLng[0].toDouble()
            targetLocation.longitude = mapData!!.latLng[1].toDouble()
        }

        if(!StringUtils.isEmpty(mapData.mapDateTime)) {
            mapInfo.text = resources.getString(R.string.add_location_message)
            dateText.text = mapData.mapDateTime
            removeDateBtn.visibility = View.VISIBLE
        } else {
            mapInfo.text = resources.getString(R.string.add_info_message)
            dateText.text = resources.getString(R.string.add_date)
            removeDateBtn.visibility = View.GONE
        }

        locationText.text = resources.getString(R.string.add_location)
        // With no location, the map shows the add-location placeholder and the remove button is
        // hidden.
        mapImage.setImageResource(R.drawable.map_icon_to_add)
        removeBtn.visibility = View.GONE
        dateView.isClickable = false

        dateText.setTextColor(ContextCompat.getColor(this, R.color.button_primary_ripple))
        dateView.background = resources.getDrawable(R.color.location_grey)
    }

    override fun finishActivity(mapAdded: Boolean) {
        // The caller learns only whether a map was added, through RESULT_OK or RESULT_CANCELED.
        setResult(if(mapAdded) RESULT_OK else RESULT_CANCELED)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.map_location_activity)
        ButterKnife.bind(this)
        mapFormatter = MapFormatter(this)
        initToolbar()
        // Must run before initPresenter because orderUUID is lateinit and the presenter reads it.
        getPassedData()
        initPresenter()
    }

    /**
     * Identifies the place search's result in onActivityResult.
     */
    private var PLACE_AUTOCOMPLETE_REQUEST_CODE = 5001
    private fun activateSearchView(){
        presenter.addSimpleInHouseEvent("mapButtonTapped")
        // Opens the full-screen search restricted to geocode results and asks for the fields in
        // googlePlaceFields.
        val intent = Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, googlePlaceFields)
            .setTypeFilter(TypeFilter.GEOCODE)
            .build(this)

        startActivityForResult(intent, PLACE_AUTOCOMPLETE_REQUEST_CODE)
    }

    private var addressFromPlace: String=""

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == PLACE_AUTOCOMPLETE_REQUEST_CODE) {
            when (resultCode) {
                RESULT_OK -> {
                    locationText.text = resources.getString(R.string.change_location)
                    // Stores the chosen place's coordinates and address, then saves a caption
                    // built from the address and the chosen date; choosenDate stays empty until a
                    // date is picked.
                    val place = data?.let { Autocomplete.getPlaceFromIntent(it) }
                    addressFromPlace = "${place!!.address}"
                    // Initializes the lateinit dateFormatter from the current calendar.
                    dateFormatter = DateFormatter(calendar)
                    targetLocation.latitude = place!!.latLng!!.latitude
                    targetLocation.longitude = place!!.latLng!!.longitude

                    val mFormatter = MapFormatter(this)
                    address = mFormatter.getMapInfoFromAddress("${place!!.address}", presenter.getFormattedImageTakenDate(choosenDate))!!

                    if(targetLocation.latitude != 0.0 && targetLocation.longitude != 0.0)
                        // The timestamp is in seconds, for example 5_500 ms gives 5.
                        presenter.addCustomLocation(targetLocation, calendar.timeInMillis/1000, address)
                }
                AutocompleteActivity.RESULT_ERROR -> {
                    // A failed search is only logged; any other result code, such as a cancel,
                    // leaves the state as it was.
                    val status: Status = data?.let { Autocomplete.getStatusFromIntent(it) }!!
                    Log.e("MapLocation", "Place search failed: $status")
                }
            }
        }
    }

    /**
     * Starts at the moment the activity was created; the date picker changes only year, month and
     * day, so the time of day is kept.
     */
    private var calendar: Calendar = Calendar.getInstance()
    private lateinit var dateFormatter: DateFormatter
    private var address: String = ""

    /**
     * The picker's month is zero-based, the same as Calendar.MONTH. choosenDate uses hh, a 12-hour
     * clock.
     */
    var date = DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, monthOfYear)
        calendar.set(Calendar.DATE, dayOfMonth)
        dateFormatter = DateFormatter(calendar)
        dateText.text = dateFormatter.getCurrentDateWithDayNumberSuffix()
        choosenDate =  dateFormatter.getDate("yyyy:MM:dd hh:mm:ss")

        if(targetLocation.latitude != 0.0 && targetLocation.longitude != 0.0) {
            try {
                // Keeps the part of the caption from " map_info_2 " onward. When the marker is
                // missing, indexOf returns -1, substring throws, and the caption stays whole. For
                // example, "A <map_info_2> B" becomes " B" after the replacements below.
                address = address.substring(address.indexOf(" "+resources.getString(R.string.map_info_2)+" "), address.length)
            } catch (e: Exception) {
            }

            address = address.replace(resources.getString(R.string.map_info_3)+" ", "")
            address = address.replace(resources.getString(R.string.map_info_2)+" ", "")
            address = address.replace("  ", " ")

            // The place search's address is used over the stripped caption whenever a place was
            // picked in this session.
            if(StringUtils.isEmpty(addressFromPlace)) presenter.addCustomLocation(targetLocation,
                calendar.timeInMillis/1000, MapFormatter(this).getMapInfoFromAddress(address,
                    presenter.getFormattedImageTakenDate(choosenDate))!!)
            else presenter.addCustomLocation(targetLocation,
                calendar.timeInMillis/1000, MapFormatter(this).getMapInfoFromAddress(addressFromPlace,
                presenter.getFormattedImageTakenDate(choosenDate))!!)
        }
    }

    private var choosenDate: String = ""

    @OnClick(R.id.date_text)
    fun onDateClicked() {
        // Opens on the calendar's current date, and maxDate blocks future dates.
        val datePickerDialog = DatePickerDialog.newInstance(date, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE))
        datePickerDialog.maxDate = Calendar.getInstance()
        datePickerDialog.show(supportFragmentManager, "DatePickerDialog")
    }

    override fun onDestroy() {
        // Unbinding first stops the presenter from calling into a view that is being destroyed.
        presenter.unbindView(this)
        super.onDestroy()
    }

    @OnClick(R.id.removeDate)
    fun onRemoveDateClicked() {
        // Rebuild the info text without the date part
        try {
            // Keeps the place part after the " map_info_2 " marker and rebuilds the caption with
            // map_info_text_loc. A missing marker throws, and the caption is left unchanged.
            var substr = address.substring(address.indexOf(" "+resources.getString(R.string.map_info_2)+" "), address.length)
            substr =
                substr.replace(" " + resources.getString(R.string.map_info_2) + " ", "")
            address = resources.getString(R.string.map_info_text_loc, substr)
        } catch (e: Exception) {
        }

        // Sends 0 as the timestamp with the rebuilt caption.
        presenter.addCustomLocation(targetLocation, 0, address)
    }

    @OnClick(R.id.removeBtn)
    fun onRemoveClicked() {
        presenter.removeMapData()
    }

    @OnClick(R.id.doneBtn)
    fun onDoneClicked() {
        presenter.cancel(targetLocation.latitude != 0.0 && targetLocation.longitude != 0.0)
    }

    @OnClick(R.id.map_image_view, R.id.add_location_view)
    fun onLocationClicked() {
        activateSearchView()
    }

    companion object {
        @JvmStatic
        var EXTRA_MAP_IMAGE_PATH = "MapImageUrl"
        @JvmStatic
        var EXTRA_MAP_INFO_TEXT = "MapInfoText"
        @JvmStatic
        var EXTRA_ORDER_UUID = "order_uuid"
    }

    @BindView(R.id.map_info_text)
    lateinit var mapInfo: TextView

    @BindView(R.id.map_image_view)
    lateinit var mapImage: MapImageView

    @BindView(R.id.removeBtn)
    lateinit var removeBtn: MaterialButton

    init {
        // Runs during construction and assigns the val declared without an initializer.
        googlePlaceFields = ArrayList()
        googlePlaceFields.add(Place.Field.ADDRESS)
        googlePlaceFields.add(Place.Field.ADDRESS_COMPONENTS)
        googlePlaceFields.add(Place.Field.ID)
        googlePlaceFields.add(Place.Field.LAT_LNG)
        googlePlaceFields.add(Place.Field.NAME)
        googlePlaceFields.add(Place.Field.OPENING_HOURS)
        googlePlaceFields.add(Place.Field.PHONE_NUMBER)
        googlePlaceFields.add(Place.Field.PHOTO_METADATAS)
        googlePlaceFields.add(Place.Field.PLUS_CODE)
        googlePlaceFields.add(Place.Field.PRICE_LEVEL)
        googlePlaceFields.add(Place.Field.RATING)
        googlePlaceFields.add(Place.Field.TYPES)
        googlePlaceFields.add(Place.Field.USER_RATINGS_TOTAL)
        googlePlaceFields.add(Place.Field.VIEWPORT)
        googlePlaceFields.add(Place.Field.WEBSITE_URI)
    }
}
