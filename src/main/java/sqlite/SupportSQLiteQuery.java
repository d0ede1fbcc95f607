package sqlite;

/**
 * A query with typed bindings, run through {@link SupportSQLiteDatabase#query(SupportSQLiteQuery)}.
 */
public interface SupportSQLiteQuery {
    /**
     * @return The SQL query to compile.
     */
    String getSql();

    /**
     * Binds the query's arguments to the given program.
     */
    void bindTo(SupportSQLiteProgram statement);
}
