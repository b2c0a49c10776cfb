/*
 * Names the two kinds of task work and gives each the thread count and Android thread priority its
 * executor is built with, plus an int code that fromValue maps back to a constant.
 */
package com.torrorex.photo.cleaner.task2;

import android.os.Process;

/**
 * Priority of a task: each value gets its own executor, with this many threads running at this
 * Android thread priority.
 */
public enum TaskPriority {
    /** Scans and file work: the default of Task. */
    BACKGROUND(0, 3, Process.THREAD_PRIORITY_BACKGROUND),
    /** Short work whose result is shown at once, such as a blurred background. */
    UI(3, 1, Process.THREAD_PRIORITY_DEFAULT);

    /**
     * The code fromValue matches: BACKGROUND is 0 and UI is 3, so codes 1 and 2 match no constant.
     */
    private final int value;
    final int threads;
    final int threadPriority;

    TaskPriority(int value, int threads, int threadPriority) {
        this.value = value;
        this.threads = threads;
        this.threadPriority = threadPriority;
    }

    /**
     * The priority with this value; unknown values run as BACKGROUND.
     */
    public static TaskPriority fromValue(int value) {
        for (TaskPriority priority : values()) {
            // fromValue(3) returns UI, while fromValue(1) finds no match and falls through to
            // BACKGROUND.
            if (priority.value == value) return priority;
        }
        return BACKGROUND;
    }
}
