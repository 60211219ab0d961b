/*
 * Lists the kinds of component, including cancellation-flow variants of the plain component and
 * the comparison header.
 */
package com.jalmevel.android.modules.network.data.responses.components

enum class ComponentType {
    COMPONENT,
    COMPONENT_CANCELLATION_FLOW,
    BUTTON,
    FLASH_SALE,
    MEMBERSHIP_TAB,
    COMPARISON_HEADER,
    COMPARISON_HEADER_CANCELLATION_FLOW,
}
