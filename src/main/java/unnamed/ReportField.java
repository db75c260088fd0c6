/*
 * Enumerates the fields a crash report can carry; report field providers list which of them they
 * fill.
 */
package unnamed;

/**
 * The fields of a crash report.
 */
public enum ReportField {
    REPORT_ID,
    APP_VERSION,
    AI5,
    ANDROID_VERSION,
    BRAND,
    PRODUCT,
    PHONE_MODEL,
    STACK_TRACE,
    SDK_V,
    SDK_N,
    CRASH_DATE,
    THREAD,
    IS_NON_FATAL,
    TAG,
    CUSTOM_DATA,
    PLATFORM
}
