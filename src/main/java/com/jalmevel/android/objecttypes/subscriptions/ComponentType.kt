/*
 * Lists the kinds a subscription component can take, including cancellation-flow variants.
 */
package com.jalmevel.android.objecttypes.subscriptions

enum class ComponentType{
    COMPONENT,
    COMPONENT_CANCELLATION_FLOW,
    BUTTON,
    FLASH_SALE,
    MEMBERSHIP_TAB,
    COMPARISON_HEADER,
    COMPARISON_HEADER_CANCELLATION_FLOW,
}
