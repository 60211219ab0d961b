/*
 * Extension functions on InternalLogger build app-flow messages by swapping placeholder tokens in
 * fixed templates for the given names, values or counts. Most log at error level; logFlowTruncated
 * logs a warning and logDroppedFlowsCount logs at debug level. Nullable name and attribute
 * arguments pass through orEmpty, so a missing value leaves an empty slot instead of the text
 * null.
 */
package com.instabug.apm.appflow.log

import com.instabug.apm.logger.internal.InternalLogger

/**
 * String.replace swaps every occurrence of the token, so each %R in the template takes apiName.
 */
internal fun InternalLogger.logApiNotCalled(apiName: String) = logError("%R wasn't called. Please make sure to enable APM first by following the instructions at this link: https://docs.instabug.com/reference#enable-or-disable-apm".replace("%R", apiName))

/**
 * The attribute fills %R1 before the name fills %R2. The 60-character limit exists only in the
 * message text, and no length check happens here.
 */
internal fun InternalLogger.logAttributeTooLong(name: String?, attribute: String?) = logError("Flow attribute \"%R1\" wasn't added to \"%R2\" as it was too long. Please limit attribute value names to 60 characters.".replace("%R1", attribute.orEmpty()).replace("%R2", name.orEmpty()))

internal fun InternalLogger.logNoFlowForAttribute(name: String) = logError("Can’t set flow attribute, No flow existing with name %R, please start the flow by calling startFlow first.".replace("%R", name))

internal fun InternalLogger.logApiDisabled(apiName: String) = logError("%R wasn't called as the feature seems to be disabled for your Instabug company account. Please contact support for more information.".replace("%R", apiName))

internal fun InternalLogger.logFlowTruncated(name: String) = logWarning("Flow %R was truncated as it was too long. Please limit trace names to 150 characters. please refer to the docs (https://docs.instabug.com/docs/android-app-flows)".replace("%R", name))

internal fun InternalLogger.logNoFlowToEnd(name: String) = logError("Can’t end flow, No flow existing with name %R, please start the flow by calling startFlow first.".replace("%R", name))

/**
 * This only logs. Abandoning the old flow and starting a new one are left to the caller.
 */
internal fun InternalLogger.logFlowAlreadyStarted(name: String) = logError("A flow with name %R already started, It will be abandoned and a new flow with the same name will be started.".replace("%R", name))

internal fun InternalLogger.logEmptyFlowName() = logError("flow wasn't created. flow name can't be empty or null.")

internal fun InternalLogger.logEmptyAttributeValue(name: String?, attribute: String?) = logError("Flow attribute \"%R1\" wasn't added to \"%R2\". Flow attribute value can't be empty string.".replace("%R1", attribute.orEmpty()).replace("%R2", name.orEmpty()))

/**
 * This uses the same substitution as logAttributeTooLong but states the 30-character limit on keys
 * instead of values.
 */
internal fun InternalLogger.logAttributeKeyTooLong(name: String?, attribute: String?) = logError("Flow attribute \"%R1\" wasn't added to \"%R2\" as it was too long. Please limit attribute key names to 30 characters.".replace("%R1", attribute.orEmpty()).replace("%R2", name.orEmpty()))

internal fun InternalLogger.logNullAttributeKey(name: String?) = logError("Flow attribute wasn't added to \"%R\". Flow attribute key can't be null or empty string.".replace("%R", name.orEmpty()))

/**
 * maxCount is turned into text through a string template and fills %R3 after the attribute and
 * name slots.
 */
internal fun InternalLogger.logMaxAttributesReached(name: String?, attribute: String?, maxCount: Int) = logError("Flow attribute \"%R1\" wasn't added to \"%R2\". Max allowed trace attributes reached. Please note that you can add up to %R3 attributes to the same flow".replace("%R1", attribute.orEmpty()).replace("%R2", name.orEmpty()).replace("%R3", "$maxCount"))

/**
 * This logs at debug level. Its caller, migrateSessionFlows, calls it only when the dropped count
 * is above zero.
 */
internal fun InternalLogger.logDroppedFlowsCount(droppedCount: Int) = logDebug("Flows dropped count: %R".replace("%R", droppedCount.toString()))
