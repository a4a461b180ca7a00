/*
 * Wraps an SQLiteDatabase; prepare only records the SQL, which first runs when the statement
 * steps.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public final class SqlConnection {
    public final SQLiteDatabase database;

    public SqlConnection(SQLiteDatabase database) {
        this.database = database;
    }

    public final SqlStatement prepare(String sql) {
        return new SqlStatement(this.database, sql);
    }
}
