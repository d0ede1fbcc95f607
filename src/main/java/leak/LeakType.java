package leak;

/**
 * The shape of the damage that leaks.
 */
public enum LeakType {
    /**
     * Gson stores reports by constant name, so renaming one drops saved choices.
     */
    HOLE,
    GAP,
    FRACTURE,
    CRUSHED,
    OTHER
}
