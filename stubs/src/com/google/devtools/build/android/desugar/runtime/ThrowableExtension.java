// Stand-in for the Android desugar runtime's ThrowableExtension (com.google.devtools.build.android.desugar.runtime),
// which D8/desugar bundled into older builds and no registry serves. Called members only.
package com.google.devtools.build.android.desugar.runtime;

public final class ThrowableExtension {

    private ThrowableExtension() {
    }

    /** Prints the throwable and its causes to standard error, as Throwable.printStackTrace does. */
    public static void printStackTrace(Throwable throwable) {
        throwable.printStackTrace();
    }
}
