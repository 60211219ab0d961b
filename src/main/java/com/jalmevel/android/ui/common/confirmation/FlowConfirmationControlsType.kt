/*
 * Kinds of confirmation controls a FlowConfirmationControlsData can carry.
 */
package com.jalmevel.android.ui.common.confirmation

enum class FlowConfirmationControlsType {
  PC, GC, CV, PF, PARTNER_PROMO,
  PROPOSITION_SINGLE, PROPOSITION_SINGLE_STAGE_2, PROPOSITION_MULTI, PROPOSITION_CHALLENGE
}
