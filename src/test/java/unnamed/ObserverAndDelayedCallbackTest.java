/*
 * Tests ChangeFilteringObserver, which should pass a value only when VersionedData's version
 * differs from the last one passed, and DelayedCallback, which resumes its continuation on its
 * loop.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;

public class ObserverAndDelayedCallbackTest {
    @Test
    public void changesPassOncePerVersion() {
        VersionedData source = new VersionedData();
        List<Object> seen = new ArrayList<>();
        ChangeFilteringObserver observer = new ChangeFilteringObserver(source, seen::add);
        // At version -1 nothing is passed on.
        observer.onChanged("before any value");
        source.version = 0;
        observer.onChanged("a");
        // The version is still 0, so "a again" is dropped.
        observer.onChanged("a again");
        source.version = 1;
        observer.onChanged("b");
        assertEquals(List.of("a", "b"), seen);
    }

    @Test
    public void delayedCallbackResumesItsContinuationOnItsLoop() {
        EventLoopBase loop = new EventLoopBase() {
        };
        List<Object> resumed = new ArrayList<>();
        ResumableContinuation continuation = (target, value) -> {
            resumed.add(target);
            resumed.add(value);
        };
        DelayedCallback task = new DelayedCallback(loop, 42L, continuation);
        task.run();
        // The continuation receives the loop and then Unit.INSTANCE, in that order.
        assertEquals(List.of(loop, Unit.INSTANCE), resumed);
        assertTrue(task.toString().contains("42"));
        // toString must include the tick and end with the continuation's own text.
        assertTrue(task.toString().endsWith(continuation.toString()));
    }
}
