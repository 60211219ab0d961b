/*
 * Binds one RecyclerView row's swatch, title and selection tick through ButterKnife, and
 * implements the view contract for the row's own presenter. The constructor builds the presenter
 * from Hilt entry-point repositories and a new AnalyticsRepository, binds the holder to it and
 * starts its subscriptions. From then on, bind only forwards each option to the presenter. The
 * presenter in turn calls setColour, setTitle and setSelected on the main thread.
 */
package com.jalmevel.android.ui.greetingcard.add_message.inside_colour

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.jakewharton.rxbinding2.view.RxView
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.R
import com.jalmevel.android.objecttypes.products.info.ProductOption
import com.jalmevel.android.repositories.AnalyticsRepository
import com.jalmevel.android.repositories.legacy.GreetingCardRepository
import com.jalmevel.android.repositories.legacy.OrderRepository
import com.jalmevel.android.ui.base.reactive.ReactiveActivityLink
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

class InsideColourViewHolder(view: View, activityLink: ReactiveActivityLink) : RecyclerView.ViewHolder(view), InsideColourView {

    @BindView(R.id.inside_colour_container)
    lateinit var container: ConstraintLayout

    @BindView(R.id.inside_colour)
    lateinit var colour: ImageView

    @BindView(R.id.inside_text)
    lateinit var title: TextView

    @BindView(R.id.inside_thumbnail_selected)
    lateinit var selected: ImageView

    /** The legacy repositories of the application's graph, for holders that the adapter builds. */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface Deps {
        fun greetingCardRepository(): GreetingCardRepository
        fun orderRepository(): OrderRepository
    }

    private val presenter: InsideColourPresenter

    /**
     * The presenter is created once per holder. Later binds only push a new
     * option, so recycled rows keep their subscriptions.
     */
    init {
        ButterKnife.bind(this, view)
        // Hilt cannot inject into a holder that the adapter constructs by hand, so the
        // repositories are pulled from the singleton component through the Deps entry point.
        val deps = EntryPoints.get(ApplicationController.instance, Deps::class.java)
        presenter = InsideColourPresenter(activityLink, deps.greetingCardRepository(), AnalyticsRepository(), deps.orderRepository())
        presenter.bindView(this)
        presenter.init()
    }

    fun bind(option: ProductOption) {
        presenter.bind(option)
    }

    override val viewClicksObservable:
            Flowable<*>
        get() {
            // Each read builds a new click stream. The presenter reads it once during init, so
            // only that stream drives saves.
            return RxView.clicks(container).toFlowable(BackpressureStrategy.LATEST)
        }

    override fun setColour(hex: String) {
        // hex must be in a format that Color.parseColor accepts, for example #RRGGBB; otherwise
        // parseColor throws IllegalArgumentException.
        val viewColour = Color.parseColor(hex)
        // mutate gives this row its own drawable state, so tinting one swatch does not recolour
        // other views loaded from the same resource.
        val sloganDrawable = colour.drawable.mutate()
        DrawableCompat.clearColorFilter(sloganDrawable)
        DrawableCompat.setTint(sloganDrawable, viewColour)
    }

    override fun setSelected(selected: Boolean) {
        // GONE rather than INVISIBLE also removes the tick from the layout.
        this.selected.visibility = if (selected) View.VISIBLE else View.GONE
    }

    override fun setTitle(text: String) {
        this.title.text = text
    }
}
