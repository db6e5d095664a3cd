/*
 * Two nullable accessor pairs, an Integer and a String, for the Realm model the Paper model lists.
 */
package io.realm;

public interface io_raltanor_stackademia_data_realm_objects_PaperFilterMinimalRealmProxyInterface {
    public Integer realmGet$id();
    public void realmSet$id(Integer value);

    public String realmGet$name();
    public void realmSet$name(String value);

}
