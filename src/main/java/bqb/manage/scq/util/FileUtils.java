package bqb.manage.scq.util;

import java.io.File;

public class FileUtils {

    /**
     * Creates the folder and any missing parents; an existing folder is left as it is.
     */
    public static void createDir(String dirPath) {
        new File(dirPath).mkdirs();
    }
}
