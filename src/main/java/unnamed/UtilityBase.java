package unnamed;

/** Base class of the static helper classes. */
public class UtilityBase {
}
