package sqlite;

/**
 * A basic implementation of SupportSQLiteQuery.
 */
public final class SimpleSQLiteQuery implements SupportSQLiteQuery {
    //适用于获取已有sql及参数 配合SupportSQLiteStatement 使用的信息载体
    private final String sql;
    private final Object[] bindArgs;

    /**
     * Constructs a new simple query with sql only.
     *
     * @param sql The SQL query.
     */
    public SimpleSQLiteQuery(String sql) {
        // A null argument array means nothing is bound; bindArguments returns at once for it.
        this(sql, null);
    }

    /**
     * Constructs a new simple query with sql query and its bind arguments.
     *
     * @param sql      The SQL query.
     * @param bindArgs The bind arguments, can contain {@code null} values,
     *                 {@code byte[]}, {@link String}, {@link Long}, {@link Double}.
     */
    public SimpleSQLiteQuery(String sql, Object[] bindArgs) {
        this.sql = sql;
        // The array is kept as given, not copied, so later changes by the caller show up when
        // bindTo runs.
        this.bindArgs = bindArgs;
    }

    /**
     * Bind the arguments to the given program based on their type.
     *
     * @param program The program to which the arguments should be bound.
     * @param bindArgs The bind arguments, it can contain {@code null} values,
     *                 {@code byte[]}, {@link String}, {@link Long}, {@link Double}.
     */
    public static void bindArguments(SupportSQLiteProgram program, Object[] bindArgs) {
        if (bindArgs == null) {
            return;
        }
        // Argument i goes to placeholder i + 1, so {"a", 5L} binds "a" to ?1 and 5 to ?2.
        for (int i = 0, size = bindArgs.length; i < size; i++) {
            Object arg = bindArgs[i];
            bindArgument(program, i + 1 /* bind args are 1-based */, arg);
        }
    }

    /**
     * Float widens to double and Integer, Short and Byte widen to long; Boolean is stored as 1 or
     * 0. Any other type throws IllegalArgumentException.
     */
    private static void bindArgument(SupportSQLiteProgram program, final int index, Object arg) {
        if (arg == null) {
            program.bindNull(index);
        } else if (arg instanceof byte[]) {
            program.bindBlob(index, (byte[]) arg);
        } else if (arg instanceof Float) {
            program.bindDouble(index, (Float) arg);
        } else if (arg instanceof Double) {
            program.bindDouble(index, (Double) arg);
        } else if (arg instanceof Long) {
            program.bindLong(index, (Long) arg);
        } else if (arg instanceof Integer) {
            program.bindLong(index, (Integer) arg);
        } else if (arg instanceof Short) {
            program.bindLong(index, (Short) arg);
        } else if (arg instanceof Byte) {
            program.bindLong(index, (Byte) arg);
        } else if (arg instanceof String) {
            program.bindString(index, (String) arg);
        } else if (arg instanceof Boolean) {
            Boolean bool = (Boolean) arg;
            program.bindLong(index, bool ? 1 : 0);
        } else {
            // The message omits boolean even though the branch above accepts it.
            throw new IllegalArgumentException("Cannot bind " + arg + " at index " + index
                    + " Supported types: null, byte[], float, double, long, int, short, byte,"
                    + " string");
        }
    }

    @Override
    public String getSql() {
        return sql;
    }

    @Override
    public void bindTo(SupportSQLiteProgram statement) {
        bindArguments(statement, bindArgs);
    }
}
