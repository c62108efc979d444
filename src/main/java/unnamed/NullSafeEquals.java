package unnamed;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class NullSafeEquals extends UtilityBase {

    /**
     * Compares two objects which might be null; true when both are the same reference or the first
     * is non-null and equals the second.
     *
     * Equivalent to Objects.equals() from Java 7
     */
    public static boolean equalsNullSafe(@NullableDecl Object first, @NullableDecl Object second) {
        // Two nulls are equal; otherwise a null first argument gives false and a non-null one
        // decides through its own equals.
        return first == second || first != null && first.equals(second);
    }
}
