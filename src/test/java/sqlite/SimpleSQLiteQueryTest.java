/*
 * Checks how a query binds its arguments, using a program that records each bind call. Each Java
 * type is expected to map to one bind method at a 1-based index, a query without arguments makes
 * no calls, and an unsupported type throws.
 */
package sqlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class SimpleSQLiteQueryTest {
    private static final class Recorder implements SupportSQLiteProgram {
        final List<String> calls = new ArrayList<>();
        public void bindNull(int i) { calls.add(i + ":null"); }
        public void bindLong(int i, long v) { calls.add(i + ":long " + v); }
        public void bindDouble(int i, double v) { calls.add(i + ":double " + v); }
        public void bindString(int i, String v) { calls.add(i + ":string " + v); }
        /**
         * Records only the blob length, because a byte array's toString does not show its
         * contents.
         */
        public void bindBlob(int i, byte[] v) { calls.add(i + ":blob " + v.length); }
        public void close() { }
    }

    @Test
    public void bindsEachTypeAtItsOneBasedIndex() {
        Recorder r = new Recorder();
        // Here the float widens to double 1.5, the int, short and byte go through bindLong, and
        // true is bound as long 1.
        new SimpleSQLiteQuery("SELECT ?", new Object[]{null, new byte[2], 1.5f, 2.5, 3L, 4, (short) 5, (byte) 6, "x", true})
                .bindTo(r);
        assertEquals(List.of("1:null", "2:blob 2", "3:double 1.5", "4:double 2.5", "5:long 3", "6:long 4",
                "7:long 5", "8:long 6", "9:string x", "10:long 1"), r.calls);
        Recorder none = new Recorder();
        new SimpleSQLiteQuery("SELECT 1").bindTo(none);
        assertEquals(0, none.calls.size());
        assertThrows(IllegalArgumentException.class,
                () -> SimpleSQLiteQuery.bindArguments(new Recorder(), new Object[]{new Object()}));
    }
}
