/*
 * Shows one editable message field of a greeting card: a FrameLayout that places a single custom
 * EditText at a position and size given as fractions of the card's width and height. setParams
 * must be called first, because most methods read the lateinit params. It styles the field, then
 * waits for the first global layout to compute maxLines and the input filters, and to attach this
 * view as the TextWatcher. From then on, beforeTextChanged snapshots the text and afterTextChanged
 * reverts typed edits that overflow maxLines. The inner EditText sets the paste flag that
 * afterTextChanged reads, and forwards the back key to the listener.
 */
package com.jalmevel.android.ui.greetingcard.inside

import android.animation.LayoutTransition
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Handler
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.jalmevel.android.ApplicationController
import com.jalmevel.android.R
import com.jalmevel.android.graphics.TextSizeHelper
import com.jalmevel.android.objecttypes.handwriting.HandwritingStyle
import com.jalmevel.android.modules.network.data.entities.product.options.ApiMessageField as MessageField
import com.jalmevel.android.objecttypes.templates.ViewportSpec
import com.jalmevel.android.utils.KeyboardUtils
import com.jalmevel.android.utils.StringUtils

class MessageFieldView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), TextWatcher, View.OnClickListener {

	/**
	 * Callbacks out of the field: onEditorAction for GO, DONE or NEXT; onMaxCharsReached from
	 * afterTextChanged; onCloseKeyboardRequest when the back key is released; onFieldFocus
	 * whenever the field gains focus.
	 */
	interface OnMessageFieldEditorActionListener {
		fun onEditorAction(index: Int)
		fun onMaxCharsReached(index: Int, pastedText: Boolean, text: String)
		fun onCloseKeyboardRequest()
		fun onFieldFocus()
	}

	var editorActionListener: OnMessageFieldEditorActionListener? = null

	interface OnFieldClickListener {
		fun onFieldClick(index: Int)
	}


	var fieldClickListener: OnFieldClickListener? = null


	/**
	 * Stays -1 until setParams copies params.field.index; this value is passed to every listener
	 * callback.
	 */
	var index: Int = -1
		private set

	/**
	 * Set by the inner EditText when the paste menu item is chosen, and cleared at the end of
	 * every afterTextChanged.
	 */
	private var textWasPasted: Boolean = false

	val text: String
		get() = this.field.text.toString()

	private val field: IMEObserverEditText
	/**
	 * Remains 1 until initMessageEditText runs after the first layout with a non-zero width.
	 */
	private var maxLines: Int = 1
	/**
	 * Holds the field's bounds in this layout's coordinates, rewritten by each initFieldsLayout
	 * call.
	 */
	private var rect = Rect()
	/**
	 * Reading this before setParams throws UninitializedPropertyAccessException, so
	 * centerLeftSide, centerRightSide and changeTextGravityToTheRight(false) depend on setParams
	 * having run.
	 */
	private lateinit var params: Params
	private var typeFace: Typeface? = null
	var level = 1

	/**
	 * Snapshot taken in beforeTextChanged so afterTextChanged can restore the text.
	 */
	private var previousText = ""
	private var previousLineCount = 0

	companion object {
		/**
		 * Fraction of the card's shorter side used as padding: an 800 x 600 card gives 600 * 0.025
		 * = 15 px.
		 */
		const val PADDING_PERCENTAGE = 0.025
	}

	init {
		// Built with the application context; a back-key release inside the field is forwarded to
		// editorActionListener.
		field = IMEObserverEditText(ApplicationController.appContext, object : KeyboardDownRequestCallback {
			override fun onKeyboardDownRequest() {
				editorActionListener?.onCloseKeyboardRequest()
			}
		})
	}


	/**
	 * Sizing depends on the field's measured width, so it runs in a one-shot global layout
	 * listener. If that first layout reports zero width, maxLines stays 1 and no watcher or
	 * filters are attached.
	 */
	fun setParams(params: Params) {
		this.index = params.field.index
		initFrameLayout()
		initEditText(params)

		field.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
			override fun onGlobalLayout() {
				field.viewTreeObserver.removeOnGlobalLayoutListener(this)
				if (field.width > 0) {
					initMessageEditText()
				}
			}
		})
	}

	/**
	 * Estimates how many characters fit by dividing the width by the truncated width of "a": 300
	 * px / 12 px gives 25.
	 */
	private fun calculateMaxCharacters(textView: EditText, width: Int): Int =
			width / textView.paint.measureText("a", 0, 1).toInt()


	/**
	 * Params is a data class, so calling this again with equal params skips all restyling.
	 */
	private fun initEditText(params: Params) {
		if (this::params.isInitialized) {
			if (this.params == params) return
		}
		this.params = params

		val util: MessageTemplateUtil = MessageTemplateUtil()
		val viewportSpec = util.getViewportSpec(params.field, params.isLandscape)
		initFieldsLayout(viewportSpec)

		val res = context.resources


		res.getDimension(R.dimen.gc_message_layouts_field_padding)

		// Padding is applied left, right and bottom only; initMessageEditText subtracts the same
		// amounts when measuring.
		val margin = (Math.min(params.height, params.width) * PADDING_PERCENTAGE).toInt()
		this.field.setPadding(margin, 0, margin, margin)
		if (params.noTextSuggestions) {
			field.inputType = InputType.TYPE_CLASS_TEXT or
					InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or
					InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
		} else {
			this.field.inputType = InputType.TYPE_CLASS_TEXT or
					InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
		}
		this.field.gravity = params.gravity
		this.field.background = res.getDrawable(R.drawable.gc_text_selector)
		this.field.hint = params.hint
		// Only the first call adds the field; later calls reuse it.
		if (this.field.parent == null) addView(this.field)

		// This single-line rule is repeated in initMessageEditText, and the two copies must stay
		// the same.
		if (params.field.index == 0 || params.field.index == 1) {
			if (params.field.isGreeting || "recipient" == params.field.name) {
				this.field.isSingleLine = true
			} else {
				this.field.isSingleLine = false
			}
		} else {
			this.field.isSingleLine = false
		}

		val size = Math.min(params.height, params.width).toDouble()
		val mf = params.field
		val textSize = mf.textSizeValue

		// Requires a handwritingStyle whose gcText is set; otherwise the !! throws
		// NullPointerException.
		val size_ratio = params.handwritingStyle?.gcText!!
		// Size = ratio * field size value * shorter side. For example, 0.1 * 0.5 * 600 gives 30
		// px.
		var textSizePx: Long = Math.round(size_ratio * textSize * size)
		field.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx.toFloat())

		field.typeface = params.typeface ?: MessageTemplateUtil().getDefaultTypeFace(context)

		//set default
		field.setTextColor(ContextCompat.getColor(context, R.color.tn_blue))

		// An unparsable color string is ignored, and the default blue set above stays.
		if (params.textColor.isNotEmpty()) {
			try {
				val tColor = Color.parseColor(params.textColor)
				field.setTextColor(tColor)
			} catch (e: Exception) {
			}

		}

		// Runs after the selector background was set above, so a non-editable field ends up
		// transparent.
		setEditable(params.editable, params.showBgWhenEditable)

		field.setOnFocusChangeListener(object : View.OnFocusChangeListener {
			override fun onFocusChange(v: View, hasFocus: Boolean) {
				if (hasFocus) {
					KeyboardUtils.showKeyboard(context, field)
					editorActionListener?.onFieldFocus()
				}
			}
		})

		field.setOnEditorActionListener(object : TextView.OnEditorActionListener {

			override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
				// Returning true consumes these actions, so the IME gets no default handling for
				// them.
				when (actionId) {
					EditorInfo.IME_ACTION_GO,
					EditorInfo.IME_ACTION_DONE,
					EditorInfo.IME_ACTION_NEXT -> {
						editorActionListener?.onEditorAction(index)
						return true
					}
				}
				return false
			}
		})
		field.setOnClickListener(this)
	}

	/**
	 * Converts the spec fractions into pixels: a width of 1000 with left 0.1 and width 0.8 gives a
	 * left margin of 100 and a child width of 800. Right and bottom margins are always 0.
	 */
	private fun initFieldsLayout(spec: ViewportSpec) {
		val width = params.width
		val height = params.height

		val child_width = (width * spec.width).toInt()
		val child_height = (height * spec.height).toInt()
		val margin_left = (width * spec.left).toInt()
		val margin_top = (height * spec.top).toInt()

		val params = FrameLayout.LayoutParams(
				child_width, child_height)

		params.setMargins(margin_left, margin_top, 0, 0)
		field.layoutParams = params
		rect.set(margin_left, margin_top,
				margin_left + child_width, margin_top + child_height)
	}

	private fun initFrameLayout() {
		val params = FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT)
		params.setMargins(0, 0, 0, 0)
		layoutParams = params

		isFocusable = true
		isFocusableInTouchMode = true
		isClickable = false
		layoutTransition = LayoutTransition()
	}

	private fun showBackground(show: Boolean) {
		if (show) {
			field.background = resources.getDrawable(R.drawable.gc_text_selector)
			field.setHintTextColor(ContextCompat.getColor(context, R.color.tn_black_transparent))
		} else {
			field.setBackground(resources.getDrawable(android.R.color.transparent))
			field.setHintTextColor(ContextCompat.getColor(context, R.color.transparent))
		}
	}

	override fun afterTextChanged(s: Editable?) {
		// When the edit pushes the text past maxLines, a typed change is undone by restoring the
		// snapshot from beforeTextChanged. Pasted text, or text that was already over the limit,
		// is kept as is. In every overflow case the cursor moves to the end and the listener is told.
		// The paste flag is cleared after every change.
		if (field.lineCount > maxLines) {
			if (previousLineCount <= maxLines && !textWasPasted) {
				field.setText(previousText)
			}
			field.setSelection(field.text.length)
			editorActionListener?.onMaxCharsReached(index, textWasPasted, field.text.toString())
		}
		textWasPasted = false
	}

	override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
		previousText = field.text.toString()
		previousLineCount = field.lineCount
	}

	override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

	}

	/**
	 * In preview mode, the field is laid out with left 0.51 and width 0.5 of the card; otherwise
	 * the unmodified spec is used again.
	 */
	fun centerLeftSide(previewMode: Boolean) {
		val util: MessageTemplateUtil = MessageTemplateUtil()
		val viewportSpec = util.getViewportSpec(params.field, params.isLandscape)
		if (previewMode) {
			val specCopy = util.getViewportSpecCopy(viewportSpec, left = 0.51f, width = 0.5f)
			initFieldsLayout(specCopy)
		} else {
			initFieldsLayout(viewportSpec)
		}
	}

	/**
	 * In preview mode, the field is laid out with left 0 and width 0.49, mirroring centerLeftSide.
	 */
	fun centerRightSide(previewMode: Boolean) {
		val util: MessageTemplateUtil = MessageTemplateUtil()
		val viewportSpec = util.getViewportSpec(params.field, params.isLandscape)
		if (previewMode) {
			val specCopy = util.getViewportSpecCopy(viewportSpec, left = 0.0f, width = 0.49f)
			initFieldsLayout(specCopy)
		} else {
			initFieldsLayout(viewportSpec)
		}
	}

	/**
	 * Turning preview off restores the gravity from params.
	 */
	fun changeTextGravityToTheRight(previewMode: Boolean) {
		if (previewMode) {
			field.gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
		} else {
			field.gravity = params.gravity
		}
	}

	fun cursorToEnd() {
		field.setSelection(field.text.length)
	}

	/**
	 * Focusing is posted so it runs after the current message, for example a pending layout.
	 * Handler() binds to the calling thread's looper, so this must be called from a looper thread.
	 */
	fun focus(hasFocus: Boolean) {
		if (hasFocus) {
			val handler = Handler()
			handler.post(object : Runnable {
				override fun run() {
					field.requestFocus()
					field.setSelection(field.text.length)
				}
			})
		} else {
			field.clearFocus()
		}
	}

	/**
	 * The measuring box excludes the padding on both sides and at the bottom, matching
	 * initEditText. The text size is rounded up: 14.3 has remainder 0.3 and diff 0.7, which gives
	 * 15.
	 */
	fun initMessageEditText() {
		val helper = TextSizeHelper
				.newBuilder()
				.width(field.width - 2 * (Math.min(params.height, params.width) * PADDING_PERCENTAGE).toInt())
				.height(field.height - (Math.min(params.height, params.width) * PADDING_PERCENTAGE).toInt())
				.typeface(field.typeface)
				.padding((Math.min(params.height, params.width) * PADDING_PERCENTAGE).toInt())
				.build()

		val currTextSize = field.textSize

		// round the text size up to a whole pixel
		var textSizePx = if (currTextSize % 1f > 0) {
			val rem = currTextSize % 1f
			val diff = 1f - rem
			field.textSize + diff
		} else field.textSize

		var isSingleLine = false
		if (params.field.index == 0 || params.field.index == 1) {
			if (params.field.isGreeting || "recipient" == params.field.name) {
				isSingleLine = true
			}
		}
		maxLines = if (isSingleLine) {
			1
		} else {
			helper.getGcMaxLinesNew(field.typeface, textSizePx, false)
		}

		// Removing the watcher first keeps a repeated call from registering it twice.
		this.field.removeTextChangedListener(this)
		this.field.addTextChangedListener(this)

		if (isSingleLine) {
			val mpars = MessageTemplateUtil()
					.getViewportSpec(params.field, params.isLandscape)
			val layoutPadding = (Math.min(params.height, params.width) * PADDING_PERCENTAGE).toInt()
			val maxWidth = (params.width * mpars.width).toInt() - 2 * layoutPadding
			val maxCharacters = calculateMaxCharacters(field, maxWidth)
			// Single-line fields also get a length cap taken from the spec's width minus both
			// paddings.
			field.filters = arrayOf(StringUtils.getNoEmojiInputFilter(), InputFilter.LengthFilter(maxCharacters))
		} else {
			this.field.filters = arrayOf(StringUtils.getNoEmojiInputFilter())
		}
	}


	/**
	 * Its equality is what lets initEditText skip unchanged params.
	 */
	data class Params(val field: MessageField,
					  val width: Int, val height: Int,
					  val isLandscape: Boolean,
					  val editable: Boolean,
					  val isBold: Boolean = false,
					  val showBgWhenEditable: Boolean,
					  val gravity: Int = Gravity.CENTER,
					  val hint: String? = "",
					  val textColor: String = "#2a3b8b",
					  val typeface: Typeface? = null,
					  val handwritingStyle: HandwritingStyle? = null,
					  val noTextSuggestions: Boolean = false)

	override fun onClick(v: View?) {
		fieldClickListener?.onFieldClick(index)
	}

	/**
	 * The background and hint show only when the field is both editable and showBgWhenEditable is
	 * true.
	 */
	fun setEditable(editable: Boolean, showBgWhenEditable: Boolean) {
		with(field) {
			isFocusable = editable
			isFocusableInTouchMode = editable
			setTextIsSelectable(editable)
			isCursorVisible = editable
		}
		if (editable && showBgWhenEditable) {
			showBackground(true)
		} else {
			showBackground(false)
		}

	}

	/**
	 * Skipping identical text avoids firing the TextWatcher and moving the cursor for no change.
	 */
	fun setText(text: String) {
		if (field.text.toString() == text) return
		field.setText(text)
	}

	/**
	 * Identical typefaces are skipped so the field is not re-laid out.
	 */
	fun setTextFont(typeface: Typeface) {
		if (field.typeface == typeface) return
		typeFace = typeface
		field.typeface = typeFace
	}

	interface KeyboardDownRequestCallback {
		fun onKeyboardDownRequest()
	}

	/**
	 * An inner class, so it can write the outer textWasPasted flag.
	 */
	inner class IMEObserverEditText(context: Context, val callback: KeyboardDownRequestCallback) : EditText(context) {

		/**
		 * After the normal draw, each layout line is drawn again at its own left offset and
		 * baseline, shifted by the total padding.
		 */
		override fun onDraw(canvas: Canvas?) {
			super.onDraw(canvas)

			val layout = layout
			val str = text.toString()
			var line: String

			var lineStart: Int
			var lineEnd: Int
			var lineLeft: Float
			var lineBaseline: Int

			for (i in 0 until layout.lineCount) {
				//set start and end line positions
				lineStart = layout.getLineStart(i)
				lineEnd = layout.getLineEnd(i)

				//get substring for current line
				line = str.substring(lineStart, lineEnd)

				lineLeft = layout.getLineLeft(i)
				lineBaseline = layout.getLineBaseline(i)

				canvas!!.drawText(
						line,//substring to draw
						lineLeft + totalPaddingLeft,//x pos where text will start
						(totalPaddingTop + lineBaseline).toFloat(),//y pos of baseline
						paint//use from current EditText
				)
			}
		}


		/**
		 * Only the release of the back key is consumed and turned into a keyboard-down request;
		 * the press and all other keys get default handling.
		 */
		override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
			return if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
				callback.onKeyboardDownRequest()
				true
			} else super.onKeyPreIme(keyCode, event)
		}

		/**
		 * The flag is set before the paste runs, so the afterTextChanged triggered by the paste
		 * sees it.
		 */
		override fun onTextContextMenuItem(id: Int): Boolean {
			if (id == android.R.id.paste) {
				textWasPasted = true
			}

			return super.onTextContextMenuItem(id)
		}
	}
}
