package com.torrorex.photo.cleaner.task2;

/**
 * Result and progress hooks of a task. Tasks name them in one of three pairs, so each pair has a
 * no-op default and a task overrides only the pair it uses.
 */
public interface TaskCallback<Result, Progress> {

    default void onResult(Result result) {
    }

    default void onProgress(Progress progress) {
    }

    default void onPostExecute(Result result) {
    }

    default void onProgressUpdate(Progress progress) {
    }

    default void onFinished(Result result) {
    }

    default void onFileFound(Progress progress) {
    }
}
