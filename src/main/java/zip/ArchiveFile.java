package zip;

/**
 * An archive that an {@link app.archive.ArchiveItem} comes from; ArchiveItem only keeps a
 * reference to it.
 */
public class ArchiveFile {
}
