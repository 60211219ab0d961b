/*
 * Declares a type with no fields, so it carries no data.
 */
package com.jalmevel.android.modules.network.data.responses.user

class UserSubscriptionsResponse
