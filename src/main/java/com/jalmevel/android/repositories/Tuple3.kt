/*
 * Holds three mutable values of independent types that can be reassigned after construction.
 */
package com.jalmevel.android.repositories

class Tuple3<T, R, W> (var first: T, var second: R, var third: W)
