/*
 * Accessor pairs for a Realm model holding a nullable Boolean, a String and a link to a Settings
 * object.
 */
package io.realm;

import io.raltanor.stackademia.data.realm.objects.Settings;

public interface io_raltanor_stackademia_data_realm_objects_PreferenceRealmProxyInterface {
    public Boolean realmGet$enabled();
    public void realmSet$enabled(Boolean value);

    public String realmGet$name();
    public void realmSet$name(String value);

    /**
     * A link to one Settings object, which may be null.
     */
    public Settings realmGet$settings();
    public void realmSet$settings(Settings value);

}
