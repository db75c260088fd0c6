package unnamed;

/**
 * The value of a field that has none; one shared instance.
 */
public final class EmptyReportValue extends ReportValue {
    public static final EmptyReportValue EMPTY = new EmptyReportValue();
    public static final EmptyReportValue Companion = EMPTY;

    private EmptyReportValue() {
        super(null);
    }
}
