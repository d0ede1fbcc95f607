package app.archive;

import java.util.zip.ZipEntry;

import zip.ArchiveFile;
import zip.EntryMetadata;

public final class ArchiveItem {
    private ZipEntry entry;
    private ArchiveFile source;
    private EntryMetadata info;

    /**
     * Keeps the given archive and metadata as passed; neither argument is checked for null.
     */
    public ArchiveItem(ArchiveFile source, EntryMetadata info) {
        this.source = source;
        this.info = info;
        this.entry = info;
    }

    ArchiveFile getSource() {
        return source;
    }

    EntryMetadata getInfo() {
        return info;
    }

    ZipEntry getEntry() {
        return entry;
    }
}
