// Stand-in for Stripe Android's GooglePayEnvironment (com.stripe:stripe-android, not served).
package com.stripe.android.googlepaylauncher

enum class GooglePayEnvironment { Production, Test }
