/*
 * Five nullable Boolean accessor pairs make up this Realm model, which Paper links to as a single
 * object.
 */
package io.realm;

public interface io_raltanor_stackademia_data_realm_objects_PaperSettingsRealmProxyInterface {
    /**
     * Every flag here is boxed, so each field can be true, false or null.
     */
    public Boolean realmGet$no_copy_doi();
    public void realmSet$no_copy_doi(Boolean value);

    public Boolean realmGet$no_institutional_access();
    public void realmSet$no_institutional_access(Boolean value);

    public Boolean realmGet$minimizable();
    public void realmSet$minimizable(Boolean value);

    public Boolean realmGet$append_user_info();
    public void realmSet$append_user_info(Boolean value);

    public Boolean realmGet$no_abstract_header();
    public void realmSet$no_abstract_header(Boolean value);

}
