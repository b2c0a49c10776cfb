/*
 * Base for prioritised work units. A subclass implements doWork, which run calls. submit and
 * cancel go through the TaskManager singleton. cancelled is volatile so that other threads see it.
 */
package com.torrorex.photo.cleaner.task2;

public abstract class Task implements Runnable {

    private String name = null;

    private int priority;

    private volatile boolean cancelled;

    public Task() {
        setup(0, toString());
    }

    public Task(int priority) {
        setup(priority, toString());
    }

    public Task(int priority, String name) {
        setup(priority, name);
    }

    private void setup(int priority, String name) {
        this.priority = priority;
        // The name is the priority's enum name plus "_" and the given suffix. The default
        // constructors use toString() as that suffix.
        this.name = TaskPriority.fromValue(priority).name();
        if (name != null) this.name += "_" + name;
    }

    public void submit() {
        TaskManager.getInstance().submit(this);
    }

    @Override
    public void run() {
        this.doWork();
    }

    protected abstract void doWork();

    public void cancel() {
        // The flag is set before the manager is asked to remove the task, so a task that is
        // already running can check isCancelled.
        this.cancelled = true;
        TaskManager.getInstance().cancelTask(this);
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public String getName() {
        return name;
    }

    public int getPriority() {
        return priority;
    }
}
