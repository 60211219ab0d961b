/*
 * Pairs an event code from ImagePickerBus with the image picker item it refers to.
 */
package com.jalmevel.android.ui.fragments.imagePicker

import com.jalmevel.android.objecttypes.ImagePickerItem
import java.io.Serializable

class ImagePickerEvent(var event: Int, var imagePickerItem: ImagePickerItem) : Serializable
