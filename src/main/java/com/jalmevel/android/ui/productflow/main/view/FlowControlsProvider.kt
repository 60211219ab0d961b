/*
 * Defines, as one shared singleton, the toolbar controls offered at each step of the product
 * editing flow: postcard front and back, greeting card front, inside and pack inside, a standalone
 * greeting card recipients control, and the cutouts front. Each entry is a ProductFlowControlUi
 * that pairs a string key with a label, a drawable, the ProductFlowMainViewAction it dispatches,
 * an optional analytics event and layout flags. The lists are public MutableList values built once
 * when the object is first accessed, so every caller reads the same instances and any change one
 * caller makes to a list is seen by all others for the rest of the process.
 */
package com.jalmevel.android.ui.productflow.main.view

import com.jalmevel.android.R
import com.jalmevel.android.modules.analytics.AnalyticsConstants
import com.jalmevel.android.ui.productflow.main.viewstate.ProductFlowMainViewAction
import com.jalmevel.android.ui.productflow.photopicker.view.PickerTab

/**
 * The string keys below are reused across product lists: the same key names the equivalent control
 * in postcard and greeting card steps. Public keys can be referenced from outside this object;
 * private ones are used only by the lists here.
 */
object FlowControlsProvider {

    /**
     * Rotate dispatches OnOrientationChangeClicked with order 5 in both front lists, the highest
     * order given in them.
     */
    const val CONTROL_ROTATE = "rotateControlHandle"
    /**
     * Fonts appears in both greeting card inside lists, always dispatching OnAddFontClicked with
     * no analytics event.
     */
    private const val CONTROL_FONTS = "fontsControlHandle"
    /**
     * Message dispatches OnAddMessageClicked in both postcard back and greeting card pack inside,
     * and uses the fonts drawable there. Only the postcard copy sends MessageControlTapped; the
     * pack inside copy passes a null event and no blink.
     */
    const val CONTROL_MESSAGE = "messageControlHandle"
    /**
     * Handwriting dispatches OnHandwritingScannerClicked and blinks with HandwritingControlTapped
     * in both postcard back and greeting card inside. Unlike every other key, its value has no
     * ControlHandle suffix.
     */
    const val CONTROL_HANDWRITING = "handwritingScanner"
    /**
     * Sticker opens the Stickers picker tab with order 3. It is explicitly enabled only in the
     * greeting card front list; the postcard copy relies on the constructor default.
     */
    const val CONTROL_IMAGE_STICKER = "imageStickerControlHandle"
    /**
     * Add text dispatches OnAddTextStickerClicked with order 2, one below Sticker, although it
     * sits after Sticker in both front lists, so list position and order differ.
     */
    const val CONTROL_TEXT_STICKER = "textStickerControlHandle"
    /**
     * Inside colour dispatches OnAddInsideColourClicked in both greeting card inside lists, never
     * blinking and with no analytics event.
     */
    private const val CONTROL_INSIDE_COLOR = "insideColorControlHandle"
    /**
     * Caption dispatches OnAddCaptionClicked with order 4 and CaptionControlTapped in both front
     * lists.
     */
    const val CONTROL_CAPTION = "captionControlHandle"
    /**
     * Address is used only on the postcard back. Its entry omits isEnabled, so its enabled state
     * comes from the constructor default. Its action, OnAddAddressClicked, is the same one the
     * greeting card recipients control dispatches.
     */
    private const val CONTROL_ADDRESS = "addressControlHandle"
    /**
     * This key is shared by two entries in each front list. Photo dispatches OnChoosePhotoClicked
     * with width observation and order 0, while Photos opens the Photos picker tab with height
     * observation. The key alone does not identify a single entry within those lists. Cutouts
     * reuses it for a single Photo entry.
     */
    private const val CONTROL_ADD_PHOTO = "addPhotoControlHandle"
    /**
     * Stamp appears only on the postcard back and opens the Stamps picker tab.
     */
    const val CONTROL_STAMP = "stampControlHandle"
    /**
     * Text generator appears only in greeting card inside and opens the Text picker tab, sending
     * no analytics event.
     */
    const val CONTROL_TEXT_GENERATOR = "textGeneratorControlHandle"
    /**
     * Recipients is used only by gcRecipientControl, which is a single control rather than part of
     * any step list.
     */
    const val CONTROL_RECIPIENTS = "recipientsControlHandle"
    /**
     * Layout opens the Layout picker tab with height observation and LayoutControlTapped in both
     * front lists.
     */
    private const val CONTROL_TEMPLATE = "templateControlHandle"
    /**
     * Frames opens the Borders picker tab, so its label and tab name differ; both front lists set
     * height observation.
     */
    private const val CONTROL_FRAME = "frameControlHandle"
    /**
     * Add design opens the Designs picker tab. The postcard entry is labelled "Add design" and
     * explicitly enabled. The greeting card entry is labelled "Design", has no isEnabled argument
     * and falls back to the default.
     */
    private const val CONTROL_ADD_DESIGN = "addDesignControlHandle"
    /**
     * Filter opens the Filters picker tab, blinks, and observes height. It is explicitly enabled
     * only in the greeting card front.
     */
    private const val CONTROL_FILTER = "filterControlHandle"
    /**
     * Map appears only on the postcard back, dispatching OnAddMapClicked with blinking and
     * MapControlTapped.
     */
    private const val CONTROL_MAP = "mapControlHandle"
    /**
     * Text layout appears only in greeting card inside, dispatching OnAddTextLayoutClicked.
     */
    private const val CONTROL_TEXT_LAYOUT = "textLayoutControlHandle"
    /**
     * Background is used only by the cutouts front list. That list holds just Photo and
     * Background, both observing width and neither given an order or analytics event.
     */
    private const val CONTROL_CHANGE_BACKGROUND = "changeBackgroundControlHandle"


    // ====================================================  POSTCARD ====================================================
    val pcFrontStep: MutableList<ProductFlowControlUi> = mutableListOf(
            ProductFlowControlUi(
                    CONTROL_TEMPLATE, "Layout", R.drawable.ic_control_layout,
                    ProductFlowMainViewAction.OnPickerModeSelected(PickerTab.Layout),
                    tapAnalyticEvent = AnalyticsConstants.Events.ProductFlow.ControlEvent.LayoutControlTapped,
                    doesNeedHeightObservation = true, isEnabled = true),
            ProductFlowControlUi(
                    CONTROL_FRAME, "Frames", R.drawable.ic_control_frames,
                    ProductFlowMainViewAction.OnPickerModeSelected(PickerTab.Borders),
                    tapAnalyticEvent = AnalyticsConstants.Events.ProductFlow.ControlEvent.FrameControlTapped,
                    doesNeedHeightObservation = true, isEnabled = true),
            ProductFlowControlUi(
                    CONTROL_ADD_PHOTO, "Photo", R.drawable.ic_control_photos,
                    ProductFlowMainViewAction.OnChoosePhotoClicked, doesBlink = false,
                    tapAnalyticEvent = null, isEnabled = true,
                    doesNeedWidthObservation = true, order = 0),
            ProductFlowControlUi(
                    CONTROL_ADD_PHOTO, "Photos", R.drawable.ic_control_photos,
                    ProductFlowMainViewAction.OnPickerModeSelected(PickerTab.Photos),
                    isEnabled = true, doesNeedHeightObservation = true),
            ProductFlowControlUi(
                    CONTROL_ADD_DESIGN, "Add design", R.drawable.ic_control_designs,
                    ProductFlowMainViewAction.OnPickerModeSelected(PickerTab.Designs),
                    isEnabled = true, doesNeedHeightObservation = true),
            ProductFlowControlUi(
                    CONTROL_IMAGE_STICKER, "Sticker", R.drawable.ic_control_stickers,
                    ProductFlowMainViewAction.OnPickerModeSelected(PickerTab.Stickers),
                    doesBlink = true,
                    tapAnalyticEvent = AnalyticsConstants.Events.ProductFlow.ControlEvent.ImageStickerControlTapped,
                    order = 3),
            ProductFlowControlUi(
                    CONTROL_FILTER, "Filter", R.drawable.ic_control_filters,
                    ProductFlowMainViewAction.OnPickerModeSelected(PickerTab.Filters),
                    doesBlink = true,
                    doesNeedHeightObservation = true,
                    tapAnalyticEvent = AnalyticsConstants.Events.ProductFlow.ControlEvent.FilterControlTapped),
            ProductFlowControlUi(
                    CONTROL_TEXT_STICKER, "Add text", R.drawable.ic_control_text_stickers,
                    ProductFlowMainViewAction.OnAddTextStickerClicked,
                    doesBlink = true,
                    order = 2,
                    tapAnalyticEvent = AnalyticsConstants.Events.ProductFlow.ControlEvent.TextStickerControlTapped),
            ProductFlowControlUi(
                    CONTROL_CAPTION, "Caption", R.drawable.ic_control_captions,
                    ProductFlowMainViewAction.OnAddCaptionClicked,
                    tapAnalyticEvent = AnalyticsConstants.Events.ProductFlow.ControlEvent.CaptionControlTapped,
                    isEnabled = true, order = 4),
            ProductFlowControlUi(
                    CONTROL_ROTATE, "Rotate", R.drawable.ic_control_rotate,
                    ProductFlowMainViewAction.OnOrientationChangeClicked,
                    tapAnalyticEvent = AnalyticsConstants.Events.ProductFlow.ControlEvent.RotationControlTapped,
                    isEnabled = true, order = 5)
    )

    /**
     * Postcard back holds five controls. Handwriting, Stamp and Map blink, Message does not, and
     * Address is the only entry without an explicit isEnabled.
     */
    val pcBackStep: MutableList<ProductFlowControlUi> = mutableListOf(
            ProductFlowControlUi(
                    CONTROL_MESSAGE, "Message", R.drawable.ic_control_fonts,
                    ProductFlowMainViewAction.OnAddMessageClicked,
                    tapAnalyticEvent = AnalyticsConstants.Events.ProductFlow.ControlEvent.MessageControlTapped,
                    isEnabled = true),
            ProductFlowControlUi(
                    CONTROL_HANDWRITING, "Handwriting", R.drawable.ic_control_hand_writing,
                    ProductFlowMainViewAction.OnHandwritingScannerClicked,
                    doesBlink = true,
                    tapAnalyticEvent = AnalyticsConstants.Events.ProductFlow.ControlEvent.HandwritingControlTapped,
                    isEnabled = true),
            ProductFlowControlUi(
                    CONTROL_STAMP, "Stamp", R.drawable.ic_control_stamp,
                    ProductFlowMainViewAction.OnPickerModeSelected(PickerTab.Stamps),
                    doesBlink = true,
                    tapAnalyticEvent = AnalyticsConstants.Events.ProductFlow.ControlEvent.StampControlTapped,
                    isEnabled = true),
            ProductFlowControlUi(
                    CONTROL_MAP, "Map", R.drawable.ic_control_map, ProductFlowMainViewAction.OnAddMapClicked,
                    doesBlink = true,
                    tapAnalyticEvent = AnalyticsConstants.Events.ProductFlow.ControlEvent.MapControlTapped,
                    isEnabled = true),
            ProductFlowControlUi(
                    CONTROL_ADDRESS, "Address", R.drawable.ic_control_address, ProductFlowMainViewAction.OnAddAddressClicked,
                    tapAnalyticEvent = AnalyticsConstants.Events.ProductFlow.ControlEvent.AddressControlTapped))


    // ====================================================  GREETING CARD ====================================================
    val gcFrontStep: MutableList<ProductFlowControlUi> = mutableListOf(
            ProductFlowControlUi(
                    CONTROL_TEMPLATE,
                    "Layout",
                    R.drawable.ic_control_layout,
                    ProductFlowMainViewAction.OnPickerModeSelected(PickerTab.Layout),
                    tapAnalyticEvent = AnalyticsConstants.Events.ProductFlow.ControlEvent.LayoutControlTapped,
                    doesNeedHeightObservation = true,
                    isEnabled = true),
            ProductFlowControlUi(
                    CONTROL_FRAME,
                    "Frames",
                    R.drawable.ic_control_frames,
                    ProductFlowMainViewAction.OnPickerModeSelected(PickerTab.Borders),
                    tapAnalyticEvent = AnalyticsConstants.Events.ProductFlow.ControlEvent.FrameControlTapped,
                    doesNeedHeightObservation = true,
                    isEnabled = true),
            ProductFlowControlUi(
                    CONTROL_ADD_PHOTO,
                    "Photo",
                    R.drawable.ic_control_photos,
                    ProductFlowMainViewAction.OnChoosePhotoClicked,
                    doesBlink = false,
                    tapAnalyticEvent = null,
                    isEnabled = true,
                    doesNeedWidthObservation = true,
                    order = 0),
            ProductFlowControlUi(
                    CONTROL_ADD_PHOTO,
                    "Photos",
                    R.drawable.ic_control_photos,
                    ProductFlowMainViewAction.OnPickerModeSelected(PickerTab.Photos),
                    doesNeedHeightObservation = true,
                    isEnabled = true),
            ProductFlowControlUi(
                    CONTROL_ADD_DESIGN, "Design", R.drawable.ic_control_designs,
                    ProductFlowMainViewAction.OnPickerModeSelected(PickerTab.Designs),
                    doesNeedHeightObservation = true),
            ProductFlowControlUi(
                    CONTROL_IMAGE_STICKER,
                    "Sticker",
                    R.drawable.ic_control_stickers,
                    ProductFlowMainViewAction.OnPickerModeSelected(PickerTab.Stickers),
                    doesBlink = true,
                    tapAnalyticEvent = AnalyticsConstants.Events.ProductFlow.ControlEvent.ImageStickerControlTapped,
                    isEnabled = true,
                    order = 3),
            ProductFlowControlUi(
                    CONTROL_FILTER,
                    "Filter",
                    R.drawable.ic_control_filters,
                    ProductFlowMainViewAction.OnPickerModeSelected(PickerTab.Filters),
                    doesBlink = true,
                    isEnabled = true,
                    doesNeedHeightObservation = true,
                    tapAnalyticEvent = AnalyticsConstants.Events.ProductFlow.ControlEvent.FilterControlTapped),
            ProductFlowControlUi(
                    CONTROL_TEXT_STICKER,
                    "Add text",
                    R.drawable.ic_control_text_stickers,
                    ProductFlowMainViewAction.OnAddTextStickerClicked,
                    doesBlink = true,
                    isEnabled = true,
                    order = 2,
                    tapAnalyticEvent = AnalyticsConstants.Events.ProductFlow.ControlEvent.TextStickerControlTapped),
            ProductFlowControlUi(
                    CONTROL_CAPTION,
                    "Caption",
                    R.drawable.ic_control_captions,
                    ProductFlowMainViewAction.OnAddCaptionClicked,
                    isEnabled = true,
                    order = 4,
                    tapAnalyticEvent = AnalyticsConstants.Events.ProductFlow.ControlEvent.CaptionControlTapped),
            ProductFlowControlUi(
                    CONTROL_ROTATE,
                    "Rotate",
                    R.drawable.ic_control_rotate,
                    ProductFlowMainViewAction.OnOrientationChangeClicked,
                    isEnabled = true,
                    order = 5,
                    tapAnalyticEvent = AnalyticsConstants.Events.ProductFlow.ControlEvent.RotationControlTapped)
    )

    /**
     * Greeting card inside holds five controls. Only Handwriting blinks or reports an analytics
     * event; the other four pass doesBlink false and a null event. No entry here sets an order or
     * size observation.
     */
    val gcInsideStep: MutableList<ProductFlowControlUi> = mutableListOf(
            ProductFlowControlUi(
                    CONTROL_HANDWRITING,
                    "Handwriting",
                    R.drawable.ic_control_hand_writing,
                    ProductFlowMainViewAction.OnHandwritingScannerClicked,
                    doesBlink = true,
                    tapAnalyticEvent = AnalyticsConstants.Events.ProductFlow.ControlEvent.HandwritingControlTapped,
                    isEnabled = true),
            ProductFlowControlUi(
                    CONTROL_TEXT_GENERATOR,
                    "Text generator",
                    R.drawable.ic_control_text_gen,
                    ProductFlowMainViewAction.OnPickerModeSelected(PickerTab.Text),
                    doesBlink = false,
                    tapAnalyticEvent = null,
                    isEnabled = true),
            ProductFlowControlUi(
                    CONTROL_FONTS,
                    "Fonts",
                    R.drawable.ic_control_fonts,
                    ProductFlowMainViewAction.OnAddFontClicked,
                    doesBlink = false,
                    tapAnalyticEvent = null,
                    isEnabled = true),
            ProductFlowControlUi(
                    CONTROL_TEXT_LAYOUT,
                    "Text layout",
                    R.drawable.ic_control_text_layouts,
                    ProductFlowMainViewAction.OnAddTextLayoutClicked,
                    doesBlink = false,
                    tapAnalyticEvent = null,
                    isEnabled = true),
            ProductFlowControlUi(
                    CONTROL_INSIDE_COLOR,
                    "Inside colour",
                    R.drawable.ic_control_card_color,
                    ProductFlowMainViewAction.OnAddInsideColourClicked,
                    doesBlink = false,
                    tapAnalyticEvent = null,
                    isEnabled = true))

    /**
     * Pack inside is a reduced inside step with Message, Fonts and Inside colour only. None of
     * them blink or report analytics, and Message takes the place that Handwriting and Text
     * generator hold in gcInsideStep.
     */
    val gcPackInsideStep: MutableList<ProductFlowControlUi> = mutableListOf(
            ProductFlowControlUi(
                    CONTROL_MESSAGE,
                    "Message",
                    R.drawable.ic_control_fonts,
                    ProductFlowMainViewAction.OnAddMessageClicked,
                    doesBlink = false,
                    tapAnalyticEvent = null,
                    isEnabled = true),
            ProductFlowControlUi(
                    CONTROL_FONTS,
                    "Fonts",
                    R.drawable.ic_control_fonts,
                    ProductFlowMainViewAction.OnAddFontClicked,
                    doesBlink = false,
                    tapAnalyticEvent = null,
                    isEnabled = true),
            ProductFlowControlUi(
                    CONTROL_INSIDE_COLOR,
                    "Inside colour",
                    R.drawable.ic_control_card_color,
                    ProductFlowMainViewAction.OnAddInsideColourClicked,
                    doesBlink = false,
                    tapAnalyticEvent = null,
                    isEnabled = true))

    /**
     * A single control kept outside the step lists, so callers must add it where they need it.
     * textId is set to 0 here, the only entry in this object that passes textId.
     */
    val gcRecipientControl = ProductFlowControlUi(CONTROL_RECIPIENTS, "Recipients", R.drawable.ic_control_recipient,
            ProductFlowMainViewAction.OnAddAddressClicked, doesBlink = false, textId = 0, tapAnalyticEvent = null, isEnabled = true)


    // ====================================================  CUTOUTS ====================================================
    val cutoutsFrontStep: MutableList<ProductFlowControlUi> = mutableListOf(
            ProductFlowControlUi(
                    CONTROL_ADD_PHOTO,
                    "Photo",
                    R.drawable.ic_control_photos,
                    ProductFlowMainViewAction.OnChoosePhotoClicked,
                    doesBlink = false,
                    tapAnalyticEvent = null,
                    isEnabled = true,
                    doesNeedWidthObservation = true),
            ProductFlowControlUi(
                    CONTROL_CHANGE_BACKGROUND,
                    "Background",
                    R.drawable.ic_cutouts_choose_background,
                    ProductFlowMainViewAction.OnChooseBackgroundClicked,
                    doesBlink = false,
                    tapAnalyticEvent = null,
                    isEnabled = true,
                    doesNeedWidthObservation = true))
}
