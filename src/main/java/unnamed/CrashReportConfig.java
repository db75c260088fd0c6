package unnamed;

/**
 * Settings of the crash report; the log path does not depend on them.
 */
public class CrashReportConfig {
}
