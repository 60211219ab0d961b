package com.jalmevel.android.utils.translation;

import androidx.annotation.NonNull;

/**
 * Implemented by classes whose texts can be translated through a {@link TranslationManager}.
 */
public interface Translatable {
    /**
     * Implementations take their texts from the given manager, which must not be null.
     */
    void translate(@NonNull TranslationManager translationManager);
}
