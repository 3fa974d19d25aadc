package zip;

/**
 * Where a zip file's central directory lies: its offset from the start of the file and its size
 * in bytes, both read from the end of central directory record.
 */
public final class CentralDirectoryInfo {

    public long offset;
    public long size;
}
