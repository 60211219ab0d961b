/*
 * Callbacks the presenter makes on its view: the template list and selection, orientation, caption
 * label, choose-template button mode and picker visibility.
 */
package com.jalmevel.android.ui.postcard.add_image;

import com.jalmevel.android.objecttypes.templates.Template;

import java.util.List;

interface PCAddImageControlsView {
    void setTemplates(List<Template> templates);
    void setSelectedTemplate(Template template);
    void setLandscape(boolean isLandscape);
    void setCaptionButtonText(boolean hasSelectedImages);
    void setIsFixedTemplateButton(boolean isFixedTemplate);
    void setTemplatePickerVisible(boolean isVisible);
}
