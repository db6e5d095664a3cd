/*
 * Routes each storage operation for 46 model classes to the proxy class paired with each model.
 * The static set and the schema map list those classes. Every other method compares a class, given
 * directly or recovered from an object, against each model in one fixed order through an if/else
 * chain. On a match it calls the same-named static method on that model's proxy; when nothing
 * matches it throws the exception built by getMissingProxyClassException. Adding or removing a
 * model means editing the set, the map and every chain together, or a class will work in some
 * operations and fail in others.
 */
package io.realm;

import android.util.JsonReader;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The models this module serves are fixed by MODEL_CLASSES and by the hard-coded branches below;
 * nothing in this class looks up model classes at run time.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Read-only set of all 46 model classes, built once when the class is initialised.
     * getModelClasses returns this same instance on every call.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // Capacity 46 is the model count. HashSet rounds it up to a table of 64 buckets, whose
        // resize threshold at the default 0.75 load factor is 48, so all 46 adds fit without a
        // rehash. Going past 48 models only costs one resize; the number does not cap the count.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(46);
        // HashSet does not keep this insertion order when iterated. The chains below test the
        // classes in this same order, which lets the lists be checked against each other line by
        // line when a model is added.
        modelClasses.add(io.raltanor.stackademia.data.realm.objects.JournalLight.class);
        modelClasses.add(io.raltanor.stackademia.data.realm.objects.Preference.class);
        modelClasses.add(io.raltanor.stackademia.data.realm.objects.Stats.class);
        modelClasses.add(io.raltanor.stackademia.data.realm.objects.PaperSettings.class);
        modelClasses.add(io.raltanor.stackademia.data.realm.objects.University.class);
        modelClasses.add(io.raltanor.stackademia.data.realm.objects.Subject.class);
        modelClasses.add(io.raltanor.stackademia.data.realm.objects.MyPapersWork.class);
        modelClasses.add(io.raltanor.stackademia.data.realm.objects.JournalContentType.class);
        modelClasses.add(io.raltanor.stackademia.data.realm.objects.Occupation.class);
        modelClasses.add(io.raltanor.stackademia.data.realm.objects.PaperFilterMinimal.class);
        modelClasses.add(io.raltanor.stackademia.data.realm.objects.ContentType.class);
        modelClasses.add(io.raltanor.stackademia.data.realm.objects.Terms.class);
        modelClasses.add(io.raltanor.stackademia.data.realm.objects.Media.class);
        modelClasses.add(io.raltanor.stackademia.data.realm.objects.Journal.class);
        modelClasses.add(io.raltanor.stackademia.data.realm.objects.Ranking.class);
        modelClasses.add(io.raltanor.stackademia.data.realm.objects.SharedPaper.class);
        // The four user-package classes start here. Engagement and Engagements differ by one
        // letter but are distinct classes, and every chain tests them with exact Class.equals, so
        // they never match each other's branch.
        modelClasses.add(io.raltanor.stackademia.data.realm.objects.user.Country.class);
        modelClasses.add(io.raltanor.stackademia.data.realm.objects.user.User.class);
        modelClasses.add(io.raltanor.stackademia.data.realm.objects.user.Engagement.class);
        modelClasses.add(io.raltanor.stackademia.data.realm.objects.user.Engagements.class);
        // Five promoted.forms classes, then five promoted classes. The package, not only the
        // simple name, identifies each entry, so a class with the same simple name in another
        // package would be a different key.
        modelClasses.add(io.raltanor.stackademia.data.realm.objects.promoted.forms.FormConfig.class);
        modelClasses.add(io.raltanor.stackademia.data.realm.objects.promoted.forms.FormValue.class);
        modelClasses.add(io.raltanor.stackademia.data.realm.objects.promoted.forms.FormField.class);
        modelClasses.add(io.raltanor.stackademia.data.realm.objects.promoted.forms.FormButton.class);
        modelClasses.add(io.raltanor.stackademia.data.realm.objects.promoted.forms.FormMapping.class);
        modelClasses.add(io.raltanor.stackademia.data.realm.objects.promoted.CampaignEvent.class);
        modelClasses.add(io.raltanor.stackademia.data.realm.objects.promoted.GuidanceUIElement.class);
        modelClasses.add(io.raltanor.stackademia.data.realm.objects.promoted.GuidanceContent.class);
        modelClasses.add(io.raltanor.stackademia.data.realm.objects.promoted.CampaignEventExtra.class);
        modelClasses.add(io.raltanor.stackademia.data.realm.objects.promoted.AudienceUser.class);
        // Back to the objects package for the remaining sixteen classes; PaperFilter here and
        // PaperFilterMinimal above are separate entries.
        modelClasses.add(io.raltanor.stackademia.data.realm.objects.PaperFilter.class);
        modelClasses.add(io.raltanor.stackademia.data.realm.objects.SearchHistory.class);
        modelClasses.add(io.raltanor.stackademia.data.realm.objects.PaperExtra.class);
        modelClasses.add(io.raltanor.stackademia.data.realm.objects.Paper.class);
        modelClasses.add(io.raltanor.stackademia.data.realm.objects.Tool.class);
        modelClasses.add(io.raltanor.stackademia.data.realm.objects.Settings.class);
        modelClasses.add(io.raltanor.stackademia.data.realm.objects.BookmarksFolder.class);
        modelClasses.add(io.raltanor.stackademia.data.realm.objects.SearchParam.class);
        modelClasses.add(io.raltanor.stackademia.data.realm.objects.ResearchArea.class);
        modelClasses.add(io.raltanor.stackademia.data.realm.objects.ToolSetting.class);
        modelClasses.add(io.raltanor.stackademia.data.realm.objects.Publisher.class);
        modelClasses.add(io.raltanor.stackademia.data.realm.objects.SharedContact.class);
        modelClasses.add(io.raltanor.stackademia.data.realm.objects.Filter.class);
        modelClasses.add(io.raltanor.stackademia.data.realm.objects.Metrics.class);
        modelClasses.add(io.raltanor.stackademia.data.realm.objects.ActionButton.class);
        // Forty-sixth and last entry. The package segment onbording must be written the same way
        // here, in the map and in every chain so that they all refer to one class.
        modelClasses.add(io.raltanor.stackademia.data.realm.objects.onbording.OnboardingTopic.class);
        // The wrapper makes add and remove throw UnsupportedOperationException. The backing
        // modelClasses is a local of this static block, so nothing can reach it after this line
        // and the set cannot change once built.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds a new, mutable map on every call, keyed by the same 46 classes as MODEL_CLASSES. Each
     * value is the result of the static getExpectedObjectSchemaInfo of that model's proxy. Nothing
     * is cached, so each call asks all 46 proxies again, and a caller may change the returned map
     * without affecting later calls.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // Sized to 46 like the set, so all entries fit without a rehash.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(46);
        // Each key must sit beside its own proxy; pairing one model with another model's proxy
        // would attach the wrong schema to that class. A repeated key would silently replace the
        // earlier value and leave the map with 45 entries.
        infoMap.put(io.raltanor.stackademia.data.realm.objects.JournalLight.class, io_raltanor_stackademia_data_realm_objects_JournalLightRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(io.raltanor.stackademia.data.realm.objects.Preference.class, io_raltanor_stackademia_data_realm_objects_PreferenceRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(io.raltanor.stackademia.data.realm.objects.Stats.class, io_raltanor_stackademia_data_realm_objects_StatsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(io.raltanor.stackademia.data.realm.objects.PaperSettings.class, io_raltanor_stackademia_data_realm_objects_PaperSettingsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(io.raltanor.stackademia.data.realm.objects.University.class, io_raltanor_stackademia_data_realm_objects_UniversityRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(io.raltanor.stackademia.data.realm.objects.Subject.class, io_raltanor_stackademia_data_realm_objects_SubjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(io.raltanor.stackademia.data.realm.objects.MyPapersWork.class, io_raltanor_stackademia_data_realm_objects_MyPapersWorkRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(io.raltanor.stackademia.data.realm.objects.JournalContentType.class, io_raltanor_stackademia_data_realm_objects_JournalContentTypeRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(io.raltanor.stackademia.data.realm.objects.Occupation.class, io_raltanor_stackademia_data_realm_objects_OccupationRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(io.raltanor.stackademia.data.realm.objects.PaperFilterMinimal.class, io_raltanor_stackademia_data_realm_objects_PaperFilterMinimalRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(io.raltanor.stackademia.data.realm.objects.ContentType.class, io_raltanor_stackademia_data_realm_objects_ContentTypeRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(io.raltanor.stackademia.data.realm.objects.Terms.class, io_raltanor_stackademia_data_realm_objects_TermsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(io.raltanor.stackademia.data.realm.objects.Media.class, io_raltanor_stackademia_data_realm_objects_MediaRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(io.raltanor.stackademia.data.realm.objects.Journal.class, io_raltanor_stackademia_data_realm_objects_JournalRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(io.raltanor.stackademia.data.realm.objects.Ranking.class, io_raltanor_stackademia_data_realm_objects_RankingRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(io.raltanor.stackademia.data.realm.objects.SharedPaper.class, io_raltanor_stackademia_data_realm_objects_SharedPaperRealmProxy.getExpectedObjectSchemaInfo());
        // Country and the three classes after it come from the user package; their proxy names
        // carry the user segment, for example
        // io_raltanor_stackademia_data_realm_objects_user_CountryRealmProxy.
        infoMap.put(io.raltanor.stackademia.data.realm.objects.user.Country.class, io_raltanor_stackademia_data_realm_objects_user_CountryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(io.raltanor.stackademia.data.realm.objects.user.User.class, io_raltanor_stackademia_data_realm_objects_user_UserRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(io.raltanor.stackademia.data.realm.objects.user.Engagement.class, io_raltanor_stackademia_data_realm_objects_user_EngagementRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(io.raltanor.stackademia.data.realm.objects.user.Engagements.class, io_raltanor_stackademia_data_realm_objects_user_EngagementsRealmProxy.getExpectedObjectSchemaInfo());
        // Proxy names for the forms classes include both promoted and forms: each proxy name is
        // the model's full name with dots turned into underscores, followed by RealmProxy.
        infoMap.put(io.raltanor.stackademia.data.realm.objects.promoted.forms.FormConfig.class, io_raltanor_stackademia_data_realm_objects_promoted_forms_FormConfigRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(io.raltanor.stackademia.data.realm.objects.promoted.forms.FormValue.class, io_raltanor_stackademia_data_realm_objects_promoted_forms_FormValueRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(io.raltanor.stackademia.data.realm.objects.promoted.forms.FormField.class, io_raltanor_stackademia_data_realm_objects_promoted_forms_FormFieldRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(io.raltanor.stackademia.data.realm.objects.promoted.forms.FormButton.class, io_raltanor_stackademia_data_realm_objects_promoted_forms_FormButtonRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(io.raltanor.stackademia.data.realm.objects.promoted.forms.FormMapping.class, io_raltanor_stackademia_data_realm_objects_promoted_forms_FormMappingRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(io.raltanor.stackademia.data.realm.objects.promoted.CampaignEvent.class, io_raltanor_stackademia_data_realm_objects_promoted_CampaignEventRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(io.raltanor.stackademia.data.realm.objects.promoted.GuidanceUIElement.class, io_raltanor_stackademia_data_realm_objects_promoted_GuidanceUIElementRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(io.raltanor.stackademia.data.realm.objects.promoted.GuidanceContent.class, io_raltanor_stackademia_data_realm_objects_promoted_GuidanceContentRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(io.raltanor.stackademia.data.realm.objects.promoted.CampaignEventExtra.class, io_raltanor_stackademia_data_realm_objects_promoted_CampaignEventExtraRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(io.raltanor.stackademia.data.realm.objects.promoted.AudienceUser.class, io_raltanor_stackademia_data_realm_objects_promoted_AudienceUserRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(io.raltanor.stackademia.data.realm.objects.PaperFilter.class, io_raltanor_stackademia_data_realm_objects_PaperFilterRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(io.raltanor.stackademia.data.realm.objects.SearchHistory.class, io_raltanor_stackademia_data_realm_objects_SearchHistoryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(io.raltanor.stackademia.data.realm.objects.PaperExtra.class, io_raltanor_stackademia_data_realm_objects_PaperExtraRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(io.raltanor.stackademia.data.realm.objects.Paper.class, io_raltanor_stackademia_data_realm_objects_PaperRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(io.raltanor.stackademia.data.realm.objects.Tool.class, io_raltanor_stackademia_data_realm_objects_ToolRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(io.raltanor.stackademia.data.realm.objects.Settings.class, io_raltanor_stackademia_data_realm_objects_SettingsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(io.raltanor.stackademia.data.realm.objects.BookmarksFolder.class, io_raltanor_stackademia_data_realm_objects_BookmarksFolderRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(io.raltanor.stackademia.data.realm.objects.SearchParam.class, io_raltanor_stackademia_data_realm_objects_SearchParamRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(io.raltanor.stackademia.data.realm.objects.ResearchArea.class, io_raltanor_stackademia_data_realm_objects_ResearchAreaRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(io.raltanor.stackademia.data.realm.objects.ToolSetting.class, io_raltanor_stackademia_data_realm_objects_ToolSettingRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(io.raltanor.stackademia.data.realm.objects.Publisher.class, io_raltanor_stackademia_data_realm_objects_PublisherRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(io.raltanor.stackademia.data.realm.objects.SharedContact.class, io_raltanor_stackademia_data_realm_objects_SharedContactRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(io.raltanor.stackademia.data.realm.objects.Filter.class, io_raltanor_stackademia_data_realm_objects_FilterRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(io.raltanor.stackademia.data.realm.objects.Metrics.class, io_raltanor_stackademia_data_realm_objects_MetricsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(io.raltanor.stackademia.data.realm.objects.ActionButton.class, io_raltanor_stackademia_data_realm_objects_ActionButtonRealmProxy.getExpectedObjectSchemaInfo());
        // Last entry; the map now holds 46 keys, the same set of classes as MODEL_CLASSES.
        infoMap.put(io.raltanor.stackademia.data.realm.objects.onbording.OnboardingTopic.class, io_raltanor_stackademia_data_realm_objects_onbording_OnboardingTopicRealmProxy.getExpectedObjectSchemaInfo());
        // Returns the local map itself, not an unmodifiable view, which differs from
        // getModelClasses.
        return infoMap;
    }

    /**
     * Returns the column info for one model class by handing schemaInfo to the static
     * createColumnInfo of that model's proxy. checkClass runs before any comparison. A class that
     * passes it but matches none of the 46 branches ends in the exception thrown by the else
     * branch.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // Runs before the chain, so any input it rejects fails here instead of after 46
        // comparisons.
        checkClass(clazz);

        // Exact Class.equals: a subclass of JournalLight would not match. All 46 classes are
        // distinct, so the order of the branches changes only how many comparisons run, never
        // which branch is taken.
        if (clazz.equals(io.raltanor.stackademia.data.realm.objects.JournalLight.class)) {
            // schemaInfo is passed through unchanged; this mediator adds nothing to the column
            // info the proxy builds.
            return io_raltanor_stackademia_data_realm_objects_JournalLightRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Preference.class)) {
            return io_raltanor_stackademia_data_realm_objects_PreferenceRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Stats.class)) {
            return io_raltanor_stackademia_data_realm_objects_StatsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.PaperSettings.class)) {
            return io_raltanor_stackademia_data_realm_objects_PaperSettingsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.University.class)) {
            return io_raltanor_stackademia_data_realm_objects_UniversityRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Subject.class)) {
            return io_raltanor_stackademia_data_realm_objects_SubjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.MyPapersWork.class)) {
            return io_raltanor_stackademia_data_realm_objects_MyPapersWorkRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.JournalContentType.class)) {
            return io_raltanor_stackademia_data_realm_objects_JournalContentTypeRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Occupation.class)) {
            return io_raltanor_stackademia_data_realm_objects_OccupationRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.PaperFilterMinimal.class)) {
            return io_raltanor_stackademia_data_realm_objects_PaperFilterMinimalRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.ContentType.class)) {
            return io_raltanor_stackademia_data_realm_objects_ContentTypeRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Terms.class)) {
            return io_raltanor_stackademia_data_realm_objects_TermsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Media.class)) {
            return io_raltanor_stackademia_data_realm_objects_MediaRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Journal.class)) {
            return io_raltanor_stackademia_data_realm_objects_JournalRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Ranking.class)) {
            return io_raltanor_stackademia_data_realm_objects_RankingRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.SharedPaper.class)) {
            return io_raltanor_stackademia_data_realm_objects_SharedPaperRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.user.Country.class)) {
            // Worked: for user.Country the chain evaluates 17 equals calls, failing on the 16
            // classes above and matching here.
            return io_raltanor_stackademia_data_realm_objects_user_CountryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.user.User.class)) {
            return io_raltanor_stackademia_data_realm_objects_user_UserRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.user.Engagement.class)) {
            return io_raltanor_stackademia_data_realm_objects_user_EngagementRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.user.Engagements.class)) {
            return io_raltanor_stackademia_data_realm_objects_user_EngagementsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.forms.FormConfig.class)) {
            // First of the promoted.forms group, the 21st test. A package rename changes both the
            // model name and the proxy name, and both appear in this branch.
            return io_raltanor_stackademia_data_realm_objects_promoted_forms_FormConfigRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.forms.FormValue.class)) {
            return io_raltanor_stackademia_data_realm_objects_promoted_forms_FormValueRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.forms.FormField.class)) {
            return io_raltanor_stackademia_data_realm_objects_promoted_forms_FormFieldRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.forms.FormButton.class)) {
            return io_raltanor_stackademia_data_realm_objects_promoted_forms_FormButtonRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.forms.FormMapping.class)) {
            return io_raltanor_stackademia_data_realm_objects_promoted_forms_FormMappingRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.CampaignEvent.class)) {
            // CampaignEvent is the 26th test; CampaignEventExtra, three branches down, is a
            // separate class with its own proxy and column info.
            return io_raltanor_stackademia_data_realm_objects_promoted_CampaignEventRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.GuidanceUIElement.class)) {
            return io_raltanor_stackademia_data_realm_objects_promoted_GuidanceUIElementRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.GuidanceContent.class)) {
            return io_raltanor_stackademia_data_realm_objects_promoted_GuidanceContentRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.CampaignEventExtra.class)) {
            return io_raltanor_stackademia_data_realm_objects_promoted_CampaignEventExtraRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.AudienceUser.class)) {
            return io_raltanor_stackademia_data_realm_objects_promoted_AudienceUserRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.PaperFilter.class)) {
            // PaperFilter is the 31st test, well below PaperFilterMinimal at the 10th; each has
            // its own proxy.
            return io_raltanor_stackademia_data_realm_objects_PaperFilterRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.SearchHistory.class)) {
            return io_raltanor_stackademia_data_realm_objects_SearchHistoryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.PaperExtra.class)) {
            return io_raltanor_stackademia_data_realm_objects_PaperExtraRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Paper.class)) {
            // Paper is matched only after 33 failed comparisons.
            return io_raltanor_stackademia_data_realm_objects_PaperRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Tool.class)) {
            return io_raltanor_stackademia_data_realm_objects_ToolRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Settings.class)) {
            return io_raltanor_stackademia_data_realm_objects_SettingsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.BookmarksFolder.class)) {
            return io_raltanor_stackademia_data_realm_objects_BookmarksFolderRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.SearchParam.class)) {
            return io_raltanor_stackademia_data_realm_objects_SearchParamRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.ResearchArea.class)) {
            return io_raltanor_stackademia_data_realm_objects_ResearchAreaRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.ToolSetting.class)) {
            return io_raltanor_stackademia_data_realm_objects_ToolSettingRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Publisher.class)) {
            return io_raltanor_stackademia_data_realm_objects_PublisherRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.SharedContact.class)) {
            return io_raltanor_stackademia_data_realm_objects_SharedContactRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Filter.class)) {
            return io_raltanor_stackademia_data_realm_objects_FilterRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Metrics.class)) {
            return io_raltanor_stackademia_data_realm_objects_MetricsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.ActionButton.class)) {
            return io_raltanor_stackademia_data_realm_objects_ActionButtonRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.onbording.OnboardingTopic.class)) {
            // Last branch: OnboardingTopic is reached only after 45 failed comparisons, the
            // longest path through this chain.
            return io_raltanor_stackademia_data_realm_objects_onbording_OnboardingTopicRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // getMissingProxyClassException only builds the exception and the throw here raises
            // it, so this method never returns null for an unmatched class.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns the bare class name, without its package. Worked:
     * io.raltanor.stackademia.data.realm.objects.user.Country gives "Country". Two models sharing
     * a simple name in different packages would give the same string here and could not be told
     * apart by it.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // The same guard as in createColumnInfo; the string literals below are returned only for
        // the 46 listed classes.
        checkClass(clazz);

        if (clazz.equals(io.raltanor.stackademia.data.realm.objects.JournalLight.class)) {
            // Each literal equals the class's simple name. Among these 46 classes no two simple
            // names repeat, so within this module each returned string names exactly one model.
            return "JournalLight";
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Preference.class)) {
            return "Preference";
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Stats.class)) {
            return "Stats";
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.PaperSettings.class)) {
            return "PaperSettings";
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.University.class)) {
            return "University";
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Subject.class)) {
            return "Subject";
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.MyPapersWork.class)) {
            return "MyPapersWork";
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.JournalContentType.class)) {
            return "JournalContentType";
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Occupation.class)) {
            return "Occupation";
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.PaperFilterMinimal.class)) {
            return "PaperFilterMinimal";
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.ContentType.class)) {
            return "ContentType";
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Terms.class)) {
            return "Terms";
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Media.class)) {
            return "Media";
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Journal.class)) {
            // "Journal" is also the start of "JournalLight" and "JournalContentType"; only a
            // whole-string comparison tells the three names apart.
            return "Journal";
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Ranking.class)) {
            return "Ranking";
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.SharedPaper.class)) {
            return "SharedPaper";
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.user.Country.class)) {
            // Returned without the user package prefix, the case the doc comment above works
            // through.
            return "Country";
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.user.User.class)) {
            return "User";
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.user.Engagement.class)) {
            return "Engagement";
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.user.Engagements.class)) {
            // "Engagements" differs from "Engagement", two branches up, only by its final letter;
            // both names can exist side by side because each is a full, distinct string.
            return "Engagements";
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.forms.FormConfig.class)) {
            return "FormConfig";
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.forms.FormValue.class)) {
            return "FormValue";
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.forms.FormField.class)) {
            return "FormField";
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.forms.FormButton.class)) {
            return "FormButton";
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.forms.FormMapping.class)) {
            return "FormMapping";
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.CampaignEvent.class)) {
            return "CampaignEvent";
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.GuidanceUIElement.class)) {
            return "GuidanceUIElement";
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.GuidanceContent.class)) {
            return "GuidanceContent";
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.CampaignEventExtra.class)) {
            return "CampaignEventExtra";
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.AudienceUser.class)) {
            return "AudienceUser";
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.PaperFilter.class)) {
            // "PaperFilter" is a prefix of "PaperFilterMinimal"; only a whole-string comparison
            // separates them.
            return "PaperFilter";
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.SearchHistory.class)) {
            return "SearchHistory";
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.PaperExtra.class)) {
            return "PaperExtra";
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Paper.class)) {
            // "Paper" is a prefix of "PaperSettings", "PaperFilterMinimal", "PaperFilter" and
            // "PaperExtra", so a prefix match on these names would pick up the wrong models.
            return "Paper";
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Tool.class)) {
            return "Tool";
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Settings.class)) {
            return "Settings";
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.BookmarksFolder.class)) {
            return "BookmarksFolder";
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.SearchParam.class)) {
            return "SearchParam";
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.ResearchArea.class)) {
            return "ResearchArea";
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.ToolSetting.class)) {
            return "ToolSetting";
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Publisher.class)) {
            return "Publisher";
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.SharedContact.class)) {
            return "SharedContact";
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Filter.class)) {
            // "Filter" is also the tail of "PaperFilter"; the two are separate models with
            // separate names.
            return "Filter";
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Metrics.class)) {
            return "Metrics";
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.ActionButton.class)) {
            return "ActionButton";
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.onbording.OnboardingTopic.class)) {
            // The onbording package segment is dropped; only "OnboardingTopic" is returned.
            return "OnboardingTopic";
        } else {
            // Unmatched classes throw instead of falling back to Class.getSimpleName, so only the
            // 46 listed classes receive a name from this method.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Creates the proxy object for one model class over a row. The realm, row, columnInfo,
     * acceptDefaultValue and excludeFields are not passed to the proxy constructor. They are
     * placed in the object context before the constructor runs and cleared as soon as it returns,
     * so construction must happen between set and clear.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // Fetched once and reused for both set and clear, so the context that is filled is the
        // same one that is emptied.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The try starts before set, so the finally clears the context on every exit: a normal
        // return, a ClassCastException from the baseRealm cast, a checkClass failure, a
        // constructor failure or the missing-proxy exception.
        try {
            // baseRealm arrives typed as Object and is cast here. A value that is not a BaseRealm
            // throws ClassCastException before any proxy exists, and the finally still runs clear.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // The context is filled before checkClass, so a rejected class still goes through both
            // set and clear.
            checkClass(clazz);

            if (clazz.equals(io.raltanor.stackademia.data.realm.objects.JournalLight.class)) {
                // The no-argument constructor receives none of this method's parameters directly;
                // only the context set above carries them at this point. clazz.cast checks that
                // the new object is an instance of the requested class and types it as E without
                // an unchecked cast.
                return clazz.cast(new io_raltanor_stackademia_data_realm_objects_JournalLightRealmProxy());
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Preference.class)) {
                return clazz.cast(new io_raltanor_stackademia_data_realm_objects_PreferenceRealmProxy());
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Stats.class)) {
                return clazz.cast(new io_raltanor_stackademia_data_realm_objects_StatsRealmProxy());
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.PaperSettings.class)) {
                return clazz.cast(new io_raltanor_stackademia_data_realm_objects_PaperSettingsRealmProxy());
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.University.class)) {
                return clazz.cast(new io_raltanor_stackademia_data_realm_objects_UniversityRealmProxy());
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Subject.class)) {
                return clazz.cast(new io_raltanor_stackademia_data_realm_objects_SubjectRealmProxy());
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.MyPapersWork.class)) {
                return clazz.cast(new io_raltanor_stackademia_data_realm_objects_MyPapersWorkRealmProxy());
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.JournalContentType.class)) {
                return clazz.cast(new io_raltanor_stackademia_data_realm_objects_JournalContentTypeRealmProxy());
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Occupation.class)) {
                return clazz.cast(new io_raltanor_stackademia_data_realm_objects_OccupationRealmProxy());
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.PaperFilterMinimal.class)) {
                return clazz.cast(new io_raltanor_stackademia_data_realm_objects_PaperFilterMinimalRealmProxy());
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.ContentType.class)) {
                return clazz.cast(new io_raltanor_stackademia_data_realm_objects_ContentTypeRealmProxy());
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Terms.class)) {
                return clazz.cast(new io_raltanor_stackademia_data_realm_objects_TermsRealmProxy());
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Media.class)) {
                return clazz.cast(new io_raltanor_stackademia_data_realm_objects_MediaRealmProxy());
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Journal.class)) {
                return clazz.cast(new io_raltanor_stackademia_data_realm_objects_JournalRealmProxy());
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Ranking.class)) {
                return clazz.cast(new io_raltanor_stackademia_data_realm_objects_RankingRealmProxy());
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.SharedPaper.class)) {
                return clazz.cast(new io_raltanor_stackademia_data_realm_objects_SharedPaperRealmProxy());
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.user.Country.class)) {
                // For user.Country the 17th test matches and the Country proxy is built while the
                // context still holds this call's row and column info.
                return clazz.cast(new io_raltanor_stackademia_data_realm_objects_user_CountryRealmProxy());
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.user.User.class)) {
                return clazz.cast(new io_raltanor_stackademia_data_realm_objects_user_UserRealmProxy());
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.user.Engagement.class)) {
                return clazz.cast(new io_raltanor_stackademia_data_realm_objects_user_EngagementRealmProxy());
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.user.Engagements.class)) {
                return clazz.cast(new io_raltanor_stackademia_data_realm_objects_user_EngagementsRealmProxy());
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.forms.FormConfig.class)) {
                // The forms proxies are built the same way; each constructor runs inside the same
                // set-then-clear window as every other branch.
                return clazz.cast(new io_raltanor_stackademia_data_realm_objects_promoted_forms_FormConfigRealmProxy());
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.forms.FormValue.class)) {
                return clazz.cast(new io_raltanor_stackademia_data_realm_objects_promoted_forms_FormValueRealmProxy());
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.forms.FormField.class)) {
                return clazz.cast(new io_raltanor_stackademia_data_realm_objects_promoted_forms_FormFieldRealmProxy());
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.forms.FormButton.class)) {
                return clazz.cast(new io_raltanor_stackademia_data_realm_objects_promoted_forms_FormButtonRealmProxy());
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.forms.FormMapping.class)) {
                return clazz.cast(new io_raltanor_stackademia_data_realm_objects_promoted_forms_FormMappingRealmProxy());
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.CampaignEvent.class)) {
                return clazz.cast(new io_raltanor_stackademia_data_realm_objects_promoted_CampaignEventRealmProxy());
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.GuidanceUIElement.class)) {
                return clazz.cast(new io_raltanor_stackademia_data_realm_objects_promoted_GuidanceUIElementRealmProxy());
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.GuidanceContent.class)) {
                return clazz.cast(new io_raltanor_stackademia_data_realm_objects_promoted_GuidanceContentRealmProxy());
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.CampaignEventExtra.class)) {
                return clazz.cast(new io_raltanor_stackademia_data_realm_objects_promoted_CampaignEventExtraRealmProxy());
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.AudienceUser.class)) {
                return clazz.cast(new io_raltanor_stackademia_data_realm_objects_promoted_AudienceUserRealmProxy());
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.PaperFilter.class)) {
                return clazz.cast(new io_raltanor_stackademia_data_realm_objects_PaperFilterRealmProxy());
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.SearchHistory.class)) {
                return clazz.cast(new io_raltanor_stackademia_data_realm_objects_SearchHistoryRealmProxy());
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.PaperExtra.class)) {
                return clazz.cast(new io_raltanor_stackademia_data_realm_objects_PaperExtraRealmProxy());
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Paper.class)) {
                // Paper, the 34th test: 33 failed comparisons run while the context is already
                // filled, and it stays filled until the finally.
                return clazz.cast(new io_raltanor_stackademia_data_realm_objects_PaperRealmProxy());
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Tool.class)) {
                return clazz.cast(new io_raltanor_stackademia_data_realm_objects_ToolRealmProxy());
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Settings.class)) {
                return clazz.cast(new io_raltanor_stackademia_data_realm_objects_SettingsRealmProxy());
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.BookmarksFolder.class)) {
                return clazz.cast(new io_raltanor_stackademia_data_realm_objects_BookmarksFolderRealmProxy());
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.SearchParam.class)) {
                return clazz.cast(new io_raltanor_stackademia_data_realm_objects_SearchParamRealmProxy());
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.ResearchArea.class)) {
                return clazz.cast(new io_raltanor_stackademia_data_realm_objects_ResearchAreaRealmProxy());
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.ToolSetting.class)) {
                return clazz.cast(new io_raltanor_stackademia_data_realm_objects_ToolSettingRealmProxy());
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Publisher.class)) {
                return clazz.cast(new io_raltanor_stackademia_data_realm_objects_PublisherRealmProxy());
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.SharedContact.class)) {
                return clazz.cast(new io_raltanor_stackademia_data_realm_objects_SharedContactRealmProxy());
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Filter.class)) {
                return clazz.cast(new io_raltanor_stackademia_data_realm_objects_FilterRealmProxy());
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Metrics.class)) {
                return clazz.cast(new io_raltanor_stackademia_data_realm_objects_MetricsRealmProxy());
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.ActionButton.class)) {
                return clazz.cast(new io_raltanor_stackademia_data_realm_objects_ActionButtonRealmProxy());
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.onbording.OnboardingTopic.class)) {
                // Last branch; a class that fails this test falls to the else, whose exception
                // also passes through the finally.
                return clazz.cast(new io_raltanor_stackademia_data_realm_objects_onbording_OnboardingTopicRealmProxy());
            } else {
                // Thrown inside the try, so the finally still clears the context before the
                // exception reaches the caller.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Runs after the proxy is built and before the caller receives it, so the staged
            // realm, row and column info do not remain for a later, unrelated construction.
            objectContext.clear();
        }
    }

    /**
     * Returns the unmodifiable set built at class initialisation; repeated calls return the same
     * instance and allocate nothing.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Copies an object into the realm, or updates the stored one depending on update, through the
     * proxy of the object's model class. It receives the object rather than a class, so the model
     * class is recovered from it first. The realm, that class's column info from the schema, the
     * object, update, cache and flags go through unchanged, and the proxy's result is cast back to
     * E.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // Worked: for an unmanaged object made with new Paper(), instanceof RealmObjectProxy is
        // false and clazz is Paper.class; for a RealmObjectProxy the superclass is taken instead,
        // which is the model class the branches test. A null obj throws NullPointerException at
        // getClass before any branch. No checkClass runs here, so an unknown class reaches only
        // the else branch.
        if (clazz.equals(io.raltanor.stackademia.data.realm.objects.JournalLight.class)) {
            // The column info is looked up by model class in the realm's schema and downcast to
            // the proxy's own JournalLightColumnInfo. The proxy method takes that exact type, so
            // pairing a class with another model's column-info type would fail with
            // ClassCastException.
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_JournalLightRealmProxy.copyOrUpdate(realm, (io_raltanor_stackademia_data_realm_objects_JournalLightRealmProxy.JournalLightColumnInfo) realm.getSchema().getColumnInfo(io.raltanor.stackademia.data.realm.objects.JournalLight.class), (io.raltanor.stackademia.data.realm.objects.JournalLight) obj, update, cache, flags));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Preference.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_PreferenceRealmProxy.copyOrUpdate(realm, (io_raltanor_stackademia_data_realm_objects_PreferenceRealmProxy.PreferenceColumnInfo) realm.getSchema().getColumnInfo(io.raltanor.stackademia.data.realm.objects.Preference.class), (io.raltanor.stackademia.data.realm.objects.Preference) obj, update, cache, flags));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Stats.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_StatsRealmProxy.copyOrUpdate(realm, (io_raltanor_stackademia_data_realm_objects_StatsRealmProxy.StatsColumnInfo) realm.getSchema().getColumnInfo(io.raltanor.stackademia.data.realm.objects.Stats.class), (io.raltanor.stackademia.data.realm.objects.Stats) obj, update, cache, flags));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.PaperSettings.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_PaperSettingsRealmProxy.copyOrUpdate(realm, (io_raltanor_stackademia_data_realm_objects_PaperSettingsRealmProxy.PaperSettingsColumnInfo) realm.getSchema().getColumnInfo(io.raltanor.stackademia.data.realm.objects.PaperSettings.class), (io.raltanor.stackademia.data.realm.objects.PaperSettings) obj, update, cache, flags));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.University.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_UniversityRealmProxy.copyOrUpdate(realm, (io_raltanor_stackademia_data_realm_objects_UniversityRealmProxy.UniversityColumnInfo) realm.getSchema().getColumnInfo(io.raltanor.stackademia.data.realm.objects.University.class), (io.raltanor.stackademia.data.realm.objects.University) obj, update, cache, flags));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Subject.class)) {
            // The cast of obj to Subject cannot fail: clazz is either obj's own class or its
            // direct superclass, and either way obj is an instance of it.
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_SubjectRealmProxy.copyOrUpdate(realm, (io_raltanor_stackademia_data_realm_objects_SubjectRealmProxy.SubjectColumnInfo) realm.getSchema().getColumnInfo(io.raltanor.stackademia.data.realm.objects.Subject.class), (io.raltanor.stackademia.data.realm.objects.Subject) obj, update, cache, flags));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.MyPapersWork.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_MyPapersWorkRealmProxy.copyOrUpdate(realm, (io_raltanor_stackademia_data_realm_objects_MyPapersWorkRealmProxy.MyPapersWorkColumnInfo) realm.getSchema().getColumnInfo(io.raltanor.stackademia.data.realm.objects.MyPapersWork.class), (io.raltanor.stackademia.data.realm.objects.MyPapersWork) obj, update, cache, flags));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.JournalContentType.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_JournalContentTypeRealmProxy.copyOrUpdate(realm, (io_raltanor_stackademia_data_realm_objects_JournalContentTypeRealmProxy.JournalContentTypeColumnInfo) realm.getSchema().getColumnInfo(io.raltanor.stackademia.data.realm.objects.JournalContentType.class), (io.raltanor.stackademia.data.realm.objects.JournalContentType) obj, update, cache, flags));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Occupation.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_OccupationRealmProxy.copyOrUpdate(realm, (io_raltanor_stackademia_data_realm_objects_OccupationRealmProxy.OccupationColumnInfo) realm.getSchema().getColumnInfo(io.raltanor.stackademia.data.realm.objects.Occupation.class), (io.raltanor.stackademia.data.realm.objects.Occupation) obj, update, cache, flags));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.PaperFilterMinimal.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_PaperFilterMinimalRealmProxy.copyOrUpdate(realm, (io_raltanor_stackademia_data_realm_objects_PaperFilterMinimalRealmProxy.PaperFilterMinimalColumnInfo) realm.getSchema().getColumnInfo(io.raltanor.stackademia.data.realm.objects.PaperFilterMinimal.class), (io.raltanor.stackademia.data.realm.objects.PaperFilterMinimal) obj, update, cache, flags));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.ContentType.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_ContentTypeRealmProxy.copyOrUpdate(realm, (io_raltanor_stackademia_data_realm_objects_ContentTypeRealmProxy.ContentTypeColumnInfo) realm.getSchema().getColumnInfo(io.raltanor.stackademia.data.realm.objects.ContentType.class), (io.raltanor.stackademia.data.realm.objects.ContentType) obj, update, cache, flags));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Terms.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_TermsRealmProxy.copyOrUpdate(realm, (io_raltanor_stackademia_data_realm_objects_TermsRealmProxy.TermsColumnInfo) realm.getSchema().getColumnInfo(io.raltanor.stackademia.data.realm.objects.Terms.class), (io.raltanor.stackademia.data.realm.objects.Terms) obj, update, cache, flags));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Media.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_MediaRealmProxy.copyOrUpdate(realm, (io_raltanor_stackademia_data_realm_objects_MediaRealmProxy.MediaColumnInfo) realm.getSchema().getColumnInfo(io.raltanor.stackademia.data.realm.objects.Media.class), (io.raltanor.stackademia.data.realm.objects.Media) obj, update, cache, flags));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Journal.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_JournalRealmProxy.copyOrUpdate(realm, (io_raltanor_stackademia_data_realm_objects_JournalRealmProxy.JournalColumnInfo) realm.getSchema().getColumnInfo(io.raltanor.stackademia.data.realm.objects.Journal.class), (io.raltanor.stackademia.data.realm.objects.Journal) obj, update, cache, flags));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Ranking.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_RankingRealmProxy.copyOrUpdate(realm, (io_raltanor_stackademia_data_realm_objects_RankingRealmProxy.RankingColumnInfo) realm.getSchema().getColumnInfo(io.raltanor.stackademia.data.realm.objects.Ranking.class), (io.raltanor.stackademia.data.realm.objects.Ranking) obj, update, cache, flags));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.SharedPaper.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_SharedPaperRealmProxy.copyOrUpdate(realm, (io_raltanor_stackademia_data_realm_objects_SharedPaperRealmProxy.SharedPaperColumnInfo) realm.getSchema().getColumnInfo(io.raltanor.stackademia.data.realm.objects.SharedPaper.class), (io.raltanor.stackademia.data.realm.objects.SharedPaper) obj, update, cache, flags));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.user.Country.class)) {
            // For user.Country the schema lookup, the column-info cast and the object cast all
            // name Country; the three must agree with the branch test.
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_user_CountryRealmProxy.copyOrUpdate(realm, (io_raltanor_stackademia_data_realm_objects_user_CountryRealmProxy.CountryColumnInfo) realm.getSchema().getColumnInfo(io.raltanor.stackademia.data.realm.objects.user.Country.class), (io.raltanor.stackademia.data.realm.objects.user.Country) obj, update, cache, flags));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.user.User.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_user_UserRealmProxy.copyOrUpdate(realm, (io_raltanor_stackademia_data_realm_objects_user_UserRealmProxy.UserColumnInfo) realm.getSchema().getColumnInfo(io.raltanor.stackademia.data.realm.objects.user.User.class), (io.raltanor.stackademia.data.realm.objects.user.User) obj, update, cache, flags));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.user.Engagement.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_user_EngagementRealmProxy.copyOrUpdate(realm, (io_raltanor_stackademia_data_realm_objects_user_EngagementRealmProxy.EngagementColumnInfo) realm.getSchema().getColumnInfo(io.raltanor.stackademia.data.realm.objects.user.Engagement.class), (io.raltanor.stackademia.data.realm.objects.user.Engagement) obj, update, cache, flags));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.user.Engagements.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_user_EngagementsRealmProxy.copyOrUpdate(realm, (io_raltanor_stackademia_data_realm_objects_user_EngagementsRealmProxy.EngagementsColumnInfo) realm.getSchema().getColumnInfo(io.raltanor.stackademia.data.realm.objects.user.Engagements.class), (io.raltanor.stackademia.data.realm.objects.user.Engagements) obj, update, cache, flags));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.forms.FormConfig.class)) {
            // The column-info type is nested in the proxy class, FormConfigColumnInfo inside the
            // FormConfig proxy, so renaming a model renames both the proxy and its nested type
            // used here.
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_promoted_forms_FormConfigRealmProxy.copyOrUpdate(realm, (io_raltanor_stackademia_data_realm_objects_promoted_forms_FormConfigRealmProxy.FormConfigColumnInfo) realm.getSchema().getColumnInfo(io.raltanor.stackademia.data.realm.objects.promoted.forms.FormConfig.class), (io.raltanor.stackademia.data.realm.objects.promoted.forms.FormConfig) obj, update, cache, flags));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.forms.FormValue.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_promoted_forms_FormValueRealmProxy.copyOrUpdate(realm, (io_raltanor_stackademia_data_realm_objects_promoted_forms_FormValueRealmProxy.FormValueColumnInfo) realm.getSchema().getColumnInfo(io.raltanor.stackademia.data.realm.objects.promoted.forms.FormValue.class), (io.raltanor.stackademia.data.realm.objects.promoted.forms.FormValue) obj, update, cache, flags));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.forms.FormField.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_promoted_forms_FormFieldRealmProxy.copyOrUpdate(realm, (io_raltanor_stackademia_data_realm_objects_promoted_forms_FormFieldRealmProxy.FormFieldColumnInfo) realm.getSchema().getColumnInfo(io.raltanor.stackademia.data.realm.objects.promoted.forms.FormField.class), (io.raltanor.stackademia.data.realm.objects.promoted.forms.FormField) obj, update, cache, flags));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.forms.FormButton.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_promoted_forms_FormButtonRealmProxy.copyOrUpdate(realm, (io_raltanor_stackademia_data_realm_objects_promoted_forms_FormButtonRealmProxy.FormButtonColumnInfo) realm.getSchema().getColumnInfo(io.raltanor.stackademia.data.realm.objects.promoted.forms.FormButton.class), (io.raltanor.stackademia.data.realm.objects.promoted.forms.FormButton) obj, update, cache, flags));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.forms.FormMapping.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_promoted_forms_FormMappingRealmProxy.copyOrUpdate(realm, (io_raltanor_stackademia_data_realm_objects_promoted_forms_FormMappingRealmProxy.FormMappingColumnInfo) realm.getSchema().getColumnInfo(io.raltanor.stackademia.data.realm.objects.promoted.forms.FormMapping.class), (io.raltanor.stackademia.data.realm.objects.promoted.forms.FormMapping) obj, update, cache, flags));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.CampaignEvent.class)) {
            // CampaignEvent and CampaignEventExtra each fetch their own column info; neither
            // branch reuses the other's.
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_promoted_CampaignEventRealmProxy.copyOrUpdate(realm, (io_raltanor_stackademia_data_realm_objects_promoted_CampaignEventRealmProxy.CampaignEventColumnInfo) realm.getSchema().getColumnInfo(io.raltanor.stackademia.data.realm.objects.promoted.CampaignEvent.class), (io.raltanor.stackademia.data.realm.objects.promoted.CampaignEvent) obj, update, cache, flags));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.GuidanceUIElement.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_promoted_GuidanceUIElementRealmProxy.copyOrUpdate(realm, (io_raltanor_stackademia_data_realm_objects_promoted_GuidanceUIElementRealmProxy.GuidanceUIElementColumnInfo) realm.getSchema().getColumnInfo(io.raltanor.stackademia.data.realm.objects.promoted.GuidanceUIElement.class), (io.raltanor.stackademia.data.realm.objects.promoted.GuidanceUIElement) obj, update, cache, flags));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.GuidanceContent.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_promoted_GuidanceContentRealmProxy.copyOrUpdate(realm, (io_raltanor_stackademia_data_realm_objects_promoted_GuidanceContentRealmProxy.GuidanceContentColumnInfo) realm.getSchema().getColumnInfo(io.raltanor.stackademia.data.realm.objects.promoted.GuidanceContent.class), (io.raltanor.stackademia.data.realm.objects.promoted.GuidanceContent) obj, update, cache, flags));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.CampaignEventExtra.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_promoted_CampaignEventExtraRealmProxy.copyOrUpdate(realm, (io_raltanor_stackademia_data_realm_objects_promoted_CampaignEventExtraRealmProxy.CampaignEventExtraColumnInfo) realm.getSchema().getColumnInfo(io.raltanor.stackademia.data.realm.objects.promoted.CampaignEventExtra.class), (io.raltanor.stackademia.data.realm.objects.promoted.CampaignEventExtra) obj, update, cache, flags));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.AudienceUser.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_promoted_AudienceUserRealmProxy.copyOrUpdate(realm, (io_raltanor_stackademia_data_realm_objects_promoted_AudienceUserRealmProxy.AudienceUserColumnInfo) realm.getSchema().getColumnInfo(io.raltanor.stackademia.data.realm.objects.promoted.AudienceUser.class), (io.raltanor.stackademia.data.realm.objects.promoted.AudienceUser) obj, update, cache, flags));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.PaperFilter.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_PaperFilterRealmProxy.copyOrUpdate(realm, (io_raltanor_stackademia_data_realm_objects_PaperFilterRealmProxy.PaperFilterColumnInfo) realm.getSchema().getColumnInfo(io.raltanor.stackademia.data.realm.objects.PaperFilter.class), (io.raltanor.stackademia.data.realm.objects.PaperFilter) obj, update, cache, flags));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.SearchHistory.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_SearchHistoryRealmProxy.copyOrUpdate(realm, (io_raltanor_stackademia_data_realm_objects_SearchHistoryRealmProxy.SearchHistoryColumnInfo) realm.getSchema().getColumnInfo(io.raltanor.stackademia.data.realm.objects.SearchHistory.class), (io.raltanor.stackademia.data.realm.objects.SearchHistory) obj, update, cache, flags));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.PaperExtra.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_PaperExtraRealmProxy.copyOrUpdate(realm, (io_raltanor_stackademia_data_realm_objects_PaperExtraRealmProxy.PaperExtraColumnInfo) realm.getSchema().getColumnInfo(io.raltanor.stackademia.data.realm.objects.PaperExtra.class), (io.raltanor.stackademia.data.realm.objects.PaperExtra) obj, update, cache, flags));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Paper.class)) {
            // Paper is matched after 33 failed comparisons; the schema is asked for Paper's column
            // info only once this branch is taken.
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_PaperRealmProxy.copyOrUpdate(realm, (io_raltanor_stackademia_data_realm_objects_PaperRealmProxy.PaperColumnInfo) realm.getSchema().getColumnInfo(io.raltanor.stackademia.data.realm.objects.Paper.class), (io.raltanor.stackademia.data.realm.objects.Paper) obj, update, cache, flags));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Tool.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_ToolRealmProxy.copyOrUpdate(realm, (io_raltanor_stackademia_data_realm_objects_ToolRealmProxy.ToolColumnInfo) realm.getSchema().getColumnInfo(io.raltanor.stackademia.data.realm.objects.Tool.class), (io.raltanor.stackademia.data.realm.objects.Tool) obj, update, cache, flags));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Settings.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_SettingsRealmProxy.copyOrUpdate(realm, (io_raltanor_stackademia_data_realm_objects_SettingsRealmProxy.SettingsColumnInfo) realm.getSchema().getColumnInfo(io.raltanor.stackademia.data.realm.objects.Settings.class), (io.raltanor.stackademia.data.realm.objects.Settings) obj, update, cache, flags));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.BookmarksFolder.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_BookmarksFolderRealmProxy.copyOrUpdate(realm, (io_raltanor_stackademia_data_realm_objects_BookmarksFolderRealmProxy.BookmarksFolderColumnInfo) realm.getSchema().getColumnInfo(io.raltanor.stackademia.data.realm.objects.BookmarksFolder.class), (io.raltanor.stackademia.data.realm.objects.BookmarksFolder) obj, update, cache, flags));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.SearchParam.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_SearchParamRealmProxy.copyOrUpdate(realm, (io_raltanor_stackademia_data_realm_objects_SearchParamRealmProxy.SearchParamColumnInfo) realm.getSchema().getColumnInfo(io.raltanor.stackademia.data.realm.objects.SearchParam.class), (io.raltanor.stackademia.data.realm.objects.SearchParam) obj, update, cache, flags));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.ResearchArea.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_ResearchAreaRealmProxy.copyOrUpdate(realm, (io_raltanor_stackademia_data_realm_objects_ResearchAreaRealmProxy.ResearchAreaColumnInfo) realm.getSchema().getColumnInfo(io.raltanor.stackademia.data.realm.objects.ResearchArea.class), (io.raltanor.stackademia.data.realm.objects.ResearchArea) obj, update, cache, flags));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.ToolSetting.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_ToolSettingRealmProxy.copyOrUpdate(realm, (io_raltanor_stackademia_data_realm_objects_ToolSettingRealmProxy.ToolSettingColumnInfo) realm.getSchema().getColumnInfo(io.raltanor.stackademia.data.realm.objects.ToolSetting.class), (io.raltanor.stackademia.data.realm.objects.ToolSetting) obj, update, cache, flags));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Publisher.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_PublisherRealmProxy.copyOrUpdate(realm, (io_raltanor_stackademia_data_realm_objects_PublisherRealmProxy.PublisherColumnInfo) realm.getSchema().getColumnInfo(io.raltanor.stackademia.data.realm.objects.Publisher.class), (io.raltanor.stackademia.data.realm.objects.Publisher) obj, update, cache, flags));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.SharedContact.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_SharedContactRealmProxy.copyOrUpdate(realm, (io_raltanor_stackademia_data_realm_objects_SharedContactRealmProxy.SharedContactColumnInfo) realm.getSchema().getColumnInfo(io.raltanor.stackademia.data.realm.objects.SharedContact.class), (io.raltanor.stackademia.data.realm.objects.SharedContact) obj, update, cache, flags));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Filter.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_FilterRealmProxy.copyOrUpdate(realm, (io_raltanor_stackademia_data_realm_objects_FilterRealmProxy.FilterColumnInfo) realm.getSchema().getColumnInfo(io.raltanor.stackademia.data.realm.objects.Filter.class), (io.raltanor.stackademia.data.realm.objects.Filter) obj, update, cache, flags));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Metrics.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_MetricsRealmProxy.copyOrUpdate(realm, (io_raltanor_stackademia_data_realm_objects_MetricsRealmProxy.MetricsColumnInfo) realm.getSchema().getColumnInfo(io.raltanor.stackademia.data.realm.objects.Metrics.class), (io.raltanor.stackademia.data.realm.objects.Metrics) obj, update, cache, flags));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.ActionButton.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_ActionButtonRealmProxy.copyOrUpdate(realm, (io_raltanor_stackademia_data_realm_objects_ActionButtonRealmProxy.ActionButtonColumnInfo) realm.getSchema().getColumnInfo(io.raltanor.stackademia.data.realm.objects.ActionButton.class), (io.raltanor.stackademia.data.realm.objects.ActionButton) obj, update, cache, flags));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.onbording.OnboardingTopic.class)) {
            // The last branch uses the onbording package name in all three places: the test, the
            // schema lookup and the object cast.
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_onbording_OnboardingTopicRealmProxy.copyOrUpdate(realm, (io_raltanor_stackademia_data_realm_objects_onbording_OnboardingTopicRealmProxy.OnboardingTopicColumnInfo) realm.getSchema().getColumnInfo(io.raltanor.stackademia.data.realm.objects.onbording.OnboardingTopic.class), (io.raltanor.stackademia.data.realm.objects.onbording.OnboardingTopic) obj, update, cache, flags));
        } else {
            // Reached when the recovered class is none of the 46, for example an object of a model
            // outside this module.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Writes one object into the realm through its proxy's insert and returns nothing. The cache
     * maps objects to Long values and is passed along untouched, so whatever the proxy records in
     * it stays visible to whoever holds the map.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // This cast is correct because object is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        // The class is recovered as in copyOrUpdate, superclass for a RealmObjectProxy and own
        // class otherwise, and there is no checkClass call, so an unknown class ends at the else
        // branch.
        if (clazz.equals(io.raltanor.stackademia.data.realm.objects.JournalLight.class)) {
            // The object is cast to the exact model type the proxy's insert expects; the test
            // above makes that cast certain to succeed.
            io_raltanor_stackademia_data_realm_objects_JournalLightRealmProxy.insert(realm, (io.raltanor.stackademia.data.realm.objects.JournalLight) object, cache);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Preference.class)) {
            io_raltanor_stackademia_data_realm_objects_PreferenceRealmProxy.insert(realm, (io.raltanor.stackademia.data.realm.objects.Preference) object, cache);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Stats.class)) {
            io_raltanor_stackademia_data_realm_objects_StatsRealmProxy.insert(realm, (io.raltanor.stackademia.data.realm.objects.Stats) object, cache);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.PaperSettings.class)) {
            io_raltanor_stackademia_data_realm_objects_PaperSettingsRealmProxy.insert(realm, (io.raltanor.stackademia.data.realm.objects.PaperSettings) object, cache);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.University.class)) {
            io_raltanor_stackademia_data_realm_objects_UniversityRealmProxy.insert(realm, (io.raltanor.stackademia.data.realm.objects.University) object, cache);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Subject.class)) {
            io_raltanor_stackademia_data_realm_objects_SubjectRealmProxy.insert(realm, (io.raltanor.stackademia.data.realm.objects.Subject) object, cache);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.MyPapersWork.class)) {
            io_raltanor_stackademia_data_realm_objects_MyPapersWorkRealmProxy.insert(realm, (io.raltanor.stackademia.data.realm.objects.MyPapersWork) object, cache);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.JournalContentType.class)) {
            io_raltanor_stackademia_data_realm_objects_JournalContentTypeRealmProxy.insert(realm, (io.raltanor.stackademia.data.realm.objects.JournalContentType) object, cache);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Occupation.class)) {
            io_raltanor_stackademia_data_realm_objects_OccupationRealmProxy.insert(realm, (io.raltanor.stackademia.data.realm.objects.Occupation) object, cache);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.PaperFilterMinimal.class)) {
            io_raltanor_stackademia_data_realm_objects_PaperFilterMinimalRealmProxy.insert(realm, (io.raltanor.stackademia.data.realm.objects.PaperFilterMinimal) object, cache);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.ContentType.class)) {
            io_raltanor_stackademia_data_realm_objects_ContentTypeRealmProxy.insert(realm, (io.raltanor.stackademia.data.realm.objects.ContentType) object, cache);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Terms.class)) {
            io_raltanor_stackademia_data_realm_objects_TermsRealmProxy.insert(realm, (io.raltanor.stackademia.data.realm.objects.Terms) object, cache);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Media.class)) {
            io_raltanor_stackademia_data_realm_objects_MediaRealmProxy.insert(realm, (io.raltanor.stackademia.data.realm.objects.Media) object, cache);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Journal.class)) {
            io_raltanor_stackademia_data_realm_objects_JournalRealmProxy.insert(realm, (io.raltanor.stackademia.data.realm.objects.Journal) object, cache);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Ranking.class)) {
            io_raltanor_stackademia_data_realm_objects_RankingRealmProxy.insert(realm, (io.raltanor.stackademia.data.realm.objects.Ranking) object, cache);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.SharedPaper.class)) {
            io_raltanor_stackademia_data_realm_objects_SharedPaperRealmProxy.insert(realm, (io.raltanor.stackademia.data.realm.objects.SharedPaper) object, cache);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.user.Country.class)) {
            // Country's proxy receives the same cache instance as any other branch would; this
            // method does not create or clear it.
            io_raltanor_stackademia_data_realm_objects_user_CountryRealmProxy.insert(realm, (io.raltanor.stackademia.data.realm.objects.user.Country) object, cache);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.user.User.class)) {
            io_raltanor_stackademia_data_realm_objects_user_UserRealmProxy.insert(realm, (io.raltanor.stackademia.data.realm.objects.user.User) object, cache);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.user.Engagement.class)) {
            io_raltanor_stackademia_data_realm_objects_user_EngagementRealmProxy.insert(realm, (io.raltanor.stackademia.data.realm.objects.user.Engagement) object, cache);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.user.Engagements.class)) {
            io_raltanor_stackademia_data_realm_objects_user_EngagementsRealmProxy.insert(realm, (io.raltanor.stackademia.data.realm.objects.user.Engagements) object, cache);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.forms.FormConfig.class)) {
            io_raltanor_stackademia_data_realm_objects_promoted_forms_FormConfigRealmProxy.insert(realm, (io.raltanor.stackademia.data.realm.objects.promoted.forms.FormConfig) object, cache);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.forms.FormValue.class)) {
            io_raltanor_stackademia_data_realm_objects_promoted_forms_FormValueRealmProxy.insert(realm, (io.raltanor.stackademia.data.realm.objects.promoted.forms.FormValue) object, cache);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.forms.FormField.class)) {
            io_raltanor_stackademia_data_realm_objects_promoted_forms_FormFieldRealmProxy.insert(realm, (io.raltanor.stackademia.data.realm.objects.promoted.forms.FormField) object, cache);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.forms.FormButton.class)) {
            io_raltanor_stackademia_data_realm_objects_promoted_forms_FormButtonRealmProxy.insert(realm, (io.raltanor.stackademia.data.realm.objects.promoted.forms.FormButton) object, cache);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.forms.FormMapping.class)) {
            io_raltanor_stackademia_data_realm_objects_promoted_forms_FormMappingRealmProxy.insert(realm, (io.raltanor.stackademia.data.realm.objects.promoted.forms.FormMapping) object, cache);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.CampaignEvent.class)) {
            io_raltanor_stackademia_data_realm_objects_promoted_CampaignEventRealmProxy.insert(realm, (io.raltanor.stackademia.data.realm.objects.promoted.CampaignEvent) object, cache);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.GuidanceUIElement.class)) {
            io_raltanor_stackademia_data_realm_objects_promoted_GuidanceUIElementRealmProxy.insert(realm, (io.raltanor.stackademia.data.realm.objects.promoted.GuidanceUIElement) object, cache);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.GuidanceContent.class)) {
            io_raltanor_stackademia_data_realm_objects_promoted_GuidanceContentRealmProxy.insert(realm, (io.raltanor.stackademia.data.realm.objects.promoted.GuidanceContent) object, cache);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.CampaignEventExtra.class)) {
            io_raltanor_stackademia_data_realm_objects_promoted_CampaignEventExtraRealmProxy.insert(realm, (io.raltanor.stackademia.data.realm.objects.promoted.CampaignEventExtra) object, cache);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.AudienceUser.class)) {
            io_raltanor_stackademia_data_realm_objects_promoted_AudienceUserRealmProxy.insert(realm, (io.raltanor.stackademia.data.realm.objects.promoted.AudienceUser) object, cache);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.PaperFilter.class)) {
            io_raltanor_stackademia_data_realm_objects_PaperFilterRealmProxy.insert(realm, (io.raltanor.stackademia.data.realm.objects.PaperFilter) object, cache);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.SearchHistory.class)) {
            io_raltanor_stackademia_data_realm_objects_SearchHistoryRealmProxy.insert(realm, (io.raltanor.stackademia.data.realm.objects.SearchHistory) object, cache);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.PaperExtra.class)) {
            io_raltanor_stackademia_data_realm_objects_PaperExtraRealmProxy.insert(realm, (io.raltanor.stackademia.data.realm.objects.PaperExtra) object, cache);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Paper.class)) {
            // Paper: the 34th test, passing the caller's cache unchanged.
            io_raltanor_stackademia_data_realm_objects_PaperRealmProxy.insert(realm, (io.raltanor.stackademia.data.realm.objects.Paper) object, cache);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Tool.class)) {
            io_raltanor_stackademia_data_realm_objects_ToolRealmProxy.insert(realm, (io.raltanor.stackademia.data.realm.objects.Tool) object, cache);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Settings.class)) {
            io_raltanor_stackademia_data_realm_objects_SettingsRealmProxy.insert(realm, (io.raltanor.stackademia.data.realm.objects.Settings) object, cache);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.BookmarksFolder.class)) {
            io_raltanor_stackademia_data_realm_objects_BookmarksFolderRealmProxy.insert(realm, (io.raltanor.stackademia.data.realm.objects.BookmarksFolder) object, cache);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.SearchParam.class)) {
            io_raltanor_stackademia_data_realm_objects_SearchParamRealmProxy.insert(realm, (io.raltanor.stackademia.data.realm.objects.SearchParam) object, cache);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.ResearchArea.class)) {
            io_raltanor_stackademia_data_realm_objects_ResearchAreaRealmProxy.insert(realm, (io.raltanor.stackademia.data.realm.objects.ResearchArea) object, cache);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.ToolSetting.class)) {
            io_raltanor_stackademia_data_realm_objects_ToolSettingRealmProxy.insert(realm, (io.raltanor.stackademia.data.realm.objects.ToolSetting) object, cache);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Publisher.class)) {
            io_raltanor_stackademia_data_realm_objects_PublisherRealmProxy.insert(realm, (io.raltanor.stackademia.data.realm.objects.Publisher) object, cache);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.SharedContact.class)) {
            io_raltanor_stackademia_data_realm_objects_SharedContactRealmProxy.insert(realm, (io.raltanor.stackademia.data.realm.objects.SharedContact) object, cache);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Filter.class)) {
            io_raltanor_stackademia_data_realm_objects_FilterRealmProxy.insert(realm, (io.raltanor.stackademia.data.realm.objects.Filter) object, cache);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Metrics.class)) {
            io_raltanor_stackademia_data_realm_objects_MetricsRealmProxy.insert(realm, (io.raltanor.stackademia.data.realm.objects.Metrics) object, cache);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.ActionButton.class)) {
            io_raltanor_stackademia_data_realm_objects_ActionButtonRealmProxy.insert(realm, (io.raltanor.stackademia.data.realm.objects.ActionButton) object, cache);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.onbording.OnboardingTopic.class)) {
            // Last branch; any class that fails it has failed all 46 tests.
            io_raltanor_stackademia_data_realm_objects_onbording_OnboardingTopicRealmProxy.insert(realm, (io.raltanor.stackademia.data.realm.objects.onbording.OnboardingTopic) object, cache);
        } else {
            // Throws before anything is written, so an unknown class leaves the realm untouched by
            // this call.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts a collection in two steps. The first element alone fixes the model class and goes
     * through the proxy's single-object insert; then the same iterator, already past that element,
     * goes to the proxy's iterator-based insert for the rest. Both steps share one cache created
     * here. Worked: for [a, b, c] of Paper, a is written by the first chain and the iterator now
     * at b is handed on, so the bulk call sees only b and c and nothing is written twice.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // One iterator serves both steps; a fresh iterator for the bulk call would start again at
        // the first element.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // Presized to the collection size, one slot per element. The map lives only for this call,
        // so nothing carries over between calls.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // Empty collection: hasNext is false, nothing is written and no exception is thrown, even
        // though no class was checked.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // Only the first element's class is tested; elements after it are not inspected here
            // and go to whichever proxy this class selects.
            if (clazz.equals(io.raltanor.stackademia.data.realm.objects.JournalLight.class)) {
                io_raltanor_stackademia_data_realm_objects_JournalLightRealmProxy.insert(realm, (io.raltanor.stackademia.data.realm.objects.JournalLight) object, cache);
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Preference.class)) {
                io_raltanor_stackademia_data_realm_objects_PreferenceRealmProxy.insert(realm, (io.raltanor.stackademia.data.realm.objects.Preference) object, cache);
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Stats.class)) {
                io_raltanor_stackademia_data_realm_objects_StatsRealmProxy.insert(realm, (io.raltanor.stackademia.data.realm.objects.Stats) object, cache);
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.PaperSettings.class)) {
                io_raltanor_stackademia_data_realm_objects_PaperSettingsRealmProxy.insert(realm, (io.raltanor.stackademia.data.realm.objects.PaperSettings) object, cache);
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.University.class)) {
                io_raltanor_stackademia_data_realm_objects_UniversityRealmProxy.insert(realm, (io.raltanor.stackademia.data.realm.objects.University) object, cache);
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Subject.class)) {
                io_raltanor_stackademia_data_realm_objects_SubjectRealmProxy.insert(realm, (io.raltanor.stackademia.data.realm.objects.Subject) object, cache);
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.MyPapersWork.class)) {
                io_raltanor_stackademia_data_realm_objects_MyPapersWorkRealmProxy.insert(realm, (io.raltanor.stackademia.data.realm.objects.MyPapersWork) object, cache);
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.JournalContentType.class)) {
                io_raltanor_stackademia_data_realm_objects_JournalContentTypeRealmProxy.insert(realm, (io.raltanor.stackademia.data.realm.objects.JournalContentType) object, cache);
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Occupation.class)) {
                io_raltanor_stackademia_data_realm_objects_OccupationRealmProxy.insert(realm, (io.raltanor.stackademia.data.realm.objects.Occupation) object, cache);
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.PaperFilterMinimal.class)) {
                io_raltanor_stackademia_data_realm_objects_PaperFilterMinimalRealmProxy.insert(realm, (io.raltanor.stackademia.data.realm.objects.PaperFilterMinimal) object, cache);
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.ContentType.class)) {
                io_raltanor_stackademia_data_realm_objects_ContentTypeRealmProxy.insert(realm, (io.raltanor.stackademia.data.realm.objects.ContentType) object, cache);
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Terms.class)) {
                io_raltanor_stackademia_data_realm_objects_TermsRealmProxy.insert(realm, (io.raltanor.stackademia.data.realm.objects.Terms) object, cache);
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Media.class)) {
                io_raltanor_stackademia_data_realm_objects_MediaRealmProxy.insert(realm, (io.raltanor.stackademia.data.realm.objects.Media) object, cache);
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Journal.class)) {
                io_raltanor_stackademia_data_realm_objects_JournalRealmProxy.insert(realm, (io.raltanor.stackademia.data.realm.objects.Journal) object, cache);
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Ranking.class)) {
                io_raltanor_stackademia_data_realm_objects_RankingRealmProxy.insert(realm, (io.raltanor.stackademia.data.realm.objects.Ranking) object, cache);
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.SharedPaper.class)) {
                io_raltanor_stackademia_data_realm_objects_SharedPaperRealmProxy.insert(realm, (io.raltanor.stackademia.data.realm.objects.SharedPaper) object, cache);
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.user.Country.class)) {
                // For a collection whose first element is a Country, that element is written here
                // with the fresh cache, before the remaining elements are looked at.
                io_raltanor_stackademia_data_realm_objects_user_CountryRealmProxy.insert(realm, (io.raltanor.stackademia.data.realm.objects.user.Country) object, cache);
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.user.User.class)) {
                io_raltanor_stackademia_data_realm_objects_user_UserRealmProxy.insert(realm, (io.raltanor.stackademia.data.realm.objects.user.User) object, cache);
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.user.Engagement.class)) {
                io_raltanor_stackademia_data_realm_objects_user_EngagementRealmProxy.insert(realm, (io.raltanor.stackademia.data.realm.objects.user.Engagement) object, cache);
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.user.Engagements.class)) {
                io_raltanor_stackademia_data_realm_objects_user_EngagementsRealmProxy.insert(realm, (io.raltanor.stackademia.data.realm.objects.user.Engagements) object, cache);
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.forms.FormConfig.class)) {
                io_raltanor_stackademia_data_realm_objects_promoted_forms_FormConfigRealmProxy.insert(realm, (io.raltanor.stackademia.data.realm.objects.promoted.forms.FormConfig) object, cache);
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.forms.FormValue.class)) {
                io_raltanor_stackademia_data_realm_objects_promoted_forms_FormValueRealmProxy.insert(realm, (io.raltanor.stackademia.data.realm.objects.promoted.forms.FormValue) object, cache);
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.forms.FormField.class)) {
                io_raltanor_stackademia_data_realm_objects_promoted_forms_FormFieldRealmProxy.insert(realm, (io.raltanor.stackademia.data.realm.objects.promoted.forms.FormField) object, cache);
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.forms.FormButton.class)) {
                io_raltanor_stackademia_data_realm_objects_promoted_forms_FormButtonRealmProxy.insert(realm, (io.raltanor.stackademia.data.realm.objects.promoted.forms.FormButton) object, cache);
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.forms.FormMapping.class)) {
                io_raltanor_stackademia_data_realm_objects_promoted_forms_FormMappingRealmProxy.insert(realm, (io.raltanor.stackademia.data.realm.objects.promoted.forms.FormMapping) object, cache);
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.CampaignEvent.class)) {
                io_raltanor_stackademia_data_realm_objects_promoted_CampaignEventRealmProxy.insert(realm, (io.raltanor.stackademia.data.realm.objects.promoted.CampaignEvent) object, cache);
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.GuidanceUIElement.class)) {
                io_raltanor_stackademia_data_realm_objects_promoted_GuidanceUIElementRealmProxy.insert(realm, (io.raltanor.stackademia.data.realm.objects.promoted.GuidanceUIElement) object, cache);
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.GuidanceContent.class)) {
                io_raltanor_stackademia_data_realm_objects_promoted_GuidanceContentRealmProxy.insert(realm, (io.raltanor.stackademia.data.realm.objects.promoted.GuidanceContent) object, cache);
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.CampaignEventExtra.class)) {
                io_raltanor_stackademia_data_realm_objects_promoted_CampaignEventExtraRealmProxy.insert(realm, (io.raltanor.stackademia.data.realm.objects.promoted.CampaignEventExtra) object, cache);
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.AudienceUser.class)) {
                io_raltanor_stackademia_data_realm_objects_promoted_AudienceUserRealmProxy.insert(realm, (io.raltanor.stackademia.data.realm.objects.promoted.AudienceUser) object, cache);
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.PaperFilter.class)) {
                io_raltanor_stackademia_data_realm_objects_PaperFilterRealmProxy.insert(realm, (io.raltanor.stackademia.data.realm.objects.PaperFilter) object, cache);
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.SearchHistory.class)) {
                io_raltanor_stackademia_data_realm_objects_SearchHistoryRealmProxy.insert(realm, (io.raltanor.stackademia.data.realm.objects.SearchHistory) object, cache);
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.PaperExtra.class)) {
                io_raltanor_stackademia_data_realm_objects_PaperExtraRealmProxy.insert(realm, (io.raltanor.stackademia.data.realm.objects.PaperExtra) object, cache);
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Paper.class)) {
                // A Paper first element is written at the 34th test; its cache entry, if the proxy
                // adds one, is already in place when the bulk call starts.
                io_raltanor_stackademia_data_realm_objects_PaperRealmProxy.insert(realm, (io.raltanor.stackademia.data.realm.objects.Paper) object, cache);
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Tool.class)) {
                io_raltanor_stackademia_data_realm_objects_ToolRealmProxy.insert(realm, (io.raltanor.stackademia.data.realm.objects.Tool) object, cache);
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Settings.class)) {
                io_raltanor_stackademia_data_realm_objects_SettingsRealmProxy.insert(realm, (io.raltanor.stackademia.data.realm.objects.Settings) object, cache);
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.BookmarksFolder.class)) {
                io_raltanor_stackademia_data_realm_objects_BookmarksFolderRealmProxy.insert(realm, (io.raltanor.stackademia.data.realm.objects.BookmarksFolder) object, cache);
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.SearchParam.class)) {
                io_raltanor_stackademia_data_realm_objects_SearchParamRealmProxy.insert(realm, (io.raltanor.stackademia.data.realm.objects.SearchParam) object, cache);
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.ResearchArea.class)) {
                io_raltanor_stackademia_data_realm_objects_ResearchAreaRealmProxy.insert(realm, (io.raltanor.stackademia.data.realm.objects.ResearchArea) object, cache);
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.ToolSetting.class)) {
                io_raltanor_stackademia_data_realm_objects_ToolSettingRealmProxy.insert(realm, (io.raltanor.stackademia.data.realm.objects.ToolSetting) object, cache);
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Publisher.class)) {
                io_raltanor_stackademia_data_realm_objects_PublisherRealmProxy.insert(realm, (io.raltanor.stackademia.data.realm.objects.Publisher) object, cache);
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.SharedContact.class)) {
                io_raltanor_stackademia_data_realm_objects_SharedContactRealmProxy.insert(realm, (io.raltanor.stackademia.data.realm.objects.SharedContact) object, cache);
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Filter.class)) {
                io_raltanor_stackademia_data_realm_objects_FilterRealmProxy.insert(realm, (io.raltanor.stackademia.data.realm.objects.Filter) object, cache);
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Metrics.class)) {
                io_raltanor_stackademia_data_realm_objects_MetricsRealmProxy.insert(realm, (io.raltanor.stackademia.data.realm.objects.Metrics) object, cache);
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.ActionButton.class)) {
                io_raltanor_stackademia_data_realm_objects_ActionButtonRealmProxy.insert(realm, (io.raltanor.stackademia.data.realm.objects.ActionButton) object, cache);
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.onbording.OnboardingTopic.class)) {
                io_raltanor_stackademia_data_realm_objects_onbording_OnboardingTopicRealmProxy.insert(realm, (io.raltanor.stackademia.data.realm.objects.onbording.OnboardingTopic) object, cache);
            } else {
                // Thrown for an unknown first element before the iterator moves on, so no later
                // element is touched.
                throw getMissingProxyClassException(clazz);
            }
            // False for a one-element collection, which is then fully handled by the single insert
            // above.
            if (iterator.hasNext()) {
                // The same 46-way chain again, keyed by the clazz already computed; the class is
                // not recomputed for the remaining elements.
                if (clazz.equals(io.raltanor.stackademia.data.realm.objects.JournalLight.class)) {
                    // The iterator itself is passed rather than a list, so the proxy continues
                    // from the current position.
                    io_raltanor_stackademia_data_realm_objects_JournalLightRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Preference.class)) {
                    io_raltanor_stackademia_data_realm_objects_PreferenceRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Stats.class)) {
                    io_raltanor_stackademia_data_realm_objects_StatsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.PaperSettings.class)) {
                    io_raltanor_stackademia_data_realm_objects_PaperSettingsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.University.class)) {
                    io_raltanor_stackademia_data_realm_objects_UniversityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Subject.class)) {
                    io_raltanor_stackademia_data_realm_objects_SubjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.MyPapersWork.class)) {
                    io_raltanor_stackademia_data_realm_objects_MyPapersWorkRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.JournalContentType.class)) {
                    io_raltanor_stackademia_data_realm_objects_JournalContentTypeRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Occupation.class)) {
                    io_raltanor_stackademia_data_realm_objects_OccupationRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.PaperFilterMinimal.class)) {
                    io_raltanor_stackademia_data_realm_objects_PaperFilterMinimalRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.ContentType.class)) {
                    io_raltanor_stackademia_data_realm_objects_ContentTypeRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Terms.class)) {
                    io_raltanor_stackademia_data_realm_objects_TermsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Media.class)) {
                    io_raltanor_stackademia_data_realm_objects_MediaRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Journal.class)) {
                    io_raltanor_stackademia_data_realm_objects_JournalRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Ranking.class)) {
                    io_raltanor_stackademia_data_realm_objects_RankingRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.SharedPaper.class)) {
                    io_raltanor_stackademia_data_realm_objects_SharedPaperRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.user.Country.class)) {
                    // The Country proxy's iterator-based insert receives the rest of the
                    // collection and the cache that already saw the first element.
                    io_raltanor_stackademia_data_realm_objects_user_CountryRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.user.User.class)) {
                    io_raltanor_stackademia_data_realm_objects_user_UserRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.user.Engagement.class)) {
                    io_raltanor_stackademia_data_realm_objects_user_EngagementRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.user.Engagements.class)) {
                    io_raltanor_stackademia_data_realm_objects_user_EngagementsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.forms.FormConfig.class)) {
                    io_raltanor_stackademia_data_realm_objects_promoted_forms_FormConfigRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.forms.FormValue.class)) {
                    io_raltanor_stackademia_data_realm_objects_promoted_forms_FormValueRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.forms.FormField.class)) {
                    io_raltanor_stackademia_data_realm_objects_promoted_forms_FormFieldRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.forms.FormButton.class)) {
                    io_raltanor_stackademia_data_realm_objects_promoted_forms_FormButtonRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.forms.FormMapping.class)) {
                    io_raltanor_stackademia_data_realm_objects_promoted_forms_FormMappingRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.CampaignEvent.class)) {
                    io_raltanor_stackademia_data_realm_objects_promoted_CampaignEventRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.GuidanceUIElement.class)) {
                    io_raltanor_stackademia_data_realm_objects_promoted_GuidanceUIElementRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.GuidanceContent.class)) {
                    io_raltanor_stackademia_data_realm_objects_promoted_GuidanceContentRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.CampaignEventExtra.class)) {
                    io_raltanor_stackademia_data_realm_objects_promoted_CampaignEventExtraRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.AudienceUser.class)) {
                    io_raltanor_stackademia_data_realm_objects_promoted_AudienceUserRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.PaperFilter.class)) {
                    io_raltanor_stackademia_data_realm_objects_PaperFilterRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.SearchHistory.class)) {
                    io_raltanor_stackademia_data_realm_objects_SearchHistoryRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.PaperExtra.class)) {
                    io_raltanor_stackademia_data_realm_objects_PaperExtraRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Paper.class)) {
                    // Worked: a list of 100 Papers reaches here with 99 elements left in the
                    // iterator.
                    io_raltanor_stackademia_data_realm_objects_PaperRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Tool.class)) {
                    io_raltanor_stackademia_data_realm_objects_ToolRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Settings.class)) {
                    io_raltanor_stackademia_data_realm_objects_SettingsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.BookmarksFolder.class)) {
                    io_raltanor_stackademia_data_realm_objects_BookmarksFolderRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.SearchParam.class)) {
                    io_raltanor_stackademia_data_realm_objects_SearchParamRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.ResearchArea.class)) {
                    io_raltanor_stackademia_data_realm_objects_ResearchAreaRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.ToolSetting.class)) {
                    io_raltanor_stackademia_data_realm_objects_ToolSettingRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Publisher.class)) {
                    io_raltanor_stackademia_data_realm_objects_PublisherRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.SharedContact.class)) {
                    io_raltanor_stackademia_data_realm_objects_SharedContactRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Filter.class)) {
                    io_raltanor_stackademia_data_realm_objects_FilterRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Metrics.class)) {
                    io_raltanor_stackademia_data_realm_objects_MetricsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.ActionButton.class)) {
                    io_raltanor_stackademia_data_realm_objects_ActionButtonRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.onbording.OnboardingTopic.class)) {
                    // Last bulk branch; it matches only if the first element was an
                    // OnboardingTopic.
                    io_raltanor_stackademia_data_realm_objects_onbording_OnboardingTopicRealmProxy.insert(realm, iterator, cache);
                } else {
                    // This throw is never reached: the first chain either threw already or matched
                    // a class that this chain lists too, in the same set of 46.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Same routing as the single-object insert, but each branch calls insertOrUpdate on the proxy;
     * the realm, the cast object and the cache pass through unchanged and nothing is returned.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // The class comes from the unnumbered line above: the superclass for a RealmObjectProxy,
        // the object's own class otherwise. A null obj fails there with NullPointerException.
        if (clazz.equals(io.raltanor.stackademia.data.realm.objects.JournalLight.class)) {
            // The cast to JournalLight matches the proxy method's parameter type; the exact-class
            // test above guarantees obj is a JournalLight.
            io_raltanor_stackademia_data_realm_objects_JournalLightRealmProxy.insertOrUpdate(realm, (io.raltanor.stackademia.data.realm.objects.JournalLight) obj, cache);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Preference.class)) {
            io_raltanor_stackademia_data_realm_objects_PreferenceRealmProxy.insertOrUpdate(realm, (io.raltanor.stackademia.data.realm.objects.Preference) obj, cache);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Stats.class)) {
            io_raltanor_stackademia_data_realm_objects_StatsRealmProxy.insertOrUpdate(realm, (io.raltanor.stackademia.data.realm.objects.Stats) obj, cache);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.PaperSettings.class)) {
            io_raltanor_stackademia_data_realm_objects_PaperSettingsRealmProxy.insertOrUpdate(realm, (io.raltanor.stackademia.data.realm.objects.PaperSettings) obj, cache);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.University.class)) {
            io_raltanor_stackademia_data_realm_objects_UniversityRealmProxy.insertOrUpdate(realm, (io.raltanor.stackademia.data.realm.objects.University) obj, cache);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Subject.class)) {
            io_raltanor_stackademia_data_realm_objects_SubjectRealmProxy.insertOrUpdate(realm, (io.raltanor.stackademia.data.realm.objects.Subject) obj, cache);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.MyPapersWork.class)) {
            io_raltanor_stackademia_data_realm_objects_MyPapersWorkRealmProxy.insertOrUpdate(realm, (io.raltanor.stackademia.data.realm.objects.MyPapersWork) obj, cache);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.JournalContentType.class)) {
            io_raltanor_stackademia_data_realm_objects_JournalContentTypeRealmProxy.insertOrUpdate(realm, (io.raltanor.stackademia.data.realm.objects.JournalContentType) obj, cache);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Occupation.class)) {
            io_raltanor_stackademia_data_realm_objects_OccupationRealmProxy.insertOrUpdate(realm, (io.raltanor.stackademia.data.realm.objects.Occupation) obj, cache);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.PaperFilterMinimal.class)) {
            io_raltanor_stackademia_data_realm_objects_PaperFilterMinimalRealmProxy.insertOrUpdate(realm, (io.raltanor.stackademia.data.realm.objects.PaperFilterMinimal) obj, cache);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.ContentType.class)) {
            io_raltanor_stackademia_data_realm_objects_ContentTypeRealmProxy.insertOrUpdate(realm, (io.raltanor.stackademia.data.realm.objects.ContentType) obj, cache);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Terms.class)) {
            io_raltanor_stackademia_data_realm_objects_TermsRealmProxy.insertOrUpdate(realm, (io.raltanor.stackademia.data.realm.objects.Terms) obj, cache);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Media.class)) {
            io_raltanor_stackademia_data_realm_objects_MediaRealmProxy.insertOrUpdate(realm, (io.raltanor.stackademia.data.realm.objects.Media) obj, cache);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Journal.class)) {
            io_raltanor_stackademia_data_realm_objects_JournalRealmProxy.insertOrUpdate(realm, (io.raltanor.stackademia.data.realm.objects.Journal) obj, cache);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Ranking.class)) {
            io_raltanor_stackademia_data_realm_objects_RankingRealmProxy.insertOrUpdate(realm, (io.raltanor.stackademia.data.realm.objects.Ranking) obj, cache);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.SharedPaper.class)) {
            io_raltanor_stackademia_data_realm_objects_SharedPaperRealmProxy.insertOrUpdate(realm, (io.raltanor.stackademia.data.realm.objects.SharedPaper) obj, cache);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.user.Country.class)) {
            // Country at the 17th test, passing the caller's cache through so that the proxy's
            // bookkeeping is kept in the caller's map.
            io_raltanor_stackademia_data_realm_objects_user_CountryRealmProxy.insertOrUpdate(realm, (io.raltanor.stackademia.data.realm.objects.user.Country) obj, cache);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.user.User.class)) {
            io_raltanor_stackademia_data_realm_objects_user_UserRealmProxy.insertOrUpdate(realm, (io.raltanor.stackademia.data.realm.objects.user.User) obj, cache);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.user.Engagement.class)) {
            io_raltanor_stackademia_data_realm_objects_user_EngagementRealmProxy.insertOrUpdate(realm, (io.raltanor.stackademia.data.realm.objects.user.Engagement) obj, cache);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.user.Engagements.class)) {
            io_raltanor_stackademia_data_realm_objects_user_EngagementsRealmProxy.insertOrUpdate(realm, (io.raltanor.stackademia.data.realm.objects.user.Engagements) obj, cache);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.forms.FormConfig.class)) {
            io_raltanor_stackademia_data_realm_objects_promoted_forms_FormConfigRealmProxy.insertOrUpdate(realm, (io.raltanor.stackademia.data.realm.objects.promoted.forms.FormConfig) obj, cache);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.forms.FormValue.class)) {
            io_raltanor_stackademia_data_realm_objects_promoted_forms_FormValueRealmProxy.insertOrUpdate(realm, (io.raltanor.stackademia.data.realm.objects.promoted.forms.FormValue) obj, cache);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.forms.FormField.class)) {
            io_raltanor_stackademia_data_realm_objects_promoted_forms_FormFieldRealmProxy.insertOrUpdate(realm, (io.raltanor.stackademia.data.realm.objects.promoted.forms.FormField) obj, cache);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.forms.FormButton.class)) {
            io_raltanor_stackademia_data_realm_objects_promoted_forms_FormButtonRealmProxy.insertOrUpdate(realm, (io.raltanor.stackademia.data.realm.objects.promoted.forms.FormButton) obj, cache);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.forms.FormMapping.class)) {
            io_raltanor_stackademia_data_realm_objects_promoted_forms_FormMappingRealmProxy.insertOrUpdate(realm, (io.raltanor.stackademia.data.realm.objects.promoted.forms.FormMapping) obj, cache);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.CampaignEvent.class)) {
            io_raltanor_stackademia_data_realm_objects_promoted_CampaignEventRealmProxy.insertOrUpdate(realm, (io.raltanor.stackademia.data.realm.objects.promoted.CampaignEvent) obj, cache);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.GuidanceUIElement.class)) {
            io_raltanor_stackademia_data_realm_objects_promoted_GuidanceUIElementRealmProxy.insertOrUpdate(realm, (io.raltanor.stackademia.data.realm.objects.promoted.GuidanceUIElement) obj, cache);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.GuidanceContent.class)) {
            io_raltanor_stackademia_data_realm_objects_promoted_GuidanceContentRealmProxy.insertOrUpdate(realm, (io.raltanor.stackademia.data.realm.objects.promoted.GuidanceContent) obj, cache);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.CampaignEventExtra.class)) {
            io_raltanor_stackademia_data_realm_objects_promoted_CampaignEventExtraRealmProxy.insertOrUpdate(realm, (io.raltanor.stackademia.data.realm.objects.promoted.CampaignEventExtra) obj, cache);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.AudienceUser.class)) {
            io_raltanor_stackademia_data_realm_objects_promoted_AudienceUserRealmProxy.insertOrUpdate(realm, (io.raltanor.stackademia.data.realm.objects.promoted.AudienceUser) obj, cache);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.PaperFilter.class)) {
            io_raltanor_stackademia_data_realm_objects_PaperFilterRealmProxy.insertOrUpdate(realm, (io.raltanor.stackademia.data.realm.objects.PaperFilter) obj, cache);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.SearchHistory.class)) {
            io_raltanor_stackademia_data_realm_objects_SearchHistoryRealmProxy.insertOrUpdate(realm, (io.raltanor.stackademia.data.realm.objects.SearchHistory) obj, cache);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.PaperExtra.class)) {
            io_raltanor_stackademia_data_realm_objects_PaperExtraRealmProxy.insertOrUpdate(realm, (io.raltanor.stackademia.data.realm.objects.PaperExtra) obj, cache);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Paper.class)) {
            // Paper at the 34th test; the caller's cache is used as-is, not copied.
            io_raltanor_stackademia_data_realm_objects_PaperRealmProxy.insertOrUpdate(realm, (io.raltanor.stackademia.data.realm.objects.Paper) obj, cache);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Tool.class)) {
            io_raltanor_stackademia_data_realm_objects_ToolRealmProxy.insertOrUpdate(realm, (io.raltanor.stackademia.data.realm.objects.Tool) obj, cache);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Settings.class)) {
            io_raltanor_stackademia_data_realm_objects_SettingsRealmProxy.insertOrUpdate(realm, (io.raltanor.stackademia.data.realm.objects.Settings) obj, cache);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.BookmarksFolder.class)) {
            io_raltanor_stackademia_data_realm_objects_BookmarksFolderRealmProxy.insertOrUpdate(realm, (io.raltanor.stackademia.data.realm.objects.BookmarksFolder) obj, cache);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.SearchParam.class)) {
            io_raltanor_stackademia_data_realm_objects_SearchParamRealmProxy.insertOrUpdate(realm, (io.raltanor.stackademia.data.realm.objects.SearchParam) obj, cache);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.ResearchArea.class)) {
            io_raltanor_stackademia_data_realm_objects_ResearchAreaRealmProxy.insertOrUpdate(realm, (io.raltanor.stackademia.data.realm.objects.ResearchArea) obj, cache);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.ToolSetting.class)) {
            io_raltanor_stackademia_data_realm_objects_ToolSettingRealmProxy.insertOrUpdate(realm, (io.raltanor.stackademia.data.realm.objects.ToolSetting) obj, cache);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Publisher.class)) {
            io_raltanor_stackademia_data_realm_objects_PublisherRealmProxy.insertOrUpdate(realm, (io.raltanor.stackademia.data.realm.objects.Publisher) obj, cache);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.SharedContact.class)) {
            io_raltanor_stackademia_data_realm_objects_SharedContactRealmProxy.insertOrUpdate(realm, (io.raltanor.stackademia.data.realm.objects.SharedContact) obj, cache);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Filter.class)) {
            io_raltanor_stackademia_data_realm_objects_FilterRealmProxy.insertOrUpdate(realm, (io.raltanor.stackademia.data.realm.objects.Filter) obj, cache);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Metrics.class)) {
            io_raltanor_stackademia_data_realm_objects_MetricsRealmProxy.insertOrUpdate(realm, (io.raltanor.stackademia.data.realm.objects.Metrics) obj, cache);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.ActionButton.class)) {
            io_raltanor_stackademia_data_realm_objects_ActionButtonRealmProxy.insertOrUpdate(realm, (io.raltanor.stackademia.data.realm.objects.ActionButton) obj, cache);
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.onbording.OnboardingTopic.class)) {
            // Last branch of this chain, reached after 45 failed comparisons.
            io_raltanor_stackademia_data_realm_objects_onbording_OnboardingTopicRealmProxy.insertOrUpdate(realm, (io.raltanor.stackademia.data.realm.objects.onbording.OnboardingTopic) obj, cache);
        } else {
            // Throws without writing anything for an unmatched class.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Collection form of insertOrUpdate, built like the collection insert: the first element picks
     * the proxy and is handled alone, then the partly used iterator carries the remaining elements
     * to the proxy's iterator-based insertOrUpdate, with one cache shared by both calls.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        // The single iterator is what links the two steps; the bulk call resumes from where next()
        // left it.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // A new cache per call, presized to the element count; entries made for the first element
        // are visible to the bulk step because both receive this same map.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection skips everything: no class check, no write, no exception.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // Only the first element's class is tested here; the remaining elements go to the same
            // proxy without a check of their own.
            if (clazz.equals(io.raltanor.stackademia.data.realm.objects.JournalLight.class)) {
                io_raltanor_stackademia_data_realm_objects_JournalLightRealmProxy.insertOrUpdate(realm, (io.raltanor.stackademia.data.realm.objects.JournalLight) object, cache);
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Preference.class)) {
                io_raltanor_stackademia_data_realm_objects_PreferenceRealmProxy.insertOrUpdate(realm, (io.raltanor.stackademia.data.realm.objects.Preference) object, cache);
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Stats.class)) {
                io_raltanor_stackademia_data_realm_objects_StatsRealmProxy.insertOrUpdate(realm, (io.raltanor.stackademia.data.realm.objects.Stats) object, cache);
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.PaperSettings.class)) {
                io_raltanor_stackademia_data_realm_objects_PaperSettingsRealmProxy.insertOrUpdate(realm, (io.raltanor.stackademia.data.realm.objects.PaperSettings) object, cache);
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.University.class)) {
                io_raltanor_stackademia_data_realm_objects_UniversityRealmProxy.insertOrUpdate(realm, (io.raltanor.stackademia.data.realm.objects.University) object, cache);
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Subject.class)) {
                io_raltanor_stackademia_data_realm_objects_SubjectRealmProxy.insertOrUpdate(realm, (io.raltanor.stackademia.data.realm.objects.Subject) object, cache);
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.MyPapersWork.class)) {
                io_raltanor_stackademia_data_realm_objects_MyPapersWorkRealmProxy.insertOrUpdate(realm, (io.raltanor.stackademia.data.realm.objects.MyPapersWork) object, cache);
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.JournalContentType.class)) {
                io_raltanor_stackademia_data_realm_objects_JournalContentTypeRealmProxy.insertOrUpdate(realm, (io.raltanor.stackademia.data.realm.objects.JournalContentType) object, cache);
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Occupation.class)) {
                io_raltanor_stackademia_data_realm_objects_OccupationRealmProxy.insertOrUpdate(realm, (io.raltanor.stackademia.data.realm.objects.Occupation) object, cache);
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.PaperFilterMinimal.class)) {
                io_raltanor_stackademia_data_realm_objects_PaperFilterMinimalRealmProxy.insertOrUpdate(realm, (io.raltanor.stackademia.data.realm.objects.PaperFilterMinimal) object, cache);
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.ContentType.class)) {
                io_raltanor_stackademia_data_realm_objects_ContentTypeRealmProxy.insertOrUpdate(realm, (io.raltanor.stackademia.data.realm.objects.ContentType) object, cache);
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Terms.class)) {
                io_raltanor_stackademia_data_realm_objects_TermsRealmProxy.insertOrUpdate(realm, (io.raltanor.stackademia.data.realm.objects.Terms) object, cache);
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Media.class)) {
                io_raltanor_stackademia_data_realm_objects_MediaRealmProxy.insertOrUpdate(realm, (io.raltanor.stackademia.data.realm.objects.Media) object, cache);
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Journal.class)) {
                io_raltanor_stackademia_data_realm_objects_JournalRealmProxy.insertOrUpdate(realm, (io.raltanor.stackademia.data.realm.objects.Journal) object, cache);
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Ranking.class)) {
                io_raltanor_stackademia_data_realm_objects_RankingRealmProxy.insertOrUpdate(realm, (io.raltanor.stackademia.data.realm.objects.Ranking) object, cache);
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.SharedPaper.class)) {
                io_raltanor_stackademia_data_realm_objects_SharedPaperRealmProxy.insertOrUpdate(realm, (io.raltanor.stackademia.data.realm.objects.SharedPaper) object, cache);
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.user.Country.class)) {
                // For a Country first element, the single-object insertOrUpdate runs here before
                // the rest are handed on.
                io_raltanor_stackademia_data_realm_objects_user_CountryRealmProxy.insertOrUpdate(realm, (io.raltanor.stackademia.data.realm.objects.user.Country) object, cache);
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.user.User.class)) {
                io_raltanor_stackademia_data_realm_objects_user_UserRealmProxy.insertOrUpdate(realm, (io.raltanor.stackademia.data.realm.objects.user.User) object, cache);
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.user.Engagement.class)) {
                io_raltanor_stackademia_data_realm_objects_user_EngagementRealmProxy.insertOrUpdate(realm, (io.raltanor.stackademia.data.realm.objects.user.Engagement) object, cache);
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.user.Engagements.class)) {
                io_raltanor_stackademia_data_realm_objects_user_EngagementsRealmProxy.insertOrUpdate(realm, (io.raltanor.stackademia.data.realm.objects.user.Engagements) object, cache);
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.forms.FormConfig.class)) {
                io_raltanor_stackademia_data_realm_objects_promoted_forms_FormConfigRealmProxy.insertOrUpdate(realm, (io.raltanor.stackademia.data.realm.objects.promoted.forms.FormConfig) object, cache);
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.forms.FormValue.class)) {
                io_raltanor_stackademia_data_realm_objects_promoted_forms_FormValueRealmProxy.insertOrUpdate(realm, (io.raltanor.stackademia.data.realm.objects.promoted.forms.FormValue) object, cache);
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.forms.FormField.class)) {
                io_raltanor_stackademia_data_realm_objects_promoted_forms_FormFieldRealmProxy.insertOrUpdate(realm, (io.raltanor.stackademia.data.realm.objects.promoted.forms.FormField) object, cache);
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.forms.FormButton.class)) {
                io_raltanor_stackademia_data_realm_objects_promoted_forms_FormButtonRealmProxy.insertOrUpdate(realm, (io.raltanor.stackademia.data.realm.objects.promoted.forms.FormButton) object, cache);
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.forms.FormMapping.class)) {
                io_raltanor_stackademia_data_realm_objects_promoted_forms_FormMappingRealmProxy.insertOrUpdate(realm, (io.raltanor.stackademia.data.realm.objects.promoted.forms.FormMapping) object, cache);
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.CampaignEvent.class)) {
                io_raltanor_stackademia_data_realm_objects_promoted_CampaignEventRealmProxy.insertOrUpdate(realm, (io.raltanor.stackademia.data.realm.objects.promoted.CampaignEvent) object, cache);
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.GuidanceUIElement.class)) {
                io_raltanor_stackademia_data_realm_objects_promoted_GuidanceUIElementRealmProxy.insertOrUpdate(realm, (io.raltanor.stackademia.data.realm.objects.promoted.GuidanceUIElement) object, cache);
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.GuidanceContent.class)) {
                io_raltanor_stackademia_data_realm_objects_promoted_GuidanceContentRealmProxy.insertOrUpdate(realm, (io.raltanor.stackademia.data.realm.objects.promoted.GuidanceContent) object, cache);
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.CampaignEventExtra.class)) {
                io_raltanor_stackademia_data_realm_objects_promoted_CampaignEventExtraRealmProxy.insertOrUpdate(realm, (io.raltanor.stackademia.data.realm.objects.promoted.CampaignEventExtra) object, cache);
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.AudienceUser.class)) {
                io_raltanor_stackademia_data_realm_objects_promoted_AudienceUserRealmProxy.insertOrUpdate(realm, (io.raltanor.stackademia.data.realm.objects.promoted.AudienceUser) object, cache);
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.PaperFilter.class)) {
                io_raltanor_stackademia_data_realm_objects_PaperFilterRealmProxy.insertOrUpdate(realm, (io.raltanor.stackademia.data.realm.objects.PaperFilter) object, cache);
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.SearchHistory.class)) {
                io_raltanor_stackademia_data_realm_objects_SearchHistoryRealmProxy.insertOrUpdate(realm, (io.raltanor.stackademia.data.realm.objects.SearchHistory) object, cache);
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.PaperExtra.class)) {
                io_raltanor_stackademia_data_realm_objects_PaperExtraRealmProxy.insertOrUpdate(realm, (io.raltanor.stackademia.data.realm.objects.PaperExtra) object, cache);
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Paper.class)) {
                // Paper first element at the 34th test.
                io_raltanor_stackademia_data_realm_objects_PaperRealmProxy.insertOrUpdate(realm, (io.raltanor.stackademia.data.realm.objects.Paper) object, cache);
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Tool.class)) {
                io_raltanor_stackademia_data_realm_objects_ToolRealmProxy.insertOrUpdate(realm, (io.raltanor.stackademia.data.realm.objects.Tool) object, cache);
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Settings.class)) {
                io_raltanor_stackademia_data_realm_objects_SettingsRealmProxy.insertOrUpdate(realm, (io.raltanor.stackademia.data.realm.objects.Settings) object, cache);
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.BookmarksFolder.class)) {
                io_raltanor_stackademia_data_realm_objects_BookmarksFolderRealmProxy.insertOrUpdate(realm, (io.raltanor.stackademia.data.realm.objects.BookmarksFolder) object, cache);
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.SearchParam.class)) {
                io_raltanor_stackademia_data_realm_objects_SearchParamRealmProxy.insertOrUpdate(realm, (io.raltanor.stackademia.data.realm.objects.SearchParam) object, cache);
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.ResearchArea.class)) {
                io_raltanor_stackademia_data_realm_objects_ResearchAreaRealmProxy.insertOrUpdate(realm, (io.raltanor.stackademia.data.realm.objects.ResearchArea) object, cache);
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.ToolSetting.class)) {
                io_raltanor_stackademia_data_realm_objects_ToolSettingRealmProxy.insertOrUpdate(realm, (io.raltanor.stackademia.data.realm.objects.ToolSetting) object, cache);
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Publisher.class)) {
                io_raltanor_stackademia_data_realm_objects_PublisherRealmProxy.insertOrUpdate(realm, (io.raltanor.stackademia.data.realm.objects.Publisher) object, cache);
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.SharedContact.class)) {
                io_raltanor_stackademia_data_realm_objects_SharedContactRealmProxy.insertOrUpdate(realm, (io.raltanor.stackademia.data.realm.objects.SharedContact) object, cache);
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Filter.class)) {
                io_raltanor_stackademia_data_realm_objects_FilterRealmProxy.insertOrUpdate(realm, (io.raltanor.stackademia.data.realm.objects.Filter) object, cache);
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Metrics.class)) {
                io_raltanor_stackademia_data_realm_objects_MetricsRealmProxy.insertOrUpdate(realm, (io.raltanor.stackademia.data.realm.objects.Metrics) object, cache);
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.ActionButton.class)) {
                io_raltanor_stackademia_data_realm_objects_ActionButtonRealmProxy.insertOrUpdate(realm, (io.raltanor.stackademia.data.realm.objects.ActionButton) object, cache);
            } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.onbording.OnboardingTopic.class)) {
                io_raltanor_stackademia_data_realm_objects_onbording_OnboardingTopicRealmProxy.insertOrUpdate(realm, (io.raltanor.stackademia.data.realm.objects.onbording.OnboardingTopic) object, cache);
            } else {
                // An unknown first element throws before the iterator advances, so no further
                // element is processed.
                throw getMissingProxyClassException(clazz);
            }
            // A one-element collection ends after the first step, since nothing remains for the
            // bulk call.
            if (iterator.hasNext()) {
                // The second chain reuses clazz from the first element and tests it again from the
                // top.
                if (clazz.equals(io.raltanor.stackademia.data.realm.objects.JournalLight.class)) {
                    // The iterator is handed over already past the first element, so that element
                    // is not processed twice.
                    io_raltanor_stackademia_data_realm_objects_JournalLightRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Preference.class)) {
                    io_raltanor_stackademia_data_realm_objects_PreferenceRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Stats.class)) {
                    io_raltanor_stackademia_data_realm_objects_StatsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.PaperSettings.class)) {
                    io_raltanor_stackademia_data_realm_objects_PaperSettingsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.University.class)) {
                    io_raltanor_stackademia_data_realm_objects_UniversityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Subject.class)) {
                    io_raltanor_stackademia_data_realm_objects_SubjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.MyPapersWork.class)) {
                    io_raltanor_stackademia_data_realm_objects_MyPapersWorkRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.JournalContentType.class)) {
                    io_raltanor_stackademia_data_realm_objects_JournalContentTypeRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Occupation.class)) {
                    io_raltanor_stackademia_data_realm_objects_OccupationRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.PaperFilterMinimal.class)) {
                    io_raltanor_stackademia_data_realm_objects_PaperFilterMinimalRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.ContentType.class)) {
                    io_raltanor_stackademia_data_realm_objects_ContentTypeRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Terms.class)) {
                    io_raltanor_stackademia_data_realm_objects_TermsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Media.class)) {
                    io_raltanor_stackademia_data_realm_objects_MediaRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Journal.class)) {
                    io_raltanor_stackademia_data_realm_objects_JournalRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Ranking.class)) {
                    io_raltanor_stackademia_data_realm_objects_RankingRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.SharedPaper.class)) {
                    io_raltanor_stackademia_data_realm_objects_SharedPaperRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.user.Country.class)) {
                    // Country's bulk branch receives the remaining elements and the cache that
                    // already holds whatever the first step recorded.
                    io_raltanor_stackademia_data_realm_objects_user_CountryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.user.User.class)) {
                    io_raltanor_stackademia_data_realm_objects_user_UserRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.user.Engagement.class)) {
                    io_raltanor_stackademia_data_realm_objects_user_EngagementRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.user.Engagements.class)) {
                    io_raltanor_stackademia_data_realm_objects_user_EngagementsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.forms.FormConfig.class)) {
                    io_raltanor_stackademia_data_realm_objects_promoted_forms_FormConfigRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.forms.FormValue.class)) {
                    io_raltanor_stackademia_data_realm_objects_promoted_forms_FormValueRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.forms.FormField.class)) {
                    io_raltanor_stackademia_data_realm_objects_promoted_forms_FormFieldRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.forms.FormButton.class)) {
                    io_raltanor_stackademia_data_realm_objects_promoted_forms_FormButtonRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.forms.FormMapping.class)) {
                    io_raltanor_stackademia_data_realm_objects_promoted_forms_FormMappingRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.CampaignEvent.class)) {
                    io_raltanor_stackademia_data_realm_objects_promoted_CampaignEventRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.GuidanceUIElement.class)) {
                    io_raltanor_stackademia_data_realm_objects_promoted_GuidanceUIElementRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.GuidanceContent.class)) {
                    io_raltanor_stackademia_data_realm_objects_promoted_GuidanceContentRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.CampaignEventExtra.class)) {
                    io_raltanor_stackademia_data_realm_objects_promoted_CampaignEventExtraRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.AudienceUser.class)) {
                    io_raltanor_stackademia_data_realm_objects_promoted_AudienceUserRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.PaperFilter.class)) {
                    io_raltanor_stackademia_data_realm_objects_PaperFilterRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.SearchHistory.class)) {
                    io_raltanor_stackademia_data_realm_objects_SearchHistoryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.PaperExtra.class)) {
                    io_raltanor_stackademia_data_realm_objects_PaperExtraRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Paper.class)) {
                    // Worked: a list of three Papers reaches here with two left in the iterator.
                    io_raltanor_stackademia_data_realm_objects_PaperRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Tool.class)) {
                    io_raltanor_stackademia_data_realm_objects_ToolRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Settings.class)) {
                    io_raltanor_stackademia_data_realm_objects_SettingsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.BookmarksFolder.class)) {
                    io_raltanor_stackademia_data_realm_objects_BookmarksFolderRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.SearchParam.class)) {
                    io_raltanor_stackademia_data_realm_objects_SearchParamRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.ResearchArea.class)) {
                    io_raltanor_stackademia_data_realm_objects_ResearchAreaRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.ToolSetting.class)) {
                    io_raltanor_stackademia_data_realm_objects_ToolSettingRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Publisher.class)) {
                    io_raltanor_stackademia_data_realm_objects_PublisherRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.SharedContact.class)) {
                    io_raltanor_stackademia_data_realm_objects_SharedContactRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Filter.class)) {
                    io_raltanor_stackademia_data_realm_objects_FilterRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Metrics.class)) {
                    io_raltanor_stackademia_data_realm_objects_MetricsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.ActionButton.class)) {
                    io_raltanor_stackademia_data_realm_objects_ActionButtonRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.onbording.OnboardingTopic.class)) {
                    // Last bulk branch, reached after 45 failed tests.
                    io_raltanor_stackademia_data_realm_objects_onbording_OnboardingTopicRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    // Never reached: any class that got this far already matched one of the same
                    // 46 classes in the first chain.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Builds or updates an object of the requested class from a JSONObject through that class's
     * proxy, passing update through. The branch is chosen by the clazz argument only; the JSON
     * content never selects it, so JSON shaped for another model is still given to the requested
     * model's proxy. A JSONException from the proxy reaches the caller unchanged.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Guard before routing; unlike the object-based methods above, this method is given the
        // class directly and checks it.
        checkClass(clazz);

        // The requested class must be a listed model itself; passing a proxy class here would
        // match no branch, because equals compares exact classes.
        if (clazz.equals(io.raltanor.stackademia.data.realm.objects.JournalLight.class)) {
            // clazz.cast checks the proxy's result against the requested class before returning it
            // as E.
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_JournalLightRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Preference.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_PreferenceRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Stats.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_StatsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.PaperSettings.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_PaperSettingsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.University.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_UniversityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Subject.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_SubjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.MyPapersWork.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_MyPapersWorkRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.JournalContentType.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_JournalContentTypeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Occupation.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_OccupationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.PaperFilterMinimal.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_PaperFilterMinimalRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.ContentType.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_ContentTypeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Terms.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_TermsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Media.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_MediaRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Journal.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_JournalRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Ranking.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_RankingRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.SharedPaper.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_SharedPaperRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.user.Country.class)) {
            // A request for Country hands the whole JSONObject and update flag to the Country
            // proxy.
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_user_CountryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.user.User.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_user_UserRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.user.Engagement.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_user_EngagementRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.user.Engagements.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_user_EngagementsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.forms.FormConfig.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_promoted_forms_FormConfigRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.forms.FormValue.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_promoted_forms_FormValueRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.forms.FormField.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_promoted_forms_FormFieldRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.forms.FormButton.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_promoted_forms_FormButtonRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.forms.FormMapping.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_promoted_forms_FormMappingRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.CampaignEvent.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_promoted_CampaignEventRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.GuidanceUIElement.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_promoted_GuidanceUIElementRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.GuidanceContent.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_promoted_GuidanceContentRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.CampaignEventExtra.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_promoted_CampaignEventExtraRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.AudienceUser.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_promoted_AudienceUserRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.PaperFilter.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_PaperFilterRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.SearchHistory.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_SearchHistoryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.PaperExtra.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_PaperExtraRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Paper.class)) {
            // Paper is the 34th test; 33 comparisons run before the JSON is handed on.
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_PaperRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Tool.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_ToolRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Settings.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_SettingsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.BookmarksFolder.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_BookmarksFolderRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.SearchParam.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_SearchParamRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.ResearchArea.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_ResearchAreaRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.ToolSetting.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_ToolSettingRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Publisher.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_PublisherRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.SharedContact.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_SharedContactRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Filter.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_FilterRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Metrics.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_MetricsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.ActionButton.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_ActionButtonRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.onbording.OnboardingTopic.class)) {
            // Last branch; OnboardingTopic is compared after 45 misses.
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_onbording_OnboardingTopicRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            // Thrown before the JSON is read, so an unmatched class never touches the input.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Reads one object of the requested class from a JsonReader through that class's proxy. There
     * is no update flag, unlike the JSONObject variant. The proxy reads from the caller's reader,
     * so the reader has moved on when this returns, and any IOException propagates unchanged.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        // Guard before the reader is handed to any proxy.
        checkClass(clazz);

        // Routing uses the requested class only; the stream's content does not affect which branch
        // runs.
        if (clazz.equals(io.raltanor.stackademia.data.realm.objects.JournalLight.class)) {
            // The realm and reader are passed as they are; clazz.cast types the result as E.
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_JournalLightRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Preference.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_PreferenceRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Stats.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_StatsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.PaperSettings.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_PaperSettingsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.University.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_UniversityRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Subject.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_SubjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.MyPapersWork.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_MyPapersWorkRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.JournalContentType.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_JournalContentTypeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Occupation.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_OccupationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.PaperFilterMinimal.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_PaperFilterMinimalRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.ContentType.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_ContentTypeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Terms.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_TermsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Media.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_MediaRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Journal.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_JournalRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Ranking.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_RankingRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.SharedPaper.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_SharedPaperRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.user.Country.class)) {
            // A Country request gives the reader to the Country proxy, which reads the object from
            // its current position.
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_user_CountryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.user.User.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_user_UserRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.user.Engagement.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_user_EngagementRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.user.Engagements.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_user_EngagementsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.forms.FormConfig.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_promoted_forms_FormConfigRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.forms.FormValue.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_promoted_forms_FormValueRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.forms.FormField.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_promoted_forms_FormFieldRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.forms.FormButton.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_promoted_forms_FormButtonRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.forms.FormMapping.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_promoted_forms_FormMappingRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.CampaignEvent.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_promoted_CampaignEventRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.GuidanceUIElement.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_promoted_GuidanceUIElementRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.GuidanceContent.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_promoted_GuidanceContentRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.CampaignEventExtra.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_promoted_CampaignEventExtraRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.AudienceUser.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_promoted_AudienceUserRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.PaperFilter.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_PaperFilterRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.SearchHistory.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_SearchHistoryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.PaperExtra.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_PaperExtraRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Paper.class)) {
            // Paper, the 34th test.
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_PaperRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Tool.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_ToolRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Settings.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_SettingsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.BookmarksFolder.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_BookmarksFolderRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.SearchParam.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_SearchParamRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.ResearchArea.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_ResearchAreaRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.ToolSetting.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_ToolSettingRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Publisher.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_PublisherRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.SharedContact.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_SharedContactRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Filter.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_FilterRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Metrics.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_MetricsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.ActionButton.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_ActionButtonRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.onbording.OnboardingTopic.class)) {
            // Last branch of this chain.
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_onbording_OnboardingTopicRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            // Thrown before anything is read, so the reader's position is unchanged for an
            // unmatched class.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Makes an unmanaged copy of an object through its model's proxy, passing 0 as the starting
     * depth along with maxDepth, and one cache map for the whole copy. The model class is taken as
     * the superclass of the object's runtime class, with no RealmObjectProxy check, so the
     * branches match when that runtime class is a proxy directly extending a listed model.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        // Worked: for a Paper whose runtime class is its proxy, the superclass is Paper.class and
        // the 34th test matches. For an object whose runtime class is a model class itself, this
        // yields that model's superclass, which the chain tests against the 46 like any other
        // class.
        if (clazz.equals(io.raltanor.stackademia.data.realm.objects.JournalLight.class)) {
            // The starting depth is always 0 here; the cache passed in is shared with the proxy's
            // own calls.
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_JournalLightRealmProxy.createDetachedCopy((io.raltanor.stackademia.data.realm.objects.JournalLight) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Preference.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_PreferenceRealmProxy.createDetachedCopy((io.raltanor.stackademia.data.realm.objects.Preference) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Stats.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_StatsRealmProxy.createDetachedCopy((io.raltanor.stackademia.data.realm.objects.Stats) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.PaperSettings.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_PaperSettingsRealmProxy.createDetachedCopy((io.raltanor.stackademia.data.realm.objects.PaperSettings) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.University.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_UniversityRealmProxy.createDetachedCopy((io.raltanor.stackademia.data.realm.objects.University) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Subject.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_SubjectRealmProxy.createDetachedCopy((io.raltanor.stackademia.data.realm.objects.Subject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.MyPapersWork.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_MyPapersWorkRealmProxy.createDetachedCopy((io.raltanor.stackademia.data.realm.objects.MyPapersWork) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.JournalContentType.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_JournalContentTypeRealmProxy.createDetachedCopy((io.raltanor.stackademia.data.realm.objects.JournalContentType) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Occupation.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_OccupationRealmProxy.createDetachedCopy((io.raltanor.stackademia.data.realm.objects.Occupation) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.PaperFilterMinimal.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_PaperFilterMinimalRealmProxy.createDetachedCopy((io.raltanor.stackademia.data.realm.objects.PaperFilterMinimal) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.ContentType.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_ContentTypeRealmProxy.createDetachedCopy((io.raltanor.stackademia.data.realm.objects.ContentType) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Terms.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_TermsRealmProxy.createDetachedCopy((io.raltanor.stackademia.data.realm.objects.Terms) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Media.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_MediaRealmProxy.createDetachedCopy((io.raltanor.stackademia.data.realm.objects.Media) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Journal.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_JournalRealmProxy.createDetachedCopy((io.raltanor.stackademia.data.realm.objects.Journal) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Ranking.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_RankingRealmProxy.createDetachedCopy((io.raltanor.stackademia.data.realm.objects.Ranking) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.SharedPaper.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_SharedPaperRealmProxy.createDetachedCopy((io.raltanor.stackademia.data.realm.objects.SharedPaper) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.user.Country.class)) {
            // Country: the cast to Country cannot fail, since obj's class directly extends
            // Country.
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_user_CountryRealmProxy.createDetachedCopy((io.raltanor.stackademia.data.realm.objects.user.Country) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.user.User.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_user_UserRealmProxy.createDetachedCopy((io.raltanor.stackademia.data.realm.objects.user.User) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.user.Engagement.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_user_EngagementRealmProxy.createDetachedCopy((io.raltanor.stackademia.data.realm.objects.user.Engagement) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.user.Engagements.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_user_EngagementsRealmProxy.createDetachedCopy((io.raltanor.stackademia.data.realm.objects.user.Engagements) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.forms.FormConfig.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_promoted_forms_FormConfigRealmProxy.createDetachedCopy((io.raltanor.stackademia.data.realm.objects.promoted.forms.FormConfig) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.forms.FormValue.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_promoted_forms_FormValueRealmProxy.createDetachedCopy((io.raltanor.stackademia.data.realm.objects.promoted.forms.FormValue) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.forms.FormField.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_promoted_forms_FormFieldRealmProxy.createDetachedCopy((io.raltanor.stackademia.data.realm.objects.promoted.forms.FormField) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.forms.FormButton.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_promoted_forms_FormButtonRealmProxy.createDetachedCopy((io.raltanor.stackademia.data.realm.objects.promoted.forms.FormButton) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.forms.FormMapping.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_promoted_forms_FormMappingRealmProxy.createDetachedCopy((io.raltanor.stackademia.data.realm.objects.promoted.forms.FormMapping) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.CampaignEvent.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_promoted_CampaignEventRealmProxy.createDetachedCopy((io.raltanor.stackademia.data.realm.objects.promoted.CampaignEvent) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.GuidanceUIElement.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_promoted_GuidanceUIElementRealmProxy.createDetachedCopy((io.raltanor.stackademia.data.realm.objects.promoted.GuidanceUIElement) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.GuidanceContent.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_promoted_GuidanceContentRealmProxy.createDetachedCopy((io.raltanor.stackademia.data.realm.objects.promoted.GuidanceContent) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.CampaignEventExtra.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_promoted_CampaignEventExtraRealmProxy.createDetachedCopy((io.raltanor.stackademia.data.realm.objects.promoted.CampaignEventExtra) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.promoted.AudienceUser.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_promoted_AudienceUserRealmProxy.createDetachedCopy((io.raltanor.stackademia.data.realm.objects.promoted.AudienceUser) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.PaperFilter.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_PaperFilterRealmProxy.createDetachedCopy((io.raltanor.stackademia.data.realm.objects.PaperFilter) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.SearchHistory.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_SearchHistoryRealmProxy.createDetachedCopy((io.raltanor.stackademia.data.realm.objects.SearchHistory) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.PaperExtra.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_PaperExtraRealmProxy.createDetachedCopy((io.raltanor.stackademia.data.realm.objects.PaperExtra) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Paper.class)) {
            // Paper, the 34th test; depth 0 and maxDepth go through as given.
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_PaperRealmProxy.createDetachedCopy((io.raltanor.stackademia.data.realm.objects.Paper) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Tool.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_ToolRealmProxy.createDetachedCopy((io.raltanor.stackademia.data.realm.objects.Tool) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Settings.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_SettingsRealmProxy.createDetachedCopy((io.raltanor.stackademia.data.realm.objects.Settings) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.BookmarksFolder.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_BookmarksFolderRealmProxy.createDetachedCopy((io.raltanor.stackademia.data.realm.objects.BookmarksFolder) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.SearchParam.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_SearchParamRealmProxy.createDetachedCopy((io.raltanor.stackademia.data.realm.objects.SearchParam) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.ResearchArea.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_ResearchAreaRealmProxy.createDetachedCopy((io.raltanor.stackademia.data.realm.objects.ResearchArea) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.ToolSetting.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_ToolSettingRealmProxy.createDetachedCopy((io.raltanor.stackademia.data.realm.objects.ToolSetting) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Publisher.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_PublisherRealmProxy.createDetachedCopy((io.raltanor.stackademia.data.realm.objects.Publisher) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.SharedContact.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_SharedContactRealmProxy.createDetachedCopy((io.raltanor.stackademia.data.realm.objects.SharedContact) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Filter.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_FilterRealmProxy.createDetachedCopy((io.raltanor.stackademia.data.realm.objects.Filter) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.Metrics.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_MetricsRealmProxy.createDetachedCopy((io.raltanor.stackademia.data.realm.objects.Metrics) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.ActionButton.class)) {
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_ActionButtonRealmProxy.createDetachedCopy((io.raltanor.stackademia.data.realm.objects.ActionButton) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(io.raltanor.stackademia.data.realm.objects.onbording.OnboardingTopic.class)) {
            // Last branch, after 45 failed comparisons.
            return clazz.cast(io_raltanor_stackademia_data_realm_objects_onbording_OnboardingTopicRealmProxy.createDetachedCopy((io.raltanor.stackademia.data.realm.objects.onbording.OnboardingTopic) realmObject, 0, maxDepth, cache));
        } else {
            // Thrown for a recovered class outside the 46, before any copy is made.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns a constant true; nothing in this class computes or changes the value.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
