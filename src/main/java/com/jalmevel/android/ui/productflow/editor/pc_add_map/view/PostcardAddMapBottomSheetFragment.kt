/*
 * Bottom sheet for attaching a map location and a date to a postcard: taps become view actions for
 * the view model, which replies with states to render and one-off events to run. Events open the
 * Places autocomplete overlay or the date picker, or dismiss the sheet. Results come back through
 * onActivityResult for places and through the date listener for dates, and each is posted as an
 * update action. The calendar field is shared by the date listener, the picker's start date and
 * updateMapDataUi, which copies the saved date into it.
 */
package com.jalmevel.android.ui.productflow.editor.pc_add_map.view

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.jalmevel.android.R
import com.jalmevel.android.core.base.view.BaseBottomSheetFragment
import com.jalmevel.android.databinding.FragmentPostcardAddMapBinding
import com.jalmevel.android.ui.productflow.editor.pc_add_map.viewmodel.PostcardAddMapViewModel
import com.jalmevel.android.ui.productflow.editor.pc_add_map.viewstate.PostcardAddMapViewAction
import com.jalmevel.android.ui.productflow.editor.pc_add_map.viewstate.PostcardAddMapViewEvent
import com.jalmevel.android.ui.productflow.editor.pc_add_map.viewstate.PostcardAddMapViewState
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.util.Calendar

@AndroidEntryPoint
class PostcardAddMapBottomSheetFragment :
    Hilt_PostcardAddMapBottomSheetFragment<PostcardAddMapViewState, PostcardAddMapViewEvent, PostcardAddMapViewAction, PostcardAddMapViewModel, FragmentPostcardAddMapBinding>() {

    companion object {
        /**
         * Marks the autocomplete launch so that onActivityResult can tell its result apart;
         * results with other codes are ignored here.
         */
        private const val PLACE_AUTOCOMPLETE_REQUEST_CODE = 5001

        /**
         * Fields requested for the chosen place, although only its name and coordinates are read
         * in onActivityResult.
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
    }

    override val viewModel: PostcardAddMapViewModel by viewModels()
    /**
     * Starts at the current time; later only year, month and day are written, so its time of day
     * stays the one from when the fragment was created.
     */
    private val calendar = Calendar.getInstance()

    /**
     * Tapping a special place posts that place's name and map url.
     */
    private val mAdapter = MapLocationsAdapter {
        postAction(PostcardAddMapViewAction.UpdateSpecialPlaceMap(it.name, it.mapUrl))
    }

    /**
     * The picker's monthOfYear goes straight into Calendar.MONTH, which is zero-based.
     */
    var date =
        DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            calendar.set(Calendar.YEAR, year)
            calendar.set(Calendar.MONTH, monthOfYear)
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            // The posted millis keep calendar's time of day, so two picks of the same day give the
            // same value.
            postAction(PostcardAddMapViewAction.UpdateMapDatetimeData(calendar.timeInMillis))
        }

    private fun openDatePicker() {
        // The picker opens on calendar's day, which is the saved date once updateMapDataUi has
        // copied it in, and today before that.
        DatePickerDialog.newInstance(
            date, calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        ).show(childFragmentManager, "DatePickerDialog")
    }

    override fun initialiseListeners() {
        // Clicks only post actions; the view model decides whether a search, the picker or a
        // dismissal follows.
        binding.inputLocation.postClickAction(PostcardAddMapViewAction.StartPlacesSearch)
        binding.inputDate.postClickAction(PostcardAddMapViewAction.StartDatePicker)
        binding.buttonDone.postClickAction(PostcardAddMapViewAction.OnDoneButtonClicked)
        binding.buttonRemove.postClickAction(PostcardAddMapViewAction.OnRemoveButtonClicked)
        binding.ivClose.postClickAction(PostcardAddMapViewAction.OnExitButtonClicked)
    }

    override fun initialiseView() {
        // Special places are shown as one horizontal row.
        binding.rvPlaces.apply {
            layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = mAdapter
        }
    }

    private fun startLocationSearch() {
        // GEOCODE limits suggestions to geocoding results, and OVERLAY shows the search over the
        // current screen.
        val intent = Autocomplete.IntentBuilder(AutocompleteActivityMode.OVERLAY, googlePlaceFields)
            .setTypeFilter(TypeFilter.GEOCODE)
            .build(requireContext())

        startActivityForResult(intent, PLACE_AUTOCOMPLETE_REQUEST_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled search, another request code or a null intent posts nothing.
        if (requestCode == PLACE_AUTOCOMPLETE_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            val place = Autocomplete.getPlaceFromIntent(data)
            // A missing name becomes an empty string and missing coordinates become 0f, so a place
            // without latLng is posted at 0, 0; the coordinates are narrowed from Double to Float.
            postAction(
                PostcardAddMapViewAction.UpdateMapData(
                    place.name ?: "",
                    place.latLng?.latitude?.toFloat() ?: 0f,
                    place.latLng?.longitude?.toFloat() ?: 0f
                )
            )
        }
    }

    /**
     * The binding is inflated without the container.
     */
    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentPostcardAddMapBinding =
        FragmentPostcardAddMapBinding.inflate(inflater)

    override fun renderViewEvent(viewEvent: PostcardAddMapViewEvent) {
        when (viewEvent) {
            is PostcardAddMapViewEvent.StartPlacesSearch -> startLocationSearch()
            is PostcardAddMapViewEvent.DismissDialog -> dismiss()
            is PostcardAddMapViewEvent.StartDatePicker -> openDatePicker()
        }
    }

    override fun renderViewState(viewState: PostcardAddMapViewState) {
        when (viewState) {
            is PostcardAddMapViewState.SetSpecialPlaces -> {
                // The adapter's list is replaced with the special places from the state.
                mAdapter.setData(viewState.specialPlaces)
            }
            is PostcardAddMapViewState.SetMapData -> {
                updateMapDataUi(viewState.mapData)
            }
        }
    }

    private fun updateMapDataUi(mapData: MapUiData) {
        // With image data the sheet shows the map, its description and "change" labels with a
        // close icon, and enables the date view; without it a placeholder and "add" labels appear
        // and the date view is disabled.
        if (mapData.hasImageData()) {
            // A local file path takes precedence over the remote map url
            Glide.with(requireContext())
                .load(if (mapData.path.isNullOrEmpty()) mapData.url else File(mapData.path))
                .circleCrop()
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.mapImage)

            binding.mapInfo.text = mapData.description
            binding.inputLocation.setText(resources.getString(R.string.change_location))
            binding.inputLocation.setCompoundDrawablesWithIntrinsicBounds(
                null, null, ContextCompat.getDrawable(requireActivity(), R.drawable.ic_close_teal_14dp), null
            )
            binding.viewAddOrChangeDate.isEnabled = true
        } else {
            binding.mapImage.setImageDrawable(
                ContextCompat.getDrawable(requireActivity(), R.drawable.map_icon_to_add)
            )
            binding.mapInfo.text = resources.getString(R.string.add_info_message)
            binding.inputLocation.setText(resources.getString(R.string.add_location))
            binding.inputLocation.setCompoundDrawablesWithIntrinsicBounds(
                null, null,
                ContextCompat.getDrawable(requireActivity(), R.drawable.arrow_right_teal_small),
                null
            )
            binding.viewAddOrChangeDate.isEnabled = false
        }

        // A datetime of 0 is treated as no date set.
        if (mapData.datetime != 0L) {
            binding.inputDate.setText(resources.getString(R.string.change_date))
            binding.inputDate.setCompoundDrawablesWithIntrinsicBounds(
                null, null,
                ContextCompat.getDrawable(requireActivity(), R.drawable.ic_close_teal_14dp),
                null
            )

            // Only the day is copied, so calendar keeps its own time of day; a stored value late
            // on some day reopens the picker on that day.
            val cal = Calendar.getInstance()
            cal.timeInMillis = mapData.datetime

            calendar.set(Calendar.YEAR, cal.get(Calendar.YEAR))
            calendar.set(Calendar.MONTH, cal.get(Calendar.MONTH))
            calendar.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH))

        } else {
            // Without a date, the date input reverts to the add label and arrow icon, and calendar
            // keeps whatever day it last held.
            binding.inputDate.setText(resources.getString(R.string.add_date))
            binding.inputDate.setCompoundDrawablesWithIntrinsicBounds(
                null, null,
                ContextCompat.getDrawable(requireActivity(), R.drawable.arrow_right_teal_small),
                null
            )
        }
    }
}
