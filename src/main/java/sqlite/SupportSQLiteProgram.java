package sqlite;

import java.io.Closeable;

/**
 * A program to which values can be bound.
 */
public interface SupportSQLiteProgram extends Closeable {

    /**
     * Bind a NULL value to this statement.
     *
     * @param index The 1-based index to the parameter to bind null to
     */
    void bindNull(int index);

    /**
     * Binds a long value to this statement.
     *
     * @param index The 1-based index to the parameter to bind
     * @param value The value to bind
     */
    void bindLong(int index, long value);

    /**
     * Binds a double value to this statement.
     *
     * @param index The 1-based index to the parameter to bind
     * @param value The value to bind
     */
    void bindDouble(int index, double value);

    /**
     * Binds a String value to this statement.
     *
     * @param index The 1-based index to the parameter to bind
     * @param value The value to bind
     */
    void bindString(int index, String value);

    /**
     * Binds a byte[] value to this statement.
     *
     * @param index The 1-based index to the parameter to bind
     * @param value The value to bind
     */
    void bindBlob(int index, byte[] value);

}
