/*
 * Holds one shared bus of PhotoFrameEvent messages keyed by the integer codes below.
 */
package com.jalmevel.android.ui.photoframe;

import com.jalmevel.android.ui.base.RxV2Bus;

public class PhotoFrameBus extends RxV2Bus<PhotoFrameEvent> {
    public static final int ADD_ADDRESS_NEXT = 0;
    public static final int SELECT_ADDRESS = 1;
    public static final int SELECT_POSTAGE = 2;
    public static final int SUCCESS_DONE = 3;
    public static final int SUCCESS_AGAIN = 4;
    public static final int SIGN_IN = 5;
    public static final int BACK_OF_CARD_VIEW = 6;

    private static PhotoFrameBus instance;

    /**
     * Created on the first call; later calls return that same bus.
     */
    public static PhotoFrameBus get() {
        if (instance == null) {
            instance = new PhotoFrameBus();
        }

        return instance;
    }
}
