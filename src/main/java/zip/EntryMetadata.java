package zip;

import java.util.zip.ZipEntry;

/**
 * Metadata of one archive entry; {@link app.archive.ArchiveItem} keeps it and answers it as its
 * zip entry.
 */
public class EntryMetadata extends ZipEntry {
    public EntryMetadata(String name) {
        super(name);
    }
}
