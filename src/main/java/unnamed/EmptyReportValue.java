/*
 * Report value holding null; the private constructor keeps EMPTY as the only instance.
 */
package unnamed;

/**
 * The value of a field that has none; one shared instance.
 */
public final class EmptyReportValue extends ReportValue {
    public static final EmptyReportValue EMPTY = new EmptyReportValue();

    private EmptyReportValue() {
        super(null);
    }
}
