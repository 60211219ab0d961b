/*
 * Extension helpers that build view bindings: fragments get a delegate, activities get a lazy
 * value inflated on first read without locking, and view groups get an immediate inflation.
 */
package com.jalmevel.android.core.views

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

fun <T : ViewBinding> Fragment.viewBinding(
    viewBindingFactory: (View) -> T,
) = FragmentViewBindingDelegate(viewBindingFactory)

fun <T: ViewBinding> AppCompatActivity.viewBinding(
    factory: (LayoutInflater) -> T
) = lazy(LazyThreadSafetyMode.NONE) { factory(layoutInflater) }

/**
 * Passes this group and false to the factory, so the new root is not attached and the caller adds
 * it.
 */
fun <T : ViewBinding> ViewGroup.viewBinding(
    factory: (LayoutInflater, ViewGroup, Boolean) -> T
) = factory(LayoutInflater.from(context), this, false)
