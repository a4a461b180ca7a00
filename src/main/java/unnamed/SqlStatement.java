/*
 * Runs one SQL query lazily over a cursor. Text arguments are bound by position, the first step
 * runs the query with them, later steps walk the rows, and close releases the cursor. All binding
 * must happen before the first step.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public final class SqlStatement {
    public final SQLiteDatabase database;
    public final String sql;
    public final ArrayList arguments = new ArrayList<>();
    public Cursor cursor;

    public SqlStatement(SQLiteDatabase database, String sql) {
        this.database = database;
        this.sql = sql;
    }

    /** Indexes start at 1, as in SQL placeholders. */
    public final void bindText(String value, int index) {
        // Pads with nulls so that a later index can be bound first; binding index 3 on an empty
        // list gives [null, null, value].
        while (this.arguments.size() < index) {
            this.arguments.add(null);
        }
        this.arguments.set(index - 1, value);
    }

    /** The first step runs the query; each step moves to the next row. */
    public final boolean step() {
        if (this.cursor == null) {
            // The arguments are fixed here, so bindings made after the first step don't change
            // this cursor.
            this.cursor = this.database.rawQuery(this.sql, (String[]) this.arguments.toArray(new String[0]));
        }
        return this.cursor.moveToNext();
    }

    /** Goes back before the first row, so the next step reads the same rows again. */
    public final void reset() {
        if (this.cursor != null) {
            // reset does not rerun the query, so the rows still reflect the arguments bound before
            // the first step.
            this.cursor.moveToPosition(-1);
        }
    }

    public final String getText(int column) {
        // The getters read the current row, so they need a preceding step that returned true.
        return this.cursor.getString(column);
    }

    public final long getLong(int column) {
        return this.cursor.getLong(column);
    }

    public final byte[] getBlob(int column) {
        return this.cursor.getBlob(column);
    }

    public final void close() {
        // A statement that never stepped has no cursor and nothing to close.
        if (this.cursor != null) {
            this.cursor.close();
        }
    }
}
