// Stand-in for the Branch SDK's BRANCH_STANDARD_EVENT (see io.branch.referral.Branch).
package io.branch.referral.util;

public enum BRANCH_STANDARD_EVENT {
    COMPLETE_REGISTRATION, PURCHASE
}
