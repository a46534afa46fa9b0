/*
 * Stand-in for the logging library's switch: it only keeps the flag, as nothing here logs
 * through that library.
 */
package lib.log.config;

public class LogConfig {
    private static boolean enabled;

    public static void setEnabled(boolean enabled) {
        LogConfig.enabled = enabled;
    }
}
