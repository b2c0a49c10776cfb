package com.torrorex.photo.cleaner.task2;

/**
 * The app's one entry to run and cancel tasks; it hands them to an ExecutorDispatcher.
 */
public class TaskManager {

    private static TaskManager instance;

    private final Dispatcher dispatcher = new ExecutorDispatcher();

    private TaskManager() {
    }

    public static synchronized TaskManager getInstance() {
        if (instance == null) {
            instance = new TaskManager();
        }
        return instance;
    }

    public void submit(Task task) {
        dispatcher.submit(task);
    }

    /**
     * True when the task was still waiting and has been taken out of its queue.
     */
    public boolean cancelTask(Task task) {
        return dispatcher.cancelTask(task);
    }
}
