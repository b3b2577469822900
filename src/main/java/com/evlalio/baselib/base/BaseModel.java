package com.evlalio.baselib.base;

/**
 * Model base: remembers whether its view model has been cleared.
 */
public class BaseModel {
    private boolean cleared;

    public boolean isCleared() {
        return cleared;
    }

    public void onCleared() {
        // One-way: once set, cleared never returns to false.
        cleared = true;
    }
}
