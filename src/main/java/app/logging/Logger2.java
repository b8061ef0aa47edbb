/*
 * Gates log output behind an enabled flag that starts false, so a LogBackend receives nothing
 * until setEnabled(true) is called on that same instance. Code either constructs its own Logger2
 * around a backend or shares the one getInstance creates on first use, which gets the default
 * backend. The formatted variants skip String.format entirely while disabled.
 */
package app.logging;

import java.util.Locale;

public class Logger2 {

    private final LogBackend backend;

    /**
     * The flag belongs to each instance, not to the class, so enabling one Logger2 leaves any
     * other, including the shared one, silent.
     */
    private boolean enabled = false;

    private static volatile Logger2 instance;

    public Logger2(LogBackend backend) {
        // A null backend becomes LogBackend.defaultBackend(), and the private no-argument
        // constructor relies on this to give the shared instance its backend.
        this.backend = backend == null ? LogBackend.defaultBackend() : backend;
    }

    private Logger2() {
        this(null);
    }

    public static Logger2 getInstance() {
        if (instance == null) {
            synchronized (Logger2.class) {
                // The second check runs under the class lock, because two threads that both saw
                // null at the first check would otherwise each create an instance. Marking the
                // field volatile keeps a thread from seeing a partly built object.
                if (instance == null) {
                    instance = new Logger2();
                }
            }
        }
        return instance;
    }

    public void verbose(String logMessage) {
        if (enabled) {
            backend.verbose(logMessage);
        }
    }

    public void verboseFormatted(String format, Object... args) {
        if (enabled) {
            // Locale.ENGLISH fixes number formatting, so formatting "%.2f" with 1.5 yields "1.50"
            // even on a device whose locale would write "1,50".
            backend.verbose(String.format(Locale.ENGLISH, format, args));
        }
    }

    public void debug(String logMessage) {
        if (enabled) {
            backend.debug(logMessage);
        }
    }

    public void debugFormatted(String format, Object... args) {
        if (enabled) {
            backend.debug(String.format(Locale.ENGLISH, format, args));
        }
    }

    public void info(String logMessage) {
        if (enabled) {
            backend.info(logMessage);
        }
    }

    public void infoFormatted(String format, Object... args) {
        if (enabled) {
            backend.info(String.format(Locale.ENGLISH, format, args));
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void warn(String logMessage) {
        if (enabled) {
            backend.warn(logMessage);
        }
    }

    public void warnFormatted(String format, Object... args) {
        if (enabled) {
            backend.warn(String.format(Locale.ENGLISH, format, args));
        }
    }

    /*
     * Static forms that the app's classes call on this name. They write through the app's log
     * facade (logging.Logger), not through the instance above, so they don't depend on enabled.
     */

    public static void log(String message) {
        logging.Logger.log(message);
    }

    public static void log(String message, Throwable throwable) {
        logging.Logger.log(message, throwable);
    }

    public static void error(String message) {
        logging.Logger.error(message);
    }

    public static void d(String tag, String message) {
        logging.Logger.debug(tag, message);
    }

    /** Leaves the message in the crash reports' log, so a later crash report shows it. */
    public static void breadcrumb(String message) {
        app.logging3.CrashReporter.INSTANCE.log(message);
    }

}
