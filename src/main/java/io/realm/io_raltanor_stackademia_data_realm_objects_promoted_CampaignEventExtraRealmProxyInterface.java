/*
 * Declares Realm accessor pairs for the two string fields, id and product_id, of a campaign event
 * extra.
 */
package io.realm;

public interface io_raltanor_stackademia_data_realm_objects_promoted_CampaignEventExtraRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$product_id();
    public void realmSet$product_id(String value);
}
