// Stands in for Instabug's com.instabug.apm.sanitization.AsyncSanitizer
// (com.instabug.library:instabug-apm, not served): called members only (none: the repository only
// keeps the one an app registers).
package com.instabug.apm.sanitization;

public interface AsyncSanitizer<T> {
}
