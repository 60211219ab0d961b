/*
 * Builds an array indexed by WelcomeMessage.State ordinal when the class loads, mapping LIVE, BETA
 * and DISABLED to case numbers 1, 2 and 3.
 */
package com.instabug.library.ui.onboarding.utils;

import com.instabug.library.ui.onboarding.WelcomeMessage;

// Ordinal lookup table used by switches over WelcomeMessage.State.
public abstract class WelcomeMessageSwitchMap
{
    /**
     * Any state not assigned below keeps the value 0, which matches no case.
     */
    public static final int[] $SwitchMap$com$instabug$library$ui$onboarding$WelcomeMessage$State = new int[WelcomeMessage.State.values().length];

    static {
        // Each assignment has its own try, so a constant that is absent at runtime raises a
        // NoSuchFieldError that is swallowed; that slot stays 0 and the other slots still fill.
        try {
            $SwitchMap$com$instabug$library$ui$onboarding$WelcomeMessage$State[WelcomeMessage.State.LIVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$instabug$library$ui$onboarding$WelcomeMessage$State[WelcomeMessage.State.BETA.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$instabug$library$ui$onboarding$WelcomeMessage$State[WelcomeMessage.State.DISABLED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
