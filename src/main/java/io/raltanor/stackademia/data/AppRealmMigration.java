/*
 * Upgrades the app's on-device Realm database from the schema version it was opened with to the
 * current layout, one numbered step at a time. The single migrate method holds one block per
 * version, each guarded by oldVersion < N. A database stored at version k therefore runs every
 * block above k in ascending order, and each block can rely on the classes and fields made by the
 * earlier ones. Most blocks add classes, fields, links or indexes; some rewrite stored rows
 * through transform callbacks, delete rows or whole classes, or change a field's type. Four
 * private helpers share one pattern for changing a field's type: add a replacement field, copy
 * values across, drop the old field and rename the replacement.
 */
package io.raltanor.stackademia.data;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.raltanor.stackademia.data.realm.objects.Journal;
import io.raltanor.stackademia.data.realm.objects.JournalContentType;
import io.raltanor.stackademia.data.realm.objects.MyPapersWork;
import io.raltanor.stackademia.data.realm.objects.Occupation;
import io.raltanor.stackademia.data.realm.objects.Paper;
import io.raltanor.stackademia.data.realm.objects.PaperFilter;
import io.raltanor.stackademia.data.realm.objects.Publisher;
import io.raltanor.stackademia.data.realm.objects.Ranking;
import io.raltanor.stackademia.data.realm.objects.ResearchArea;
import io.raltanor.stackademia.data.realm.objects.Stats;
import io.raltanor.stackademia.data.realm.objects.Subject;
import io.raltanor.stackademia.data.realm.objects.Terms;
import io.raltanor.stackademia.data.realm.objects.Tool;
import io.raltanor.stackademia.data.realm.objects.University;
import io.raltanor.stackademia.data.realm.objects.user.User;
import io.raltanor.stackademia.util.CustomCrashlyticsException;
import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.FieldAttribute;
import io.realm.RealmList;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmResults;
import io.realm.RealmSchema;
import io.realm.Sort;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import static io.realm.FieldAttribute.PRIMARY_KEY;

/**
 * Implements Realm's RealmMigration callback. Realm calls migrate with a DynamicRealm, where
 * classes and fields are reached by string name rather than through the model classes, so the
 * schema can be edited to match any earlier layout.
 */
public class AppRealmMigration implements RealmMigration
{

    /**
     * Runs every versioned step whose number is above oldVersion. Example: a database stored at
     * version 27 skips the blocks guarded by 1 through 27 and runs those guarded by 28 through 43
     * in order, so step 29 sees the Article fields that step 28 added. No block changes
     * oldVersion, so later steps still compare against the original value.
     */
    @Override
    public void migrate(final DynamicRealm realm, long oldVersion, final long newVersion)
    {
        // All schema edits go through this handle. schema.get returns null for a class that is
        // absent, which is why many later steps check the result before using it.
        RealmSchema schema = realm.getSchema();

        // Flags passed to the type-changing helpers in step 24 to say whether the rebuilt field
        // must become the primary key again. primKey also serves as the value true in step 12's
        // pendingDeletion query.
        final Boolean primKey    = true;
        final Boolean noPrimKey  = false;

        // Step 1 creates Subject before ResearchArea because the subjects list on ResearchArea,
        // and the one added to Journal, must link to a class that already exists.
        if(oldVersion < 1)
        {
            // Both new classes use a long id as their primary key, so their rows are unique by id.
            schema.create("Subject")
                    .addField("id",long.class, PRIMARY_KEY)
                    .addField("name",String.class);

            schema.create("ResearchArea")
                    .addField("id",long.class,PRIMARY_KEY)
                    .addField("name",String.class)
                    .addRealmListField("subjects",schema.get("Subject"));

            schema.get("Journal")
                    .addRealmListField("subjects",schema.get("Subject"));
        }

        // Step 3 adds the older search-filter model. PaperTerm rows each hold one term with match
        // and exclude flags, and PaperFilter groups them through its terms list, so PaperTerm must
        // be created first.
        if(oldVersion < 3)
        {
            //Add the paper term and filter tables
            schema.create("PaperTerm")
                    .addField("term",String.class, PRIMARY_KEY)
                    .addField("sort_index",Integer.class)
                    .addField("exact_match",boolean.class)
                    .addField("exclude",boolean.class)
                    .addField("title_match",boolean.class)
                    .addField("abstract_match",boolean.class)
                    .addField("author_match",boolean.class)
                    .addField("id",String.class)
                    .addField("search_filter_id",String.class);

            // PaperFilter is keyed by name at this version; step 12 later moves the key to id.
            schema.create("PaperFilter")
                    .addField("name",String.class,PRIMARY_KEY)
                    .addField("sort_index",Integer.class)
                    .addField("all_journals",boolean.class)
                    .addRealmListField("terms",schema.get("PaperTerm"))
                    .addField("user_id",String.class)
                    .addField("id",String.class);

            // filterId is added to Article here and removed again in step 12 once the Terms
            // conversion runs.
            schema.get("Article")
                    .addField("filterId",String.class);

        }
        // Steps 4 and 5 check hasField before each addField, so a schema that already carries
        // these fields is left as it is and the step still completes.
        if(oldVersion < 4)
        {
            if(!schema.get("Article").hasField("hidden"))
                schema.get("Article").addField("hidden",boolean.class);

            if(!schema.get("Article").hasField("hidden_id"))
                schema.get("Article").addField("hidden_id",Integer.class);
        }
        if(oldVersion < 5)
        {
            if(!schema.get("PaperFilter").hasField("pendingDeletion"))
                schema.get("PaperFilter").addField("pendingDeletion",boolean.class);

            // papers links PaperFilter to Article rows; step 29 points this list at the new Paper
            // class before Article is removed.
            if(!schema.get("PaperFilter").hasField("papers"))
                schema.get("PaperFilter").addRealmListField("papers",schema.get("Article"));
        }
        // Step 6 checks that Article exists but does not test for an existing doi field.
        if (oldVersion < 6)
        {
            final RealmObjectSchema articleSchema = schema.get("Article");
            if (articleSchema != null) {
                articleSchema.addField("doi", String.class);
            }
        }

        // Step 7 builds the account model. Occupation, University and Stats are created before
        // User because User holds a single link to each of them, plus a list of Journal links.
        if(oldVersion < 7)
        {
            RealmObjectSchema journalSchema = schema.get("Journal");

            if(journalSchema != null && !journalSchema.hasField("CiteScore"))
            {
                journalSchema.addField("CiteScore",double.class);
            }

            schema.create("Occupation")
                    .addField("id",int.class, PRIMARY_KEY)
                    .addField("sort_index",int.class)
                    .addField("name",String.class);

            // urls and domains are lists of plain strings rather than links; step 31 removes them
            // along with country and country_code.
            schema.create("University")
                    .addField("id",int.class, PRIMARY_KEY)
                    .addField("name",String.class)
                    .addField("country",String.class)
                    .addField("country_code",String.class)
                    .addRealmListField("urls",String.class)
                    .addRealmListField("domains",String.class);

            // Stats has no primary key, so a user's stats row is reached only through the link on
            // User.
            schema.create("Stats")
                    .addField("filters_count",int.class)
                    .addField("bookmarks_count",int.class)
                    .addField("journals_count",int.class)
                    .addField("papers_viewed_count",int.class)
                    .addField("updated",int.class);

            // user_id is a primitive int key. journals starts as a list of links to Journal and is
            // replaced by a list of integer ids in step 28.
            schema.create("User")
                    .addField("user_id",int.class, PRIMARY_KEY)
                    .addField("email",String.class)
                    .addField("name",String.class)
                    .addField("auth_type",String.class)
                    .addField("image_url",String.class)
                    .addRealmListField("journals",schema.get("Journal"))
                    .addField("created_at",String.class)
                    .addRealmObjectField("occupation",schema.get("Occupation"))
                    .addRealmObjectField("university",schema.get("University"))
                    .addRealmObjectField("stats",schema.get("Stats"));
        }

        if(oldVersion < 8)
        {
            schema.get("Article")
                    .addField("unpaywall_url",String.class);
        }

        // Step 9 creates Tool before adding the tools list to User, and creates Settings before
        // Preference, whose settings field links to it.
        if(oldVersion < 9)
        {
            schema.create("Tool")
                    .addField("name",  String.class, PRIMARY_KEY)
                    .addField("valid_auth",boolean.class);

            // User must both be listed and return a non-null schema before the list is added, so a
            // database without User skips the link instead of failing.
            if((schema.contains("User")) && (schema.get("User") != null) &&
               (schema.contains("Tool")) && (schema.get("Tool") != null))
            {
                schema.get("User").addRealmListField("tools",schema.get("Tool"));
            }

            // Settings has no primary key and holds only a list of journal ids as Long values.
            schema.create("Settings")
                    .addRealmListField("journal_ids",Long.class);

            schema.create("Preference")
                    .addField("name",String.class,PRIMARY_KEY)
                    .addField("enabled",boolean.class)
                    .addRealmObjectField("settings",schema.get("Settings"));
        }

        // Step 10 models paper sharing. SharedContact is created first because SharedPaper links
        // to it both as the single sender and in the recipients list.
        if(oldVersion < 10)
        {
            // SharedContact is keyed by a String id. Its numeric and flag fields use boxed types,
            // which Realm stores as nullable.
            schema.create("SharedContact")
                    .addField("id", String.class, PRIMARY_KEY)
                    .addField("share_id",Integer.class)
                    .addField("user_id",Integer.class)
                    .addField("seen",Boolean.class)
                    .addField("bookmarked",Boolean.class)
                    .addField("name",String.class)
                    .addField("email",String.class);

            // paper links to Article here; step 29 deletes every SharedPaper row and points this
            // field at Paper instead.
            schema.create("SharedPaper")
                    .addField("id", int.class,PRIMARY_KEY)
                    .addRealmObjectField("paper",schema.get("Article"))
                    .addRealmObjectField("sender",schema.get("SharedContact"))
                    .addRealmListField("recipients",schema.get("SharedContact"))
                    .addField("shared_date",Integer.class);
        }

        // Step 12 retires PaperTerm and moves the filter key to id. Filters that still have terms
        // are deleted first, since those terms point at the class being removed; then the
        // PaperTerm rows are emptied and the class is dropped.
        if(oldVersion < 12)
        {
            //Trash old invalid filters and terms if not
            realm.where("PaperFilter").isNotEmpty("terms").findAll().deleteAllFromRealm();

            //Remove the old PaperTerm Table. We will be using Terms
            if(schema.contains("PaperTerm"))
            {
                // Any exception while emptying or dropping PaperTerm is printed and swallowed, so
                // the rest of step 12 still runs even if that class cannot be removed.
                try
                {
                    realm.where("PaperTerm").findAll().deleteAllFromRealm();
                    // The class is removed only after its rows have been deleted.
                    schema.remove("PaperTerm");
                }
                catch(Exception ignored)
                {
                    ignored.printStackTrace();
                }
            }

            //Verify if the shared paper id is already required
            if(schema.contains("SharedPaper") && !schema.get("SharedPaper").isRequired("id"))
                schema.get("SharedPaper").setRequired("id",true);

            //Remove all invalid PaperFilters before applying the Primary Key
            if(schema.contains("PaperFilter"))
            {
                //Delete all where id is null or names are null
                realm.where("PaperFilter").isNull("id").or().isNull("name").or().equalTo("name","").findAll().deleteAllFromRealm();

                //Remove the primary key and filter out any duplicate Paper feeds before reapplying to avoid crashes
                schema.get("PaperFilter").removePrimaryKey().transform(new RealmObjectSchema.Function() {
                    // Runs once per PaperFilter row. With the primary key removed, several rows
                    // may share an id. Each visit looks up every row with the visited row's id,
                    // orders them by sort_index ascending and flags all but the last. Example:
                    // three rows with one id and sort_index 0, 2 and 5 get the first two flagged,
                    // and the row with 5 is kept.
                    @Override
                    public void apply(DynamicRealmObject obj) {

                        String searchFilterID = obj.getString("id");

                        // Queries the live realm rather than the transform's row, so the result
                        // includes the visited row itself and every other row with the same id.
                        RealmResults<DynamicRealmObject> duplicateFeeds =
                                realm.where("PaperFilter")
                                     .equalTo("id",searchFilterID)
                                     .findAll()
                                     .sort("sort_index", Sort.ASCENDING);

                        // A single match means the id is already unique, and nothing is flagged.
                        if(duplicateFeeds.size() > 1)
                        {
                            // Stops one short of the end, leaving the row with the highest
                            // sort_index as the one kept for that id.
                            for(int i = 0; i < duplicateFeeds.size() - 1;i++)
                            {
                                DynamicRealmObject filter = duplicateFeeds.get(i);
                                if(filter != null)
                                {
                                    // Rows are only flagged here. They are deleted by one query
                                    // after transform has visited every row, and only then is id
                                    // made the primary key, which needs each id to be unique.
                                    filter.set("pendingDeletion",true);

                                    // Each flagged duplicate is reported to Crashlytics as a
                                    // non-fatal exception carrying the filter id, filter name and
                                    // user id. The id and name are read from the visited row,
                                    // which shares its id with the flagged one.
                                    Map<String,String> crashParams = new HashMap<>();
                                    crashParams.put("filter_id",obj.getString("id"));
                                    crashParams.put("filter_name",obj.getString("name"));
                                    // The user id from UserPrefs is converted with String.valueOf
                                    // because the parameter map holds only strings.
                                    String user_id = String.valueOf(UserPrefs.Companion.getInstance().getUserID());
                                    crashParams.put("user_id",user_id);

                                    FirebaseCrashlytics.getInstance().recordException(new CustomCrashlyticsException("Invalid feed found during migration",crashParams));
                                }
                            }
                        }
                    }
                });

                //Remove any invalid ones
                realm.where("PaperFilter").equalTo("pendingDeletion",primKey).findAll().deleteAllFromRealm();
                //Reapply the primary key to the filter
                schema.get("PaperFilter").addPrimaryKey("id");
            }

            //Remove any Terms without an ID

            if(schema.contains("Terms"))
            {
                //Delete all Terms with null id's
                realm.where("Terms").isNull("id").findAll().deleteAllFromRealm();

                // The Terms row conversion runs only when at least one of the three schema changes
                // below was actually applied. transferComplete records that, so a Terms table
                // already in the new shape keeps its rows untouched.
                RealmObjectSchema termsSchema = schema.get("Terms");
                boolean transferComplete = false;

                if(!termsSchema.hasField("logic_flow"))
                {
                    termsSchema.addField("logic_flow",String.class);
                    transferComplete = true;
                }
                if(!termsSchema.hasField("terms"))
                {
                    termsSchema.addRealmListField("terms",String.class);
                    transferComplete = true;
                }
                // Moves the key to id when the current key is any other field; the comparison
                // ignores case. Rows with a null id were deleted just above, before id becomes the
                // key.
                if(!termsSchema.getPrimaryKey().equalsIgnoreCase("id"))
                {
                    termsSchema.removePrimaryKey();
                    termsSchema.addIndex("id");
                    termsSchema.addPrimaryKey("id");
                    transferComplete = true;
                }

                // Every Terms row that still has an id is rewritten from the single-term layout to
                // the list layout. This must happen before the old fields are dropped, because the
                // loop reads term and exclude.
                if(transferComplete)
                {
                    RealmResults<DynamicRealmObject> oldTermSet =
                            realm.where("Terms")
                                 .isNotNull("id")
                                 .findAll();

                    //Transfer old term to new List
                    for(int i = 0; i < oldTermSet.size();i++)
                    {
                        DynamicRealmObject oldTerm = oldTermSet.get(i);
                        // Wraps the old term in a one-element list and derives logic_flow from
                        // exclude. Example: a row with term "graphene" and exclude true ends with
                        // terms ["graphene"] and logic_flow "NOT"; with exclude false it gets
                        // "AND".
                        RealmList<String> appliedTerms = new RealmList<>();
                        appliedTerms.add(oldTerm.getString("term"));
                        oldTerm.setList("terms",appliedTerms);
                        boolean isExclusion = oldTerm.getBoolean("exclude");
                        String logicFlow = (isExclusion)? "NOT" : "AND";
                        oldTerm.setString("logic_flow",logicFlow);
                    }

                    //Remove the old fields
                    termsSchema
                        .removeField("term")
                        .removeField("exact_match")
                        .removeField("exclude");

                    //Remove the old PaperTerm logic from the article table
                    if(schema.contains("Article"))
                    {
                        // filterId, added in step 3, is dropped only when the Terms conversion
                        // ran.
                        schema.get("Article")
                              .removeField("filterId");
                    }
                }
            }
        }

        // Step 13 runs only when Article exists. It adds the pending-seen flag, whose name comes
        // from Paper.Cols, and a nullable seen_id, then rewrites hidden_id.
        if(oldVersion < 13 && schema.contains("Article") && schema.get("Article") != null)
        {
            RealmObjectSchema articleSchema = schema.get("Article");

            if(articleSchema != null)
            {
                articleSchema.addField(Paper.Cols.Companion.getPendingSeen(),boolean.class);
                articleSchema.addField("seen_id",Integer.class);
                // For each article whose hidden_id is present and non-zero, hidden_id is replaced
                // with the article's own id. Example: an article with id 42 and hidden_id 7 ends
                // with hidden_id 42, while one with hidden_id 0 or null keeps it. The null test
                // comes first because getInt reads a primitive.
                articleSchema.transform(obj -> {
                    int paperID = obj.getInt(Paper.Cols.Companion.getID());

                    if((obj.get("hidden_id") != null) && (obj.getInt("hidden_id") != 0))
                        obj.setInt("hidden_id",paperID);
                });
            }
        }

        // Step 14 adds two nullable String fields to University; step 31 keeps them while removing
        // the older address fields.
        if(oldVersion < 14 && schema.contains("University"))
        {
            RealmObjectSchema universitySchema = schema.get("University");

            if(universitySchema != null)
            {
                universitySchema.addField("ezproxy_url",String.class);
                universitySchema.addField("oa_url",String.class);
            }
        }
        // Step 15 creates GuidanceUIElement first and keeps its schema in uiElementSchema, so
        // GuidanceContent's elements list can link to it without a second lookup.
        if(oldVersion < 15)
        {
            //Create the Guidance UI Schema
            RealmObjectSchema uiElementSchema =
            schema.create("GuidanceUIElement")
                    .addField("id",int.class,PRIMARY_KEY)
                    .addRealmListField("content_ids",Long.class)
                    .addField("action",String.class)
                    .addField("type",String.class)
                    .addField("image_url",String.class)
                    .addField("url",String.class)
                    .addField("content_description",String.class);

            //Create the Guidance Content schema
            schema.create("GuidanceContent")
                    .addField("id",int.class,PRIMARY_KEY)
                    .addField("updated_date",int.class)
                    .addField("title",String.class)
                    .addField("type",String.class)
                    .addField("expands",boolean.class)
                    .addField("seen",boolean.class)
                    .addField("pendingSeen",boolean.class)
                    .addField("priority",int.class)
                    .addRealmListField("elements",uiElementSchema);
        }
        //Validate the Article schema exists and add
        // the new Author schema
        if(oldVersion < 16 && schema.contains("Article"))
        {
            //Create a new Author Schema
            RealmObjectSchema authorSchema =
            schema.create("Author")
                  .addField("id",long.class,PRIMARY_KEY)
                  .addField("name",String.class);

            //Fetch the Article Schema
            RealmObjectSchema articleSchema = schema.get("Article");

            // Adds the lowercase author field next to the old capitalized Author, copies each
            // article's text across, and only then removes Author, so no author text is lost. The
            // code relies on the two names being distinct fields during the copy. The authors list
            // that links to the new Author class is added afterwards and starts empty.
            if(articleSchema != null)
            {
                //Create a plain String author variable
                articleSchema.addField("author",String.class)
                             .transform(new RealmObjectSchema.Function() {
                                 @Override
                                 public void apply(DynamicRealmObject obj) {
                                       // Reads from the old capitalized field and writes to the
                                       // new lowercase one.
                                       obj.set("author",obj.getString("Author"));
                                 }
                             });
                //Remove the old Author field
                articleSchema.removeField("Author");
                //Create a new RealmList of Authors
                articleSchema.addRealmListField("authors",authorSchema);
            }
        }
        // Step 17 clears filters still built on PaperTerm, then adds OrcidWork and ToolSetting and
        // links ToolSetting from Tool.
        if(oldVersion < 17)
        {
            //Remove the paper terms since they are no longer being used
            try
            {
                RealmResults<DynamicRealmObject> invalidFilters =
                        realm.where("PaperFilter")
                             .isNotEmpty("terms")
                             .findAll();

                // primaryDeletion becomes true at the first filter whose first term has the class
                // name PaperTerm, compared without case. Then every filter in invalidFilters, not
                // just that one, is deleted. If no filter matches, nothing is deleted.
                boolean primaryDeletion = false;
                for(DynamicRealmObject filter : invalidFilters)
                {
                    RealmList<DynamicRealmObject> logicTerms = filter.getList("terms");

                    // Only the first term of each filter is examined.
                    if(logicTerms.size() > 0)
                    {
                        DynamicRealmObject s = logicTerms.get(0);

                        if(s != null && ((DynamicRealmObject)s).getType().equalsIgnoreCase("paperterm"))
                        {
                            primaryDeletion = true;
                        }
                    }

                    if(primaryDeletion)
                    {
                        // The loop stops right after the deletion, since every filter in the
                        // results has then been removed.
                        invalidFilters.deleteAllFromRealm();
                        break;
                    }
                }
            }
            catch(Exception ignored)
            {
                // Failures in this cleanup are printed and ignored, so the schema additions below
                // still run.
                ignored.printStackTrace();
            }

            // OrcidWork is keyed by a String id and stores publication_date as a primitive long;
            // step 20 removes this class again.
            schema.create("OrcidWork")
                    .addField("id",String.class,PRIMARY_KEY)
                    .addField("title",String.class)
                    .addField("orcid",String.class)
                    .addField("doi",String.class)
                    .addField("isbn",String.class)
                    .addField("source_name",String.class)
                    .addField("type",String.class)
                    .addField("publication_date",long.class);

            // ToolSetting keeps per-tool tokens keyed by name. Its user_id is a boxed Integer and
            // so may be null.
            schema.create("ToolSetting")
                    .addField("name",String.class,PRIMARY_KEY)
                    .addField("access_token",String.class)
                    .addField("refresh_token",String.class)
                    .addField("orcid_id",String.class)
                    .addField("oauth_token",String.class)
                    .addField("oauth_token_secret",String.class)
                    .addField("user_id",Integer.class)
                    .addField("user_name",String.class);

            // The settings link is added only if Tool exists; Tool is created in step 9.
            RealmObjectSchema toolSchema = schema.get("Tool");
            if(toolSchema != null)
                toolSchema.addRealmObjectField("settings",schema.get("ToolSetting"));
        }
        // Step 18 gives Subject a list of integer research area ids; step 43 replaces it with a
        // Long list under the name from Subject.Cols.
        if(oldVersion < 18)
        {
            RealmObjectSchema subjectSchema = schema.get("Subject");
            if(subjectSchema != null)
                subjectSchema.addRealmListField("researchAreaIds",Integer.class);
        }
        // Step 19 re-keys GuidanceContent on a String id, and creates AudienceUser and
        // CampaignEvent if they are absent.
        if(oldVersion < 19)
        {
            RealmObjectSchema guidanceContent = schema.get("GuidanceContent");
            // Adds guidance_id, campaign_id and clicked, then rebuilds id. The key is removed, the
            // old value is carried into guidance_id, the int id is dropped and re-added as a
            // String, and each row gets a random UUID before id becomes the key again. The
            // transform that reads id must come before removeField in the chain, and the random
            // UUIDs give every existing row the distinct value the new key needs.
            if((schema.contains("GuidanceContent") && (guidanceContent != null)))
            {
                guidanceContent
                        .addField("guidance_id",Integer.class)
                        .addField("campaign_id",Integer.class)
                        .addField("clicked",boolean.class)
                        .removePrimaryKey()
                        .transform(obj -> obj.set("guidance_id",String.valueOf(obj.getInt("id"))))
                        .removeField("id")
                        .addField("id",String.class)
                        .transform(obj-> obj.set("id",UUID.randomUUID().toString()))
                        .addPrimaryKey("id")
                        //Add some new queryable fields
                        .addField("header_title",String.class)
                        .addField("header_img_url",String.class)
                        .addField("location",String.class);
            }

            // Created only when missing, so a schema that already has AudienceUser keeps its rows.
            // user_id is added as a plain int field and then promoted with addPrimaryKey.
            if(schema.get("AudienceUser") == null)
            {
                schema.create("AudienceUser")
                        .addRealmListField("keywords",String.class)
                        .addRealmListField("journal_ids",Integer.class)
                        .addRealmListField("research_area_ids",Integer.class)
                        .addRealmListField("subject_ids",Integer.class)
                        .addField("feed_impressions_30_days",Integer.class)
                        .addField("last_active",String.class)
                        .addField("first_active",String.class)
                        .addField("is_published",Boolean.class)
                        .addField("is_verified",Boolean.class)
                        .addField("university_id",Integer.class)
                        .addField("occupation_id",Integer.class)
                        .addField("country_id",Integer.class)
                        .addField("user_id",int.class)
                        .addPrimaryKey("user_id");
            }

            // CampaignEvent stores its fields as primitives here; step 24 changes them to nullable
            // boxed types.
            if(schema.get("CampaignEvent") == null)
            {
                schema.create("CampaignEvent")
                        .addField("event_timestamp",long.class)
                        .addField("event_type_id",int.class)
                        .addField("campaign_id",int.class)
                        .addField("id",String.class)
                        .addPrimaryKey("id");
            }
        }

        // Step 20 adds the user's works. MyPapersWork is created only if absent, and whichever
        // schema results, new or existing, backs the works list on User.
        if(oldVersion < 20)
        {
            RealmObjectSchema myPapersWorkSchema =
                    schema.get("MyPapersWork");

            if(myPapersWorkSchema == null)
            {
                // The reassignment lets the User link below use the newly created class.
                myPapersWorkSchema =
                        schema.create("MyPapersWork")
                              .addField("id",int.class)
                              .addPrimaryKey("id")
                              .addField("journal_name",String.class)
                              .addField("type",String.class)
                              .addField("created_date",Integer.class)
                              .addField("paper_id",Integer.class)
                              .addField("title",String.class)
                              .addField("citation_count",Integer.class)
                              .addField("journal_id",Integer.class)
                              .addField("doi",String.class);
            }

            RealmObjectSchema userSchema = schema.get("User");
            if((userSchema != null) && (myPapersWorkSchema != null))
            {
                userSchema.addRealmListField(User.Cols.Companion.getWorks(),myPapersWorkSchema);
            }

            // OrcidWork from step 17 is dropped together with any rows it holds.
            RealmObjectSchema workSchema = schema.get("OrcidWork");
            if(workSchema != null)
                schema.remove("OrcidWork");

            RealmObjectSchema journalSchema =
                    schema.get("Journal");

            // Each Journal field is added only when missing, so a Journal that already has some of
            // them gets only the rest. Field names come from Journal.Cols.
            if(journalSchema != null)
            {
                if(!journalSchema.hasField(Journal.Cols.Companion.getIssn()))
                    journalSchema.addField(Journal.Cols.Companion.getIssn(),String.class);
                if(!journalSchema.hasField(Journal.Cols.Companion.getEissn()))
                    journalSchema.addField(Journal.Cols.Companion.getEissn(),String.class);
                if(!journalSchema.hasField(Journal.Cols.Companion.getDescription()))
                    journalSchema.addField(Journal.Cols.Companion.getDescription(),String.class);
                // The open access percentage is a primitive double and the publisher id a
                // primitive int, so both are non-nullable. The open access flag is a boxed Boolean
                // and may be null.
                if(!journalSchema.hasField(Journal.Cols.Companion.getOpenAccessPercent()))
                    journalSchema.addField(Journal.Cols.Companion.getOpenAccessPercent(),double.class);
                if(!journalSchema.hasField(Journal.Cols.Companion.getOpenAccess()))
                    journalSchema.addField(Journal.Cols.Companion.getOpenAccess(),Boolean.class);
                if(!journalSchema.hasField(Journal.Cols.Companion.getPublisherID()))
                    journalSchema.addField(Journal.Cols.Companion.getPublisherID(),int.class);
            }

            RealmObjectSchema publisherSchema =
                    schema.get("Publisher");

            // Publisher is created only if absent, and its int id is promoted to primary key after
            // the field is added.
            if(publisherSchema == null) {
                schema.create("Publisher")
                        .addField(Publisher.Cols.Companion.getID(), int.class)
                        .addPrimaryKey(Publisher.Cols.Companion.getID())
                        .addField(Publisher.Cols.Companion.getName(), String.class)
                        .addField(Publisher.Cols.Companion.getUpdated(), int.class);
            }
        }

        // Step 21 adds a nullable new-user flag to User, named by User.Cols.
        if(oldVersion < 21)
        {
            RealmObjectSchema userSchema =
                    schema.get("User");

            if(userSchema != null)
                userSchema.addField(User.Cols.Companion.getNewUser(),Boolean.class);
        }

        // Step 22 creates BookmarksFolder keyed by a nullable Integer id. It then gives Article a
        // nullable bookmarks folder id and MyPapersWork a view count, each only if the field is
        // missing.
        if(oldVersion < 22)
        {
            //Add the new folder
            schema.create("BookmarksFolder")
                    .addField("id",Integer.class,PRIMARY_KEY)
                    .addField("name",String.class)
                    .addField("sort_index",Integer.class);
            //Add the bookmarks_folder argument to Paper
            RealmObjectSchema paperSchema =
                    schema.get("Article");

            if((paperSchema != null) && !paperSchema.hasField(Paper.Cols.Companion.getBookmarksFolderId()))
                paperSchema.addField(Paper.Cols.Companion.getBookmarksFolderId(),Long.class);

            //Add the MyPapersWork.view_count field
            RealmObjectSchema myPaperSchema =
                    schema.get("MyPapersWork");

            if((myPaperSchema != null) && !myPaperSchema.hasField(MyPapersWork.Cols.Companion.getViewCount()))
                myPaperSchema.addField(MyPapersWork.Cols.Companion.getViewCount(),Integer.class);
        }
        // Step 23 creates SearchHistory keyed by a String id; searched_date is a boxed Long and
        // may be null.
        if(oldVersion < 23)
        {
            //Add the search history table

            schema.create("SearchHistory")
                    .addField("id",String.class,PRIMARY_KEY)
                    .addField("name",String.class)
                    .addField("type",String.class)
                    .addField("searched_date", Long.class);

        }

        // Step 24 turns primitive fields into nullable boxed ones through the helpers below. Each
        // call uses a temporary new_ name because the old field still holds the data while it is
        // copied. The temporary field then takes the old name, so code that reads these fields by
        // name is unaffected.
        if(oldVersion < 24)
        {
            RealmObjectSchema guidanceEventSchema = schema.get("CampaignEvent");
            if(guidanceEventSchema != null)
            {
                if(guidanceEventSchema.hasField("event_timestamp"))
                    migrateLong(guidanceEventSchema,"new_event_timestamp","event_timestamp",noPrimKey);
                if(guidanceEventSchema.hasField("event_type_id"))
                    migrateInt(guidanceEventSchema,"new_event_type_id","event_type_id",noPrimKey);
                if(guidanceEventSchema.hasField("campaign_id"))
                    migrateInt(guidanceEventSchema,"new_campaign_id","campaign_id",noPrimKey);
                // id is CampaignEvent's primary key, so it is passed primKey to have the key
                // restored on the rebuilt field.
                if(guidanceEventSchema.hasField("id"))
                    migrateString(guidanceEventSchema,"new_id","id",primKey);
            }

            RealmObjectSchema guidanceContentSchema = schema.get("GuidanceContent");
            if(guidanceContentSchema != null)
            {
                // GuidanceContent's id is left alone here; it became a String key in step 19.
                if(guidanceContentSchema.hasField("updated_date"))
                    migrateInt(guidanceContentSchema,"new_updated_date","updated_date",noPrimKey);
                if(guidanceContentSchema.hasField("expands"))
                    migrateBoolean(guidanceContentSchema,"new_expands","expands");
                if(guidanceContentSchema.hasField("seen"))
                    migrateBoolean(guidanceContentSchema,"new_seen","seen");
                if(guidanceContentSchema.hasField("pendingSeen"))
                    migrateBoolean(guidanceContentSchema,"new_pendingSeen","pendingSeen");
                if(guidanceContentSchema.hasField("clicked"))
                    migrateBoolean(guidanceContentSchema,"new_clicked","clicked");
                if(guidanceContentSchema.hasField("priority"))
                    migrateInt(guidanceContentSchema,"new_priority","priority",noPrimKey);
            }

            // GuidanceUIElement's int id is its primary key, so migrateInt re-adds the key after
            // the rename.
            RealmObjectSchema guidanceUIElement = schema.get("GuidanceUIElement");
            if((guidanceUIElement != null) && guidanceUIElement.hasField("id"))
                migrateInt(guidanceUIElement,"new_id","id",primKey);
        }

        // Steps 25 to 27 each add one nullable field, and only when it is missing: an open url on
        // Article, an invitees count on Stats and a content type on Article.
        if(oldVersion < 25)
        {
            RealmObjectSchema paperSchema = schema.get("Article");
            if((paperSchema != null) && !paperSchema.hasField(Paper.Cols.Companion.getOpenUrl()))
                paperSchema.addField(Paper.Cols.Companion.getOpenUrl(),String.class);
        }

        if(oldVersion < 26)
        {
            RealmObjectSchema statsSchema = schema.get("Stats");
            if((statsSchema != null) && !statsSchema.hasField(Stats.Cols.Companion.getInviteesCount()))
                statsSchema.addField(Stats.Cols.Companion.getInviteesCount(),Integer.class);
        }

        if(oldVersion < 27)
        {
            RealmObjectSchema paperSchema = schema.get("Article");
            if((paperSchema != null) && !paperSchema.hasField(Paper.Cols.Companion.getContentType()))
                paperSchema.addField(Paper.Cols.Companion.getContentType(),String.class);
        }

        // Step 28 adds two LaTeX flags to Article and turns User's journals from links into plain
        // ids.
        if(oldVersion < 28)
        {
            RealmObjectSchema articleSchema = schema.get("Article");
            if(articleSchema != null)
            {
                articleSchema.addField("titleContainsLatex",boolean.class);
                articleSchema.addField("abstractContainsLatex",boolean.class);
            }

            RealmObjectSchema userSchema = schema.get("User");
            // A temporary temp list is filled first because journals still has to be read during
            // the copy. Afterwards the link list is removed and temp takes its name.
            if(userSchema != null)
                userSchema.addRealmListField("temp",Integer.class)
                          .transform(obj -> {
                              RealmList<DynamicRealmObject> journals = obj.getList("journals");
                              RealmList<Integer> journalIds = obj.getList("temp",Integer.class);

                              // Example: a user linked to journals whose JournalID values are 3
                              // and 9 ends with journals [3, 9], in the same order as the links.
                              for (DynamicRealmObject journal : journals)
                                  journalIds.add(journal.getInt("JournalID"));

                          }).removeField("journals")
                          .renameField("temp","journals");
        }

        // Step 29 replaces Article with a new Paper class. Paper rows are not copied from Article.
        // Instead, SharedPaper rows and all Article rows are deleted, and the links that pointed
        // at Article are rebuilt to point at Paper.
        if(oldVersion < 29)
        {
            // Most Paper fields are primitives and so cannot be null. bookmarks_folder_id and
            // seen_date are boxed Long and may be null, and authors is a list of plain strings
            // rather than the Author links Article had.
            RealmObjectSchema paperSchema = schema.create("Paper");
            if (paperSchema != null)
            {
                paperSchema.addField("id", int.class);
                paperSchema.addPrimaryKey("id");
                paperSchema.addField("titleContainsComplexHtml", boolean.class);
                paperSchema.addField("abstractContainsComplexHtml", boolean.class);
                paperSchema.addField("hidden", boolean.class);
                paperSchema.addField("title", String.class);
                paperSchema.addRealmListField("authors", String.class);
                paperSchema.addField("abstract_text", String.class);
                paperSchema.addField("journal_id", long.class);
                paperSchema.addField("image_url", String.class);
                paperSchema.addField("pdf_url", String.class);
                paperSchema.addField("url", String.class);
                paperSchema.addField("doi", String.class);
                paperSchema.addField("unpaywall_url", String.class);
                paperSchema.addField("created_date", long.class);
                paperSchema.addField("bookmarked_date", long.class);
                paperSchema.addField("bookmarks_folder_id", Long.class);
                paperSchema.addField("pendingSeen", boolean.class);
                paperSchema.addField("seen_date", Long.class);
                paperSchema.addField("open_url", String.class);
                paperSchema.addField("content_type", String.class);
            }

            // Every link to Article must be gone before Article can be removed, so SharedPaper's
            // paper field and PaperFilter's papers list are first dropped and re-added against
            // Paper.
            if (schema.get("Article") != null)
            {
                // SharedPaper rows are cleared because their paper link is about to be dropped,
                // which would leave each share without a paper.
                realm.delete("SharedPaper");
                schema.get("SharedPaper")
                        .removeField("paper")
                        .addRealmObjectField("paper", paperSchema);
                schema.get("PaperFilter")
                        .removeField("papers")
                        .addRealmListField("papers", paperSchema);

                // Deletes the Article rows before removing the class.
                realm.delete("Article");
                schema.remove("Article");
            }

            // Three Integer lists on User collect pending paper ids for the selected, seen and
            // hidden states.
            RealmObjectSchema userSchema = schema.get("User");
            if (userSchema != null) {
                userSchema.addRealmListField("pendingSelected", Integer.class);
                userSchema.addRealmListField("pendingSeen", Integer.class);
                userSchema.addRealmListField("pendingHidden", Integer.class);
            }

            // The Journal content type is added as a String and then marked required, so it is
            // non-nullable.
            RealmObjectSchema journalSchema = schema.get("Journal");
            if (journalSchema != null && !journalSchema.hasField(Journal.Cols.Companion.getContentType()))
            {
                journalSchema.addField(Journal.Cols.Companion.getContentType(), String.class)
                        .setRequired(Journal.Cols.Companion.getContentType(), true);
            }

            // JournalContentType is keyed by a long id, with required name and type strings and a
            // nullable sort index.
            schema.create("JournalContentType")
                    .addField(JournalContentType.Cols.Companion.getID(), long.class, FieldAttribute.PRIMARY_KEY)
                    .addField(JournalContentType.Cols.Companion.getName(), String.class)
                    .setRequired(JournalContentType.Cols.Companion.getName(), true)
                    .addField(JournalContentType.Cols.Companion.getType(), String.class)
                    .setRequired(JournalContentType.Cols.Companion.getType(), true)
                    .addField(JournalContentType.Cols.Companion.getSortIndex(), Integer.class);
        }
        // Step 30 adds a primitive boolean to Paper.
        if (oldVersion < 30)
        {
            if (schema.contains("Paper"))
            {
                final RealmObjectSchema paper = schema.get("Paper");
                if (paper != null)
                    paper.addField("getftr_available", boolean.class);
            }
        }
        // Step 31 indexes the Journal subscribed and content type fields, drops ShortName, strips
        // the address fields from University and indexes four GuidanceContent fields.
        if (oldVersion < 31)
        {
            if (schema.contains("Journal"))
            {
                RealmObjectSchema journal = schema.get("Journal");
                if (journal != null)
                {
                    journal.addIndex(Journal.Cols.Companion.getSubscribed());
                    journal.addIndex(Journal.Cols.Companion.getContentType());
                    journal.removeField("ShortName");
                }
            }
            if (schema.contains("University"))
            {
                RealmObjectSchema university = schema.get("University");
                if (university != null)
                {
                    university.removeField("domains");
                    university.removeField("urls");
                    university.removeField("country_code");
                    university.removeField("country");
                }
            }
            if (schema.contains("GuidanceContent"))
            {
                RealmObjectSchema guidanceContent = schema.get("GuidanceContent");
                if (guidanceContent != null)
                {
                    guidanceContent.addIndex("seen");
                    guidanceContent.addIndex("priority");
                    guidanceContent.addIndex("location");
                    guidanceContent.addIndex("type");
                }
            }
        }
        // Step 32 creates CampaignEventExtra keyed by a String id and links it from CampaignEvent
        // as event_data.
        if (oldVersion < 32)
        {
            RealmObjectSchema campaignEventExtra = schema.create("CampaignEventExtra")
                    .addField("id", String.class)
                    .addPrimaryKey("id")
                    .addField("product_id", String.class);

            RealmObjectSchema campaignEvent = schema.get("CampaignEvent");
            if (campaignEvent != null)
                campaignEvent.addRealmObjectField("event_data", campaignEventExtra);
        }
        // Step 33 replaces the three match flags on Terms with two String fields.
        if (oldVersion < 33)
        {
            final RealmObjectSchema terms = schema.get("Terms")
                    .addField(Terms.Cols.Companion.getMatchType(), String.class);

            if (terms != null)
            {
                // The transform reads author_match before the three flags are removed, which is
                // why the removals follow it in the chain. Example: a term with author_match true
                // gets the match field "author", while any other term, including one with only
                // title_match set, gets "abstract".
                terms.addField(Terms.Cols.Companion.getMatchField(), String.class)
                        .transform(obj -> {
                            // Determine where the search term needs to be applied
                            final boolean authorMatch = obj.getBoolean("author_match");
                            String termMatchField = (authorMatch) ? "author" : "abstract";
                            obj.setString(Terms.Cols.Companion.getMatchField(), termMatchField);
                        })
                        .removeField("title_match")
                        .removeField("abstract_match")
                        .removeField("author_match");
            }
        }
        // Step 34 adds an open-only flag and an excludes list to PaperFilter, reference ids to
        // Terms, and the PaperExtra class that Paper uses for topics, research areas and subjects.
        if (oldVersion < 34)
        {
            if (schema.contains("PaperFilter"))
            {
                RealmObjectSchema termFilterSchema = schema.get("PaperFilter");
                if (termFilterSchema != null)
                {
                    // The open-only field is a Boolean made required, so it cannot hold null.
                    termFilterSchema.addField(PaperFilter.Cols.Companion.getOpenOnly(), Boolean.class)
                            .setRequired(PaperFilter.Cols.Companion.getOpenOnly(), true);

                    // Add support for excludes if the Terms table exists
                    if (schema.contains("Terms"))
                    {
                        // excludes links to Terms and is added only when Terms exists.
                        termFilterSchema.addRealmListField(PaperFilter.Cols.Companion.getExcludes(),
                                schema.get("Terms"));
                    }
                }
            }

            // Add reference Ids to the Terms class
            if (schema.contains("Terms"))
            {
                RealmObjectSchema termsSchema = schema.get("Terms");
                if (termsSchema != null)
                {
                    // ids is a list of Long values on Terms.
                    termsSchema.addRealmListField(Terms.Cols.Companion.getIds(), Long.class);
                }
            }

            // Add PaperExtra
            // Create the PaperExtra table
            schema.create("PaperExtra")
                    .addField("score", Double.class)
                    .addField("topic", String.class)
                    .addField("research_area_id", Integer.class)
                    .addField("subject_id", Integer.class);

            // Add support for Topics, Subjects, and Research Areas
            if (schema.contains("Paper") && schema.contains("PaperExtra"))
            {
                // Add support with Paper for topics, research_areas, and subjects.
                final RealmObjectSchema paper = schema.get("Paper");
                // One PaperExtra class backs all three lists. PaperExtra has no primary key, so
                // its rows are reached only through these lists.
                final RealmObjectSchema paperExtra = schema.get("PaperExtra");

                if (paper != null && paperExtra != null)
                    paper.addRealmListField(Paper.Cols.Companion.getTopics(), paperExtra);

                if (paper != null && paperExtra != null)
                    paper.addRealmListField(Paper.Cols.Companion.getResearchAreas(), paperExtra);

                if (paper != null && paperExtra != null)
                    paper.addRealmListField(Paper.Cols.Companion.getSubjects(), paperExtra);
            }

            // Add support for expand and selected on research areas
            if (schema.contains("ResearchArea"))
            {
                // ResearchArea gains opened and selected flags, both nullable Boolean.
                RealmObjectSchema areaSchema = schema.get("ResearchArea");

                if (areaSchema != null)
                {
                    areaSchema.addField(ResearchArea.Cols.Companion.getOpened(), Boolean.class)
                            .addField(ResearchArea.Cols.Companion.getSelected(), Boolean.class);
                }
            }

            // Add support for selected on Subjects
            if (schema.contains("Subject"))
            {
                // Subject gains a nullable selected flag.
                RealmObjectSchema subjectSchema = schema.get("Subject");

                if (subjectSchema != null)
                {
                    subjectSchema.addField(Subject.Cols.Companion.getSelected(), Boolean.class);
                }
            }
        }
        // Step 35 copies the ids of User's linked Occupation and University into new nullable
        // Integer fields, keeping the links themselves.
        if (oldVersion < 35)
        {
            final RealmObjectSchema user = schema.get("User");
            if (user != null)
            {
                // Example: a user linked to the occupation with id 5 gets occupation id 5. A user
                // with no occupation link, or whose linked row has a null id, keeps the new field
                // unset.
                user.addField(User.Cols.Companion.getOccupationId(), Integer.class)
                        .transform(obj -> {
                            if (obj.hasField(User.Cols.Companion.getOccupation()))
                            {
                                final DynamicRealmObject occupation = obj.getObject(User.Cols.Companion.getOccupation());
                                if (occupation != null && occupation.hasField(Occupation.Cols.Companion.getID()))
                                {
                                    if (occupation.get(Occupation.Cols.Companion.getID()) != null)
                                    {
                                        final int occupationId = occupation.getInt(Occupation.Cols.Companion.getID());
                                        obj.setInt(User.Cols.Companion.getOccupationId(), occupationId);
                                    }
                                }
                            }
                        });

                // Same pattern for the university link. hasField guards each lookup, so a missing
                // field is skipped instead of read.
                user.addField(User.Cols.Companion.getUniversityId(), Integer.class)
                        .transform(obj -> {
                            if (obj.hasField(User.Cols.Companion.getUniversity()))
                            {
                                final DynamicRealmObject university = obj.getObject(User.Cols.Companion.getUniversity());
                                if (university != null && university.hasField(University.Cols.Companion.getID()))
                                {
                                    if (university.get(University.Cols.Companion.getID()) != null)
                                    {
                                        final int universityId = university.getInt(University.Cols.Companion.getID());
                                        obj.setInt(User.Cols.Companion.getUniversityId(), universityId);
                                    }
                                }
                            }
                        });
            }
        }
        // Step 36 adds a topics list of strings to AudienceUser.
        if (oldVersion < 36)
        {
            final RealmObjectSchema audienceUser = schema.get("AudienceUser");
            if (audienceUser != null)
            {
                audienceUser.addRealmListField("topics", String.class);
            }
        }
        // Step 37 adds a String product_id to GuidanceUIElement when that class exists.
        if (oldVersion < 37 && schema.contains("GuidanceUIElement"))
        {
            final RealmObjectSchema guidanceElement = schema.get("GuidanceUIElement");
            if (guidanceElement != null)
            {
                guidanceElement.addField("product_id", String.class);
            }
        }
        // Step 38 creates ActionButton, a class with one text field and no key, and links a single
        // one from Paper.
        if (oldVersion < 38)
        {
            // Create the ActionButton table
            schema.create("ActionButton")
                    .addField("text", String.class);

            if (schema.contains("Paper"))
            {
                final RealmObjectSchema paper = schema.get("Paper");
                final RealmObjectSchema actionButton = schema.get("ActionButton");

                if (paper != null && actionButton != null)
                    paper.addRealmObjectField(Paper.Cols.Companion.getActionButton(), actionButton);
            }
        }
        // Step 39 creates PaperSettings and gives Paper a settings link plus an HTML abstract
        // string. The string is added even if the settings class is not found.
        if (oldVersion < 39)
        {
            // Create the PaperSettings table
            schema.create("PaperSettings")
                    .addField("minimizable", Boolean.class);

            // Add support for Paper Settings
            if (schema.contains("Paper"))
            {
                final RealmObjectSchema paper = schema.get("Paper");
                final RealmObjectSchema paperSettings = schema.get("PaperSettings");

                if (paper != null)
                {
                    if (paperSettings != null)
                        paper.addRealmObjectField(Paper.Cols.Companion.getSettings(), paperSettings);

                    paper.addField(Paper.Cols.Companion.getHTMLAbstract(), String.class);
                }
            }
        }
        // Step 40 creates Media with url, html and mime type, and links one from Paper.
        if (oldVersion < 40)
        {
            // Create the Media table
            schema.create("Media")
                    .addField("url", String.class)
                    .addField("html", String.class)
                    .addField("mime_type", String.class);

            // Add support for Media
            if (schema.contains("Paper"))
            {
                final RealmObjectSchema paper = schema.get("Paper");
                final RealmObjectSchema media = schema.get("Media");

                if (paper != null && media != null)
                    paper.addRealmObjectField(Paper.Cols.Companion.getMedia(), media);
            }
        }
        // Step 41 adds three nullable Boolean options to PaperSettings.
        if (oldVersion < 41)
        {
            // Add support for PaperSettings additional fields
            if (schema.contains("PaperSettings"))
            {
                final RealmObjectSchema paperSettings = schema.get("PaperSettings");

                if (paperSettings != null)
                {
                    paperSettings.addField("no_institutional_access", Boolean.class)
                            .addField("append_user_info", Boolean.class)
                            .addField("no_abstract_header", Boolean.class);
                }
            }
        }
        // Step 42 creates classes in dependency order: FormValue before FormField, which lists
        // values, then FormField, FormMapping and FormButton before FormConfig, which links all
        // three. Each schema is kept in a local so the next create can link to it.
        if (oldVersion < 42)
        {
            // Create the FormValue table
            final RealmObjectSchema formValue = schema.create("FormValue")
                    .addField("label", String.class)
                    .addField("value", String.class);

            // Create the FormField table
            final RealmObjectSchema formField = schema.create("FormField")
                    .addField("label", String.class)
                    .addField("mandatory", boolean.class)
                    .addField("required_true", boolean.class)
                    .addField("name", String.class)
                    .addField("type", String.class)
                    .addRealmListField("values", formValue);

            // Create the FormMapping table
            final RealmObjectSchema formMapping = schema.create("FormMapping")
                    .addField("user_property", String.class)
                    .addField("field_name", String.class);

            // Create the FormButton table
            final RealmObjectSchema formButton = schema.create("FormButton")
                    .addField("label", String.class)
                    .addField("name", String.class)
                    .addField("type", String.class);

            // Create the FormConfig table
            final RealmObjectSchema formConfig = schema.create("FormConfig")
                    .addRealmListField("form_fields", formField)
                    .addRealmListField("form_mappings", formMapping)
                    .addRealmObjectField("form_button", formButton);

            // FormConfig hangs off GuidanceContent as form_config.
            final RealmObjectSchema guidanceContent = schema.get("GuidanceContent");
            if (guidanceContent != null)
                guidanceContent.addRealmObjectField("form_config", formConfig);

            // Create the Engagement schema
            final RealmObjectSchema engagement = schema.create("Engagement")
                    .addField("topic", String.class)
                    .addField("keyword", String.class)
                    .addField("name", String.class)
                    .addField("research_area_id", Long.class)
                    .addField("subject_id", Long.class)
                    .addField("score", Double.class);

            // Engagements holds four lists, all of the same Engagement class.
            final RealmObjectSchema engagements = schema.create("Engagements")
                    .addRealmListField("topics", engagement)
                    .addRealmListField("keywords", engagement)
                    .addRealmListField("research_areas", engagement)
                    .addRealmListField("subjects", engagement);

            // Add the country schema
            final RealmObjectSchema countrySchema = schema.create("Country")
                    .addField("id", Integer.class)
                    .addField("code", String.class)
                    .addField("name", String.class);

            // Add support for engagements and country for User
            final RealmObjectSchema user = schema.get("User");
            // User gets single links to Engagements and Country.
            if (user != null)
                user.addRealmObjectField(User.Cols.Companion.getEngagements(), engagements)
                    .addRealmObjectField(User.Cols.Companion.getCountry(), countrySchema);

            // Add support for authenticated for Tool and retire ValidAuth
            final RealmObjectSchema tool = schema.get("Tool");
            // Tool's old validity flag is removed and a nullable authenticated flag is added.
            // Stored values are not carried over, so authenticated starts unset for every tool.
            if (tool != null)
                tool.removeField(Tool.Cols.Companion.getOLD_ValidAuth())
                        .addField(Tool.Cols.Companion.getAuthenticated(), Boolean.class);
        }
        // Step 43 adds Ranking, links Paper to Journal, renames Journal's fields, adds Metrics and
        // JournalLight, and relaxes the sort index requirements.
        if (oldVersion < 43)
        {
            // Add Ranking
            if (!schema.contains("Ranking"))
            {
                // Ranking has no primary key; journals reach their rankings through a list.
                schema.create("Ranking")
                        .addField(Ranking.Cols.Companion.getName(), String.class)
                        .addField(Ranking.Cols.Companion.getSoureId(), String.class)
                        .addField(Ranking.Cols.Companion.getScore(), Double.class);
            }

            // Add Journal
            if (schema.contains("Paper") && schema.contains("Journal"))
            {
                final RealmObjectSchema paper = schema.get("Paper");
                final RealmObjectSchema journal = schema.get("Journal");

                if (journal != null)
                {
                    if (paper != null) {
                        // The journal link is added and the old journal id field is removed right
                        // after. The ids are not used to fill the link, so existing papers start
                        // with no journal.
                        paper.addRealmObjectField(Paper.Cols.Companion.getJournal(), journal);
                        paper.removeField(Paper.Cols.Companion.getJournalID());
                    }

                    if (schema.contains("Ranking"))
                    {
                        final RealmObjectSchema ranking = schema.get("Ranking");
                        if (ranking != null)
                            journal.addRealmListField(Journal.Cols.Companion.getRankings(), ranking);
                    }

                    // Each old Journal field is renamed in place, keeping its stored values; the
                    // old and new names both come from Journal.Cols.
                    journal.renameField(Journal.Cols.Companion.getOld_JournalID(), Journal.Cols.Companion.getID())
                        .renameField(Journal.Cols.Companion.getOld_Name(), Journal.Cols.Companion.getName())
                        .renameField(Journal.Cols.Companion.getOld_URL(), Journal.Cols.Companion.getURL())
                        .renameField(Journal.Cols.Companion.getOld_Subscribed(), Journal.Cols.Companion.getSubscribed())
                        .renameField(Journal.Cols.Companion.getOld_Image(), Journal.Cols.Companion.getCoverImageUrl());
                }
            }

            // Add Metrics
            final RealmObjectSchema metrics = schema.create("Metrics")
                    .addField("selected_count", Integer.class)
                    .addField("bookmarked_count", Integer.class)
                    .addField("viewedCount", Integer.class);

            // Metrics has no key and is linked once from each Paper.
            if (schema.contains("Paper"))
            {
                final RealmObjectSchema paper = schema.get("Paper");
                if (paper != null && metrics != null)
                    paper.addRealmObjectField(Paper.Cols.Companion.getMetrics(), metrics);
            }

            // Remove the requirement from the Occupation Sort Index
            if (schema.contains("Occupation"))
            {
                // setRequired false makes the Occupation sort index nullable.
                final RealmObjectSchema occupationSchema = schema.get("Occupation");
                if (occupationSchema != null)
                    occupationSchema.setRequired(Occupation.Cols.Companion.getSortIndex(), false);
            }

            // Remove the requirement from the Subject Sort Index and remove subjects
            // and add support for research_area_ids
            if (schema.contains("Subject"))
            {
                final RealmObjectSchema subject = schema.get("Subject");
                if (subject != null)
                {
                    subject.setRequired(Occupation.Cols.Companion.getSortIndex(), false);

                    // The old research area id list is removed and a Long list is added under the
                    // Subject.Cols name. Values are not copied, so each subject starts with an
                    // empty list.
                    subject.removeField(Subject.Cols.Companion.getOldResearchAreaIds())
                            .addRealmListField(Subject.Cols.Companion.getResearchAreaIds(), Long.class);
                }
            }

            // Create the JournalLight schema
            schema.create("JournalLight")
                    .addField("id", Long.class)
                    .addField("name", String.class)
                    .addField("cover_image_url", String.class);

            // Add support for No DOI Copy
            if (schema.contains("PaperSettings"))
            {
                // Adds one more nullable Boolean option to PaperSettings.
                final RealmObjectSchema paperSettings = schema.get("PaperSettings");
                if (paperSettings != null)
                    paperSettings.addField("no_copy_doi", Boolean.class);
            }
        }
    }

    /**
     * Changes a field to nullable Long. It adds newField, copies each row's old value when that
     * value is a Long, removes oldField and renames newField to the old name, so the data survives
     * under the same name.
     */
    private void migrateLong(RealmObjectSchema schema, String newField, String oldField, Boolean primKey)
    {
        schema.addField(newField,Long.class)
                .transform(obj ->
                {
                    // The instanceof test skips rows where the old value is null or of another
                    // type, leaving the new field null.
                    if(obj.hasField(oldField) && (obj.get(oldField) instanceof Long))
                        obj.setLong(newField,obj.getLong(oldField));
                })
                .removeField(oldField)
                .renameField(newField,oldField);
    }

    /**
     * Changes a field to nullable Integer in the same order. Example: a priority of 3 is copied to
     * new_priority, priority is removed, and new_priority is renamed priority, still holding 3 but
     * now nullable.
     */
    private void migrateInt(RealmObjectSchema schema, String newField, String oldField, Boolean primKey)
    {
        schema.addField(newField,Integer.class)
                .transform(obj ->
                {
                    // Either a boxed Integer or a Long counts as an integer value here; getInt
                    // then reads it as an int.
                    if(obj.hasField(oldField) &&
                            ((obj.get(oldField) instanceof Integer) || (obj.get(oldField) instanceof Long)))
                        obj.setInt(newField,obj.getInt(oldField));
                })
                .removeField(oldField)
                .renameField(newField,oldField);

        // The key was on the field that removeField dropped, so it is added back after the rename,
        // on the field under its original name.
        if(primKey)
            schema.addPrimaryKey(oldField);
    }

    /**
     * Changes a field to nullable String with the same add, copy, remove and rename order, and
     * re-adds the primary key on the final name when primKey is true.
     */
    private void migrateString(RealmObjectSchema schema, String newField, String oldField, Boolean primKey)
    {
        schema.addField(newField,String.class)
                .transform(obj ->
                {
                    if(obj.hasField(oldField) && (obj.get(oldField) instanceof String))
                        obj.setString(newField,obj.getString(oldField));
                })
                .removeField(oldField)
                .renameField(newField,oldField);

        if(primKey)
            schema.addPrimaryKey(oldField);
    }

    /**
     * Changes a field to nullable Boolean. It takes no key flag, and a row whose old value is not
     * a Boolean keeps null in the new field.
     */
    private void migrateBoolean(RealmObjectSchema schema, String newField, String oldField)
    {
        schema.addField(newField,Boolean.class)
                .transform(obj ->
                {
                    if(obj.hasField(oldField) && (obj.get(oldField) instanceof Boolean))
                        obj.setBoolean(newField,obj.getBoolean(oldField));
                })
                .removeField(oldField)
                .renameField(newField,oldField);
    }
}
