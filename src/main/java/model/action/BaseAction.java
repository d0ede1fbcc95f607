/*
 * Abstract database action carrying lower and upper bounds; subclasses supply apply() to act on a
 * SupportSQLiteDatabase.
 */
package model.action;

import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class BaseAction {
    public int lower;
    public int upper;

    public abstract void apply(SupportSQLiteDatabase database);
}
