/*
 * Message posted on GreetingCardBus, holding an integer event code and at most one payload. Each
 * constructor sets the code plus one payload field, and leaves the others at their defaults: null,
 * false or 0. Receivers choose the getter that matches the event code; a getter for a field the
 * constructor did not set returns that default.
 */
package com.jalmevel.android.ui.greetingcard;

import androidx.annotation.Nullable;

import com.jalmevel.android.network.entities.server_objects.address.Address;
import com.jalmevel.android.objecttypes.products.info.ProductOption;
import com.jalmevel.android.objecttypes.templates.Template;
import com.jalmevel.android.objecttypes.templates.TemplateGroup;
import com.jalmevel.android.objecttypes.themes.Theme;
import com.jalmevel.android.objecttypes.themes.ThemeGroup;

import org.jetbrains.annotations.NotNull;

public class GreetingCardEvent {
    /**
     * Values for the mode payload. An event built without a mode reads 0 from getMode(), which
     * equals MODE_MODAL.
     */
    public static final int MODE_MODAL = 0;
    public static final int MODE_OPTIONAL = 1;

    private int event;
    @Nullable
    private Address address;
    private Template template;
    private Theme theme;
    private ProductOption productOption;
    private TemplateGroup group;
    private ThemeGroup themeGroup;
    /**
     * One boolean serves two meanings, read by both isTrue() and isLandscape().
     */
    private boolean flag;
    private int mode;

    public int getEvent() {
        return event;
    }

    public GreetingCardEvent(int event) {
        this.event = event;
    }

    /**
     * Passing a bare null literal as the second argument to any of these constructors does not
     * compile, because several reference-type overloads match. A cast such as (Address) null picks
     * this one.
     */
    public GreetingCardEvent(int event, @Nullable Address address) {
        this.event = event;
        this.address = address;
    }

    public GreetingCardEvent(int event, Template template) {
        this.event = event;
        this.template = template;
    }

    public GreetingCardEvent(int event, TemplateGroup group) {
        this.event = event;
        this.group = group;
    }

    /**
     * The boolean and int overloads are chosen by argument type. new
     * GreetingCardEvent(ALLOW_SCREEN_PANNING, true) sets flag, while passing MODE_OPTIONAL (1)
     * sets mode.
     */
    public GreetingCardEvent(int event, boolean flag) {
        this.event = event;
        this.flag = flag;
    }

    public GreetingCardEvent(int event, int mode) {
        this.event = event;
        this.mode = mode;
    }

    public GreetingCardEvent(int event, @NotNull ThemeGroup themeGroup) {
        this.event = event;
        this.themeGroup = themeGroup;
    }

    public GreetingCardEvent(int event, @NotNull Theme theme) {
        this.event = event;
        this.theme = theme;
    }

    public GreetingCardEvent(int event, ProductOption productOption) {
        this.event = event;
        this.productOption = productOption;
    }

    public @Nullable
    Address getAddress() {
        return address;
    }

    public Template getTemplate() {
        return template;
    }

    public TemplateGroup getGroup() {
        return group;
    }

    public ThemeGroup getThemeGroup() {
        return themeGroup;
    }

    public Theme getTheme() {
        return theme;
    }

    public ProductOption getProductOption() {
        return productOption;
    }

    /**
     * Returns the same field as isLandscape(), so the name used depends only on how the receiver
     * reads the event.
     */
    public boolean isTrue() {
        return flag;
    }

    public boolean isLandscape() {
        return flag;
    }

    public int getMode() {
        return mode;
    }
}
