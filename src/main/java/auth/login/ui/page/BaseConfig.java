/*
 * Declares an empty abstract base type with no members or behaviour.
 */
package auth.login.ui.page;

public abstract class BaseConfig {
}
