// Stand-in for io.realm.RealmConfiguration (Realm): names the in-memory store an instance opens.
package io.realm;

public class RealmConfiguration {

    private final String name;

    private RealmConfiguration(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** There is no file: the path is the store's name. */
    public String getPath() {
        return name;
    }

    public static class Builder {

        private final String name = "default.realm";

        /** The store is created at the configured version, so there is nothing to migrate. */
        public Builder schemaVersion(long schemaVersion) {
            return this;
        }

        /**
         * The migration is never called here.
         */
        public Builder migration(RealmMigration migration) {
            return this;
        }

        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(name);
        }
    }
}
