/*
 * A FrameLayout that inflates the cross-sale layout, creates and binds its own presenter, and
 * shows the URL the presenter hands back through loadImage. Callers set the URL with setImage, and
 * start then runs the presenter's init. A URL set after start is not shown until start runs again.
 * stop clears the presenter's subscriptions, and detaching from the window unbinds the presenter.
 */
package com.jalmevel.android.ui.order_proposition.cross_sale

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.facebook.drawee.view.SimpleDraweeView
import com.jalmevel.android.R
import com.jalmevel.android.ui.base.screen.Screen

class CrossSaleScreen @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), CrossSaleView, Screen {

    private lateinit var presenter: CrossSalePresenter
    private lateinit var imageView: SimpleDraweeView

    /**
     * The layout is inflated first so that imageView is assigned before the presenter can call
     * loadImage.
     */
    init {
        initLayout()
        initPresenter()
    }

    private fun initLayout() {
        LayoutInflater.from(context).inflate(R.layout.screen_cross_sale, this, true)
        imageView = findViewById(R.id.cross_sale_image)
    }

    private fun initPresenter() {
        presenter = CrossSalePresenter()
        presenter.bindView(this)
    }

    override fun loadImage(imageUrl: String) {
        imageView.setImageURI(imageUrl)
    }

    override fun onDetachedFromWindow() {
        presenter.unbindView(this)
        super.onDetachedFromWindow()
    }

    fun setImage(imageUrl: String) {
        presenter.setImageUrl(imageUrl)
    }

    override fun start() {
        presenter.init()
    }

    override fun stop() {
        presenter.clearSubscriptions()
    }
}
