/*
 * Carries one control event: a ControlsBus code plus an optional payload. Each secondary
 * constructor fills one payload field and leaves the rest null or false. The data field is set
 * only after construction.
 */
package com.jalmevel.android.ui.controls

import com.jalmevel.android.objecttypes.templates.Template
import com.jalmevel.android.objecttypes.templates.TemplateGroup
import com.jalmevel.android.views.stickersView.enities.MotionEntity

class ControlsEvent(var event: Int) {

    var template: Template? = null
    var templateGroup: TemplateGroup? = null
    var controlsViewState: ControlsViewState? = null
    var selectedMotionEntity: MotionEntity? = null

    var landscape: Boolean = false
    var templatePickerVisible: Boolean = false
    /**
     * An untyped extra payload; receivers must cast it and handle null, since no constructor fills
     * it.
     */
    var data: Any? = null

    // The flag sets both landscape and templatePickerVisible
    constructor(event: Int, flag: Boolean) : this(event) {
        this.landscape = flag
        this.templatePickerVisible = flag
    }

    constructor(event: Int, templateGroup: TemplateGroup) : this(event) {
        this.templateGroup = templateGroup
    }
    constructor(event: Int, template: Template) : this(event) {
        this.template = template
    }

    constructor(event: Int, controlsViewState: ControlsViewState) : this(event) {
        this.controlsViewState = controlsViewState
    }

    constructor(event: Int, selectedMotionEntity: MotionEntity) : this(event) {
        this.selectedMotionEntity = selectedMotionEntity
    }
}
