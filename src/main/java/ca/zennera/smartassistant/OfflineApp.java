package ca.zennera.smartassistant;

import b1.b_2;

/**
 * Application class with no members of its own; all behaviour comes from b_2.
 */
public final class OfflineApp extends b_2 {
}
