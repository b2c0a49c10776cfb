/*
 * Contract for routing tasks to executors that are keyed by integer priority.
 */
package com.torrorex.photo.cleaner.task2;

public interface Dispatcher {

    public void submit(Task task);

    public TaskExecutor getExecutor(int priority);

    public void shutdownAll();

    public void shutdownExecutor(int priority);

    public boolean cancelTask(Task task);

}
