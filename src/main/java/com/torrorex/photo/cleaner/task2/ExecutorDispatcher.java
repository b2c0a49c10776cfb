/*
 * Keeps a map from priority value to TaskExecutor. submit creates an executor the first time a
 * priority is seen and reuses it afterwards. cancelTask removes a task from its priority's
 * executor. The shutdown methods stop executors and drop them from the map, so a later submit for
 * that priority starts a fresh one.
 */
package com.torrorex.photo.cleaner.task2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Runs tasks on one executor per priority.
 */
public class ExecutorDispatcher implements Dispatcher {

    private final Map<Integer, TaskExecutor> executors = new ConcurrentHashMap<Integer, TaskExecutor>();

    @Override
    public void submit(Task task) {
        if (task == null) return;
        TaskExecutor executor;
        // The lookup and put share one lock, so two threads submitting the same new priority
        // cannot create two executors. execute runs outside the lock.
        synchronized (executors) {
            executor = executors.get(task.getPriority());
            if (executor == null) {
                executor = new TaskExecutor(TaskPriority.fromValue(task.getPriority()));
                executors.put(task.getPriority(), executor);
            }
        }
        executor.execute(task);
    }

    @Override
    public TaskExecutor getExecutor(int priority) {
        synchronized (executors) {
            TaskExecutor executor = executors.get(priority);
            if (executor == null) {
                executor = new TaskExecutor(TaskPriority.fromValue(priority));
            }
            return executor;
        }
    }

    @Override
    public boolean cancelTask(Task task) {
        boolean res = false;

        TaskExecutor executor = executors.get(task.getPriority());
        if (executor != null) {
            res = executor.remove(task);
        }
        return res;
    }

    @Override
    public void shutdownExecutor(int priority) {
        TaskExecutor executor = executors.get(priority);
        if (executor != null) {
            if (!executor.isShutdown()) {
                try {
                    // If shutdownNow throws, shutdown is tried instead. In both cases the executor
                    // is removed from the map.
                    executor.shutdownNow();
                } catch (Exception e) {
                    executor.shutdown();
                }
            }
            executors.remove(priority);
        }
    }

    @Override
    public void shutdownAll() {
        if (executors != null) {
            // Iterating a ConcurrentHashMap key set while other threads change it does not throw;
            // entries added meanwhile may be missed.
            for (Integer key : executors.keySet()) {
                TaskExecutor executor = executors.get(key);
                if (executor != null && !executor.isShutdown()) {
                    executor.shutdownNow();
                }
            }
            executors.clear();
        }
    }

}
