/*
 * Accessor pairs for the Paper Realm model, the widest type in this set. Besides scalar columns it
 * links to single objects (Metrics, Media, Journal, PaperSettings, ActionButton) and to lists of
 * PaperExtra, PaperFilterMinimal and plain Strings. Primitive int, long and boolean fields can
 * never be null, while boxed Long and every String or object link may be null. Three separate
 * lists share the PaperExtra type, so one PaperExtra shape serves several groupings.
 */
package io.realm;

import io.raltanor.stackademia.data.realm.objects.ActionButton;
import io.raltanor.stackademia.data.realm.objects.Journal;
import io.raltanor.stackademia.data.realm.objects.Media;
import io.raltanor.stackademia.data.realm.objects.Metrics;
import io.raltanor.stackademia.data.realm.objects.PaperExtra;
import io.raltanor.stackademia.data.realm.objects.PaperFilterMinimal;
import io.raltanor.stackademia.data.realm.objects.PaperSettings;

public interface io_raltanor_stackademia_data_realm_objects_PaperRealmProxyInterface {
    /**
     * A primitive int, so an id can never be absent.
     */
    public int realmGet$id();
    public void realmSet$id(int value);

    public boolean realmGet$hidden();
    public void realmSet$hidden(boolean value);

    public String realmGet$title();
    public void realmSet$title(String value);

    public boolean realmGet$titleContainsComplexHtml();
    public void realmSet$titleContainsComplexHtml(boolean value);

    public String realmGet$url();
    public void realmSet$url(String value);

    public String realmGet$abstract_text();
    public void realmSet$abstract_text(String value);

    public boolean realmGet$abstractContainsComplexHtml();
    public void realmSet$abstractContainsComplexHtml(boolean value);

    public String realmGet$html_abstract();
    public void realmSet$html_abstract(String value);

    public String realmGet$image_url();
    public void realmSet$image_url(String value);

    public String realmGet$doi();
    public void realmSet$doi(String value);

    public String realmGet$content_type();
    public void realmSet$content_type(String value);

    /**
     * A primitive long, so null is impossible and an unset value reads as zero.
     */
    public long realmGet$created_date();
    public void realmSet$created_date(long value);

    /**
     * Single-object links: each getter returns the linked Realm object or null, and each setter
     * replaces the link.
     */
    public Metrics realmGet$metrics();
    public void realmSet$metrics(Metrics value);

    public boolean realmGet$getftr_available();
    public void realmSet$getftr_available(boolean value);

    public Media realmGet$media();
    public void realmSet$media(Media value);

    public Journal realmGet$journal();
    public void realmSet$journal(Journal value);

    public String realmGet$open_url();
    public void realmSet$open_url(String value);

    public String realmGet$unpaywall_url();
    public void realmSet$unpaywall_url(String value);

    /**
     * A list of plain Strings rather than of Realm objects, so its entries hold values, not links.
     */
    public RealmList<String> realmGet$authors();
    public void realmSet$authors(RealmList<String> value);

    /**
     * One of three PaperExtra lists, alongside research_areas and subjects further down.
     */
    public RealmList<PaperExtra> realmGet$topics();
    public void realmSet$topics(RealmList<PaperExtra> value);

    public RealmList<PaperFilterMinimal> realmGet$matched_filters();
    public void realmSet$matched_filters(RealmList<PaperFilterMinimal> value);

    public String realmGet$pdf_url();
    public void realmSet$pdf_url(String value);

    /**
     * Primitive long here, but the Long fields just below are boxed and so may be null.
     */
    public long realmGet$bookmarked_date();
    public void realmSet$bookmarked_date(long value);

    public Long realmGet$bookmarks_folder_id();
    public void realmSet$bookmarks_folder_id(Long value);

    public boolean realmGet$pendingSeen();
    public void realmSet$pendingSeen(boolean value);

    public Long realmGet$seen_date();
    public void realmSet$seen_date(Long value);

    public PaperSettings realmGet$settings();
    public void realmSet$settings(PaperSettings value);

    /**
     * Same element type as topics above, but stored as its own separate list.
     */
    public RealmList<PaperExtra> realmGet$research_areas();
    public void realmSet$research_areas(RealmList<PaperExtra> value);

    public RealmList<PaperExtra> realmGet$subjects();
    public void realmSet$subjects(RealmList<PaperExtra> value);

    /**
     * Another single-object link, which may be null like the others.
     */
    public ActionButton realmGet$action_button();
    public void realmSet$action_button(ActionButton value);

}
