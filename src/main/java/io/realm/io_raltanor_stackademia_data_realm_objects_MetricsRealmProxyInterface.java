/*
 * Getter and setter contract for the three nullable counts; the helpers cast both plain Metrics
 * objects and proxies to it to read and write values.
 */
package io.realm;

public interface io_raltanor_stackademia_data_realm_objects_MetricsRealmProxyInterface {
    public Integer realmGet$selected_count();
    public void realmSet$selected_count(Integer value);
    public Integer realmGet$bookmarked_count();
    public void realmSet$bookmarked_count(Integer value);
    public Integer realmGet$viewed_count();
    public void realmSet$viewed_count(Integer value);
}
