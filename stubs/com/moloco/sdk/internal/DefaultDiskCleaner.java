// Stand-in for the Moloco SDK's media cache cleaner: it deletes a folder's oldest files until the rest fit the limit.
package com.moloco.sdk.internal;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

public class DefaultDiskCleaner implements DiskCleaner {
    public final File folder;
    public final long limitBytes;

    public DefaultDiskCleaner(File folder, long limitBytes) {
        this.folder = folder;
        this.limitBytes = limitBytes;
    }

    public void cleanUp() {
        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        long total = 0;
        for (File file : files) {
            total += file.length();
        }
        for (int i = 0; i < files.length && total > limitBytes; i++) {
            total -= files[i].length();
            files[i].delete();
        }
    }
}
