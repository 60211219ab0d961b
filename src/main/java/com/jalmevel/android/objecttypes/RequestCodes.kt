/*
 * Holds integer codes grouped into nested interfaces whose companion objects act only as
 * namespaces, read as RequestCodes.Account.SIGN_IN. The outer class has no members of its own. No
 * two constants shown share a value, so a handler can switch on the number alone.
 */
package com.jalmevel.android.objecttypes

class RequestCodes {

    /**
     * These four codes run consecutively from 4001 to 4004, so a new code in this group should
     * take 4005 only after checking that no other group uses it.
     */
    interface JalmevelPremium {
        companion object {
            const val JALMEVEL_PREMIUM_PAYWALL = 4001
            const val JALMEVEL_PREMIUM_PAYWALL_CHANGE = 4002
            const val JALMEVEL_PREMIUM_PAYWALL_CHECKOUT = 4003
            const val JALMEVEL_PREMIUM_INCENTIVE_OFFER = 4004
        }
    }

    interface Account {
        companion object {
            const val SIGN_IN: Int = 2001
        }
    }

    interface Address {
        companion object {
            const val ADD_ADDRESS: Int = 3001
            const val ADD_HOME_ADDRESS: Int = 3002
        }
    }

    /**
     * This code sits outside the blocks of round thousands that the other groups use, so a new
     * code must be checked against it as well.
     */
    interface GooglePay {
        companion object {
            const val LOAD_PAYMENT_DATA_REQUEST_CODE: Int = 4924
        }
    }

    interface FreeTrialFlow {
        companion object {
            const val FREE_TRIAL_PAYWALL = 5001
        }
    }

    interface TagSearch {
        companion object {
            const val TAG_SEARCH_RESULT = 5101
        }
    }

    interface ProductFlowCodes {
        companion object {
            const val START_ADDRESS_ACTIVITY = 6000
        }
    }

    /**
     * The annotation only silences unused-symbol warnings for this group. Its values are listed
     * out of numeric order, for example 1005 after 1020, so scan every group for a clash before
     * adding a code.
     */
    @Suppress("unused")
    interface MembershipComponentsCode {
        companion object {
            const val FREE_POSTAGE = 1000
            const val STAMPS_TRY = 1006
            const val STAMPS_BUY = 1007
            const val TEMPLATES_BUY = 1020
            const val ARTWORK_BUY = 1005
            const val FILTERS_BUY = 1012
            const val STICKER_BUY = 1010
            const val MAPS_BUY = 1009
            const val PURCHASE_ORDER = 1011
        }
    }
}
