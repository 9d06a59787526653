/*
 * A ZIP record holding the disk numbers plus the central directory's size and offset, tagged with
 * the end-of-central-directory signature.
 */
package unnamed;

public class EndOfCentralDirectoryRecord extends ZipRecord {

    public int diskNumber;

    public int centralDirectoryDisk;

    public long centralDirectorySize;

    public long centralDirectoryOffset;

    public EndOfCentralDirectoryRecord() {
        super(4);
        signature = ZipConstants.END_OF_CENTRAL_DIRECTORY;
    }
}
