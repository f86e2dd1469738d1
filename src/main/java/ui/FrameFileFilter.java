package ui;

import java.io.File;
import java.io.FileFilter;

/**
 * The user frame images of a folder: its PNG files.
 */
public final class FrameFileFilter implements FileFilter {
    @Override
    public final boolean accept(File file) {
        // The check ignores case, so .PNG counts; directories never do.
        return file.isFile() && file.getName().toLowerCase().endsWith(".png");
    }
}
