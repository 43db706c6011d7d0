/*
 * Checks that a serial executor over a shared four-thread pool runs queued tasks one at a time in
 * submission order, for both kind values 0 and 1.
 */
package app.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class SerialExecutorTest {

    @Test
    public void queuedTasksRunOneAtATimeInOrder() throws InterruptedException {
        ExecutorService pool = Executors.newFixedThreadPool(4);
        for (int kind : new int[] {0, 1}) {
            SerialExecutor executor = new SerialExecutor(pool, kind);
            List<Integer> order = new ArrayList<>();
            // running counts tasks in flight, and a task that finds another already running counts
            // as an overlap.
            AtomicInteger running = new AtomicInteger();
            AtomicInteger overlaps = new AtomicInteger();
            CountDownLatch done = new CountDownLatch(5);
            for (int i = 1; i <= 5; i++) {
                int task = i;
                executor.execute(() -> {
                    if (running.incrementAndGet() > 1) {
                        overlaps.incrementAndGet();
                    }
                    try {
                        // The sleep widens the window in which a parallel task would overlap.
                        Thread.sleep(20);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                    // Tasks may run on different pool threads, so the list is guarded.
                    synchronized (order) {
                        order.add(task);
                    }
                    running.decrementAndGet();
                    done.countDown();
                });
            }
            // Waits for all five tasks before checking order and overlaps.
            assertTrue(done.await(5, TimeUnit.SECONDS));
            assertEquals(Arrays.asList(1, 2, 3, 4, 5), order);
            assertEquals(0, overlaps.get());
        }
        pool.shutdown();
    }
}
