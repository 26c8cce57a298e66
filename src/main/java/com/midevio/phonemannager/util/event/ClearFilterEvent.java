/*
 * Field-less event type; only its class carries meaning.
 */
package com.midevio.phonemannager.util.event;

public class ClearFilterEvent {

    public ClearFilterEvent() {
    }
}
