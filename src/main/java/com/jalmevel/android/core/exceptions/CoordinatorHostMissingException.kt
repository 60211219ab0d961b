package com.jalmevel.android.core.exceptions

/**
 * Exception to be thrown during the initialisation of a
 * Fragment when we need a CoordinatorHost fragment/activity
 * to be opened in order to run correctly.
 */
class CoordinatorHostMissingException :
    Exception("The fragment must be opened in a CoordinatorHost fragment/activity")
