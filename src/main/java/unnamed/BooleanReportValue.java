/*
 * Report value that hands its boolean to ReportValue unchanged.
 */
package unnamed;

/**
 * A yes/no report value.
 */
public final class BooleanReportValue extends ReportValue {
    public BooleanReportValue(boolean value) {
        super(value);
    }
}
