/*
 * Drives the activity's CallLauncher under Robolectric and collects its replies. It checks the
 * started CALL intent, that only the first outcome is replied, how an unknown outcome is reported,
 * a call that cannot start, and the timeout after five minutes.
 */
package com.maurisoncorp.banguistore;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.ReplyCallback;

@RunWith(RobolectricTestRunner.class)
public class CallLauncherTest {
    private MainActivity activity;
    private final List<Object> replies = new ArrayList<>();
    /**
     * Each reply the launcher sends is appended, so the list size counts the replies.
     */
    private final ReplyCallback callback = replies::add;

    @Before
    public void startApp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private Map onlyReply() {
        // Fails unless exactly one reply arrived; it doesn't remove that reply, so calling it
        // twice is fine.
        assertEquals(1, replies.size());
        return (Map) replies.get(0);
    }

    @Test
    public void callKeepsWholeNumberAndRepliesOnceWithItsOutcome() {
        activity.callLauncher.startCall(callback, "*123#45", "req-1");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.intent.action.CALL", started.getAction());
        // The scheme-specific part must keep both * and #; an unescaped # in a URI would start a
        // fragment and cut the number short.
        assertEquals("*123#45", started.getData().getSchemeSpecificPart());
        assertTrue(replies.isEmpty());

        activity.callLauncher.onCallResult("completed");
        // A second outcome after the first reply must not produce another reply.
        activity.callLauncher.onCallResult("failed");
        Map reply = onlyReply();
        assertEquals("completed", reply.get("result"));
        // The response key carries the request id passed to startCall.
        assertEquals("req-1", reply.get("response"));
        assertEquals(Boolean.TRUE, reply.get("fallbackOpened"));
        assertTrue(reply.get("timestampMs") instanceof Long);

        activity.callLauncher.startCall(callback, "555", "req-2");
        activity.callLauncher.onCallResult("busy");
        // busy is not in CallResponses.KNOWN_RESPONSES, so it is reported as unknown_response.
        assertEquals("unknown_response", ((Map) replies.get(1)).get("result"));
    }

    @Test
    public void callThatCannotStartIsUnsupportedAtOnce() {
        // With checkActivities on, Robolectric throws ActivityNotFoundException for an intent that
        // no activity handles, so the call cannot start.
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.callLauncher.startCall(callback, "555", "req-3");
        Map reply = onlyReply();
        assertEquals("unsupported", reply.get("result"));
        assertEquals("req-3", reply.get("response"));
        assertEquals(Boolean.FALSE, reply.get("fallbackOpened"));
    }

    @Test
    public void noOutcomeTimesOutAfterFiveMinutes() {
        activity.callLauncher.startCall(callback, "555", "req-4");
        // Idling one millisecond short of five minutes must leave no reply, and the next
        // millisecond fires the timeout task.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5).minusMillis(1));
        assertTrue(replies.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals("timeout", onlyReply().get("result"));
        assertEquals("req-4", onlyReply().get("response"));
    }
}
