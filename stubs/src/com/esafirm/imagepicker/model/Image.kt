// Stand-in for android-image-picker's Image model (com.github.esafirm:android-image-picker, JitPack only;
// the tree holds its launcher and metadata reader): a picked image's uri, name and rotation.
package com.esafirm.imagepicker.model

data class Image(val uri: android.net.Uri, val name: String, val orientation: Int)
