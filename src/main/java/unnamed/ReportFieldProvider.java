/*
 * Subclasses answer getValue for the fields given to the constructor, which are stored as the
 * varargs array itself. Passing no fields gives an empty array.
 */
package unnamed;

/**
 * Supplies the values of the report fields it lists.
 */
public abstract class ReportFieldProvider {
    public final ReportField[] fields;

    public ReportFieldProvider(ReportField... fields) {
        this.fields = fields;
    }

    public abstract ReportValue getValue(ReportField reportField);
}
