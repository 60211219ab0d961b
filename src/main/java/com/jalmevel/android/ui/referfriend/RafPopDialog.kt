/*
 * Shows a refer-a-friend prompt as an AlertDialog with texts supplied by a ViewModel scoped to the
 * host activity. Construction gets the ViewModel, inflates the binding, sets it as the dialog
 * view, wires both buttons, starts observing and only then calls viewModel.init(). The binding
 * must be assigned before observing because the observer writes into it. Either button dismisses
 * first and then runs its optional callback; only the positive path also notifies the ViewModel.
 */
package com.jalmevel.android.ui.referfriend

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.databinding.DialogRafPopBinding
import com.jalmevel.android.utils.kotlin.json
import com.jalmevel.android.utils.toSpanned
import javax.inject.Inject
import timber.log.Timber

class RafPopDialog(
    activity: AppCompatActivity,
    private val positiveButtonClicked: (() -> Unit)? = null,
    private val negativeButtonClicked: (() -> Unit)? = null
) : AlertDialog(activity) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private var viewModel: RafPopDialogViewModel
    private lateinit var binding: DialogRafPopBinding

    init {
        // The activity's (Hilt) factory must be set first, or the lateinit viewModelFactory would
        // throw when read on the next line.
        viewModelFactory = activity.defaultViewModelProviderFactory
        viewModel = ViewModelProviders
            .of(activity, viewModelFactory)
            .get(RafPopDialogViewModel::class.java)
        init(activity)
    }

    /**
     * The order matters: the observer writes into binding, so inflation comes before observing.
     */
    private fun init(activity: AppCompatActivity) {
        binding = DialogRafPopBinding.inflate(LayoutInflater.from(activity))
        setView(binding.root)
        initLayout()
        observeViewModel(activity)
        viewModel.init()
    }

    private fun initLayout() {
        // A zero colour is fully transparent, so only the inflated layout's own background shows.
        window?.setBackgroundDrawable(ColorDrawable(0))
        binding.rafPopPositive.setOnClickListener(::onPositiveClick)
        binding.rafPopNegative.setOnClickListener(::onNegativeClick)
    }

    private fun onPositiveClick(@Suppress("UNUSED_PARAMETER") view: View) {
        dismiss()
        // The ViewModel is notified before the caller's callback runs.
        viewModel.onInviteClicked()
        positiveButtonClicked?.invoke()
    }

    private fun onNegativeClick(@Suppress("UNUSED_PARAMETER") view: View) {
        dismiss()
        negativeButtonClicked?.invoke()
    }

    private fun observeViewModel(activity: AppCompatActivity) {
        // The observer is bound to the activity's lifecycle, not the dialog's, so it keeps
        // receiving updates after dismissal while the activity is alive.
        viewModel.texts.observe(activity, Observer {
            Timber.i(it.json())
            binding.rafPopTitle.text = it.title.toSpanned()
            binding.rafPopText.text = it.text.toSpanned()
        })
    }
}
