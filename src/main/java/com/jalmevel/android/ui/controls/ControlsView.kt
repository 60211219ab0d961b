/*
 * Declares what a controls screen exposes to its caller: filling the button row, toggling a
 * description text, switching between ControlsViewState modes, loading option lists for fonts,
 * colours, message layouts, photo filters and templates, and raising premium or image alerts.
 */
package com.jalmevel.android.ui.controls

import androidx.annotation.StringRes
import com.jalmevel.android.network.entities.responses.photofilters.PhotoFilterModel
import com.jalmevel.android.objecttypes.handwriting.HandwritingStyle
import com.jalmevel.android.objecttypes.products.info.ProductOption
import com.jalmevel.android.objecttypes.templates.Template
import com.jalmevel.android.repositories.data.TemplateItemHolder

interface ControlsView {

    fun setControls(controls:List<ControlButtonModel>)

    /**
     * The description defaults to an empty string, but the type still admits null, so
     * implementations must handle both.
     */
    fun setTextDescription(description: String? = "")

    fun showTextDescription(show: Boolean, description: String? = "")

    /**
     * Both the target and the previous state are passed, so an implementation can pick a
     * transition for each pair.
     */
    fun setControlsViewState(switchToState: ControlsViewState, switchFromState: ControlsViewState)

    fun setMainButtonText(@StringRes stringResId: Int)

    fun getCurrentProductType():String

    fun bounceControlsScrollView()

    fun changeFontSelected()

    fun changeInsideColorSelected()

    fun changeMessageLayoutSelected()

    fun changePhotoFiltersSelected()

    fun changeTemplateSelected(isPostcard: Boolean)

    fun photoFiltersArePremiumDialog()

    fun resetFontsToCurrentState()

    fun setInsideColours(colours: List<ProductOption>)

    fun setMessageTemplates(templates: List<ProductOption>)

    fun setPhotoFilters(photoFilterModels: List<PhotoFilterModel>)

    fun setPremiumTemplatesEnabled(componentEnabled: Boolean, freeTrialFlowEnabled: Boolean, isPremiumUser: Boolean)

    fun setSelectedTemplate(template: Template)

    fun setStyles(styles: List<HandwritingStyle>)

    fun setTemplates(templates: List<TemplateItemHolder>, isPostcard: Boolean)

    fun setTemplatesOrientation(isLandscape: Boolean, isPostcard: Boolean)

    fun showPopulateAllImagesAlertDialog()
}
