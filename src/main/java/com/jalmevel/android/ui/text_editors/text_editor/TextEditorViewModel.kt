/*
 * Drives a postcard text editor screen. On creation it loads the current product and the available
 * handwriting styles, then emits a state saying which editor controls the product supports. It
 * then subscribes to the current order and emits full editor data built from the order's saved
 * values. Public handlers change a locally held EditorValues, re-emit view data and write the
 * values back to the order in the background. Loads run on the IO scheduler and deliver on the
 * main thread, so product and fonts are set before the order and view data, and handlers do
 * nothing until the step they rely on has finished.
 */
package com.jalmevel.android.ui.text_editors.text_editor

import android.text.Layout
import androidx.lifecycle.LiveData
import com.jalmevel.android.network.entities.server_objects.product.ProductDisplayInfo
import com.jalmevel.android.objecttypes.handwriting.HandwritingStyle
import com.jalmevel.android.objecttypes.products.EditorValues
import com.jalmevel.android.objecttypes.products.PostcardOrder
import com.jalmevel.android.objecttypes.products.info.Product
import com.jalmevel.android.repositories.legacy.HandwritingRepository
import com.jalmevel.android.repositories.legacy.OrderRepository
import com.jalmevel.android.repositories.legacy.PostcardRepository
import com.jalmevel.android.repositories.legacy.ProductRepository
import com.jalmevel.android.ui.base.mvvm.BaseViewModel
import com.jalmevel.android.ui.common.SingleLiveEvent
import com.jalmevel.android.ui.productflow.ProductFlowAnalyticsInteractor
import com.jalmevel.android.ui.text_editors.text_editor.adapters.EditorColor
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.functions.Consumer
import javax.inject.Inject

@HiltViewModel
class TextEditorViewModel @Inject constructor(
    val productRepository: ProductRepository,
    val handwritingRepository: HandwritingRepository,
    val orderRepository: OrderRepository,
    val postcardRepository: PostcardRepository,
    val analyticsInteractor: ProductFlowAnalyticsInteractor
) : BaseViewModel() {

    private val mUiState = SingleLiveEvent<TextEditorUiState>()
    /**
     * Holds defaults until the order arrives, then the order's values, then whatever the click
     * handlers make of them; every save sends this whole object.
     */
    private var currentEditorValues: EditorValues = EditorValues.defaultValues
    /**
     * Set only by getEditorData and the handlers that copy it; the alignment, color and font
     * handlers use its initialization as their gate.
     */
    private lateinit var currentEditorViewStateData: TextEditorUiState.TextEditorViewStateData
    private lateinit var currentProduct: Product
    private lateinit var availableFonts: List<HandwritingStyle>
    private lateinit var currentOrder: PostcardOrder

    init {
        // The product and font load starts here. currentProduct, availableFonts and currentOrder
        // stay uninitialized until it delivers, so public handlers called earlier return at once.
        getProductDisplayInfo()
    }

    val uiState: LiveData<TextEditorUiState>
        get() = mUiState

    /**
     * Re-emits the last state and rebuilds the editor view state, if a state was already set.
     */
    fun init() {
        // A value is only ever set after currentProduct and availableFonts are assigned, so a
        // non-null value makes the lateinit reads below safe to reach.
        if (mUiState.value != null) {
            mUiState.call(mUiState.value)
            // Re-emitting first and then rebuilding means observers see the old state and then the
            // fresh control flags.
            createEditorViewState(currentProduct.productDisplayInfo, availableFonts)
        }
    }

    private fun createEditorViewState(
        productDisplayInfo: ProductDisplayInfo?,
        fonts: List<HandwritingStyle>
    ) {
        val textConfigs = productDisplayInfo?.textEditorConfigurations
        // Each flag is true only for a non-null, non-empty list; "== true" turns a null chain into
        // false, so a product without textColors gives textColors = false.
        val textAlignments = textConfigs?.textAlignments?.isNotEmpty() == true
        val textColors = textConfigs?.textColors?.isNotEmpty() == true
        val textBackgroundColors = textConfigs?.textBackgroundColors?.isNotEmpty() == true
        val fontsAvailable = fonts.isNotEmpty()

        val editorState =
            TextEditorUiState.TextEditorViewState(
                false, textAlignments, textColors,
                textBackgroundColors, fontsAvailable
            )
        mUiState.setValue(editorState)
    }

    private fun getCurrentOrder() {
        addDisposable(
            orderRepository.getCurrentOrderStreamRefactored()
                .cast(PostcardOrder::class.java)
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe(Consumer{
                    // This runs for each order the stream emits, so the editor values and view
                    // data are rebuilt from the order every time it changes.
                    run {
                        currentOrder = it
                        currentEditorValues = it.firstProduct.editorValues
                        getEditorData(currentProduct.productDisplayInfo, availableFonts, currentOrder)
                    }
                }, RxV2ErrorHandler())
        )
    }

    private fun getEditorData(
        productDisplayInfo: ProductDisplayInfo?,
        fonts: List<HandwritingStyle>,
        currentOrder: PostcardOrder
    ) {
        val colors = ArrayList<EditorColor>()

        // Text colors init
        productDisplayInfo?.textEditorConfigurations?.let { configs ->
            configs.textColors?.let { textColors ->
                for (colorHex in textColors) {
                    colors.add(
                        EditorColor(
                            colorHex,
                            isSelected = colorHex == currentEditorValues.textColor
                        )
                    )
                }
            }
        }

        // This sets isSelected on the style objects themselves, which are the same ones held in
        // availableFonts.
        for (style in fonts) {
            style.isSelected = style.styleId == currentOrder.firstProduct.handwritingStyle?.styleId
        }

        // This reads the field rather than the parameter; in the one call shown both are the same
        // order.
        val alignment = this.currentOrder.firstProduct.editorValues.editorAlignmentData
        val colorList = productDisplayInfo?.textEditorConfigurations?.textBackgroundColors ?: emptyList()
        val editorData =
            TextEditorUiState.TextEditorViewStateData(
                true, false, colors, colorList, fonts, alignment
            )

        // Kept so the click handlers can re-emit it or copy it with a new alignment.
        currentEditorViewStateData = editorData

        mUiState.setValue(editorData)
    }

    private fun getProductDisplayInfo() {
        // Load the product together with the available fonts, then the current order
        addDisposable(
            productRepository.getCurrentProductOnce()
                .flatMapSingle { product ->
                    handwritingRepository.getHandwritingStyles()
                        .map { styles ->
                            Pair(product, styles)
                        }
                }
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe(Consumer{
                    run {
                        currentProduct = it.first
                        availableFonts = it.second

                        createEditorViewState(currentProduct.productDisplayInfo, availableFonts)
                        getCurrentOrder()
                    }
                }, RxV2ErrorHandler())
        )
    }

    private fun updateEditorData() {
        // The save runs in the background; success is ignored and errors go to RxV2ErrorHandler,
        // so the screen does not wait for it.
        addDisposable(
            postcardRepository.saveEditorValuesToOrder(currentOrder, currentEditorValues)
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe({}, RxV2ErrorHandler())
        )
    }

    private fun updateOrderFont() {
        // If no style matches the chosen font id, the hard-coded style id is tried; if neither is
        // among the loaded styles, no font is saved.
        val font =
            availableFonts.firstOrNull { it.styleId == currentEditorValues.textFont }
                ?: availableFonts.firstOrNull { it.styleId == "Montserrat_Light_TTF" }
        font ?: return

        addDisposable(
            postcardRepository.setHandwritingStyleForOrder(currentOrder, font)
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe({}, RxV2ErrorHandler())
        )
    }


    fun onAlignmentClicked() {
        if (!::currentEditorViewStateData.isInitialized) return
        var currentAlignment = currentEditorValues.editorAlignmentData
        currentEditorValues = when (currentAlignment) {
            // The alignment cycles center → normal → opposite → center, and any other value goes
            // to the same target as opposite, each by a positional copy argument.
            Layout.Alignment.ALIGN_CENTER -> currentEditorValues.copy(0)
            Layout.Alignment.ALIGN_NORMAL -> currentEditorValues.copy(2)
            Layout.Alignment.ALIGN_OPPOSITE -> currentEditorValues.copy(1)
            else -> currentEditorValues.copy(1)
        }
        // The alignment is read back from the new values, so the view shows whatever the integer
        // maps to.
        currentAlignment = currentEditorValues.editorAlignmentData
        currentEditorViewStateData =
            currentEditorViewStateData.copy(false, currentAlignment = currentAlignment)
        mUiState.setValue(currentEditorViewStateData)
        updateEditorData()
    }

    fun onColorClicked(colorHex: String) {
        if (!::currentEditorViewStateData.isInitialized) return
        currentEditorValues = currentEditorValues.copy(textColor = colorHex)
        // The stored view data is sent again as it is; only currentEditorValues carries the new
        // color into the save.
        mUiState.setValue(currentEditorViewStateData)
        updateEditorData()
    }

    fun onFontClicked(fontId: String, fontName: String) {
        if (!::currentEditorViewStateData.isInitialized) return
        currentEditorValues = currentEditorValues.copy(textFont = fontId)
        mUiState.setValue(currentEditorViewStateData)
        // The font and the editor values are saved in two separate calls, and analytics gets the
        // display name rather than the id.
        updateOrderFont()
        updateEditorData()
        analyticsInteractor.fontChanged(fontName)
    }

    fun showList(show: Boolean) {
        // Unlike the other handlers, this one needs only the product load, not the order.
        if (!::currentProduct.isInitialized) {
            return
        }

        if (show) {
            mUiState.setValue(TextEditorUiState.TextEditorViewState(true))
        } else {
            createEditorViewState(currentProduct.productDisplayInfo, availableFonts)
        }
    }
}
