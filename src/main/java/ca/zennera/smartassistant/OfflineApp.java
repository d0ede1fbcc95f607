package ca.zennera.smartassistant;

import android.app.Application;

/**
 * Application class with no members of its own; all behaviour comes from Application.
 */
public final class OfflineApp extends Application {
}
