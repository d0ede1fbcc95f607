/*
 * Checks a map from int keys to objects kept in key order: puts starting from capacity 0 keep keys
 * ascending and replace the value of a repeated key, a missing key gives null or the default,
 * append falls back to ordered insertion when a key is out of order, and a clone keeps its
 * contents after the original is cleared.
 */
package collections.sparse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class SparseIntObjectMapTest {
    @Test
    public void putKeepsKeysSortedAndGrowsFromEmpty() {
        SparseIntObjectMap<String> map = new SparseIntObjectMap<>(0);
        // Puts 40, 38, … down to 2 in descending order, twenty keys, so each one goes in ahead of
        // the others; with 7 added and 40 replaced, the size becomes 21.
        for (int k = 40; k > 0; k -= 2) {
            map.put(k, "v" + k);
        }
        map.put(7, "seven");
        map.put(40, "forty");
        assertEquals(21, map.size());
        for (int i = 1; i < map.size(); i++) {
            assertEquals(true, map.keyAt(i - 1) < map.keyAt(i));
        }
        assertEquals("seven", map.get(7));
        assertEquals("forty", map.get(40));
        assertNull(map.get(5));
        assertEquals("none", map.getOrDefault(5, "none"));
        // In sorted order the keys begin 2, 4, 6, 7, so the value stored under 7 is at index 3.
        assertEquals(map.indexOfValue(map.get(7)), 3);
    }

    @Test
    public void appendOutOfOrderGoesThroughPutAndCloneIsIndependent() {
        SparseIntObjectMap<String> map = new SparseIntObjectMap<>();
        map.append(5, "a");
        map.append(3, "b");
        map.append(5, "c");
        // Key 3, appended after 5, still ends up first, and the second append of 5 replaces "a".
        assertEquals("{3=b, 5=c}", map.toString());
        SparseIntObjectMap<String> copy = map.clone();
        copy.put(9, "d");
        map.clear();
        assertEquals(0, map.size());
        assertEquals("{}", map.toString());
        assertEquals("{3=b, 5=c, 9=d}", copy.toString());
    }
}
