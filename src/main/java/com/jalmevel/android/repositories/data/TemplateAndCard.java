/*
 * Pairs a Template with a TNCard in two public, mutable fields and has no behaviour of its own.
 */
package com.jalmevel.android.repositories.data;

import com.jalmevel.android.objecttypes.TNCard;
import com.jalmevel.android.objecttypes.templates.Template;

public class TemplateAndCard {
    public Template template;
    public TNCard card;
}
