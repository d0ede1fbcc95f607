package collections.sparse;

/**
 * SparseArray mapping integers to Objects. Unlike a normal array of Objects,
 * there can be gaps in the indices. Keys are not boxed and no extra entry
 * object is needed for each mapping.
 *
 * <p>Note that this container keeps its mappings in an array data structure,
 * using a binary search to find keys.</p>
 *
 * <p>Entries marked as deleted are not compacted immediately. The entry can be
 * re-used for the same key, or compacted later in a single step of all deleted
 * entries. This compaction is performed when the array needs to be grown or
 * the map size, keys or values are retrieved.</p>
 *
 * <p>It is possible to iterate over the items in this container using
 * {@link #keyAt(int)} and {@link #valueAt(int)}. Iterating over the keys using
 * <code>keyAt(int)</code> with ascending values of the index will return the
 * keys in ascending order, or the values corresponding to the keys in ascending
 * order in the case of <code>valueAt(int)</code>.</p>
 */
public class SparseIntObjectMap<E> implements Cloneable {
	   
    /**
     * Marker stored in values for a deleted slot. It is compared by identity, so no caller value
     * can equal it. A slot holding it keeps its key but counts as absent.
     */
    private static final Object TOMBSTONE = new Object();
	
    /**
     * True while marked slots may sit among the first count entries. Index-based accessors and
     * size() compact first, so indices agree with each other.
     */
    private boolean garbage = false;

    /**
     * Creates a new SparseArray containing no mappings.
     */
    public SparseIntObjectMap() {
        this(10);
    }

    /**
     * Creates a new SparseArray containing no mappings that will not
     * require any additional memory allocation to store the specified
     * number of mappings.  If you supply an initial capacity of 0, the
     * sparse array will be initialized with a light-weight representation
     * not requiring any additional array allocations.
     */
    public SparseIntObjectMap(int initialCapacity) {
        // Capacity 0 starts with the shared empty arrays. The first insertion then goes through
        // the grow path and allocates.
        if (initialCapacity == 0) {
            keys = ArrayHelpers.EMPTY_INTS;
            values = ArrayHelpers.EMPTY_OBJECTS;
        } else {
            initialCapacity = ArrayHelpers.idealIntArraySize(initialCapacity);
            keys = new int[initialCapacity];
            values = new Object[initialCapacity];
        }
    }

    /**
     * Pack the array, removing deleted slots.
     */
    private void compact() {
        int n = count;
        int[] keys = this.keys;
        Object[] values = this.values;
        int o = 0;
        for (int i=0; i<n; i++) {
            Object val = values[i];
            if (val != TOMBSTONE) {
                if (i != o) {
                    keys[o] = keys[i];
                    values[o] = val;
                    // The vacated slot is nulled so the array keeps no reference beyond the new
                    // count.
                    values[i] = null;  // for GC
                }
                o++;
            }
        }
        garbage = false;
        count = o;
    }

   /*
    * Adds a mapping from the specified key to the specified value,
    * replacing the previous mapping from the specified key if there
    * was one.
    */
    public void append(int key, E value) {
        // The fast path applies only when key is greater than the last stored key. Smaller or
        // equal keys go through put, which keeps the order and replaces duplicates.
        if (count != 0 && key <= keys[count - 1]) {
            put(key, value);
            return;
        }
        // Compacting before growing lets reclaimed slots avoid a new allocation.
        if (garbage && count >= keys.length) {
            compact();
        }
        int pos = count;
        if (pos >= keys.length) {
            int n = ArrayHelpers.idealIntArraySize(pos + 1);
            int[] nkeys = new int[n];
            Object[] nvalues = new Object[n];
            // The full old length is copied, so the first count entries keep their positions.
            System.arraycopy(keys, 0, nkeys, 0, keys.length);
            System.arraycopy(values, 0, nvalues, 0, values.length);
            keys = nkeys;
            values = nvalues;
        }

        keys[pos] = key;
        values[pos] = value;
        count = pos + 1;
    }

    /*
    * Removes all mappings from this SparseArray.
    */
    public void clear() {
        // Values are nulled so they can be collected. Keys are left as they are, since only the
        // first count are ever read.
        int n = count;
        Object[] values = this.values;
        for (int i=0; i<n; i++) {
            values[i] = null;
        }
        count = 0;
        garbage = false;
    }

    /**
     * Creates and returns a copy of this SparseArray.
     */
    @Override
    @SuppressWarnings("MethodDoesntCallSuperMethod")
    public SparseIntObjectMap<E> clone() {
        try {
            @SuppressWarnings("unchecked")
            SparseIntObjectMap<E> clone = (SparseIntObjectMap<E>)super.clone();
            // Both arrays are copied, so clone and original can change independently. The stored
            // values themselves are shared, not copied.
            clone.keys = keys.clone();
            clone.values = values.clone();
            return clone;
        } catch (CloneNotSupportedException cnse) {
            // This cannot happen, since the class implements Cloneable.
            throw new AssertionError(cnse);
        }
    }
    
    /*
     * Gets the Object mapped from the specified key, or <code>null</code> if no such mapping has been made.
     */
     public E get(int key) {
         return getOrDefault(key, null);
     }


   /**
     * Gets the Object mapped from the specified key, or the specified Object if no such mapping has been made.
     * 
    */
    public E getOrDefault(int key, E valueIfKeyNotFound) {
        // Only the first count keys are searched. A negative result means the key is not present.
        int i = ArrayHelpers.binarySearch(keys, count, key);
        // A marked slot still holds its key, so the value has to be checked to report it as
        // absent.
        if (i < 0 || values[i] == TOMBSTONE) {
            return valueIfKeyNotFound;
        } else {
            return (E) values[i];
        }
    }
    
   /**
    * Returns the index of the first mapping whose value is the specified
    * object (compared by identity), or -1 if there is none.
    */
   public int indexOfValue(E value) {
       // Compacting first makes the returned index match keyAt and valueAt. Values are compared
       // with ==, not equals.
       if (garbage) {
           compact();
       }

       for (int i = 0; i < count; i++) {
           if (values[i] == value) {
               return i;
           }
       }
       return -1;
   }
   
    /*
     * Given an index in the range <code>0...size()-1</code>, returns the key from the <code>index</code>th key-value mapping that this
     * SparseArray stores.
     * 
     * <p>The keys corresponding to indices in ascending order are guaranteed to be in ascending order, e.g., <code>keyAt(0)</code> will return the smallest key
     * and <code>keyAt(size()-1)</code> will return the largest key.</p>
     */
    public int keyAt(int index) {
        if (garbage) {
            compact();
        }
        // index must be in 0..size()-1.
        return keys[index];
    }

    /*
     * Adds a mapping from the specified key to the specified value, replacing the previous mapping from the specified key if there was one.
     */
    public void put(int key, E value) {
        int i = ArrayHelpers.binarySearch(keys, count, key);

        // An existing key is overwritten in place. A marked slot with this key becomes live again.
        if (i >= 0) {
            values[i] = value;
        }
        else {
            // ~i is the insertion point that keeps keys sorted.
            i = ~i;

            // The slot at the insertion point lies between a smaller key and a larger one, so
            // reusing it keeps the keys sorted without shifting.
            if (i < count && values[i] == TOMBSTONE) {
                keys[i] = key;
                values[i] = value;
                return;
            }

            // Compaction happens only when full, because it moves entries and makes i stale.
            if (garbage && count >= keys.length) {
                compact();

                // Search again because indices may have changed.
                i = ~ArrayHelpers.binarySearch(keys, count, key);
            }

            if (count >= keys.length) {
                int n = ArrayHelpers.idealIntArraySize(count + 1);
                int[] nkeys = new int[n];
                Object[] nvalues = new Object[n];

                System.arraycopy(keys, 0, nkeys, 0, keys.length);
                System.arraycopy(values, 0, nvalues, 0, values.length);

                keys = nkeys;
                values = nvalues;
            }

            // Shifts the tail right by one to open slot i. System.arraycopy handles the
            // overlapping ranges.
            if (count - i != 0) {
                System.arraycopy(keys, i, keys, i + 1, count - i);
                System.arraycopy(values, i, values, i + 1, count - i);
            }

            keys[i] = key;
            values[i] = value;
            count++;
        }
    }

    /*
     * Returns the number of key-value mappings that this SparseArray currently stores.
     */
    public int size() {
        if (garbage) {
            compact();
        }
        return count;
    }

    @SuppressWarnings("unchecked")
    public E valueAt(int index) {
        if (this.garbage) {
            compact();
        }
        return (E) this.values[index];
    }

    public String toString() {
        // size() compacts, so count below holds live entries only.
        if (size() <= 0) {
            return "{}";
        }

        // About 28 characters per entry; this only sets the initial buffer size.
        StringBuilder buffer = new StringBuilder(this.count * 28);
        buffer.append('{');
        for (int i = 0; i < this.count; i++) {
            if (i > 0) {
                buffer.append(", ");
            }
            int key = keyAt(i);
            buffer.append(key);
            buffer.append('=');
            E value = valueAt(i);
            // Prevents endless recursion when the map contains itself as a value.
            if (value != this) {
                buffer.append(value);
            } else {
                buffer.append("(this Map)");
            }
        }
        buffer.append('}');
        return buffer.toString();
    }
    
    private int[] keys;
    private Object[] values;
    private int count;	
}
