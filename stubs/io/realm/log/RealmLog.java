// Stand-in for io.realm.log.RealmLog (Realm): the in-memory store writes no log, so the level changes nothing.
package io.realm.log;

public final class RealmLog {

    private RealmLog() {
    }

    /**
     * Ignores level, unlike Realm, which sets the global log level.
     */
    public static void setLevel(int level) {
    }
}
