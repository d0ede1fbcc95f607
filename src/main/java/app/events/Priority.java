/*
 * Priority levels an Event carries; Event's factories set only DEFAULT or VERY_LOW.
 */
package app.events;

public enum Priority {

    DEFAULT,

    VERY_LOW,

    HIGHEST
}
