/*
 * Extension helpers for Android UI code: fading and swiping views out of sight, setting up status
 * and navigation bars, turning HTML into Compose text, restyling MaterialButtons, converting maps
 * to Bundle or JSON, creating ViewModels from a provider lambda, and finding the CoordinatorHost
 * above a fragment. gone and invisible both route through the private hide, while visible undoes
 * either one. HTML text is parsed into a Spanned by toSpanned, and then only its bold, italic,
 * underline and colour spans are copied into an AnnotatedString. The three ViewModel helpers share
 * one pattern: the store owner is resolved once, and a factory ignores the requested class and
 * returns whatever provider builds.
 */
package com.jalmevel.android.core

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.jalmevel.android.core.exceptions.CoordinatorHostMissingException
import com.jalmevel.android.core.navigator.CoordinatorHost
import java.math.BigDecimal
import java.math.RoundingMode
import org.json.JSONObject

/**
 * Fade length in milliseconds, used as the default by gone, invisible and visible.
 */
private const val DEFAULT_ALPHA_ANIMATION_DURATION: Long = 200

/**
 * Alpha is left at 0 after the fade; visible() sets it back to 1 in both its animated and
 * immediate modes.
 */
fun View.gone(animate: Boolean = true, duration: Long = DEFAULT_ALPHA_ANIMATION_DURATION) = hide(View.GONE, animate, duration)

/**
 * An empty list also gives null, because all() on an empty list is true.
 */
fun List<String>.nullIfAllEmpty() = if (all { it.isEmpty() }) null else this

/**
 * An empty list is returned unchanged, because any() on an empty list is false.
 */
fun List<String>.nullIfAnyEmpty() = if (any { it.isEmpty() }) null else this

fun String?.nullIfEmpty() = if (this.isNullOrEmpty()) null else this

/**
 * Every data observer event goes to the same no-argument callback. The callback runs once per
 * dispatched event, so a diff that produces both an insert and a removal calls it twice. The
 * observer is never unregistered here.
 */
fun <T, VH : RecyclerView.ViewHolder> ListAdapter<T, VH>.registerAdapterChangeObserver(callback: () -> Unit) {
    registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() = callback()
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = callback()
        // The payload variant is overridden directly, so a payload update calls the callback once
        // without passing through the two-argument version.
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) = callback()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = callback()
        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = callback()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = callback()
    })
}

/**
 * HALF_UP rounds ties away from zero: at scale 2, 2.345 becomes 2.35, -2.345 becomes -2.35 and
 * 2.344 becomes 2.34.
 */
fun BigDecimal.roundUp(scale: Int = 2): BigDecimal = setScale(scale, RoundingMode.HALF_UP)

/**
 * Lays content out behind the status bar, clears the translucent flag, then paints the bar white,
 * or transparent when isTransparent is true.
 */
fun Window.setCorrectStatusBarColor(isTransparent: Boolean) {
    decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    // While FLAG_TRANSLUCENT_STATUS is set, the window ignores statusBarColor, so the flag has to
    // be cleared before the colour is assigned.
    setWindowFlag(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false)
    statusBarColor = if (!isTransparent) ContextCompat.getColor(context, android.R.color.white) else Color.TRANSPARENT
}

/**
 * Turns off inset fitting so content can use the space the bars free up. A swipe brings the bars
 * back only for a short time.
 */
fun Window.hideSystemUI(container: View) {
    WindowCompat.setDecorFitsSystemWindows(this, false)
    WindowInsetsControllerCompat(this, container).let {
        it.hide(WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.navigationBars())
        it.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }
}

/**
 * Inset fitting is restored, so content again stops at the bars that are being shown.
 */
fun Window.showSystemUI(container: View) {
    WindowCompat.setDecorFitsSystemWindows(this, true)
    WindowInsetsControllerCompat(this, container).show(WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.navigationBars())
}

fun View.invisible(animate: Boolean = true, duration: Long = DEFAULT_ALPHA_ANIMATION_DURATION) = hide(View.INVISIBLE, animate, duration)

/**
 * Only bold, italic, underline and foreground colour survive the conversion; other HTML formatting
 * keeps its text but loses its style.
 */
fun String.toAnnotatedString(): AnnotatedString = this.toSpanned().toAnnotatedString()

/**
 * Null values are dropped and every other value is stored as its toString(). For example,
 * mapOf("a" to 1, "b" to null) gives a Bundle holding only "a" mapped to the String "1".
 */
fun Map<String, Any?>.toBundle(): Bundle {
    val bundle = Bundle()
    mapNotNull { it.value?.let { it1 -> it.key to it1 } }.toMap().forEach {
        bundle.putString(it.key, it.value.toString())
    }
    return bundle
}

/**
 * Null values are dropped and the rest are put as they are, so numbers stay numbers here instead
 * of becoming strings as in toBundle.
 */
fun Map<String, Any?>.toJson(): JSONObject {
    val json = JSONObject()
    mapNotNull { it.value?.let { it1 -> it.key to it1 } }.toMap().forEach {
        json.put(it.key, it.value)
    }
    return json
}

/**
 * On API 24 and later, FROM_HTML_MODE_LEGACY keeps the same block spacing as the older
 * one-argument overload used below.
 */
fun String.toSpanned(): Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
    Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
} else {
    @Suppress("DEPRECATION")
    Html.fromHtml(this)
}

/**
 * Each view starts its own default fade, so all of them fade out together.
 */
fun gone(vararg views: View) = views.forEach { it.gone() }

/**
 * The icon replaces any earlier one. strokeWidth is in pixels, so the outline is 2 px wide
 * whatever the screen density.
 */
fun MaterialButton.getPayPalStyleButton(text: String) {
    setBackgroundColor(resources.getColor(android.R.color.white))
    setTextColor(Color.BLACK)
    setStrokeColorResource(android.R.color.black)
    strokeWidth = 2
    this.text = text
    icon = ResourcesCompat.getDrawable(resources, R.drawable.button_icon_paypal_blue, null)
    icon.setVisible(true, true)
}

fun MaterialButton.getGPayStyleButton(text: String) {
    setBackgroundColor(Color.BLACK)
    setTextColor(Color.WHITE)
    strokeWidth = 0
    this.text = text
    icon = ResourcesCompat.getDrawable(resources, R.drawable.google_pay, null)
    icon.setVisible(true, true)
}

fun MaterialButton.getGPayWhiteStyleButton(text: String) {
    setBackgroundColor(Color.WHITE)
    setTextColor(Color.BLACK)
    strokeWidth = 0
    this.text = text
    icon = ResourcesCompat.getDrawable(resources, R.drawable.googleg_standard_color_18, null)
    icon.setVisible(true, true)
}

/**
 * Clearing the icon and the stroke removes anything left over from the branded styles when a
 * button is switched back to this one.
 */
fun MaterialButton.getDefaultStyleButton(text: String) {
    setBackgroundColor(resources.getColor(R.color.tn_teal_dark2021))
    setTextColor(Color.WHITE)
    strokeWidth = 0
    icon = null
    this.text = text
}

fun MaterialButton.getDefaultStyleButton2024(text: String) {
    setBackgroundColor(resources.getColor(android.R.color.white))
    setTextColor(Color.BLACK)
    strokeWidth = 0
    icon = null
    this.text = text
}

// HELPERS
private fun View.hide(hidingStrategy: Int, animate: Boolean = true, duration: Long = DEFAULT_ALPHA_ANIMATION_DURATION) {
    // Visibility changes only when the fade ends, so the view keeps its space and stays touchable
    // while it fades.
    if (animate) {
        animate()
            .alpha(0f)
            .setDuration(duration)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    visibility = hidingStrategy
                }
            })
    } else {
        // The immediate path leaves alpha as it was.
        visibility = hidingStrategy
    }
}

/**
 * Sets or clears the given bits and leaves the other flags alone. For example, flags 0b1010 with
 * bits 0b0010 and on = false give 0b1000.
 */
private fun Window.setWindowFlag(bits: Int, on: Boolean) {
    val layoutParams = attributes
    if (on) {
        layoutParams.flags = layoutParams.flags or bits
    } else {
        layoutParams.flags = layoutParams.flags and bits.inv()
    }
    // Assigning attributes back is what makes the window apply the changed flags.
    attributes = layoutParams
}

/**
 * Slides the view one full width left or right while fading it, using a fixed 200 ms rather than
 * the default constant. After that it hides the view and resets alpha and translation, so a later
 * visible() shows it in its original place.
 */
fun View.swipeHide(leftSwipe: Boolean) {
    animate()
        .setDuration(200)
        .translationX(if (leftSwipe) -width.toFloat() else width.toFloat())
        .alpha(0f)
        .setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                visibility = View.GONE
                alpha = 1f
                translationX = 0f
            }
        })
}

/**
 * Same as swipeHide, but moves the view up by its own height.
 */
fun View.swipeTop() {
    animate()
        .setDuration(200)
        .translationY(-height.toFloat())
        .alpha(0f)
        .setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                visibility = View.GONE
                alpha = 1f
                translationY = 0f
            }
        })
}

@Suppress("UndocumentedOverride", "KDocMissingDocumentation", "ReturnCount", "ComplexMethod")
fun Spanned.toAnnotatedString() = buildAnnotatedString {
    append(this@toAnnotatedString.toString())

    // Asking for Any returns every span type. Types not matched below are skipped.
    getSpans(0, this@toAnnotatedString.length, Any::class.java).forEach { span ->
        val start = getSpanStart(span)
        val end = getSpanEnd(span)

        // A StyleSpan with Typeface.NORMAL matches no branch and adds nothing.
        when (span) {
            is StyleSpan -> when (span.style) {
                Typeface.BOLD -> addStyle(SpanStyle(fontWeight = FontWeight.Bold), start, end)
                Typeface.ITALIC -> addStyle(SpanStyle(fontStyle = FontStyle.Italic), start, end)
                Typeface.BOLD_ITALIC -> addStyle(SpanStyle(fontWeight = FontWeight.Bold, fontStyle = FontStyle.Italic), start, end)
            }
            is UnderlineSpan -> addStyle(SpanStyle(textDecoration = TextDecoration.Underline), start, end)
            is ForegroundColorSpan -> addStyle(SpanStyle(color = androidx.compose.ui.graphics.Color(span.foregroundColor)), start, end)
        }
    }
}

/**
 * The animated path sets VISIBLE when the fade starts, so the fade-in can be seen. If alpha is
 * already 1, nothing changes visibly.
 */
fun View.visible(animate: Boolean = true, duration: Long = DEFAULT_ALPHA_ANIMATION_DURATION) {
    if (animate) {
        animate()
            .alpha(1f)
            .setDuration(duration)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    visibility = View.VISIBLE
                }
            })
    } else {
        // The listener is cleared before cancel() because cancelling fires the end callback.
        // Otherwise a pending hide could set GONE or INVISIBLE after this method sets VISIBLE.
        animate().setListener(null).cancel()
        alpha = 1f
        visibility = View.VISIBLE
    }
}

fun visible(vararg views: View) = views.forEach { it.visible() }

/**
 * Conveniently create a view model stored in the owner given by [ownerProducer], the hosting activity by default.
 *
 * This property creates your view model [VM] once.
 *
 * Uses [provider] to create your view model.
 */
inline fun <reified VM : ViewModel> Fragment.activityOwnedViewModelWithProvider(
    noinline ownerProducer: () -> ViewModelStoreOwner = { requireActivity() },
    noinline provider: () -> VM
): Lazy<VM> {
    // The owner is resolved once, on first use, so the store and the extras always come from the
    // same owner. NONE mode adds no locking.
    val ownerProducerLazy = lazy(mode = LazyThreadSafetyMode.NONE) { ownerProducer() }
    return createViewModelLazy(
        viewModelClass = VM::class,
        storeProducer = { ownerProducerLazy.value.viewModelStore },
        extrasProducer = {
            val owner = ownerProducerLazy.value
            if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
        },
        factoryProducer = {
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // modelClass is ignored and provider's instance is cast to whatever type is
                    // requested. The factory runs only when the store has no instance yet, so
                    // provider runs once per store.
                    return provider() as T
                }
            }
        }
    )
}

/**
 * Conveniently create a view model stored in this activity.
 *
 * This property creates your view model [VM] once, viewModels are cleared when the Activity is destroyed.
 *
 * Uses [provider] to create your view model.
 */
inline fun <reified VM : ViewModel> ComponentActivity.viewModelWithProvider(noinline provider: () -> VM): Lazy<VM> {
  // Uses this activity's own store and default extras directly, with no owner lookup.
  return ViewModelLazy(
    viewModelClass = VM::class,
    storeProducer = {viewModelStore },
    factoryProducer = {
      object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
          return provider() as T
        }
      }
    },
    extrasProducer = { defaultViewModelCreationExtras }
  )
}

/**
 * Conveniently create a view model stored in the owner given by [ownerProducer], this fragment by default.
 *
 * This property creates your view model [VM] once.
 *
 * Uses [provider] to create your view model.
 */
inline fun <reified VM : ViewModel> Fragment.viewModelWithProvider(noinline ownerProducer: () -> ViewModelStoreOwner = { this }, noinline provider: () -> VM): Lazy<VM> {
  // Works like the activity-owned variant, but the default owner is this fragment, so the
  // ViewModel's life follows the fragment.
  val ownerProducerLazy = lazy(mode = LazyThreadSafetyMode.NONE) { ownerProducer() }
  return createViewModelLazy(VM::class, { ownerProducerLazy.value.viewModelStore },
    extrasProducer = { if (ownerProducerLazy.value is HasDefaultViewModelProviderFactory) (ownerProducerLazy.value as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras else CreationExtras.Empty },
    factoryProducer = {
      object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
          return provider() as T
        }
      }
    })
}

/**
 * Returns the same instance, typed as read-only; nothing is copied or wrapped.
 */
fun <T> MutableLiveData<T>.asLiveData() = this as LiveData<T>

/**
 * Searches this fragment and its parents first, then the activity, and throws
 * CoordinatorHostMissingException if neither is a CoordinatorHost. The search runs again on every
 * access.
 */
val Fragment.coordinatorHost
  get() = getHostFragment(this) as? CoordinatorHost<*> ?: (requireActivity() as? CoordinatorHost<*> ?: throw CoordinatorHostMissingException())

/**
 * Checks the given fragment itself first, then walks parentFragment upward. It returns the first
 * CoordinatorHost it finds, or null once it passes the topmost fragment.
 */
fun getHostFragment(fragment: Fragment?): Fragment? =
  when (fragment) {
    null -> null
    is CoordinatorHost<*> -> fragment
    else -> getHostFragment(fragment.parentFragment)
  }
