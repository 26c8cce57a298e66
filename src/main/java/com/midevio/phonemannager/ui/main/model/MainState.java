/*
 * Serializable snapshot of the websocket connection, holding a state string and an open flag, that
 * MainViewModel fills from WsListener and publishes through LiveData.
 */
package com.midevio.phonemannager.ui.main.model;

import java.io.Serializable;

public class MainState implements Serializable {
    private String currentSocketState;
    private boolean socketOpen;

    public String getCurrentSocketState() {
        return currentSocketState;
    }

    public void setCurrentSocketState(String currentSocketState) {
        this.currentSocketState = currentSocketState;
    }

    public boolean isSocketOpen() {
        return socketOpen;
    }

    public void setSocketOpen(boolean socketOpen) {
        this.socketOpen = socketOpen;
    }
}
