/*
 * Empty interface used as the declared type of the input panel's chatActivity field.
 */
package app.chat.input;

public interface Placeholder {
}
