/*
 * Pairs a zip file with one of its entries; the constructor stores that entry in both entry and
 * info, so both getters return the same object.
 */
package app.archive;

import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class ArchiveItem {
    private ZipEntry entry;
    private ZipFile source;
    private ZipEntry info;

    public ArchiveItem(ZipFile source, ZipEntry info) {
        this.source = source;
        this.info = info;
        this.entry = info;
    }

    ZipFile getSource() {
        return source;
    }

    ZipEntry getInfo() {
        return info;
    }

    ZipEntry getEntry() {
        return entry;
    }
}
