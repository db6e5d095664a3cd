/*
 * Accessor pairs for a Realm model with a primitive long, a String and a primitive int. Only the
 * String field can be null.
 */
package io.realm;

public interface io_raltanor_stackademia_data_realm_objects_PublisherRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);

    public String realmGet$name();
    public void realmSet$name(String value);

    public int realmGet$updated();
    public void realmSet$updated(int value);

}
