package common;

/**
 * The R.id values that screens look up, one field per id, added with the layout that holds it.
 */
public final class ViewIds {
}
