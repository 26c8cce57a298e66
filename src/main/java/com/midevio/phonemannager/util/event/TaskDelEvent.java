package com.midevio.phonemannager.util.event;

/**
 * Position of a deleted customer in the list that asked for the delete; -10 means every customer
 * was deleted. Until set, position is 0.
 */
public class TaskDelEvent {
    private int position;

    public TaskDelEvent() {
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
