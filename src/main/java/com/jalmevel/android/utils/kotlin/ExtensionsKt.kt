/*
 * Top-level helpers for an Android app, covering main-thread posting, view layout and visibility,
 * click debouncing, text and link spans, Cursor reads, resource lookups, ViewPager2 paging, date
 * and vibration dialogs, Glide failure callbacks and RxJava subscription. The functions do not
 * share state with each other. The resource, network and pixel helpers read
 * `ApplicationController.appContext`, so that context must be usable when they are called.
 * Debounced clicks defer to `ClickGuard` to decide whether a tap is dropped.
 */
package com.jalmevel.android.utils.kotlin

import android.animation.Animator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextWatcher
import android.text.format.DateFormat
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import androidx.viewpager2.widget.ViewPager2

import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.R
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.core.utils.CoroutineUtils
import com.jalmevel.android.core.utils.NetworkUtils
import com.jalmevel.android.core.utils.rx.BaseRxSchedulers
import com.jalmevel.android.utils.StringUtils
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import com.jalmevel.android.utils.toSpanned
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog

import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import java.math.BigDecimal
import java.util.Calendar
import java.util.Date
import java.util.LinkedHashMap

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.math.roundToInt

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

import timber.log.Timber

/**
 * Each call builds a new Handler on the main Looper, so the runnable runs on the main thread
 * whatever thread calls this. No handle is kept, so the post cannot be cancelled later.
 */
fun post(runnable: Runnable) {
    Handler(Looper.getMainLooper()).post(runnable)
}

/**
 * The delay is in milliseconds and is measured from this call. The runnable then runs on the main
 * thread, as in `post`.
 */
fun postDelayed(delayDuration: Long, runnable: Runnable) {
    Handler(Looper.getMainLooper()).postDelayed(runnable, delayDuration)
}

/**
 * The pattern uses android.text.format.DateFormat letters and is applied to this calendar's time.
 */
fun Calendar.format(format: String): String {
    return DateFormat.format(format, this).toString()
}

/**
 * Suspends until the view has a completed layout. If the view is already laid out and no new
 * layout is pending, it resumes at once. Otherwise it waits for the next layout pass through a
 * listener.
 */
suspend inline fun View.awaitLayout(): Unit = suspendCancellableCoroutine { cont ->
    if (isLaidOut && !isLayoutRequested) {
        // Resuming is skipped if the coroutine was cancelled before this point.
        if (cont.isActive)
            cont.resume(Unit)
        return@suspendCancellableCoroutine
    }
    addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            v: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int,
        ) {
            // The listener removes itself before resuming, so it fires only once and later layouts
            // leave the continuation alone.
            v.removeOnLayoutChangeListener(this)
            if (cont.isActive)
                cont.resume(Unit)
        }
    })
}

/**
 * The block runs in viewModelScope, so it is cancelled when the ViewModel is cleared. The default
 * context adds `CoroutineUtils.exceptionHandler`. Passing any other context replaces that default
 * rather than adding to it.
 */
fun ViewModel.vmLaunch(
    context: CoroutineContext = CoroutineUtils.exceptionHandler,
    block: suspend CoroutineScope.() -> Unit,
): Job = viewModelScope.launch(context, block = block)

/**
 * Never serializes anything. Any non-null value gives the same fixed placeholder and null gives "
 * null". Both results start with a space so they can be appended to a log message.
 */
fun Any?.json(): String {
    return if (this != null) {
        " [won't parse in prod mode] "
    } else {
        " null"
    }
}

/**
 * Wraps the observer so it sees exactly one value and then detaches. If the LiveData already holds
 * a value and the owner is active, that current value is the one delivered.
 */
fun <T> LiveData<T>.observeOnce(lifecycleOwner: LifecycleOwner, observer: Observer<T>) {
    observe(lifecycleOwner, object : Observer<T> {
        override fun onChanged(value: T) {
            observer.onChanged(value)
            Timber.i("observe once - removing observer")
            removeObserver(this)
        }
    })
}

fun View.isVisible() = visibility == View.VISIBLE

/**
 * Each tap asks `ClickGuard.isClickBlocked()` first, and the listener runs only when the tap is
 * not blocked.
 */
fun View.setDebouncingClickListener(l: (View) -> Unit) = setOnClickListener {
    if (!ClickGuard.isClickBlocked()) {
        l(it)
    }
}

/**
 * The callback runs only for IME_ACTION_DONE. Returning false leaves the event unconsumed, so the
 * editor's default Done handling still runs after the callback.
 */
fun EditText.onDone(callback: () -> Unit) {
    setOnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            callback.invoke()
        }
        return@setOnEditorActionListener false
    }
}

/**
 * The column is looked up by name on every call. A name that is not in the cursor gives index -1,
 * which is passed straight to the indexed getter.
 */
fun Cursor.getInt(field: String): Int {
    val index = getColumnIndex(field)
    return getInt(index)
}

fun Cursor.getFloat(field: String): Float {
    val index = getColumnIndex(field)
    return getFloat(index)
}

/**
 * A null cell is returned as an empty string, so callers never receive null.
 */
fun Cursor.getString(field: String): String {
    val index = getColumnIndex(field)
    return getString(index) ?: ""
}

fun Cursor.getLong(field: String): Long {
    val index = getColumnIndex(field)
    return getLong(index)
}

/**
 * Yields run's result only when the receiver is exactly true and run is non-null. For example
 * `flag ifTrue { 5 }` gives 5 when flag is true and null when flag is false or null.
 */
infix fun <T> Boolean?.ifTrue(run: (() -> T)?): T? {
    return if (this == true && run != null) run() else null
}

/**
 * Compares only the year and day-of-year fields, so the time of day is ignored. Each calendar's
 * fields come from its own time zone.
 */
fun Calendar.isSameDate(anotherDate: Calendar): Boolean {
    return get(Calendar.DAY_OF_YEAR) == anotherDate.get(Calendar.DAY_OF_YEAR) &&
            get(Calendar.YEAR) == anotherDate.get(Calendar.YEAR)
}

/**
 * compareTo ignores scale while equals does not. For example `BigDecimal("0.00")` is not equal to
 * ZERO, but this returns true for it.
 */
fun BigDecimal.isZero(): Boolean {
    return compareTo(BigDecimal.ZERO) == 0
}

/**
 * Installs the listener with `listener()`. Returning false from both callbacks lets Glide carry on
 * with its normal handling, such as showing the error drawable or setting the loaded resource.
 */
fun <TranscodeType> RequestBuilder<TranscodeType>.onFailListener(callback: () -> Unit): RequestBuilder<TranscodeType> {
    listener(object : RequestListener<TranscodeType> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<TranscodeType>,
            isFirstResource: Boolean,
        ): Boolean {
            callback()
            return false
        }

        override fun onResourceReady(
            resource: TranscodeType & Any,
            model: Any,
            target: Target<TranscodeType>?,
            dataSource: DataSource,
            isFirstResource: Boolean,
        ): Boolean {
            return false
        }
    })
    return this
}

/**
 * Null and empty input give false. Otherwise the string is trimmed of leading and trailing
 * characters up to space, then the whole of it must match `Regex.EMAIL_ADDRESS`.
 */
fun String?.isEmailValid(): Boolean {
    this ?: return false
    return if (StringUtils.isEmpty(this)) {
        false
    } else com.jalmevel.android.utils.Regex.EMAIL_ADDRESS.matcher(
        trim { it <= ' ' }).matches()
}

/**
 * The length is counted on the untrimmed string. For example "abc12" fails and "abc123" passes.
 */
fun String?.isPasswordValid(): Boolean {
    return this != null && !StringUtils.isEmpty(this) && length >= 6
}

/**
 * With no args, `getString` is called without formatting, so any placeholders in the resource come
 * back literally. With args, they are filled in.
 */
@SuppressLint("StringFormatInvalid")
fun getStringResource(@StringRes stringResourceId: Int, vararg args: Any): String {
    val context = ApplicationController.appContext
    return if (args.isEmpty()) {
        context.getString(stringResourceId)
    } else {
        context.getString(stringResourceId, *args)
    }
}

/**
 * The JvmName is needed because this extension and the top-level function above compile to the
 * same static signature (int, Object[]).
 */
@JvmName("getStringResourceOf")
fun Int.getStringResource(vararg args: Any): String =
    com.jalmevel.android.utils.kotlin.getStringResource(this, *args)

/**
 * The quantity only selects the plural form. It is not inserted into the text on its own, so a
 * form containing "%d" needs the quantity passed again in args.
 */
@SuppressLint("StringFormatInvalid")
fun getQuantityString(@PluralsRes pluralStringResourceId: Int, quantity: Int, vararg args: Any): String {
    val context = ApplicationController.appContext
    return if (args.isEmpty()) {
        context.resources.getQuantityString(pluralStringResourceId, quantity)
    } else {
        context.resources.getQuantityString(pluralStringResourceId, quantity, *args)
    }
}

/**
 * Reads through the application Resources with no theme, so theme-dependent color attributes are
 * not resolved here.
 */
fun getColorResource(@ColorRes colorResourceId: Int): Int {
    val context = ApplicationController.appContext
    return context.resources.getColor(colorResourceId)
}

/**
 * Uses no theme, and the result is nullable as `ResourcesCompat.getDrawable` declares.
 */
fun getDrawableResource(@DrawableRes drawableResourceId: Int): Drawable? {
    val context = ApplicationController.appContext
    return ResourcesCompat.getDrawable(context.resources, drawableResourceId, null)
}

/**
 * Supplies the application context to the context-taking `isNetworkAvailable`.
 */
fun NetworkUtils.Companion.isNetworkAvailable(): Boolean {
    val context = ApplicationController.appContext
    return isNetworkAvailable(context)
}

// density is really called density scale
fun dpToPx(dp: Float): Int {
    // applyDimension multiplies dp by the display density, and the result is rounded to the
    // nearest pixel. For example, 10dp at density 2.625 gives 26.25, which rounds to 26.
    val px: Float = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp, ApplicationController.appContext.resources.displayMetrics
    )
    return px.roundToInt()
}

/**
 * Looks up the platform's status bar height by resource name and falls back to 0 when it is not
 * found. Left, right and bottom padding are all overwritten with 0.
 */
fun Toolbar.setStatusBarHeightPadding() {
    val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
    val result = if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
    setPadding(0, result, 0, 0)
}

/**
 * Removes entries through the iterator, which lets the map shrink while it is being walked. At
 * most the one matching entry survives, and if the key is absent the map ends up empty.
 */
inline fun <KEY, VALUE> LinkedHashMap<KEY, VALUE>.removeAllExcept(desiredKey: KEY) {
    val each = iterator()
    while (each.hasNext()) {
        if (each.next().key != desiredKey) {
            each.remove()
        }
    }
}

fun ViewPager2.setCurrentItem(
    item: Int,
    duration: Long,
    interpolator: TimeInterpolator = AccelerateDecelerateInterpolator(),
    pagePxWidth: Int = width
) {
    // The distance is page width times the number of pages to move. For example, width 1080 going
    // from page 1 to page 3 gives 2160 px, and going back gives a negative value.
    val pxToDrag: Int = pagePxWidth * (item - currentItem)
    var previousValue = 0
    ValueAnimator.ofInt(0, pxToDrag).apply {
        addUpdateListener { valueAnimator ->
            val currentValue = valueAnimator.animatedValue as Int
            // Only the change since the previous frame is dragged, because fakeDragBy takes
            // relative offsets. It is negated because a negative drag moves toward later pages.
            val currentPxToDrag: Float = (currentValue - previousValue).toFloat()
            fakeDragBy(-currentPxToDrag)
            previousValue = currentValue
        }
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // beginFakeDrag must run before any fakeDragBy call takes effect. endFakeDrag then
                // lets the pager settle on the nearest page.
                beginFakeDrag()
            }

            override fun onAnimationEnd(animation: Animator) {
                endFakeDrag()
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        this.interpolator = interpolator
        this.duration = duration
        start()
    }
}

/**
 * Converts pixels back to dp by dividing by density. For example, 1920 px at density 3 is 640 dp.
 */
inline val DisplayMetrics.heightInDp: Float get() = heightPixels / density
inline val DisplayMetrics.widthInDp: Float get() = widthPixels / density

fun setDebouncingClickListener(l: (View) -> Unit, vararg views: View) {
    // The same lambda is attached to every view, and each view goes through ClickGuard on its own
    // taps.
    views.forEach { it.setDebouncingClickListener(l) }
}

fun TextView.handleLinkClick(fullText: String, clickableParts: Map<String, () -> Unit>) {
    val spannableString = SpannableString(fullText)

    clickableParts.forEach { (linkText, action) ->
        val startIndex = fullText.indexOf(linkText)
        if (startIndex != -1) {
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(view: View) {
                    action()
                }

                override fun updateDrawState(ds: TextPaint) {
                    // The link color is resolved through the application-context helper on each
                    // draw, and the link is always underlined.
                    ds.color = getColorResource(R.color.tn_teal)
                    ds.isUnderlineText = true
                }
            }
            spannableString.setSpan(
                clickableSpan,
                startIndex,
                startIndex + linkText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }
    }

    text = spannableString
    movementMethod = LinkMovementMethod.getInstance()
}

// Replaces each URL span in the text with a clickable span that hands the URL to onClicked
fun TextView.handleUrlClicks(onClicked: ((String) -> Unit)? = null) {
    val builder = SpannableStringBuilder.valueOf(text)
    // Each URLSpan is swapped for a ClickableSpan covering the same range. After that, a tap only
    // passes the URL to onClicked, and does nothing when onClicked is null.
    builder.getSpans(0, builder.length, URLSpan::class.java).forEach { urlSpan ->
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                onClicked?.invoke(urlSpan.url)
            }
        }
        builder.setSpan(
            clickableSpan,
            builder.getSpanStart(urlSpan),
            builder.getSpanEnd(urlSpan),
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
        )
        // The original URLSpan is removed so its own default link handling is no longer attached
        // to that text.
        builder.removeSpan(urlSpan)
    }

    text = builder
    movementMethod = LinkMovementMethod.getInstance()
}

fun TextInputLayout.hideClearIfNotFocused(focused: Boolean) {
    // The clear-text icon is shown only while focused. When not focused, the end icon is removed
    // entirely.
    endIconMode = if (focused) TextInputLayout.END_ICON_CLEAR_TEXT else TextInputLayout.END_ICON_NONE
}

fun TextInputEditText.hideClearWhenNotFocused(container: TextInputLayout) {
    // Applies the current focus state once, then follows later changes. This replaces any focus
    // listener already set on the field.
    container.hideClearIfNotFocused(isFocused)
    setOnFocusChangeListener { _, b: Boolean ->
        container.hideClearIfNotFocused(b)
    }
}

fun View.visible(visible: Boolean, hiddenType: Int = View.GONE) {
    // Pass View.INVISIBLE as hiddenType to keep the view's layout space while it is hidden.
    visibility = if (visible) View.VISIBLE else hiddenType
}

fun ConstraintSet.visible(view: View, visible: Boolean, hiddenState: Int = View.GONE) {
    visible(view.id, visible, hiddenState)
}

fun ConstraintSet.visible(viewId: Int, visible: Boolean, hiddenState: Int = View.GONE) {
    // This only changes the ConstraintSet. The views change when the set is applied to a layout.
    setVisibility(viewId, if (visible) View.VISIBLE else hiddenState)
}

fun String.withLandscapeSuffix(): String {
    val lastDotIndex = this.lastIndexOf('.')
    // Inserts "-landscape" before the last extension. For example "photo.png" becomes
    // "photo-landscape.png" and "a.b.jpg" becomes "a.b-landscape.jpg". When there is no dot, the
    // dot is first, or the dot is last, the suffix is appended at the end, so ".cfg" becomes
    // ".cfg-landscape".
    return if (lastDotIndex > 0 && lastDotIndex != this.length - 1) {
        val fileNameWithoutExtension = this.substring(0, lastDotIndex)
        val extension = this.substring(lastDotIndex)
        "$fileNameWithoutExtension-landscape$extension"
    } else {
        "$this-landscape"
    }
}

fun circularProgressDrawable(context: Context): CircularProgressDrawable {
    return CircularProgressDrawable(context).apply {
        setColorSchemeColors(ContextCompat.getColor(context, R.color.tn_teal))
        // Stroke width and radius are in pixels. The drawable is already started when it is
        // returned.
        strokeWidth = 8f
        centerRadius = 40f
        start()
    }
}

fun TextView.setTextWithFade(text: String, duration: Long = 400) {
    // The plain-string forms are compared after toSpanned conversion, so unchanged text skips the
    // animation.
    if (this.text.toString() == text.toSpanned().toString()) return

    // Fades out over half the duration, swaps the text, then fades in over the other half. For
    // example, 400 ms gives 200 ms for each phase.
    animate()
        .alpha(0f)
        .setDuration(duration / 2)
        .setInterpolator(DecelerateInterpolator())
        .withEndAction {
            this.text = text.toSpanned()
            animate()
                .setDuration(duration / 2)
                .setInterpolator(AccelerateInterpolator())
                .alpha(1f)
        }
}

fun FragmentManager.showScheduleDateDialog(
    selectedDate: Date,
    validDates: Array<Calendar>,
    listener: ((Long) -> Unit)? = null,
) {
    val cal = Calendar.getInstance()
    cal.timeInMillis = selectedDate.time

    val year = cal[Calendar.YEAR]
    // Calendar months are zero-based, and the value is passed to the picker unchanged.
    val month = cal[Calendar.MONTH]
    val day = cal[Calendar.DAY_OF_MONTH]
    val datePickerDialog =
        DatePickerDialog.newInstance({ _, year, monthOfYear, dayOfMonth ->
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.YEAR, year)
            calendar.set(Calendar.MONTH, monthOfYear)
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)

            listener?.invoke(calendar.timeInMillis)
        }, year, month, day)
    // Only the given calendars' days can be picked in the dialog.
    datePickerDialog.setSelectableDays(validDates)
    datePickerDialog.show(this, "DatePickerDialog")
}

fun Activity.vibratePhone(context: Context?, vibrationTime: Long) {
    // A null context does nothing. The system service is cast directly to Vibrator.
    context?.let {
        val vibrator = it.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        //deprecated in API 26
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // API 26 and above use a one-shot effect at default amplitude. Older versions use the
            // millisecond overload.
            vibrator.vibrate(VibrationEffect.createOneShot(vibrationTime, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            vibrator.vibrate(vibrationTime)
        }
    }
}

fun <T : Activity> Activity.startActivity(activityClass: Class<T>, extras: Bundle? = null, alsoFinishExitingActivity: Boolean = false) {
    val intent = Intent(this, activityClass)
    extras?.let {
        intent.putExtras(extras)
    }
    startActivity(intent)
    // finish() is called only after the new activity has been requested.
    if(alsoFinishExitingActivity) {
        finish()
    }
}

inline fun TextInputEditText.setTextIfChanged(value: String?) {
    // Compares the current text as a string, so an equal value skips setText. Skipping it avoids
    // moving the cursor and firing text watchers again.
    if("$text" != value) {
        setText(value)
    }
}

inline fun TextInputEditText.setSimplifiedTextChanged(crossinline unit: (Int) -> Unit) {
    this.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Only `before` is forwarded, which is the number of characters replaced. For example,
            // typing one character gives 0 and deleting one gives 1.
            unit(before)
        }
        override fun afterTextChanged(s: Editable?) { }
    })
}

/**
 * Common reusable for single requests
 */
fun <T> Single<T>.uiSubscribeDefaultError(c: Consumer<T>): Disposable {
    // Work runs on the io scheduler and results arrive on the main scheduler. Errors go to
    // RxV2ErrorHandler. The caller must keep the returned Disposable in order to cancel.
    return subscribeOn(BaseRxSchedulers.io).observeOn(BaseRxSchedulers.main)
        .subscribe(c, RxV2ErrorHandler())
}

/**
 * Any Exception from run is caught and dropped, while an Error still propagates. A null run does
 * nothing.
 */
inline fun catchAndIgnore(noinline run: (() -> Unit)?) {
    run?.apply {
        try {
            invoke()
        } catch (e: Exception) {

        }
    }
}
