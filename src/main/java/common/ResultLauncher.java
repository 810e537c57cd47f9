/*
 * A single method, so a lambda can serve; BaseActivity's launcher sends one permission.
 */
package common;

/**
 * Starts a request registered with {@link BaseActivity#registerForResult}.
 */
public interface ResultLauncher<I> {
    void launch(I input);
}
