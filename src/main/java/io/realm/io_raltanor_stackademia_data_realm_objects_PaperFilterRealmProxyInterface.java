/*
 * Accessor pairs for a Realm model that mixes scalar fields with two lists of Terms objects.
 * Primitive booleans are non-null columns, while the boxed Boolean and Integer fields accept null.
 */
package io.realm;

import io.raltanor.stackademia.data.realm.objects.Terms;

public interface io_raltanor_stackademia_data_realm_objects_PaperFilterRealmProxyInterface {
    public boolean realmGet$pendingDeletion();
    public void realmSet$pendingDeletion(boolean value);

    public Integer realmGet$id();
    public void realmSet$id(Integer value);

    public String realmGet$name();
    public void realmSet$name(String value);

    public Integer realmGet$sort_index();
    public void realmSet$sort_index(Integer value);

    /**
     * A RealmList holds links to Terms objects. The same Terms type backs both this list and the
     * one below.
     */
    public RealmList<Terms> realmGet$terms();
    public void realmSet$terms(RealmList<Terms> value);

    public RealmList<Terms> realmGet$excludes();
    public void realmSet$excludes(RealmList<Terms> value);

    /**
     * Boxed Boolean, so unlike the primitive flags after it, it has a third state, null.
     */
    public Boolean realmGet$new_papers();
    public void realmSet$new_papers(Boolean value);

    public boolean realmGet$all_journals();
    public void realmSet$all_journals(boolean value);

    public boolean realmGet$open_only();
    public void realmSet$open_only(boolean value);

    public String realmGet$user_id();
    public void realmSet$user_id(String value);

}
