/*
 * Declares a getter and setter pair, named realmGet$ and realmSet$, for each stored field of an
 * audience user record, so the Realm library can read and write these fields through one contract.
 * Every pair uses the same type for what it returns and what it accepts.
 */
package io.realm;

public interface io_raltanor_stackademia_data_realm_objects_promoted_AudienceUserRealmProxyInterface {
    /**
     * The user id is a primitive int, so unlike the boxed fields below it can never hold null.
     */
    public int realmGet$user_id();
    public void realmSet$user_id(int value);
    public Integer realmGet$country_id();
    public void realmSet$country_id(Integer value);
    public Integer realmGet$occupation_id();
    public void realmSet$occupation_id(Integer value);
    public Integer realmGet$university_id();
    public void realmSet$university_id(Integer value);
    public String realmGet$first_active();
    public void realmSet$first_active(String value);
    public String realmGet$last_active();
    public void realmSet$last_active(String value);
    public Integer realmGet$feed_impressions_30_days();
    public void realmSet$feed_impressions_30_days(Integer value);
    public Boolean realmGet$is_verified();
    public void realmSet$is_verified(Boolean value);
    public Boolean realmGet$is_published();
    public void realmSet$is_published(Boolean value);
    /**
     * These list fields hold plain strings, integers and longs, not links to other stored objects.
     */
    public RealmList<String> realmGet$keywords();
    public void realmSet$keywords(RealmList<String> value);
    public RealmList<String> realmGet$topics();
    public void realmSet$topics(RealmList<String> value);
    public RealmList<Integer> realmGet$research_area_ids();
    public void realmSet$research_area_ids(RealmList<Integer> value);
    public RealmList<Integer> realmGet$subject_ids();
    public void realmSet$subject_ids(RealmList<Integer> value);
    public RealmList<Long> realmGet$journal_ids();
    public void realmSet$journal_ids(RealmList<Long> value);
}
