package app.device;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Pattern;

/**
 * Accepts the per-CPU folders of /sys/devices/system/cpu: cpu0, cpu1, ...
 */
public final class CpuFolderFilter implements FileFilter {
    private static final Pattern CPU_FOLDER = Pattern.compile("cpu[0-9]+");

    @Override
    public boolean accept(File file) {
        return CPU_FOLDER.matcher(file.getName()).matches();
    }
}
