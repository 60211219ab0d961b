/*
 * Changes the accessibility node info a view reports, with the change picked by an integer id
 * fixed at construction.
 */
package com.instabug.chat.ui.chat

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

/**
 * Accessibility delegate whose adjustment of the node info is selected by [classId].
 */
class ChatAccessibilityDelegate : AccessibilityDelegateCompat {
    private val classId: Int

    /**
     * The id picks a branch in onInitializeAccessibilityNodeInfo, and any id outside 0 to 6 falls
     * to the else branch.
     */
    constructor(classId: Int) : super() {
        this.classId = classId
    }

    /**
     * Wrapping an existing platform delegate always sets the id to 1, so these instances only
     * clear the content description.
     */
    constructor(delegate: View.AccessibilityDelegate) : super(delegate) {
        classId = 1
    }

    override fun onInitializeAccessibilityNodeInfo(
        host: View,
        info: AccessibilityNodeInfoCompat
    ) {
        when (classId) {
            0 -> {
                // Each branch lets the base class fill the node first and then overrides one
                // property, so the change wins over the defaults.
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.isImportantForAccessibility = true
            }
            1 -> {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.contentDescription = null
            }
            2 -> {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.setCollectionInfo(null)
            }
            3 -> {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.isScrollable = false
            }
            4 -> {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.setCollectionInfo(null)
            }
            5 -> {
                // Ids 5, 6 and any other id behave alike: an id of 9 also gets the "Button" role
                // description.
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.roleDescription = "Button"
            }
            6 -> {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.roleDescription = "Button"
            }
            else -> {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.roleDescription = "Button"
            }
        }
    }
}
