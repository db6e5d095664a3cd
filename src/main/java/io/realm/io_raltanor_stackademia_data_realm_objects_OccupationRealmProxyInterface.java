/*
 * Three nullable accessor pairs, an Integer, a String and another Integer, form the persisted
 * shape of this Realm model through realmGet$ and realmSet$.
 */
package io.realm;

public interface io_raltanor_stackademia_data_realm_objects_OccupationRealmProxyInterface {
    public Integer realmGet$id();
    public void realmSet$id(Integer value);

    public String realmGet$name();
    public void realmSet$name(String value);

    public Integer realmGet$sort_index();
    public void realmSet$sort_index(Integer value);

}
