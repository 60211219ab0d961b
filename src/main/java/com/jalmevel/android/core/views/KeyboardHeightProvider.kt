package com.jalmevel.android.core.views

import android.app.Activity
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.annotation.RequiresApi
import androidx.core.view.ViewCompat
import com.jalmevel.android.core.R

/**
 * Reports keyboard opened and closed events
 *
 * The keyboard information is calculated from the size of the popup window and the visible display
 * size, or from the IME window insets on API 30 and above.
 */
class KeyboardHeightProvider constructor(private val activity: Activity) : PopupWindow(activity) {

    private val popupView: View
    private val parentView: View
    private var observer: KeyboardHeightObserver? = null

    init {
        val inflater = activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        popupView = inflater.inflate(R.layout.popupwindow, null, false)

        contentView = popupView
        // ADJUST_RESIZE makes the popup shrink when the keyboard opens, so its visible frame
        // reveals the keyboard height.
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
        inputMethodMode = INPUT_METHOD_NEEDED
        parentView = activity.findViewById<View>(android.R.id.content)!!
        // Zero width keeps the invisible popup off the activity; full height lets its frame track
        // the keyboard.
        width = 0
        height = WindowManager.LayoutParams.MATCH_PARENT

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            addKeyboardVisibilityListener()
        } else popupView.viewTreeObserver?.addOnGlobalLayoutListener { handleOnGlobalLayout() }
    }

    @RequiresApi(Build.VERSION_CODES.R)
    private fun addKeyboardVisibilityListener() {

        val rootView = activity.window.decorView

        // Insets are read only after layout: now if already laid out, else on the first layout.
        if (ViewCompat.isLaidOut(rootView) && !rootView.isLayoutRequested) {
            checkAndNotifyImeHeight()
        } else {
            rootView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // One-shot, so later changes come only through the insets listener.
                    view.removeOnLayoutChangeListener(this)
                    checkAndNotifyImeHeight()
                }
            })
        }

        // This replaces any insets listener already set on the decor view.
        rootView.setOnApplyWindowInsetsListener { _, insets ->
            checkAndNotifyImeHeight()
            insets
        }
    }

    @RequiresApi(Build.VERSION_CODES.R)
    private fun checkAndNotifyImeHeight() {
        val rootView = activity.window.decorView
        val windowInsets = rootView.rootWindowInsets
        // Missing insets are reported as height zero.
        val imeHeight = windowInsets?.getInsets(WindowInsets.Type.ime())?.bottom ?: 0
        notifyKeyboardHeightChanged(imeHeight, getScreenOrientation())
    }

    /**
     * Start the KeyboardHeight provider; the popup is only shown once the parent view
     * is attached to a window.
     */
    fun start() {
        // showAtLocation needs a window token, so start does nothing until the activity is
        // attached.
        if (!isShowing && parentView.windowToken != null) {
            setBackgroundDrawable(ColorDrawable(0))
            showAtLocation(parentView, Gravity.NO_GRAVITY, 0, 0)
        }
    }

    /**
     * Close the keyboard height provider,
     * this provider will not be used anymore.
     */
    fun close() {
        // Cleared so no later layout or insets callback reaches the observer.
        this.observer = null
        dismiss()
    }

    /**
     * Set the keyboard height observer to this provider. The
     * observer will be notified when the keyboard height has changed.
     * For example when the keyboard is opened or closed.
     *
     * @param observer The observer to be added to this provider.
     */
    fun setKeyboardHeightObserver(observer: KeyboardHeightObserver?) {
        this@KeyboardHeightProvider.observer = observer
    }

    private fun getScreenOrientation(): Int = activity.resources.configuration.orientation

    private fun handleOnGlobalLayout() {
        val screenSize = Point().apply {
            activity.windowManager.defaultDisplay.getSize(this)
        }
        val rect = Rect()
        popupView.getWindowVisibleDisplayFrame(rect)

        // Keyboard height is screen height minus the resized frame's bottom, e.g. 2000 - 1200 =
        // 800 pixels.
        notifyKeyboardHeightChanged(screenSize.y - rect.bottom, getScreenOrientation())
    }

    private fun notifyKeyboardHeightChanged(height: Int, orientation: Int) {
        observer?.onKeyboardHeightChanged(height, orientation)
    }

}
