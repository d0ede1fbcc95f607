package sqlite;

/**
 * A compiled SQL statement.
 */
public interface SupportSQLiteStatement extends SupportSQLiteProgram {
    /**
     * Execute this SQL statement and return the ID of the row inserted due to this call.
     *
     * @return the row ID of the last row inserted.
     */
    long executeInsert();

    /**
     * Execute this SQL statement and return the number of rows affected.
     *
     * @return the number of rows affected by this SQL statement execution.
     */
    int executeUpdateDelete();
}
