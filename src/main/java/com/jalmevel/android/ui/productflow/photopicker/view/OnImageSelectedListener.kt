/*
 * Declares a single-method callback that carries no arguments or result.
 */
package com.jalmevel.android.ui.productflow.photopicker.view

interface OnImageSelectedListener
{
    fun onImageSelectedListener();
}
