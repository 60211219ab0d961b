/*
 * A view contract for the gift-box screen; it declares no members.
 */
package com.jalmevel.android.ui.canvas.gift_box

interface CanvasGiftBoxView
