/*
 * Shows a confirmation message with primary and secondary buttons, sending clicks to a presenter
 * and taking its text from a formatter. Construction injects dependencies, inflates the binding,
 * wires the buttons and installs a no-op presenter. setType then replaces that presenter with one
 * chosen from the given FlowConfirmationControlsData, binds this view to it and initialises it.
 * setData asks a formatter for every text and visibility flag and may switch to the
 * opposite-coloured set of buttons. stop clears the current presenter's subscriptions.
 */
package com.jalmevel.android.ui.common.confirmation

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.databinding.ScreenFlowConfirmationControlsBinding
import com.jalmevel.android.ui.base.screen.Screen
import com.jalmevel.android.ui.common.confirmation.formatters.FlowConfirmationData
import com.jalmevel.android.ui.common.confirmation.formatters.FlowConfirmationFormatter
import com.jalmevel.android.ui.common.confirmation.formatters.FlowConfirmationFormatterFactory
import com.jalmevel.android.ui.common.confirmation.presenters.FlowConfirmationControlsPresenter
import com.jalmevel.android.ui.common.confirmation.presenters.FlowConfirmationControlsPresenterFactory
import com.jalmevel.android.ui.common.confirmation.presenters.NoopFlowConfirmationControlsPresenter
import com.jalmevel.android.utils.invisible
import com.jalmevel.android.utils.visible
import kotlin.jvm.JvmField
import kotlin.jvm.JvmOverloads

class FlowConfirmationControlsScreen : FrameLayout, FlowConfirmationControlsView, Screen {
  private lateinit var binding: ScreenFlowConfirmationControlsBinding
  private var presenterInitiallized = false
  /**
   * This starts as the no-op presenter, so stop() and button clicks that come before setType don't
   * touch an uninitialised lateinit property.
   */
  private lateinit var presenter: FlowConfirmationControlsPresenter
  constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
  ) : super(context, attrs, defStyleAttr) {
    // Pulls this view's dependencies from the application-level Hilt entry point before the layout
    // is built.
    dagger.hilt.EntryPoints.get(ApplicationController.getInstance(), FlowConfirmationControlsPresenterFactory.Injector::class.java).inject(this)
    initLayout()
    presenter = NoopFlowConfirmationControlsPresenter()
  }

  @JvmOverloads
  constructor(context: Context, attrs: AttributeSet? = null) : this(context, attrs, 0) {
  }

  override fun start() {
  }

  override fun stop() {
    presenter.clearSubscriptions()
  }

  // Bolds the part of the message that follows "left"
  private fun getSpannableString(message: String): SpannableStringBuilder {
    // Worked example: "2 tries left today" has "left" at index 8, so indices 12 to the end ("
    // today") become bold. Only the first "left" counts, and a message without it is returned
    // unstyled.
    val result = SpannableStringBuilder(message)
    val leftIndex = message.indexOf("left")
    if (leftIndex >= 0) {
      result.setSpan(
          StyleSpan(Typeface.BOLD),
          leftIndex + 4,
          message.length,
          Spanned.SPAN_INCLUSIVE_INCLUSIVE
      )
    }
    return result
  }

  private fun initButtonClickListeners() {
    // Each lambda reads the presenter field at click time, so the presenter installed later by
    // setType receives the action. Both colour variants of each button map to the same action.
    binding.primaryButton.setOnClickListener({v: View?-> presenter.primaryAction()})
    binding.primaryButtonWhite.setOnClickListener({v: View?-> presenter.primaryAction()})
    binding.secondaryButton.setOnClickListener({ presenter.secondaryAction() })
    binding.secondaryButtonPurple.setOnClickListener({ presenter.secondaryAction() })
  }

  private fun initLayout() {
    binding = ScreenFlowConfirmationControlsBinding.inflate(LayoutInflater.from(getContext()), this, true)
    initButtonClickListeners()
  }

  override fun setData(data: FlowConfirmationData) {
    val formatter: FlowConfirmationFormatter = FlowConfirmationFormatterFactory.getFormatter(
        context,
        data
    )
    binding.title.setText(formatter.getTitleText())
    binding.blurb.setText(getSpannableString(formatter.getBlurbText()))
    binding.primaryButton.setText(formatter.getPrimaryButtonText())
    binding.secondaryButton.setText(formatter.getSecondaryButtonText())
    binding.primaryButton.setVisibility(if (formatter.showPrimaryButton()) View.VISIBLE else View.GONE)
    binding.secondaryButton.setVisibility(if (formatter.showSecondaryButton()) View.VISIBLE else View.GONE)
    // The alternate white and purple buttons get the same texts, and the layout holding them
    // replaces the original one.
    if (formatter.swapButtonsColors) {
      binding.primaryButtonWhite.setText(formatter.getPrimaryButtonText())
      binding.secondaryButtonPurple.setText(formatter.getSecondaryButtonText())
      binding.boundedLinearLayout.invisible()
      binding.boundedLinearLayoutOppositeColors.visible()
    }
  }

  fun setType(data: FlowConfirmationControlsData) {
    // The view is bound before init, so the new presenter already holds this view when it
    // initialises.
    presenter = FlowConfirmationControlsPresenterFactory().getPresenter(data)
    presenter.bindView(this)
    presenter.init()
    presenterInitiallized = true
  }

  companion object {
    @JvmField
    val TAG: String = "FlowConfirmationControls"
  }
}
