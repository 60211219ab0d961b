// Stands in for the Instabug SDK internal com.instabug.library.invocation.InvocationManagerContract
// (com.instabug.library:instabug, not served): called members only - asked when the user took a screenshot.
package com.instabug.library.invocation

interface InvocationManagerContract {
    fun getInvocationRequested()
}
