package com.torrorex.photo.cleanmaster.update.action;

/**
 * The action that processes an UpdateItem (UpdateItem.createAction).
 */
public interface UpdateAction {
}
