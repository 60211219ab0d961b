/*
 * Shows one theme tile: a background color taken from the adapter's palette by position, the theme
 * image loaded by Glide, and a premium badge animation. A tap records the tile's position in the
 * adapter's selectedThemePosition, shows a progress bar and posts an event with the theme on the
 * greeting-card bus. The -1 check makes that adapter field act as a lock shared by all holders.
 * subscribeToThumbnail watches the download state for the theme's image and reapplies the color
 * when it is true. Its subscriptions go into a CompositeDisposable that unbind clears.
 */
package com.jalmevel.android.ui.greetingcard.themes

import android.animation.Animator
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.jalmevel.android.R
import com.jalmevel.android.network.DownloadManager
import com.jalmevel.android.network.save_file_params.ThemeImageSaveFileParams
import com.jalmevel.android.objecttypes.themes.Theme
import com.jalmevel.android.ui.greetingcard.GreetingCardBus
import com.jalmevel.android.ui.greetingcard.GreetingCardEvent
import com.jalmevel.android.utils.TNLog
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import com.jalmevel.android.utils.rx.RxV2ErrorHandler

import io.reactivex.disposables.CompositeDisposable

class ThemeLegacyVH(private val view: View, private val adapter: ThemesLegacyAdapter) : RecyclerView.ViewHolder(view) {

    private val bus = GreetingCardBus.get()
    /**
     * clear() disposes the held subscriptions but keeps the container usable, so a recycled holder
     * can add new ones.
     */
    private val disposables = CompositeDisposable()

    private fun clickedTheme(theme: Theme) {
        bus.post(GreetingCardEvent(32, theme))
    }

    /**
     * The background color wraps around the adapter's palette, for example with 5 colors position
     * 7 uses index 2.
     */
    private fun setColor(position: Int) {
        if (position < adapter.colors.size) {
            view.findViewById<ImageView>(R.id.category_image).setBackgroundColor(adapter.colors[position])
        } else {
            val index = position % adapter.colors.size
            view.findViewById<ImageView>(R.id.category_image).setBackgroundColor(adapter.colors[index])
        }
    }

    private fun subscribeToThumbnail(theme: Theme, position: Int) {

        // Only the params' uuid is used here, as the key for the download-state stream.
        val params = ThemeImageSaveFileParams(theme, "")
        // distinctUntilChanged drops repeated states, and observeOn moves the callback to the main
        // thread because it touches views.
        val d = DownloadManager.get().getIsDownloadActive(params.uuid)
            .distinctUntilChanged()
            .observeOn(BaseRxSchedulers.getMainThreadSchedulerv2())
            .subscribe({
                TNLog.i("Theme thumb download: $it - $position")
                if (it) {
                    setColor(position)
                }
            }, {
                TNLog.i("Themes error: " + it.localizedMessage)
                RxV2ErrorHandler()
            })
        disposables.add(d)
    }

    fun bind(theme: Theme, position: Int, showPremiumBadge: Boolean) {

        // A recycled holder may still show the progress bar from an earlier tap, so bind hides it
        // and clears the theme's flag.
        view.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
        theme.isProgressShowing = false

        setColor(position)

        // The badge shows only for premium themes when showPremiumBadge is false. Every other case
        // hides it.
        if (!theme.isPremium || showPremiumBadge) {
            view.findViewById<LottieAnimationView>(R.id.premiumBadge).visibility = View.INVISIBLE
        } else {
            view.findViewById<LottieAnimationView>(R.id.premiumBadge).visibility = View.VISIBLE
            view.findViewById<LottieAnimationView>(R.id.premiumBadge).addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator?) {

                }

                // When the animation ends or is cancelled, the badge is pinned to its final frame.
                override fun onAnimationEnd(animation: Animator?) {
                    view.findViewById<LottieAnimationView>(R.id.premiumBadge).progress = 1f
                }

                override fun onAnimationCancel(animation: Animator?) {
                    view.findViewById<LottieAnimationView>(R.id.premiumBadge).progress = 1f
                }

                override fun onAnimationStart(animation: Animator?) {
                }

            })
            // The badge animates only on the first bind of a theme, because the flag is set
            // afterwards. Later binds jump straight to the final frame. A badge that is already
            // animating is resumed rather than restarted.
            if (!theme.hasShownAnimation) {
                if (!view.findViewById<LottieAnimationView>(R.id.premiumBadge).isAnimating) {
                    view.findViewById<LottieAnimationView>(R.id.premiumBadge).playAnimation()
                } else {
                    view.findViewById<LottieAnimationView>(R.id.premiumBadge).resumeAnimation()
                }
            } else {
                view.findViewById<LottieAnimationView>(R.id.premiumBadge).progress = 1f
            }
            theme.hasShownAnimation = true
        }

        // Taps are ignored while another theme is already being selected
        view.findViewById<ImageView>(R.id.category_image).setOnClickListener {
            // The position was captured at bind time. While the field holds any value other than
            // -1, taps on every tile do nothing.
            if (adapter.selectedThemePosition == -1) {
                adapter.selectedThemePosition = position
                theme.isProgressShowing = true
                view.findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
                clickedTheme(theme)
            }
        }

        // The palette color set as this view's background stays behind the image, which
        // cross-fades in once Glide loads it.
        Glide.with(view.context).load(theme.imageUrl)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(itemView.findViewById<ImageView>(R.id.category_image))
    }

    fun unbind() {
        // This stops the download-state subscriptions, so a recycled holder does not recolor its
        // tile for a theme it no longer shows.
        disposables.clear()
    }
}
