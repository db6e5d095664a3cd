// Stand-in for io.realm.RealmMigration (Realm). The in-memory store starts empty at the configured
// version, so it never has an older schema to migrate.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
