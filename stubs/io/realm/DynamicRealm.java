// Stand-in for io.realm.DynamicRealm (Realm): what a RealmMigration is given. The in-memory store
// never migrates (it starts empty at the configured version), so this realm has a schema and no objects.
package io.realm;

import java.util.ArrayList;

public class DynamicRealm {

    private final RealmSchema schema = new RealmSchema();

    public RealmSchema getSchema() {
        return schema;
    }

    public RealmQuery<DynamicRealmObject> where(String className) {
        return new RealmQuery<>(null, null, ArrayList::new);
    }

    /**
     * Does nothing with the name, unlike Realm, which deletes every object of that class.
     */
    public void delete(String className) {
    }
}
