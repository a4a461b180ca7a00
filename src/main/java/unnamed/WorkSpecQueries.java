/*
 * Loads tags or progress for a batch of work spec ids in one IN query, then appends each row's
 * value to that id's list in the given map.
 */
package unnamed;

import java.util.List;

public final class WorkSpecQueries {
    public final void fetchTagsInto(SqlConnection connection, CompactMap tagsById) throws Exception {
        fetchInto(connection, "SELECT tag, work_spec_id FROM worktag WHERE work_spec_id IN (", tagsById, false);
    }

    public final void fetchProgressInto(SqlConnection connection, CompactMap progressById) throws Exception {
        fetchInto(connection, "SELECT progress, work_spec_id FROM workprogress WHERE work_spec_id IN (", progressById, true);
    }

    private static void fetchInto(SqlConnection connection, String select, CompactMap byId, boolean progress) throws Exception {
        // With no ids it returns before preparing, so no statement or cursor is made.
        if (byId.isEmpty()) {
            return;
        }
        StringBuilder sql = new StringBuilder(select);
        for (int i = 0; i < byId.size(); i++) {
            // One placeholder per id, so three ids give "IN (?,?,?)".
            sql.append(i == 0 ? "?" : ",?");
        }
        SqlStatement statement = connection.prepare(sql.append(')').toString());
        try {
            int index = 1;
            for (Object id : byId.keySet()) {
                // Placeholders are bound in keySet order starting at index 1, which matches the
                // count built above.
                statement.bindText((String) id, index++);
            }
            while (statement.step()) {
                // Column 1 is work_spec_id, which picks the list, so every key must already map to
                // a mutable List.
                List values = (List) byId.get(statement.getText(1));
                // Column 0 is the tag text, or for progress a blob decoded into WorkData.
                values.add(progress ? DataSerializer.fromByteArray(statement.getBlob(0)) : statement.getText(0));
            }
        } finally {
            // Closing in finally means a decoding failure still releases the cursor and reaches
            // the caller unchanged.
            statement.close();
        }
    }
}
