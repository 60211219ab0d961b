/*
 * Immutable message posted on the handwriting bus. It holds an event code from HandwritingBus plus
 * an optional style and card id. The shorter constructors leave the omitted fields null, so
 * receivers must check the style and card id for null.
 */
package com.jalmevel.android.ui.greetingcard.add_message.handwriting;

import com.jalmevel.android.objecttypes.handwriting.HandwritingStyle;

public class HandwritingBusEvent {

    private HandwritingStyle style;
    private int code;
    private String cardUuid;

    public HandwritingBusEvent(int code){
        this.code=code;
    }

    public HandwritingBusEvent(int code, HandwritingStyle style){
        this.code=code;
        this.style=style;
    }

    public HandwritingBusEvent(int code, HandwritingStyle style, String cardUuid){
        this.code=code;
        this.style=style;
        this.cardUuid=cardUuid;
    }

    public String getCardUuid() {
        return cardUuid;
    }

    public int getEvent() {return code;}

    public HandwritingStyle getEventStyle(){
        return style;
    }
}
