/*
 * Empty FileProvider subclass, a distinct class to declare as its own provider.
 */
package ca.zennera.smartassistant.providers;

import androidx.core.content.FileProvider;

public class myFileProvider extends FileProvider {
}
