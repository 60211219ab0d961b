/*
 * Feeds a horizontal RecyclerView of picker items kept in mData, choosing one of several view
 * holders from each item's HorizontalPickerType and binding it with a thumbnail, font drawable or
 * colour swatch plus a teal stroke marking the selection. setData replaces the list and first
 * disposes pending image work, and selectAtPosition moves the selection flag and redraws the
 * affected rows. Thumbnails load through Picasso or, in the filter holder, through an Rx chain
 * that downscales the selected photo, filters and rotates it off the main thread, keeping the
 * subscription in the shared CompositeDisposable. Every holder forwards taps to onClickListener
 * with the item and its current adapter position.
 */
package com.jalmevel.android.ui.productflow.main.view.adapters

import android.graphics.Bitmap
import android.graphics.Matrix
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.squareup.picasso.Picasso
import com.jalmevel.android.R
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.databinding.ItemHorizontalFilterBinding
import com.jalmevel.android.databinding.ItemHorizontalPickerFontBinding
import com.jalmevel.android.databinding.ItemHorizontalPickerInsideColourBinding
import com.jalmevel.android.databinding.ItemHorizontalPickerMessageLayoutBinding
import com.jalmevel.android.databinding.ItemHorizontalPickerTemplateBinding
import com.jalmevel.android.repositories.ImageRepositoryRefactored
import com.jalmevel.android.ui.productflow.main.view.HorizontalPickerUiData
import com.jalmevel.android.utils.DisplayUtils
import com.jalmevel.android.utils.ImageUtils
import com.jalmevel.android.utils.TNColorUtils
import com.jalmevel.android.utils.TnPhotoFilterProvider
import com.jalmevel.android.utils.rx.RxV2ErrorHandler

import android.net.Uri

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlin.KotlinNullPointerException

import androidx.recyclerview.widget.RecyclerView

/**
 * The repository and filter provider are used only by FilterHorizontalViewHolder; with a null
 * onClickListener, taps are ignored.
 */
class HorizontalPickerAdapter(
    private var imageRepositoryRefactored: ImageRepositoryRefactored,
    private var tnPhotoFilterProvider: TnPhotoFilterProvider,
    private val onClickListener: ((HorizontalPickerUiData, Int) -> Unit)? = null)
    : RecyclerView.Adapter<HorizontalPickerAdapter.BaseHorizontalViewHolder>() {

    /**
     * The values only need to be distinct, because getItemViewType returns them and
     * onCreateViewHolder matches on the same constants to pick a layout.
     */
    companion object {
        private const val TYPE_FONT: Int = 3
        private const val TYPE_INSIDE_COLOUR: Int = 4
        private const val TYPE_MESSAGE_LAYOUT: Int = 5
        private const val TYPE_CUTOUT_BACKGROUND: Int = 6
    }

    /**
     * This is the backing list: setData replaces it as a whole, and selectAtPosition changes the
     * isSelected flags of its items in place.
     */
    private val mData: ArrayList<HorizontalPickerUiData> = arrayListOf()
    /**
     * This holds the thumbnail subscriptions made by filter binds; CompositeDisposable.clear
     * disposes them but keeps the container usable for later adds, unlike dispose.
     */
    private val disposables = CompositeDisposable()

    /**
     * setData calls this before swapping the list, so that filtered thumbnails for old rows are
     * not delivered after the data changes.
     */
    fun clear() {
        disposables.clear()
    }

    inner class TemplateHorizontalViewHolder(val binding: ItemHorizontalPickerTemplateBinding) :
        BaseHorizontalViewHolder(binding.root) {

        override fun bind(data: HorizontalPickerUiData) {
            with(binding) {
                textviewTitle.text = data.title
                // Portrait cards are turned -90 degrees while Picasso turns the image +90 below,
                // so the two rotations cancel and the picture stays upright on screen inside a
                // sideways card.
                cardviewPicker.rotation = if (data.isLandscape) 0f else -90f
                with(cardviewPicker) {
                    // The colour and width are set on every bind because recycled views keep the
                    // previous item's values; a width of 5 shows the selection, and 0 hides the
                    // stroke.
                    setStrokeColor(root.resources.getColor(R.color.tn_teal))
                    strokeWidth = if (data.isSelected) 5 else 0
                }
                // When thumbFile is null, no Picasso load is started for this row.
                data.thumbFile?.let {
                    val width = root.resources.getDimension(R.dimen.product_flow_horizontal_picker_item_width).toInt()
                    val height = root.resources.getDimension(R.dimen.product_flow_horizontal_picker_item_height).toInt()

                    Picasso.get().load(it)
                        .rotate(
                            if (data.isLandscape) {
                                0f
                            } else {
                                90f
                            }
                        )
                        .resize(
                            DisplayUtils.convertDpToPixel(width),
                            DisplayUtils.convertDpToPixel(height))
                        .into(imageviewThumb)
                }

                // absoluteAdapterPosition is read when the tap happens, not at bind time, so it
                // follows later moves and can be RecyclerView.NO_POSITION (-1) for an item already
                // removed.
                root.setOnClickListener {
                    if (!ClickGuard.isClickBlocked()) {
                        onClickListener?.invoke(data, absoluteAdapterPosition)
                    }
                }
            }
        }
    }

    /**
     * This holder reuses the template layout but sets no title and loads from thumbUrl instead of
     * a file.
     */
    inner class BackgroundHorizontalViewHolder(val binding: ItemHorizontalPickerTemplateBinding) :
        BaseHorizontalViewHolder(binding.root) {

        override fun bind(data: HorizontalPickerUiData) {
            with(binding) {
                cardviewPicker.rotation = if (data.isLandscape) 0f else -90f
                with(cardviewPicker) {
                    setStrokeColor(root.resources.getColor(R.color.tn_teal))
                    strokeWidth = if (data.isSelected) 5 else 0
                }

                // The resize target is the fixed 107 by 80 value passed through
                // DisplayUtils.convertDpToPixel, rather than the dimension resources used by the
                // template holder.
                Picasso.get().load(data.thumbUrl)
                    .rotate(
                        if (data.isLandscape) {
                            0f
                        } else {
                            90f
                        }
                    )
                    .resize(
                        DisplayUtils.convertDpToPixel(107),
                        DisplayUtils.convertDpToPixel(80))
                    .into(imageviewThumb)

                root.setOnClickListener {
                    if (!ClickGuard.isClickBlocked()) {
                        onClickListener?.invoke(data, absoluteAdapterPosition)
                    }
                }
            }
        }
    }

    inner class FilterHorizontalViewHolder(val binding: ItemHorizontalFilterBinding) :
        BaseHorizontalViewHolder(binding.root) {

        /**
         * This falls back to the unfiltered bitmap only when the provider throws
         * KotlinNullPointerException; any other exception travels to the stream's error handler.
         */
        private fun applyFilter(originalBitmap: Bitmap, filterHandle: String) = try {
            tnPhotoFilterProvider.setTnPhotoFilterByHandleOnBitmap(originalBitmap, filterHandle)
        } catch (kpe: KotlinNullPointerException) {
            originalBitmap
        }

        /**
         * The result is a new bitmap sized to the rotated bounds, so a 400 by 300 source rotated
         * 90 degrees comes back as 300 by 400; true asks for filtered sampling.
         */
        private fun rotateBitmap(source: Bitmap, angle: Float): Bitmap {
            val matrix = Matrix()
            matrix.postRotate(angle)
            return Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
        }

        override fun bind(data: HorizontalPickerUiData) {
            // distinctUntilChanged compares only uri, so re-emissions of the same photo are not
            // decoded again; subscribeOn(io) keeps decoding and filtering off the main thread, and
            // the bitmap is set on the main thread.
            disposable = imageRepositoryRefactored.getSelectedImageNonStickerStream()
                .distinctUntilChanged { t1, t2 -> t1.uri == t2.uri }
                .filter { !it.isSticker }
                .map { selectedImageNonStickerStream ->
                    val downScaledBitmap = ImageUtils.downscaleImage(binding.root.context, Uri.parse(selectedImageNonStickerStream.uri ?: ""), true)
                    // A null downscale result makes !! throw inside map, and RxJava turns that
                    // into an error for RxV2ErrorHandler, which ends this subscription; the item's
                    // uuid serves as the filter handle.
                    val bitmap = applyFilter(downScaledBitmap!!, data.uuid)
                    rotateBitmap(
                        bitmap,
                        if (data.isLandscape) {
                            0f
                        } else {
                            90f
                        }
                    )
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(

                    { bitmap ->
                        binding.imageviewThumb.setImageBitmap(bitmap)
                    },
                    RxV2ErrorHandler())

            // Adding the disposable to the shared container lets clear() and setData cancel work
            // still running for this bind.
            disposables.add(disposable!!)
            with(binding) {
                textviewTitle.text = data.title
                cardviewPicker.rotation = if (data.isLandscape) 0f else -90f
                with(cardviewPicker) {
                    setStrokeColor(root.resources.getColor(R.color.tn_teal))
                    strokeWidth = if (data.isSelected) 5 else 0
                }

                root.setOnClickListener {
                    if (!ClickGuard.isClickBlocked()) {
                        onClickListener?.invoke(data, absoluteAdapterPosition)
                    }
                }
            }
        }
    }

    inner class FontHorizontalViewHolder(val binding: ItemHorizontalPickerFontBinding) :
        BaseHorizontalViewHolder(binding.root) {

        override fun bind(data: HorizontalPickerUiData) {
            with(binding) {
                with(cardviewPicker) {
                    setStrokeColor(root.resources.getColor(R.color.tn_teal))
                    strokeWidth = if (data.isSelected) 5 else 0
                }

                // getIdentifier returns 0 when no drawable named thumbName exists, and
                // getDrawable(0) then throws Resources.NotFoundException.
                val resId = root.resources.getIdentifier(data.thumbName, "drawable", binding.root.context.packageName)
                imageviewThumb.setImageDrawable(root.resources.getDrawable(resId))

                root.setOnClickListener {
                    if (!ClickGuard.isClickBlocked()) {
                        onClickListener?.invoke(data, absoluteAdapterPosition)
                    }
                }
            }
        }
    }

    inner class InsideColourHorizontalViewHolder(val binding: ItemHorizontalPickerInsideColourBinding) :
        BaseHorizontalViewHolder(binding.root) {

        override fun bind(data: HorizontalPickerUiData) {
            with(binding) {
                with(cardviewPicker) {
                    setStrokeColor(root.resources.getColor(R.color.tn_teal))
                    strokeWidth = if (data.isSelected) 5 else 0
                }
                // The swatch is a plain background colour, parsed from the item's thumbColour
                // string by TNColorUtils.
                imageviewThumb.setBackgroundColor(TNColorUtils.parseColor(data.thumbColour))

                root.setOnClickListener {
                    if (!ClickGuard.isClickBlocked()) {
                        onClickListener?.invoke(data, absoluteAdapterPosition)
                    }
                }
            }
        }
    }

    inner class MessageLayoutHorizontalViewHolder(val binding: ItemHorizontalPickerMessageLayoutBinding) :
        BaseHorizontalViewHolder(binding.root) {

        /**
         * This binds like the template holder but sets no title and always loads thumbUrl, with
         * the same portrait counter-rotation between card and image.
         */
        override fun bind(data: HorizontalPickerUiData) {
            with(binding) {
                cardviewPicker.rotation = if (data.isLandscape) 0f else -90f
                with(cardviewPicker) {
                    setStrokeColor(root.resources.getColor(R.color.tn_teal))
                    strokeWidth = if (data.isSelected) 5 else 0
                }

                val width = root.resources.getDimension(R.dimen.product_flow_horizontal_picker_item_width).toInt()
                val height = root.resources.getDimension(R.dimen.product_flow_horizontal_picker_item_height).toInt()

                Picasso.get().load(data.thumbUrl)
                    .rotate(
                        if (data.isLandscape) {
                            0f
                        } else {
                            90f
                        }
                    )
                    .resize(
                        DisplayUtils.convertDpToPixel(width),
                        DisplayUtils.convertDpToPixel(height))
                    .into(imageviewThumb)

                root.setOnClickListener {
                    if (!ClickGuard.isClickBlocked()) {
                        onClickListener?.invoke(data, absoluteAdapterPosition)
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    /**
     * The when has no else branch, so these four cases must cover every HorizontalPickerType
     * subtype; adding a subtype needs a branch here and a layout in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int) = when (mData[position].type) {
        is HorizontalPickerUiData.HorizontalPickerType.FontsPicker -> TYPE_FONT
        is HorizontalPickerUiData.HorizontalPickerType.ColourPicker -> TYPE_INSIDE_COLOUR
        is HorizontalPickerUiData.HorizontalPickerType.MessageLayoutPicker -> TYPE_MESSAGE_LAYOUT
        is HorizontalPickerUiData.HorizontalPickerType.CutOutBackgroundPicker -> TYPE_CUTOUT_BACKGROUND
    }

    /**
     * Example: with item 2 selected, selectAtPosition(5) clears item 2 and redraws it, then marks
     * item 5 and redraws it; selecting an already selected row clears it and sets it again.
     */
    fun selectAtPosition(position: Int) {
        var selectedPas = -1
        mData.forEachIndexed { pas, item ->
            if (item.isSelected) {
                selectedPas = pas
                item.isSelected = false
            }
        }

        // -1 stays as the marker when no item was selected, so no redraw is requested.
        if (selectedPas != -1) {
            notifyItemChanged(selectedPas)
        }

        // position must lie inside mData, or the list throws IndexOutOfBoundsException after the
        // old selection has already been cleared.
        mData[position].isSelected = true
        notifyItemChanged(position)
    }

    /**
     * notifyDataSetChanged rebinds every visible row, which starts a fresh subscription for each
     * filter row.
     */
    fun setData(data: List<HorizontalPickerUiData>) {
        clear()
        mData.clear()
        mData.addAll(data)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BaseHorizontalViewHolder, position: Int) {
        holder.bind(mData[position])
    }

    /**
     * Cutout backgrounds reuse the template layout, and any view type not listed here throws
     * IllegalStateException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHorizontalViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val holder: BaseHorizontalViewHolder = when (viewType) {
            TYPE_FONT -> {
                val binding = ItemHorizontalPickerFontBinding.inflate(inflater, parent, false)
                FontHorizontalViewHolder(binding)
            }
            TYPE_INSIDE_COLOUR -> {
                val binding = ItemHorizontalPickerInsideColourBinding.inflate(inflater, parent, false)
                InsideColourHorizontalViewHolder(binding)
            }
            TYPE_MESSAGE_LAYOUT -> {
                val binding = ItemHorizontalPickerMessageLayoutBinding.inflate(inflater, parent, false)
                MessageLayoutHorizontalViewHolder(binding)
            }
            TYPE_CUTOUT_BACKGROUND -> {
                val binding = ItemHorizontalPickerTemplateBinding.inflate(inflater, parent, false)
                BackgroundHorizontalViewHolder(binding)
            }

            else -> throw IllegalStateException("Type is not supported from picker")
        }
        return holder
    }

    /**
     * The holder is inner so subclasses can reach the adapter's listener, disposables and
     * providers; of the holders shown, only the filter holder assigns disposable.
     */
    abstract inner class BaseHorizontalViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {

        var disposable: Disposable? = null

        abstract fun bind(data: HorizontalPickerUiData)
    }
}
