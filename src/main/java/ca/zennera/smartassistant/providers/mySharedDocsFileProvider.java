/*
 * Another empty FileProvider subclass, declarable as a provider separate from myFileProvider.
 */
package ca.zennera.smartassistant.providers;

import androidx.core.content.FileProvider;

public class mySharedDocsFileProvider extends FileProvider {
}
