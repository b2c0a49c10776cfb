package com.torrorex.photo.cleanmaster.update.action;

/**
 * The action of every UpdateFileItem.
 */
public class SimpleUpdateAction implements UpdateAction {
}
