/*
 * Wraps a String as a report value and adds no behaviour.
 */
package unnamed;

/**
 * A text report value.
 */
public final class StringReportValue extends ReportValue {
    public StringReportValue(String value) {
        super(value);
    }
}
