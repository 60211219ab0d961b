/*
 * Prepares bug reports when a prompt option is invoked, and builds the tree of prompt options for
 * report categories. buildCategoryOptions hands a category's sub-categories to buildOptionList,
 * which calls buildPromptOption for each entry. buildPromptOption recurses through buildOptionList
 * on each category's own subs, so the tree is as deep as the category data. The static helpers act
 * on BugManager's current bug.
 */
package com.instabug.bug.reportingpromptitems;

import android.app.Activity;
import android.net.Uri;

import com.instabug.bug.BugManager;
import com.instabug.bug.BugPlugin;
import com.instabug.bug.model.ReportCategory;
import com.instabug.bug.screenshot.viewhierarchy.ViewHierarchyCapture;
import com.instabug.bug.settings.BugSettings;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.core.plugin.PluginPromptOption;
import com.instabug.library.tracking.InstabugInternalTrackingDelegate;
import com.instabug.library.util.memory.MemoryUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class ReportingPromptItems {

    public static void handleUri(Uri dynamicArguments) {
        BugPlugin bugPlugin = (BugPlugin) InstabugCore.getXPlugin(BugPlugin.class);
        if (bugPlugin != null && bugPlugin.getAppContext() != null) {
            BugManager.getInstance().prepareBug(bugPlugin.getAppContext());
        }
        // The path is copied only when a URI was given, the URI path option is on, and a current
        // bug exists; the bug may still be null if no plugin or context was available above.
        if (dynamicArguments != null && BugSettings.getInstance().getOptions().isUriPathEnabled() && BugManager.getInstance().getCurrentBug() != null) {
            BugManager.getInstance().getCurrentBug().setUriPath(dynamicArguments.getPath());
        }

    }

    public static void captureViewHierarchy() {
        Activity targetActivity = InstabugInternalTrackingDelegate.getInstance().getTargetActivity();
        if (targetActivity == null) {
            return;
        }
        // Capture is skipped when there is no current bug, when the bug does not ask for a view
        // hierarchy, or when the activity reports low memory.
        if (BugManager.getInstance().getCurrentBug() != null && BugManager.getInstance().getCurrentBug().shouldCaptureViewHierarchy() && !MemoryUtils.isLowMemory(targetActivity)) {
            ViewHierarchyCapture.capture(targetActivity);
        }
    }

    public ArrayList buildCategoryOptions(String category) {
        return this.buildOptionList(ReportCategory.getSubReportCategories(category), null, category);
    }

    public ArrayList buildOptionList(List categories, PluginPromptOption parentOption, String category) {
        // A null list counts as empty, so a category without subs gets an empty option list.
        int size = categories != null ? categories.size() : 0;
        ArrayList optionList = new ArrayList();
        int i = 0;

        while (i < size) {
            optionList.add(this.buildPromptOption((ReportCategory) categories.get(i), parentOption, category, i));
            ++i;
        }

        return optionList;
    }

    public PluginPromptOption buildPromptOption(ReportCategory reportCategory, PluginPromptOption parent, final String category, final int index) {
        final ReportingPromptItems promptItem = this;

        PluginPromptOption pluginPromptOption = new PluginPromptOption();
        pluginPromptOption.setOrder(index);
        pluginPromptOption.setTitle(reportCategory.getLabel());
        pluginPromptOption.setDescription(reportCategory.getDescription());
        pluginPromptOption.setInitialScreenshotRequired(true);
        pluginPromptOption.setParent(parent);
        // The option is passed as the parent of its children before it is returned; top-level
        // options get a null parent from buildCategoryOptions.
        pluginPromptOption.setSubOptions(promptItem.buildOptionList(reportCategory.getSubs(), pluginPromptOption, category));

        return pluginPromptOption;
    }
}
