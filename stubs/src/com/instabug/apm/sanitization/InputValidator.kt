// Stands in for the Instabug SDK internal com.instabug.apm.sanitization.InputValidator
// (com.instabug.library:instabug-apm, not served): tells whether an input may be used; isValid is validate.
package com.instabug.apm.sanitization

fun interface InputValidator<T> {
    fun validate(item: T): Boolean

    fun isValid(item: T): Boolean = validate(item)
}
