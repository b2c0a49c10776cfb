package com.torrorex.photo.cleaner.task2;

import android.os.Process;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Thread pool for the tasks of one priority. Tasks wait in a queue while every thread is busy;
 * remove takes a waiting task out, a running one has to poll isCancelled. Idle threads end after
 * 30 seconds.
 */
public class TaskExecutor extends ThreadPoolExecutor {

    public TaskExecutor(final TaskPriority priority) {
        super(priority.threads, priority.threads, 30L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(), new PriorityThreadFactory(priority));
        allowCoreThreadTimeOut(true);
    }

    static final class PriorityThreadFactory implements ThreadFactory {
        private final TaskPriority priority;
        private final AtomicInteger count = new AtomicInteger();

        PriorityThreadFactory(TaskPriority priority) {
            this.priority = priority;
        }

        @Override
        public Thread newThread(final Runnable r) {
            return new Thread(new Runnable() {
                @Override
                public void run() {
                    Process.setThreadPriority(priority.threadPriority);
                    r.run();
                }
            }, priority.name() + "-" + count.incrementAndGet());
        }
    }
}
