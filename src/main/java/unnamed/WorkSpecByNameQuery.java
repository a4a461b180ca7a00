/*
 * Loads the work records of every work spec linked to a given work name, using one prepared
 * statement plus prefetched tags and progress. The statement is stepped twice. The first pass puts
 * each row's id into two maps of empty lists; after a reset and the prefetcher filling those maps,
 * the second pass builds one WorkInfoRecord per row with its constraints, tags and progress.
 * Exceptions from the lookup reach the caller unwrapped.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public final class WorkSpecByNameQuery implements SingleArgFunction {
    /**
     * Picks the switch branch in execute; both branches run the same lookup.
     */
    public final int queryKind;
    public final String workName;
    public final WorkSpecQueries prefetcher;

    public WorkSpecByNameQuery(String workName, WorkSpecQueries prefetcher, int queryKind) {
        this.queryKind = queryKind;
        this.workName = workName;
        this.prefetcher = prefetcher;
    }

    @Override
    public final Object execute(Object obj) {
        try {
            // Both query kinds run the same lookup by work name.
            switch (queryKind) {
                case 0:
                    return loadWorkInfos((SqlConnection) obj);
                default:
                    return loadWorkInfos((SqlConnection) obj);
            }
        } catch (Throwable thrown) {
            // rethrow throws the original throwable through an unchecked generic cast, so checked
            // exceptions from the statement reach the caller unchanged; the throw statement here
            // only satisfies the compiler.
            throw rethrow(thrown);
        }
    }

    private ArrayList loadWorkInfos(SqlConnection connection) throws Exception {
        // The subquery maps the name to work spec ids. Every column index read below follows this
        // SELECT list, for example 14 is initial_delay and 22 is stop_reason, so changing the list
        // means changing those indexes.
        SqlStatement statement = connection.prepare("SELECT id, state, output, run_attempt_count, generation, required_network_type, required_network_request, requires_charging, requires_device_idle, requires_battery_not_low, requires_storage_not_low, trigger_content_update_delay, trigger_max_content_delay, content_uri_triggers, initial_delay, interval_duration, flex_duration, backoff_policy, backoff_delay_duration, last_enqueue_time, period_count, next_schedule_time_override, stop_reason FROM workspec WHERE id IN (SELECT work_spec_id FROM workname WHERE name=?)");
        ArrayList result;
        try {
            // Binds the work name to the single placeholder.
            statement.bindText(workName, 1);
            // Keyed by id, so an id seen on several rows gets one list.
            CompactMap tagsById = new CompactMap(0);
            CompactMap progressById = new CompactMap(0);
            // First pass: collect the ids whose related rows must be loaded.
            while (statement.step()) {
                String id = statement.getText(0);
                if (!tagsById.containsKey(id)) {
                    tagsById.put(id, new ArrayList<>());
                }
                String progressId = statement.getText(0);
                if (!progressById.containsKey(progressId)) {
                    progressById.put(progressId, new ArrayList<>());
                }
            }
            // Rewinds the statement so the second loop reads the same rows again.
            statement.reset();
            // Filled only after all ids are collected, so each row in the second pass finds its
            // lists ready.
            prefetcher.fetchTagsInto(connection, tagsById);
            prefetcher.fetchProgressInto(connection, progressById);
            result = new ArrayList<>();
            while (statement.step()) {
                String id = statement.getText(0);
                // Integer columns are narrowed to int by cast; the flags at columns 7 to 10 are
                // nonzero tests, so 1 gives true and 0 gives false.
                WorkState state = WorkColumnConverters.intToState((int) statement.getLong(1));
                byte[] outputBytes = statement.getBlob(2);
                WorkData output = DataSerializer.fromByteArray(outputBytes);
                int runAttemptCount = (int) statement.getLong(3);
                int generation = (int) statement.getLong(4);
                long initialDelay = statement.getLong(14);
                long intervalDuration = statement.getLong(15);
                long flexDuration = statement.getLong(16);
                RetryBackoff backoffPolicy = WorkColumnConverters.intToBackoffPolicy((int) statement.getLong(17));
                long backoffDelayDuration = statement.getLong(18);
                long lastEnqueueTime = statement.getLong(19);
                int periodCount = (int) statement.getLong(20);
                long nextScheduleTimeOverride = statement.getLong(21);
                int stopReason = (int) statement.getLong(22);
                NetworkRequirement networkType = WorkColumnConverters.intToNetworkType((int) statement.getLong(5));
                NetworkRequestSpec networkRequest = WorkColumnConverters.toNetworkRequest(statement.getBlob(6));
                boolean requiresCharging = (int) statement.getLong(7) != 0;
                boolean requiresDeviceIdle = (int) statement.getLong(8) != 0;
                boolean requiresBatteryNotLow = (int) statement.getLong(9) != 0;
                boolean requiresStorageNotLow = (int) statement.getLong(10) != 0;
                long contentUpdateDelay = statement.getLong(11);
                long maxContentDelay = statement.getLong(12);
                LinkedHashSet contentUriTriggers = WorkColumnConverters.byteArrayToSetOfTriggers(statement.getBlob(13));
                // Columns 5 to 13 build the constraints; note that the request comes before the
                // network type in this constructor.
                WorkConstraints constraints = new WorkConstraints(networkRequest, networkType, requiresCharging, requiresDeviceIdle, requiresBatteryNotLow, requiresStorageNotLow, contentUpdateDelay, maxContentDelay, contentUriTriggers);
                // Tags and progress are looked up by the row id in the maps from the first pass.
                List tags = (List) MapUtils.getValue(tagsById, statement.getText(0));
                List progress = (List) MapUtils.getValue(progressById, statement.getText(0));
                result.add(new WorkInfoRecord(id, state, output, initialDelay, intervalDuration, flexDuration, constraints, runAttemptCount, backoffPolicy, backoffDelayDuration, lastEnqueueTime, periodCount, generation, nextScheduleTimeOverride, stopReason, tags, progress));
            }
        } finally {
            statement.close();
        }
        // A name with no matching rows gives an empty list.
        return result;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
