/*
 * Shows a full-screen dialog that cannot be cancelled, with an auto-advancing carousel of three
 * gift box pictures, translated texts and two buttons. The constructor inflates the binding and
 * sets it as the dialog view. show() sizes the window and then calls initLayout, which builds the
 * pager adapter, links the indicator, wires the buttons and posts the carousel runnable on the
 * handler. The runnable reposts itself until either button removes it.
 */
package com.jalmevel.android.ui.canvas.gift_box.add_box_dialog

import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.R
import com.jalmevel.android.databinding.DialogCvGiftBoxBinding
import com.jalmevel.android.views.SimpleImagesAdapter

class AddGiftBoxDialog(context: Context) : AlertDialog(context) {
    private lateinit var binding: DialogCvGiftBoxBinding
    /**
     * Starts as an empty adapter so the field is never null before initLayout replaces it with the
     * three-picture adapter.
     */
    private var pagerAdapter = SimpleImagesAdapter(arrayListOf())
    /**
     * The no-argument Handler uses the Looper of the thread that creates the dialog, so the
     * carousel runs on that thread.
     */
    private val handler = Handler()
    private var negativeListener: View.OnClickListener? = null
    private var positiveListener: View.OnClickListener? = null

    init {
        init(context)
    }

    private var currentPage = 0

    val imageSwitcherRunnable: Runnable = object : Runnable {
        override fun run() {
            // Wraps around: with three pages the index goes 0, 1, 2, 0.
            if (currentPage >= pagerAdapter.count - 1) {
                currentPage = 0
            } else {
                currentPage++
            }
            binding.cvGiftBoxPager.setCurrentItem(currentPage, true)
            // Reposts itself, so pages keep switching every 3000 ms until removeCallbacks is
            // called.
            handler.postDelayed(this, 3000)
        }
    }

    private fun init(context: Context) {
        binding = DialogCvGiftBoxBinding.inflate(LayoutInflater.from(context))
        setView(binding.root)
        // Only the two buttons can close the dialog, and they are also the only places that stop
        // the runnable.
        setCancelable(false)

    }

    private fun initLayout() {
        val pictures = arrayListOf(
            R.drawable.gift_box_carousel_01,
            R.drawable.gift_box_carousel_02,
            R.drawable.gift_box_carousel_03
        )
        pagerAdapter = SimpleImagesAdapter(pictures)
        binding.cvGiftBoxPager.setScrollDurationFactor(1.5)
        binding.cvGiftBoxPager.setAdapter(pagerAdapter)
        binding.cvGiftBoxPagerIndicator.setViewPager(binding.cvGiftBoxPager)
        // The first switch comes after 2 s, and each later switch comes 3 s after the previous
        // one.
        handler.postDelayed(imageSwitcherRunnable, 2000)
        binding.addGiftBoxBtn.setOnClickListener {
            this.dismiss()
            positiveListener?.onClick(it)
            // Stops the self-reposting runnable once the dialog is gone.
            handler.removeCallbacks(imageSwitcherRunnable)
        }
        binding.dismissGiftBoxBtn.setOnClickListener {
            this.dismiss()
            negativeListener?.onClick(it)
            handler.removeCallbacks(imageSwitcherRunnable)
        }
        val manager = ApplicationController.getInstance().translationManagerObject
        binding.infoTitle.text = manager.translate("CV_GIFT_BOX_DIALOG_TITLE")
        binding.infoText.text = manager.translate("CV_GIFT_BOX_DIALOG_DESC")
            .replace("{numOfCredits}", "2")
        binding.addGiftBoxBtn.text = manager.translate("CV_GIFT_BOX_DIALOG_POSITIVE")
    }


    /**
     * Returns the dialog so the setters can be chained. The listener is read when the button is
     * clicked.
     */
    fun setNegativeBtnListener(listener: View.OnClickListener): AddGiftBoxDialog {
        negativeListener = listener
        return this
    }

    fun setPositiveBtnListener(listener: View.OnClickListener): AddGiftBoxDialog {
        positiveListener = listener
        return this
    }

    override fun show() {
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Runs on every show() call, rebuilding the adapter and posting the runnable again.
        initLayout()
        super.show()
    }


}
