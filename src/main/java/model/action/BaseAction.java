package model.action;

import sqlite.g_2;

public abstract class BaseAction {
    public int lower;
    public int upper;

    /**
     * Concrete actions implement apply. lower and upper are public and unchecked.
     */
    public abstract void apply(g_2 database);
}
