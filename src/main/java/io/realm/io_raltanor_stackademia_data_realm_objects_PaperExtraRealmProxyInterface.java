/*
 * Accessor pairs for a Realm model with two nullable Integer ids, a String and a Double. The Paper
 * model holds lists of this type.
 */
package io.realm;

public interface io_raltanor_stackademia_data_realm_objects_PaperExtraRealmProxyInterface {
    public Integer realmGet$research_area_id();
    public void realmSet$research_area_id(Integer value);

    public Integer realmGet$subject_id();
    public void realmSet$subject_id(Integer value);

    public String realmGet$topic();
    public void realmSet$topic(String value);

    /**
     * Boxed Double, so a missing score is stored as null rather than zero.
     */
    public Double realmGet$score();
    public void realmSet$score(Double value);

}
