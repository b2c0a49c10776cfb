/*
 * A concrete UpdateItem that holds a file's status code, size in bytes and retry count as plain
 * fields, and produces a SimpleUpdateAction to process it.
 */
package com.torrorex.photo.cleanmaster.update.model;

import com.torrorex.photo.cleanmaster.update.action.SimpleUpdateAction;
import com.torrorex.photo.cleanmaster.update.action.UpdateAction;

public class UpdateFileItem extends UpdateItem {
    private int status;
    private long fileSize;
    private int retryCount;

    public UpdateFileItem() {
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns a new action on each call, so no action state is shared between calls.
     */
    @Override
    public UpdateAction createAction() {
        return new SimpleUpdateAction();
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }
}
