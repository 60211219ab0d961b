/*
 * Holds a credit bundle's size, its price and its bundle identifier.
 */
package com.jalmevel.android.objecttypes.credits

class CreditPack(val numOfCredits: Int, val price: Double, val bundleId: String)
