/*
 * Empty marker interface with no methods.
 */
package app.beauty.tab;

public interface TabCallback {
}
