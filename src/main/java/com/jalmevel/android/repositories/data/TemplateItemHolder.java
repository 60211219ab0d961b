/*
 * Wraps either a Template or a TemplateGroup in one list item, tagged with an int type. Each
 * constructor sets exactly one of the two references and the matching type, so the other reference
 * stays null. Equality, hashing and translation all allow for that null. Ordering puts every group
 * before every template, then sorts items of the same kind by their sort order.
 */
package com.jalmevel.android.repositories.data;

import androidx.annotation.NonNull;

import com.jalmevel.android.objecttypes.templates.Template;
import com.jalmevel.android.objecttypes.templates.TemplateGroup;
import com.jalmevel.android.utils.translation.TranslationManager;

public class TemplateItemHolder implements Comparable<TemplateItemHolder> {

    public static final int TYPE_GROUP = 0;
    public static final int TYPE_TEMPLATE = 1;

    private Template template;
    private TemplateGroup group;
    private int type;

    public TemplateItemHolder(Template template) {
        this.template = template;
        this.type = TYPE_TEMPLATE;
    }

    public TemplateItemHolder(TemplateGroup group) {
        this.group = group;
        this.type = TYPE_GROUP;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TemplateItemHolder that = (TemplateItemHolder) o;

        if (type != that.type) return false;
        // Null-aware comparison, so two holders of the same kind match when both wrapped objects
        // are equal.
        if (template != null ? !template.equals(that.template) : that.template != null)
            return false;
        return group != null ? group.equals(that.group) : that.group == null;
    }

    public TemplateGroup getGroup() {
        return group;
    }

    public Template getTemplate() {
        return template;
    }

    public int getType() {
        return type;
    }

    @Override
    public int hashCode() {
        // Combines both references and the type in the usual 31-multiplier form, matching the
        // fields that equals compares.
        int result = template != null ? template.hashCode() : 0;
        result = 31 * result + (group != null ? group.hashCode() : 0);
        result = 31 * result + type;
        return result;
    }

    public void translate(TranslationManager translationManager) {
        // Only the wrapped object that is set gets translated; the null one is skipped.
        if (template != null) {
            template.translate(translationManager);
        }

        if (group != null) {
            group.translate(translationManager);
        }
    }

    @Override
    public int compareTo(@NonNull TemplateItemHolder o) {
        // Different kinds compare by the difference of their types: a group (0) against a template
        // (1) gives -1, so groups sort first.
        if (type != o.type) {
            return type- o.type;
        } else
            switch (type) {
                case TYPE_GROUP:
                    // Within one kind, sort orders are subtracted: orders 3 and 5 give -2, so the
                    // item with 3 comes first.
                    return (getGroup().getSortOrder()-o.getGroup().getSortOrder());
                case TYPE_TEMPLATE:
                    return (getTemplate().getSortOrder()-o.getTemplate().getSortOrder());
            }
        // Reached only for a type other than the two constants, and the constructors never set
        // one.
        return 0;
    }
}
