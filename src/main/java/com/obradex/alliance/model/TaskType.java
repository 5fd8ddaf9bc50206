/*
 * Holds one boolean flag that reads false until setRookieTaskFlag sets it.
 */
package com.obradex.alliance.model;

public class TaskType {
    private boolean rookieTaskFlag;

    public boolean isRookieTaskFlag() {
        return rookieTaskFlag;
    }

    public void setRookieTaskFlag(boolean rookieTaskFlag) {
        this.rookieTaskFlag = rookieTaskFlag;
    }
}
