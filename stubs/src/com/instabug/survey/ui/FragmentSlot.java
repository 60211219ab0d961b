// Stands in for the Instabug SDK internal com.instabug.survey.ui.FragmentSlot
// (com.instabug.library:instabug-survey, not served): called members only. Which slot a survey
// dialog is shown in; its height depends on it.
package com.instabug.survey.ui;

public enum FragmentSlot {
    PRIMARY,
    SECONDARY,
    PARTIAL
}
