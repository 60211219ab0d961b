/*
 * Describes one reversible move between two states and how to run it in each direction.
 * isAbleToCarryOutRequest compares by reference, which for enum constants is the same as equality,
 * and accepts a request only when both from and to are among the two states.
 */
package com.jalmevel.android.ui.base.screen;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ScreenTransition<P extends ScreenProvider, S extends Enum> {
    @NonNull
    public abstract S firstState();
    @NonNull
    public abstract S secondState();

    public boolean isAbleToCarryOutRequest(S from, S to) {
        boolean matchesTo = firstState() == to || secondState() == to;
        boolean matchesFrom = firstState() == from || secondState() == from;
        return matchesTo && matchesFrom;
    }

    public abstract void fromFirstToSecond(@NonNull P provider, @Nullable Runnable withOnFinishAction);
    public abstract void fromSecondToFirst(@NonNull P provider, @Nullable Runnable withOnFinishAction);
}
