/*
 * A single-method callback, so a lambda can serve; BaseActivity passes it the grant flag.
 */
package common;

/**
 * Receives the result of a request started through a {@link ResultLauncher}.
 */
public interface ResultCallback<O> {
    void onResult(O result);
}
