/*
 * Exposes one predicate object, built once when the class loads, which every getPredicate call
 * returns as a NonFatalIgnorePredicate.
 */
package com.instabug.crash.nonFatals.ignorenonfatalsvalidation;

import com.instabug.bug.c$$ExternalSyntheticLambda1;

public abstract class IgnoreNonFatalsPredicates {

    public static final c$$ExternalSyntheticLambda1 predicate = new c$$ExternalSyntheticLambda1(15);

    public static final NonFatalIgnorePredicate getPredicate() {
        return predicate;
    }
}
