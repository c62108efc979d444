package unnamed;

import java.util.LinkedList;
import java.util.List;

public class ActiveSessions {
    /**
     * Changes lock on ActiveSessions.class, but get, indexOf, size and getAll read without the
     * lock, and getAll returns the live list.
     */
    public static final List<Session> sessions = new LinkedList<>();

    public static void add(Session session) {
        synchronized (ActiveSessions.class) {
            sessions.add(session);
        }
    }

    public static void insert(Session session, int position) {
        synchronized (ActiveSessions.class) {
            // position must be between 0 and size(), inclusive.
            sessions.add(position, session);
        }
    }

    public static void destroyAll() {
        synchronized (ActiveSessions.class) {
            // Every stored session must also be a Destroyable; all are destroyed first, then the
            // list is emptied.
            for (Destroyable session : (List<Destroyable>) (List) sessions) session.destroy();
            sessions.clear();
        }
    }

    public static Session get(int position) {
        return sessions.get(position);
    }

    public static int indexOf(Session session) {
        return sessions.indexOf(session);
    }

    public static List<Session> getAll() {
        return sessions;
    }

    public static void remove(Session session) {
        synchronized (ActiveSessions.class) {
            ((Destroyable) session).destroy();
            sessions.remove(session);
        }
    }

    public static int size() {
        return sessions.size();
    }
}
