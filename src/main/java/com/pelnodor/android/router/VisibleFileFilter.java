package com.pelnodor.android.router;

import java.io.File;
import java.io.FileFilter;

/**
 * Accepts regular files only. Directories and names starting with a dot are skipped.
 */
final class VisibleFileFilter implements FileFilter {

    @Override
    public boolean accept(File file) {
        String fileName = file.getName();
        return file.isFile() && !fileName.startsWith(".");
    }
}
