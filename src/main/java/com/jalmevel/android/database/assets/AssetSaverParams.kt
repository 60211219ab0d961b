/*
 * Names one asset archive and the folder it is unpacked into.
 */
package com.jalmevel.android.database.assets

interface AssetSaverParams {
    val sourceZip: String
    val savePath: String
}
