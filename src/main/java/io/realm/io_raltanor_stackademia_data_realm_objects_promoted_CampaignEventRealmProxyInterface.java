/*
 * Declares Realm accessor pairs for a campaign event's fields, where event_data links to a stored
 * CampaignEventExtra object rather than holding a plain value.
 */
package io.realm;

import io.raltanor.stackademia.data.realm.objects.promoted.CampaignEventExtra;

public interface io_raltanor_stackademia_data_realm_objects_promoted_CampaignEventRealmProxyInterface {
    /**
     * Every field here has a reference type, so null is a possible value for each.
     */
    public String realmGet$id();
    public void realmSet$id(String value);
    public Long realmGet$event_timestamp();
    public void realmSet$event_timestamp(Long value);
    public CampaignEventExtra realmGet$event_data();
    public void realmSet$event_data(CampaignEventExtra value);
    public Integer realmGet$event_type_id();
    public void realmSet$event_type_id(Integer value);
    public Integer realmGet$campaign_id();
    public void realmSet$campaign_id(Integer value);
}
