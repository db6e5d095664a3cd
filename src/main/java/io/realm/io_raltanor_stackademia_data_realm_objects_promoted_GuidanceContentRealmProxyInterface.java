/*
 * Declares Realm getter and setter pairs for one guidance content item: header text and image
 * link, ids tying it to a campaign and a guidance, priority, location, type, title, and the
 * expands, seen, pendingSeen and clicked flags. It links to other stored objects through elements,
 * a list of GuidanceUIElement, and form_config, a single FormConfig.
 */
package io.realm;

import io.raltanor.stackademia.data.realm.objects.promoted.GuidanceUIElement;
import io.raltanor.stackademia.data.realm.objects.promoted.forms.FormConfig;

public interface io_raltanor_stackademia_data_realm_objects_promoted_GuidanceContentRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$header_title();
    public void realmSet$header_title(String value);
    public String realmGet$header_img_url();
    public void realmSet$header_img_url(String value);
    public Integer realmGet$campaign_id();
    public void realmSet$campaign_id(Integer value);
    public Integer realmGet$guidance_id();
    public void realmSet$guidance_id(Integer value);
    public Integer realmGet$priority();
    public void realmSet$priority(Integer value);
    /**
     * updated_date is an Integer, not a Long or a date type, so its range is that of a 32-bit int.
     */
    public Integer realmGet$updated_date();
    public void realmSet$updated_date(Integer value);
    public String realmGet$location();
    public void realmSet$location(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    /**
     * Unlike the primitive lists elsewhere, this list holds linked GuidanceUIElement objects.
     */
    public RealmList<GuidanceUIElement> realmGet$elements();
    public void realmSet$elements(RealmList<GuidanceUIElement> value);
    public Boolean realmGet$expands();
    public void realmSet$expands(Boolean value);
    public Boolean realmGet$seen();
    public void realmSet$seen(Boolean value);
    public Boolean realmGet$pendingSeen();
    public void realmSet$pendingSeen(Boolean value);
    public Boolean realmGet$clicked();
    public void realmSet$clicked(Boolean value);
    public FormConfig realmGet$form_config();
    public void realmSet$form_config(FormConfig value);
}
