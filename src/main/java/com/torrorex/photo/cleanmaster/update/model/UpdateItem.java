/*
 * Abstract base for update entries: holds a name and leaves each subclass to create its
 * UpdateAction.
 */
package com.torrorex.photo.cleanmaster.update.model;

import com.torrorex.photo.cleanmaster.update.action.UpdateAction;

public abstract class UpdateItem {

    protected String name;
    public abstract UpdateAction createAction();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
