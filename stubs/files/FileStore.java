// Stand-in for Crashlytics' FileStore (not served): the directory it keeps its files in.
package files;

import java.io.File;

public final class FileStore {
    public final File directory;

    public FileStore(File directory) {
        this.directory = directory;
    }
}
