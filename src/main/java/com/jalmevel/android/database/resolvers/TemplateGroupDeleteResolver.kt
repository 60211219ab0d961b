/*
 * Tells StorIO how to delete a TemplateGroup: the row in template_groups whose uuid column equals
 * group.uuidApi is removed. TemplateGroupPutResolver uses the same column and value to update a
 * group.
 */
package com.jalmevel.android.database.resolvers

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery
import com.jalmevel.android.objecttypes.templates.TemplateGroup

class TemplateGroupDeleteResolver : DefaultDeleteResolver<TemplateGroup>() {
    override fun mapToDeleteQuery(group: TemplateGroup): DeleteQuery {
        return DeleteQuery.builder()
                .table("template_groups")
                .where("uuid= ?")
                .whereArgs(group.uuidApi)
                .build()
    }
}
