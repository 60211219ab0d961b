/*
 * Copies a promotion user code's handle and value into a database row, field for field, with
 * nothing else added.
 */
package com.jalmevel.android.repositories.mapper

import com.jalmevel.android.modules.database.entities.UserCodeEntity
import com.jalmevel.android.objecttypes.promotions.UserCode

object UserCodeApiToDbMapper : DataMapper<UserCode, UserCodeEntity> {

    override fun map(obj: UserCode) = UserCodeEntity(
        handle = obj.handle,
        value = obj.value
    )

}
