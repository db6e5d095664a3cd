/*
 * Declares Realm accessor pairs for one guidance UI element: its Integer id, strings for type,
 * product id, action, links and content description, and content_ids, a list of long values.
 */
package io.realm;

public interface io_raltanor_stackademia_data_realm_objects_promoted_GuidanceUIElementRealmProxyInterface {
    public Integer realmGet$id();
    public void realmSet$id(Integer value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$product_id();
    public void realmSet$product_id(String value);
    public String realmGet$action();
    public void realmSet$action(String value);
    public String realmGet$url();
    public void realmSet$url(String value);
    public String realmGet$image_url();
    public void realmSet$image_url(String value);
    public String realmGet$content_description();
    public void realmSet$content_description(String value);
    /**
     * content_ids stores plain longs, not links to other stored objects.
     */
    public RealmList<Long> realmGet$content_ids();
    public void realmSet$content_ids(RealmList<Long> value);
}
