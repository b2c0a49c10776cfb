/*
 * Checks the Task and ExecutorDispatcher rules under Robolectric using Blocking, a task whose
 * doWork signals that it started, waits to be released and then signals that it is done. This lets
 * a test keep one task running while another waits behind it. The tests cover the name built from
 * priority and name, cancelling a queued task, and replacing a shut-down executor for a priority.
 */
package com.torrorex.photo.cleaner.task2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Task naming, cancelling and ExecutorDispatcher's executors per priority. */
@RunWith(RobolectricTestRunner.class)
public class TaskRulesTest {

    static class Blocking extends Task {
        final CountDownLatch started = new CountDownLatch(1);
        final CountDownLatch release = new CountDownLatch(1);
        final CountDownLatch done = new CountDownLatch(1);

        Blocking(int priority, String name) {
            super(priority, name);
        }

        @Override
        protected void doWork() {
            started.countDown();
            try {
                // The wait is bounded at 5 seconds, so a test that never releases still ends; an
                // interrupt returns early and leaves done uncounted.
                release.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                return;
            }
            done.countDown();
        }
    }

    @Test
    public void nameComesFromPriority() {
        assertEquals("UI_blur", new Blocking(3, "blur").getName());
        // Priority 0 with a null name gives the bare prefix, with no underscore.
        assertEquals("BACKGROUND", new Blocking(0, null).getName());
    }

    @Test
    public void cancelTakesAQueuedTaskOutAndFlagsIt() throws Exception {
        ExecutorDispatcher dispatcher = new ExecutorDispatcher();
        Blocking running = new Blocking(3, "a");
        Blocking queued = new Blocking(3, "b");
        dispatcher.submit(running);
        dispatcher.submit(queued);
        // Both tasks share priority 3, and waiting for running to start ensures queued is still
        // waiting when it is cancelled.
        assertTrue(running.started.await(5, TimeUnit.SECONDS));
        assertTrue(dispatcher.cancelTask(queued));
        running.release.countDown();
        assertTrue(running.done.await(5, TimeUnit.SECONDS));
        // The cancelled task must not start within 200 ms after its predecessor finished.
        assertFalse(queued.started.await(200, TimeUnit.MILLISECONDS));

        queued.cancel();
        assertTrue(queued.isCancelled());
        // A dispatcher that never saw the task returns false.
        assertFalse(new ExecutorDispatcher().cancelTask(new Blocking(0, "none")));
        dispatcher.shutdownAll();
    }

    @Test
    public void shutdownExecutorMakesTheNextSubmitUseANewOne() throws Exception {
        ExecutorDispatcher dispatcher = new ExecutorDispatcher();
        // A null task is accepted without an exception.
        dispatcher.submit(null);
        Blocking first = new Blocking(0, "first");
        dispatcher.submit(first);
        TaskExecutor before = dispatcher.getExecutor(0);
        first.release.countDown();
        dispatcher.shutdownExecutor(0);
        assertTrue(before.isShutdown());

        Blocking second = new Blocking(0, "second");
        dispatcher.submit(second);
        second.release.countDown();
        assertTrue(second.done.await(5, TimeUnit.SECONDS));
        assertNotSame(before, dispatcher.getExecutor(0));
        // an executor asked for an unused priority is not kept
        assertNotSame(dispatcher.getExecutor(7), dispatcher.getExecutor(7));
        dispatcher.shutdownAll();
    }
}
