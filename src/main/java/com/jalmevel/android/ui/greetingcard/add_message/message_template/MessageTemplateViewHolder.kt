/*
 * Binds one template row's widgets and owns a presenter that holds all the row's logic. The holder
 * only renders what the presenter pushes to it and exposes taps on the container. Its order
 * repository is fetched from the application's singleton Hilt graph through an entry point,
 * because the adapter calls this constructor directly. Thumbnails load from local files through
 * Picasso.
 */
package com.jalmevel.android.ui.greetingcard.add_message.message_template

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.jakewharton.rxbinding2.view.RxView
import com.squareup.picasso.Picasso
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.R
import com.jalmevel.android.objecttypes.products.info.ProductOption
import com.jalmevel.android.repositories.legacy.OrderRepository
import com.jalmevel.android.ui.base.reactive.ReactiveActivityLink
import com.jalmevel.android.ui.greetingcard.GreetingCardBus
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import java.io.File

class MessageTemplateViewHolder(
        view: View,
        activityLink: ReactiveActivityLink
) : RecyclerView.ViewHolder(view),
        MessageTemplateView {

    @BindView(R.id.template_thumbnail)
    lateinit var icon: ImageView
    @BindView(R.id.template_thumbnail_selected)
    lateinit var selected: ImageView
    @BindView(R.id.template_text)
    lateinit var title: TextView
    @BindView(R.id.template_container)
    lateinit var container: ConstraintLayout

    /** The legacy order repository of the application's graph, for holders that the adapter builds. */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface Deps {
        fun orderRepository(): OrderRepository
    }

    private val presenter: MessageTemplatePresenter

    /**
     * Order matters here. The widgets must be bound before init, because init subscribes to clicks
     * on container straight away, and bindView must come before init, because init calls view().
     * Each holder creates one presenter, so recycling only pushes a new template.
     */
    init {
        ButterKnife.bind(this, view)
        presenter = MessageTemplatePresenter(
                activityLink,
                EntryPoints.get(ApplicationController.instance, Deps::class.java).orderRepository(),
                GreetingCardBus.get()
        )
        presenter.bindView(this)
        presenter.init()
    }

    fun bind(template: ProductOption) {
        presenter.bind(template)
    }

    override val viewClicksObservable: Flowable<*>
        get() {
            // Each read builds a new click stream over the container. LATEST keeps only the most
            // recent tap when downstream falls behind.
            return RxView.clicks(container).toFlowable(BackpressureStrategy.LATEST)
        }

    override fun setIcon(path: String) {
        // path is relative to the app's files directory
        val iconPath = StringBuilder()
                .append(ApplicationController.getFilesDirPath())
                .append(File.separator)
                .append(path)
                .toString()
        // Loads the file from disk; with the presenter's path this resolves to the files directory
        // followed by product_options/uuid.png.
        val creator = Picasso.get().load(File(iconPath))
        creator.into(this.icon)
    }

    override fun setSelected(selected: Boolean) {
        // GONE rather than INVISIBLE, so the selected overlay takes no layout space while it is
        // hidden.
        this.selected.visibility = if (selected) View.VISIBLE else View.GONE
    }

    override fun setTitle(title: String) {
        this.title.text = title
    }
}
