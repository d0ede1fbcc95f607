package zip;

/**
 * Metadata of one archive entry; {@link app.archive.ArchiveItem} only keeps a reference to it.
 */
public class EntryMetadata {
}
