/*
 * Keeps one shared, ordered list of Session objects; each static method locks on the class object,
 * so threads see one consistent list, and removal calls destroy on a session before dropping it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class ActiveSessions {
    /**
     * Reads and changes lock on ActiveSessions.class, and getAll returns a copy taken under the
     * lock.
     */
    public static final List<Session> sessions = new LinkedList<>();

    public static void add(Session session) {
        synchronized (ActiveSessions.class) {
            sessions.add(session);
        }
    }

    public static void insert(Session session, int position) {
        synchronized (ActiveSessions.class) {
            // Position must lie from 0 to size inclusive, or LinkedList throws
            // IndexOutOfBoundsException.
            sessions.add(position, session);
        }
    }

    public static void destroyAll() {
        synchronized (ActiveSessions.class) {
            // All sessions are destroyed first, then the list is emptied.
            for (Session session : sessions) session.destroy();
            sessions.clear();
        }
    }

    public static Session get(int position) {
        synchronized (ActiveSessions.class) {
            return sessions.get(position);
        }
    }

    public static int indexOf(Session session) {
        synchronized (ActiveSessions.class) {
            return sessions.indexOf(session);
        }
    }

    public static List<Session> getAll() {
        synchronized (ActiveSessions.class) {
            // The ArrayList snapshot can be iterated without the lock; later list changes don't
            // reach it.
            return new ArrayList<>(sessions);
        }
    }

    public static void remove(Session session) {
        synchronized (ActiveSessions.class) {
            session.destroy();
            // Removes only the first equal entry, since add allows duplicates; destroy above runs
            // even if the session was absent.
            sessions.remove(session);
        }
    }

    public static int size() {
        synchronized (ActiveSessions.class) {
            return sessions.size();
        }
    }
}
