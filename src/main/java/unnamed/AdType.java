/*
 * AdWindowBase picks the value by which constructor runs, and it tells which of that window's two
 * ad fields is non-null.
 */
package unnamed;

/**
 * The kind of native ad an engagement window shows.
 */
public enum AdType {
    VIDEO,
    STATIC
}
