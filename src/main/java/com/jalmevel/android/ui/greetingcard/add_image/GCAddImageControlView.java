/*
 * Callbacks the presenter uses to push the template list, the chosen template, card orientation,
 * caption button state and template picker visibility into the add-image screen.
 */
package com.jalmevel.android.ui.greetingcard.add_image;

import com.jalmevel.android.objecttypes.templates.Template;
import com.jalmevel.android.repositories.data.TemplateItemHolder;

import java.util.List;

public interface GCAddImageControlView {
	void setTemplates(List<TemplateItemHolder> list);

	void setSelectedTemplate(Template template);

	void setLandscape(boolean landscape);

	void setAddCaptionEnabled(boolean addCaptionEnabled);
	void setCaptionButtonText(boolean edit);
	void setTemplatePickerVisible(boolean visible);
}
