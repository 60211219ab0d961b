/*
 * Tells StorIO how to delete a Template: the row in the templates table whose uuid column equals
 * template.uuid is removed, with the value bound as a query argument rather than written into the
 * SQL.
 */
package com.jalmevel.android.database.resolvers

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery
import com.jalmevel.android.objecttypes.templates.Template

class TemplateDeleteResolver : DefaultDeleteResolver<Template>() {
    override fun mapToDeleteQuery(template: Template): DeleteQuery {
        return DeleteQuery.builder()
                .table("templates")
                .where("uuid = ?")
                .whereArgs(template.uuid)
                .build()
    }
}
