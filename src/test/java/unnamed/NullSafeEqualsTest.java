/*
 * Checks equalsNullSafe: two nulls are equal, a single null is not, and non-null values compare by
 * equals, so a separate String copy still matches.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class NullSafeEqualsTest {
    @Test
    public void nullsAndEquality() {
        assertTrue(NullSafeEquals.equalsNullSafe(null, null));
        assertFalse(NullSafeEquals.equalsNullSafe(null, "a"));
        assertFalse(NullSafeEquals.equalsNullSafe("a", null));
        assertTrue(NullSafeEquals.equalsNullSafe("a", new String("a")));
        assertFalse(NullSafeEquals.equalsNullSafe("a", "b"));
    }
}
