package unnamed;

/**
 * The two targets that the home screen's shortcut buttons reopen: a URL, or the simple name of an
 * activity in the app's activity package. "URL" means nothing has been chosen yet.
 */
public class Shortcuts {
    /**
     * Static fields, so a choice lasts only as long as the process; the tests reset both to "URL".
     */
    public static String first = "URL";
    public static String second = "URL";
}
