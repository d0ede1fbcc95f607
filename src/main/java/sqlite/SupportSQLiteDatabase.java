package sqlite;

import android.database.Cursor;
import android.os.CancellationSignal;
import android.util.Pair;

import java.io.Closeable;
import java.util.List;

/**
 * Interface for interaction with a sqlite3 database.
 */
public interface SupportSQLiteDatabase extends Closeable {
    /**
     * Compiles the given SQL statement.
     *
     * @param sql The SQL statement to compile.
     * @return Compiled statement.
     */
    SupportSQLiteStatement compileStatement(String sql);

    /**
     * Begins a transaction.
     */
    void beginTransaction();

    /**
     * Ends the current transaction.
     */
    void endTransaction();

    /**
     * Marks the current transaction as successful.
     */
    void setTransactionSuccessful();

    /**
     * Begins a non-exclusive transaction.
     */
    void beginTransactionNonExclusive();

    /**
     * @return {@code true} if there is an open transaction.
     */
    boolean inTransaction();

    /**
     * Execute given {@code SQL} statement
     *
     * @param sql the sql statement to be executed on this database.
     */
    void execSQL(String sql);

    /**
     * Runs the given SQL query and returns the result as a cursor.
     *
     * @param sql the SQL query to be performed.
     * @return {@link Cursor} over the result set.
     */
    Cursor rawQuery(String sql);

    /**
     * Runs the provided query and returns the result as a cursor.
     *
     * @param query the SQL query to be performed.
     * @return {@link Cursor} over the result set.
     */
    Cursor query(SupportSQLiteQuery query);

    /**
     * Runs the provided query, cancellable through the given signal, and returns the result
     * as a cursor.
     *
     * @param query the SQL query to be performed.
     * @return {@link Cursor} over the result set.
     */
    Cursor queryWithCancellation(SupportSQLiteQuery query, CancellationSignal cancellationSignal);

    /**
     * @return true if the DB is opened
     */
    boolean isOpen();

    /**
     * @return true if the DB is read-only
     */
    boolean isReadOnly();

    /**
     * Returns the path for the database file
     *
     * @return the path for the database.
     */
    String getPath();

    /**
     * Lists the attached databases.
     *
     * @return a list of pairs of database names and their paths.
     */
    List<Pair<String, String>> getAttachedDbs();
}
