/*
 * Callbacks that BrowserActivity passes to each WhitelistItemHolder row it builds.
 */
package unnamed;

public interface WhitelistListener {
    void onSessionSelected(Session session);

    void onListChanged();

    void onSessionRemoved(Session session);
}
