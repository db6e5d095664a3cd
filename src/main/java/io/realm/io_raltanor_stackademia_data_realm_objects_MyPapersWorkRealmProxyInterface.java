/*
 * Declares the accessor pairs for one Realm model type: each persisted field gets a realmGet$
 * reader and a realmSet$ writer. Realm's proxy for the model implements them, so a managed object
 * reads and writes its database row instead of a plain Java field.
 */
package io.realm;

public interface io_raltanor_stackademia_data_realm_objects_MyPapersWorkRealmProxyInterface {
    /**
     * The only primitive field here, so it can never hold null. Every boxed Integer or String
     * field below may be null.
     */
    public int realmGet$id();
    public void realmSet$id(int value);

    public Integer realmGet$paper_id();
    public void realmSet$paper_id(Integer value);

    public String realmGet$title();
    public void realmSet$title(String value);

    public String realmGet$type();
    public void realmSet$type(String value);

    public Integer realmGet$cited_count();
    public void realmSet$cited_count(Integer value);

    public Integer realmGet$view_count();
    public void realmSet$view_count(Integer value);

    public Integer realmGet$journal_id();
    public void realmSet$journal_id(Integer value);

    public String realmGet$journal_name();
    public void realmSet$journal_name(String value);

    public Integer realmGet$created_date();
    public void realmSet$created_date(Integer value);

    public String realmGet$doi();
    public void realmSet$doi(String value);

}
