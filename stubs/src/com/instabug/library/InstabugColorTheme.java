// Stands in for Instabug's public enum com.instabug.library.InstabugColorTheme
// (com.instabug.library:instabug, not served): the SDK's two colour themes.
package com.instabug.library;

public enum InstabugColorTheme {
    InstabugColorThemeLight,
    InstabugColorThemeDark
}
