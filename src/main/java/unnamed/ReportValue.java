/*
 * Base for report values, holding the wrapped object in a final field.
 */
package unnamed;

/**
 * The value of one report field.
 */
public abstract class ReportValue {
    public final Object value;

    protected ReportValue(Object value) {
        this.value = value;
    }
}
