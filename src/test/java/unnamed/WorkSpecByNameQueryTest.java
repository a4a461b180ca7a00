/*
 * Runs WorkSpecByNameQuery over an in-memory SQLite database built from the work.sql schema
 * resource. It checks that every spec of a name is decoded with its constraints, tags and
 * progress, and that a decoding failure propagates while every cursor still gets closed. A cursor
 * factory records each cursor the database makes so the test can inspect them afterwards.
 */
package unnamed;

import static org.junit.Assert.*;

import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WorkSpecByNameQueryTest {
    private final List<SQLiteCursor> cursors = new ArrayList<>();
    private SQLiteDatabase db;

    @Before
    public void loadSchema() throws IOException {
        // SQLiteDatabase.create opens an in-memory database, and the factory keeps each cursor it
        // builds.
        db = SQLiteDatabase.create((database, driver, table, query) -> {
            SQLiteCursor cursor = new SQLiteCursor(driver, table, query);
            cursors.add(cursor);
            return cursor;
        });
        String schema = new String(getClass().getResourceAsStream("/unnamed/work.sql").readAllBytes(), StandardCharsets.UTF_8);
        // The schema is split on semicolons, so no statement may contain one. trim, together with
        // split dropping trailing empty strings, avoids executing an empty statement after the
        // last semicolon.
        for (String statement : schema.trim().split(";")) {
            db.execSQL(statement);
        }
    }

    /** Ints, UTF strings and booleans as the converters read them; else objects. */
    private static byte[] blob(Object... parts) throws IOException {
        // Writes through one ObjectOutputStream so that the header and the primitive layout match
        // what ObjectInputStream reads back. blob(1, "count", 7L) is a count, a UTF key and a
        // boxed Long written as an object.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            for (Object part : parts) {
                if (part instanceof Integer) {
                    out.writeInt((Integer) part);
                } else if (part instanceof String) {
                    out.writeUTF((String) part);
                } else if (part instanceof Boolean) {
                    out.writeBoolean((Boolean) part);
                } else {
                    out.writeObject(part);
                }
            }
        }
        return bytes.toByteArray();
    }

    /** Values in the schema's column order, which is the query's. */
    private void insertSpec(String name, Object... values) {
        // "?,".repeat(22) plus the final ? gives 23 placeholders, one per value. values[0] is the
        // spec id, and it is also written to workname under the given name.
        db.execSQL("INSERT INTO workspec VALUES (" + "?,".repeat(22) + "?)", values);
        db.execSQL("INSERT INTO workname (name, work_spec_id) VALUES (?, ?)", new Object[] {name, values[0]});
    }

    private List run(String name) {
        return (List) new WorkSpecByNameQuery(name, new WorkSpecQueries(), 0).execute(new SqlConnection(db));
    }

    @Test
    public void loadsEverySpecOfTheNameWithItsTagsAndProgress() throws IOException {
        byte[] empty = new byte[0];
        insertSpec("sync", "a", 1, blob(1, "count", 7L), 2, 3, 2, blob(1, 4, 2, 12, 16), 1, 0, 5, 0, 100, 200,
                blob(1, "content://media", true), 1000, 2000, 300, 1, 400, 500, 6, 700, 8);
        // Spec b uses empty blobs and zeros to reach the empty-input paths: EMPTY output, a null
        // network request and no triggers.
        insertSpec("sync", "b", 5, empty, 0, 0, 0, empty, 0, 1, 0, 1, 0, 0, empty, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // Spec c has another name, so neither it nor its tag t3 may appear.
        insertSpec("other", "c", 0, empty, 0, 0, 0, empty, 0, 0, 0, 0, 0, 0, empty, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        db.execSQL("INSERT INTO worktag VALUES ('t1', 'a'), ('t2', 'a'), ('t3', 'c')");
        db.execSQL("INSERT INTO workprogress VALUES ('a', ?)", new Object[] {blob(1, "percent", 50L)});

        List records = run("sync");
        // Only the two sync specs come back, and the test expects a before b.
        assertEquals(2, records.size());
        WorkInfoRecord a = (WorkInfoRecord) records.get(0);
        WorkInfoRecord b = (WorkInfoRecord) records.get(1);
        assertEquals(List.of("a", "b"), List.of(a.id, b.id));
        WorkConstraints constraints = a.constraints;
        // Enum columns are read by ordinal, so 1 gives RUNNING and LINEAR, and 2 gives UNMETERED.
        assertEquals(List.of(WorkState.RUNNING, 7L, 2, 3, 1000L, 2000L, 300L, RetryBackoff.LINEAR, 400L, 500L, 6, 700L, 8,
                NetworkRequirement.UNMETERED, true, false, true, false, 100L, 200L), List.of(a.state, a.output.values.get("count"),
                a.runAttemptCount, a.generation, a.initialDelay, a.intervalDuration, a.flexDuration, a.backoffPolicy,
                a.backoffDelayDuration, a.lastEnqueueTime, a.periodCount, a.nextScheduleTimeOverride, a.stopReason,
                constraints.networkType, constraints.requiresCharging, constraints.requiresDeviceIdle, constraints.requiresBatteryNotLow,
                constraints.requiresStorageNotLow, constraints.contentUpdateDelay, constraints.maxContentDelay));
        assertArrayEquals(new int[] {4}, constraints.networkRequest.transports);
        assertArrayEquals(new int[] {12, 16}, constraints.networkRequest.capabilities);
        KeyValue trigger = (KeyValue) constraints.contentUriTriggers.iterator().next();
        assertEquals(List.of(1, "content://media", true), List.of(constraints.contentUriTriggers.size(), trigger.key, trigger.value));
        // Tags are compared as a set, so their row order is not asserted.
        assertEquals(Set.of("t1", "t2"), Set.copyOf(a.tags));
        assertEquals(1, a.progress.size());
        // Progress blobs decode through DataSerializer into WorkData, here {percent=50}.
        assertEquals(50L, ((WorkData) a.progress.get(0)).values.get("percent"));

        assertEquals(List.of(WorkState.CANCELLED, NetworkRequirement.NOT_REQUIRED, true, true),
                List.of(b.state, b.constraints.networkType, b.constraints.requiresDeviceIdle, b.constraints.requiresStorageNotLow));
        // An empty output blob gives the shared EMPTY, which is checked by identity.
        assertSame(WorkData.EMPTY, b.output);
        assertNull(b.constraints.networkRequest);
        assertTrue(b.constraints.contentUriTriggers.isEmpty() && b.tags.isEmpty() && b.progress.isEmpty());

        // A name with no workname rows gives an empty list.
        assertTrue(run("unknown").isEmpty());
    }

    @Test
    public void failureReachesTheCallerUnchangedAndClosesTheStatement() {
        byte[] empty = new byte[0];
        // The output blob of four bytes is not a valid serialization stream, so
        // ObjectInputStream's constructor throws StreamCorruptedException.
        insertSpec("sync", "a", 0, new byte[] {1, 2, 3, 4}, 0, 0, 0, empty, 0, 0, 0, 0, 0, 0, empty, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        Exception thrown = assertThrows(Exception.class, () -> run("sync"));
        // The exception must arrive unwrapped, as its own type.
        assertTrue(thrown instanceof StreamCorruptedException);
        assertFalse(cursors.isEmpty());
        // Every cursor the factory made must be closed despite the failure.
        for (SQLiteCursor cursor : cursors) {
            assertTrue(cursor.isClosed());
        }
    }
}
