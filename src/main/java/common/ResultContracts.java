package common;

/**
 * The kinds of request {@link BaseActivity#registerForResult} takes.
 */
public final class ResultContracts {

    /**
     * Asks for one runtime permission; the result is whether it was granted.
     */
    public static final class PermissionRequest {
    }
}
