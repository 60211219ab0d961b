/*
 * Shows a bottom sheet where the user names a custom relationship, picks a male or female icon and
 * a category, then saves it. Input flows into AddRelationshipViewModel through its update methods.
 * The view model's uiState and uiAction LiveData flow back to fill the category list, toggle
 * loading, enable the save button or close the sheet. On success the host activity's coordinator
 * navigates up and then receives the new relationship handle. The isLoading flag follows the last
 * loading state and blocks icon changes while a save is in progress.
 */
package com.jalmevel.android.ui.address_book.relationship_picker.add_relationship.view

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.view.isInvisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.card.MaterialCardView
import com.jalmevel.android.R
import com.jalmevel.android.core.base.view.BaseActivity
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.core.views.viewBinding
import com.jalmevel.android.databinding.FragmentAddRelationshipBinding
import com.jalmevel.android.ui.address_book.relationship_picker.add_relationship.viewmodel.AddRelationshipViewModel
import com.jalmevel.android.ui.address_book.relationship_picker.add_relationship.viewstate.AddRelationUiAction
import com.jalmevel.android.ui.address_book.relationship_picker.add_relationship.viewstate.AddRelationUiState
import com.jalmevel.android.ui.address_book.relationship_picker.main.view.RelationshipCategoriesAdapter
import com.jalmevel.android.ui.address_book.relationship_picker.navigation.RelationshipPickerCoordinatorEvent
import com.jalmevel.android.utils.KeyboardUtils
import com.jalmevel.android.utils.kotlin.hideClearWhenNotFocused
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AddRelationshipBottomSheetDialog: Hilt_AddRelationshipBottomSheetDialog() {

    /**
     * Assigned in initializeView from onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var categoriesAdapter: RelationshipCategoriesAdapter

    private val viewModel: AddRelationshipViewModel by viewModels()
    private val binding: FragmentAddRelationshipBinding by viewBinding(FragmentAddRelationshipBinding::bind)
    /**
     * True only between a LoadingState(show = true) and the next LoadingState(show = false); the
     * avatar click handlers check it.
     */
    private var isLoading = false
    companion object {
        const val TAG = "AddRelationshipBottomSheetDialog"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate so the style is set before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.BaseBottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_add_relationship, container, false)
        // On show the sheet is forced fully expanded instead of opening at its collapsed peek
        // height.
        dialog?.setOnShowListener { expandBottomSheet(it) }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must exist before observers attach, because LiveData can deliver a stored
        // categories state immediately and setUpCategories uses the adapter.
        initializeView()
        initializeListeners()
        initializeObservers()
    }

    private fun initializeListeners() {
        // The two avatars act as an exclusive pair: selecting one deselects the other, and the
        // chosen icon file name is sent to the view model.
        binding.cardviewRelationshipMale.setOnClickListener {
            if(isLoading) return@setOnClickListener
            binding.cardviewRelationshipMale.setAvatarSelected(true)
            binding.cardviewRelationshipFemale.setAvatarSelected(false)
            viewModel.updateCustomRelationshipIconData("male.png")
        }
        binding.cardviewRelationshipFemale.setOnClickListener {
            if(isLoading) return@setOnClickListener
            binding.cardviewRelationshipFemale.setAvatarSelected(true)
            binding.cardviewRelationshipMale.setAvatarSelected(false)
            viewModel.updateCustomRelationshipIconData("female.png")
        }
        binding.inputRelationship.hideClearWhenNotFocused(binding.viewRelationshipName)
        binding.inputRelationship.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // no-op
            }

            // Every edit clears the previous validation error and sends the whole current text, or
            // an empty string if there is none.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.viewRelationshipName.error = null
                binding.viewRelationshipName.isErrorEnabled = false
                viewModel.updateCustomRelationshipTitleData(binding.inputRelationship?.text?.toString() ?: "")
            }

            override fun afterTextChanged(s: Editable?) {
                // no-op
            }
        })
        binding.buttonSave.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (!ClickGuard.isClickBlocked()) {
                    viewModel.onSaveClicked()
                }
            }
        })
        // Returning true consumes the Done action; any other IME action returns false and gets the
        // default handling.
        binding.inputRelationship.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                viewModel.onSaveClicked()
                true
            } else {
                false
            }
        }
    }

    private fun initializeObservers() {
        viewModel.uiState.observe(viewLifecycleOwner) { uiState ->
            when (uiState) {
                is AddRelationUiState.RelationshipCategoriesData -> setUpCategories(uiState)
                is AddRelationUiState.LoadingState -> showLoadingScreen(uiState.show)
                is AddRelationUiState.SuccessState -> {
                    // The cast requires the host to be a BaseActivity and throws
                    // ClassCastException otherwise. The sheet is popped first, then the
                    // coordinator receives the saved handle as the picker result.
                    val coordinator = (requireActivity() as BaseActivity<*, *, *, *, *, *>).coordinator
                    coordinator.navController?.navigateUp()
                    coordinator.onEvent(RelationshipPickerCoordinatorEvent.SetResult(uiState.relationshipHandle))
                }
                is AddRelationUiState.ErrorState -> {}
            }
        }

        viewModel.uiAction.observe(viewLifecycleOwner) { uiAction ->
            when(uiAction) {
                is AddRelationUiAction.EnableSaveButton -> updateSaveButton(uiAction.enable)
            }
        }
    }

    private fun initializeView() {
        // Each category tap passes the chosen item to the view model.
        categoriesAdapter = RelationshipCategoriesAdapter {
            viewModel.updateCustomRelationshipCategoryData(it)
        }
        binding.recyclerviewCategories.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerviewCategories.adapter = categoriesAdapter
    }

    private fun expandBottomSheet(di: DialogInterface) {
        // Requires a BottomSheetDialog containing the Material design_bottom_sheet container; the
        // !! throws if that view is missing.
        val bottomSheet = (di as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)!!
        BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun MaterialCardView.setAvatarSelected(selected: Boolean) {
        this.setStrokeColor(this.resources.getColor(R.color.tn_teal))
        // A selected card gets a 5 px teal stroke and grows to 1.1x over 300 ms; a deselected card
        // loses the stroke and returns to 1x. Passing null to setListener clears any listener left
        // on the view's reused animator.
        this.strokeWidth = if(selected) 5 else 0
        this.animate().scaleX(if (selected) 1.1f else 1f).scaleY(if (selected) 1.1f else 1f).setDuration(300).setListener(null)
    }

    private fun setUpCategories(data: AddRelationUiState.RelationshipCategoriesData) {
        categoriesAdapter.setData(data.data)
    }

    /**
     * With show = true the keyboard is hidden, back and outside taps cannot dismiss the sheet, the
     * progress animation replaces the save button, and the name field is disabled. With show =
     * false each of these is reversed, and the keyboard is hidden in both cases.
     */
    private fun showLoadingScreen(show: Boolean) {
        KeyboardUtils.hideKeyboard(activity)
        isLoading = show
        this.isCancelable = show.not()
        binding.lottieProgressBar.isInvisible = show.not()
        binding.buttonSave.isInvisible = show
        binding.viewRelationshipName.isEnabled = show.not()
    }

    private fun updateSaveButton(enable: Boolean){
        // Driven only by the EnableSaveButton action from the view model.
        binding.buttonSave.isEnabled = enable
    }
}
