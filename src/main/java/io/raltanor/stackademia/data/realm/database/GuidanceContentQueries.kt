/*
 * Stores and reads guidance content in the default Realm: location-bound ads, and cards whose type
 * is "guidance", which the queries tell apart by that type field. Each read opens a Realm,
 * queries, detaches the results with copyFromRealm and closes the Realm, so callers get objects
 * that stay readable afterwards. Writes run in executeTransactionAsync and report through a
 * RealmCallbackListener. The seen and pendingSeen flags hide ads from getGuidanceContent, and
 * saveLocalGuidanceToRealm replaces a location's ads while skipping feed campaigns still pending
 * seen. Sponsored items whose paper or journal is not stored yet are queued on DeferredTaskQueue
 * for downloadAdContent, which fetches the missing content and saves the ad afterwards.
 */
package io.raltanor.stackademia.data.realm.database

import io.raltanor.stackademia.data.RealmCallbackListener
import io.raltanor.stackademia.data.models.onboarding.publication.PublicationsModel
import io.raltanor.stackademia.data.realm.objects.Journal
import io.raltanor.stackademia.data.realm.objects.Paper
import io.raltanor.stackademia.data.realm.objects.promoted.GuidanceContent
import io.raltanor.stackademia.data.realm.objects.promoted.GuidanceUIElement
import io.raltanor.stackademia.data.realm.objects.promoted.forms.FormField
import io.raltanor.stackademia.network.ResearcherAPI
import io.raltanor.stackademia.ui.listeners.ResearcherGeneralListener
import io.raltanor.stackademia.util.Utils
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmResults
import io.realm.Sort
import unnamed.DeferredTaskQueue
import java.util.UUID
import kotlin.io.use

object GuidanceContentQueries {

    @JvmStatic
    fun getAdForId(id:String?):GuidanceContent?{
        // A null id returns null without opening a Realm. This lookup has no type filter, so
        // unlike getGuidanceContentForId it can also return a guidance card.
        if(id == null){
            return null
        }

        val defaultInstance = Realm.getDefaultInstance()

        val findFirst: GuidanceContent? = defaultInstance.where(GuidanceContent::class.java).equalTo("id", id).findFirst()

        // The row is detached before the Realm closes, so the result stays usable after the close.
        // No match stays null.
        val result = findFirst?.let { defaultInstance.copyFromRealm(it) }

        defaultInstance.close()
        return result

    }

    @JvmStatic
    fun getGuidanceContent(location:String):List<GuidanceContent>{
        val defaultInstance = Realm.getDefaultInstance()

        // Keeps only non-card ads at the given location that are neither seen nor pending seen,
        // highest priority first. For example, priorities 3, 9 and 1 come back as 9, 3, 1. Nothing
        // matching gives an empty list.
        val adsList = defaultInstance.copyFromRealm(
            defaultInstance.where(GuidanceContent::class.java)
                .notEqualTo("type", "guidance") // don't fetch guidance here
                    .and()
                    .equalTo("seen",false)   //get not seen yet
                    .and()                      // don't fetch campaign ids that are locally pending a seen update
                        .equalTo("pendingSeen", false)
                        .and()
                            .equalTo("location", location) // for the given location
                            .and()
                    .sort("priority", Sort.DESCENDING)
                    .findAll()
        )

        defaultInstance.close()
        return adsList
    }

    @JvmStatic
    fun getGuidanceContentForId(id:String):GuidanceContent?{
        val defaultInstance = Realm.getDefaultInstance()

        // Returns null both when no row has this id and when the id belongs to a guidance card.
        val guidance = defaultInstance.where(GuidanceContent::class.java)
            .notEqualTo("type", "guidance")
            .and()
            .equalTo("id", id).findFirst()?.let {
                defaultInstance.copyFromRealm(it)
            }

        defaultInstance.close()
        return guidance
    }

    @JvmStatic
    fun getGuidanceContentForCampaignId(campaignId:Int):GuidanceContent?{
        val defaultInstance = Realm.getDefaultInstance()

        // findFirst returns one ad even when several share the campaign id, and no priority order
        // is applied to pick it.
        val guidance = defaultInstance.where(GuidanceContent::class.java)
            .notEqualTo("type", "guidance")
            .and()
            .equalTo("campaign_id", campaignId).findFirst()?.let {
                defaultInstance.copyFromRealm(it)
            }

        defaultInstance.close()
        return guidance
    }

    @JvmStatic
    fun getGuidanceContentClicked():List<GuidanceContent>?{
        val defaultInstance = Realm.getDefaultInstance()

        // Matches every type, cards included, that has clicked set to true.
        val findAll = defaultInstance.where(GuidanceContent::class.java).equalTo("clicked", true).findAll()

        // An empty result is returned as an empty list. Only a non-empty result is copied.
        if(findAll == null){
            defaultInstance.close()
            return null
        }else if(findAll.isEmpty()){
            defaultInstance.close()
            return emptyList()
        }else{
            val copyFromRealm = defaultInstance.copyFromRealm(findAll)
            defaultInstance.close()
            return copyFromRealm
        }

    }

    @JvmStatic
    fun setAdObjectPendingSeen(ad:GuidanceContent, listener:RealmCallbackListener){
        // Marks the stored ad pending seen, which hides it from getGuidanceContent and makes
        // saveLocalGuidanceToRealm keep its campaign out of the next feed save.
        val defaultInstance = Realm.getDefaultInstance()
        defaultInstance.use {realm ->

            realm.executeTransactionAsync({
                // The row is looked up again by id inside the transaction's own Realm instead of
                // writing the passed object. If no row matches, nothing is written and onComplete
                // still fires.
                val findFirst: GuidanceContent? = it.where(GuidanceContent::class.java).equalTo("id", ad.id).findFirst()
                if (findFirst != null) {
                    findFirst.pendingSeen = true
                    it.copyToRealmOrUpdate(findFirst)
                }
            }, {
                listener.onComplete("")
            },{

                // On failure the error is logged and its message, which may be null, is forwarded
                // to the listener.
                Utils.logCustomRealmTransactionEvent("mark_ad_pending_seen","error","Update realm failed" +((it as Throwable?)?.message)?:"")

                listener.onFailure((it as Throwable?)?.message)
            })

        }

    }

    @JvmStatic
    fun setAdObjectSeen(ad:GuidanceContent, listener:RealmCallbackListener){
        // Same flow as setAdObjectPendingSeen, but sets seen, which keeps the ad out of
        // getGuidanceContent.
        val defaultInstance = Realm.getDefaultInstance()
        defaultInstance.use {realm ->

            realm.executeTransactionAsync({
                val findFirst: GuidanceContent? = it.where(GuidanceContent::class.java).equalTo("id", ad.id).findFirst()
                if (findFirst != null) {
                    findFirst.seen = true
                    it.copyToRealmOrUpdate(findFirst)
                }
            }, {
                listener.onComplete("")
            },{

                Utils.logCustomRealmTransactionEvent("mark_ad_pending_seen","error","Update realm failed" +((it as Throwable?)?.message)?:"")

                listener.onFailure((it as Throwable?)?.message)
            })

        }

    }

    @JvmStatic
    fun saveLocalGuidanceToRealm(localGuidanceContents:List<GuidanceContent>,location:String,pendingSeenAdsForFeed:ArrayList<GuidanceContent>?,listener:RealmCallbackListener){

        // This instance is closed in the success and error callbacks rather than here, so it stays
        // open until the async transaction ends.
        val defaultInstance  = Realm.getDefaultInstance()


        // All deletion and saving below form one transaction. An exception anywhere sends control
        // to the error callback with nothing applied.
        defaultInstance.executeTransactionAsync ({ realm ->

            val localGuidanceArray : RealmResults<GuidanceContent> =realm.where(GuidanceContent::class.java)
                .notEqualTo("type", "guidance")
                .equalTo("location", location)
                .findAll()

            // Holds the campaign ids of feed ads still pending seen. Each id is consumed by at
            // most one incoming item in the loop below.
            val campainsFromFeedLocation = ArrayList<Int>()


            // When the location has nothing stored, nothing is deleted and the id list stays
            // empty, so every incoming item goes on to be saved.
            if(localGuidanceArray != null && localGuidanceArray.size > 0){
                // clear the stored ads for this location before saving the new ones

                if(location == "feed"){
                    // The caller's pending-seen ads are removed by id, together with their element
                    // rows.
                    if(pendingSeenAdsForFeed!=null && pendingSeenAdsForFeed.isNotEmpty()){

                        for (item in pendingSeenAdsForFeed) {

                            val findFirst = realm.where(GuidanceContent::class.java).equalTo("id", item.id).findFirst()

                            findFirst?.elements?.deleteAllFromRealm()
                            findFirst?.deleteFromRealm()
                        }

                    }
                    //delete all unscored ads
                    val unscoredAds = localGuidanceArray.where().equalTo("pendingSeen", false)
                        .notEqualTo("type", "guidance")
                        .findAll()


                    // Elements are deleted before their ads because deleting an ad leaves its
                    // linked element rows in Realm.
                    for (unscored in unscoredAds){
                        unscored?.elements?.deleteAllFromRealm() // text elements
                    }
                    unscoredAds?.deleteAllFromRealm()  // delete ads not scored as seen

                    //populate array with all pending campaign ids
                    val pendingCampainObjects = localGuidanceArray.where().equalTo("pendingSeen", true).findAll()

                    // Ads still pending seen survive the deletions above, and their campaign ids
                    // are recorded so the incoming list does not store them again.
                    if(pendingCampainObjects != null){
                        for (item in pendingCampainObjects){
                            item.campaign_id?.let {
                                campainsFromFeedLocation.add(it)
                            }
                        }
                    }


                }else{
                    // Outside the feed there is no pending-seen protection: every stored non-card
                    // ad at the location is replaced.
                    val unscoredAds = RealmList<GuidanceContent>()

                    for (localGuidAd in localGuidanceArray) {
                        localGuidAd.elements?.deleteAllFromRealm()
                    }
                    localGuidanceArray.deleteAllFromRealm()

                }
            }


            // Worked example: pending ids [5, 5, 7] and incoming campaigns 5, 5, 5, 7 skip the
            // first two 5s and the 7, and save only the third 5.
            for(item in localGuidanceContents){
                //Never refetch seen ads
                if(location == "feed" && campainsFromFeedLocation.isNotEmpty() && campainsFromFeedLocation.contains(item.campaign_id)){

                    val indx =campainsFromFeedLocation.indexOf(item.campaign_id)

                    // Removing the index consumes one entry, so a campaign is skipped once per
                    // pending copy and not for every incoming duplicate.
                    campainsFromFeedLocation.removeAt(indx)
                }else{

                    if(item.isSponsoredArticle == true){
                        val paperCheck: Paper? = realm.where(Paper::class.java).equalTo(Paper.Cols.ID, item.sponsoredID)
                            .findFirst()

                        // A missing paper defers the item to downloadAdContent, and the item is
                        // not written in this transaction.
                        if(paperCheck == null){
                            DeferredTaskQueue.submitJob {
                                downloadAdContent(item)
                            }
                        }else{
                            //if paper already exists save the content now
                             item.apply {
                                 // Each saved item gets a fresh UUID, so it cannot overwrite an
                                 // earlier stored row by id. Each element's id is
                                 // Utils.getNextKey() combined with its position.
                                 id = UUID.randomUUID().toString()
                                 for((index, e) in this.elements?.withIndex()?: emptyList()){
                                     e?.id = Utils.getNextKey() +index
                                 }
                             }
                            realm.copyToRealmOrUpdate(item)
                        }

                    }else if(item.isSponsoredJournal == true){

                        // Items for this location are saved without checking whether their journal
                        // is stored.
                        if(location == "onboarding_journal_package"){
                            item.apply {
                                id = UUID.randomUUID().toString()

                                for((index, e) in this.elements?.withIndex()?: emptyList()){
                                    e?.id = Utils.getNextKey() +index
                                }
                            }
                            realm.copyToRealmOrUpdate(item)
                        }else{

                            // only the first journal id found is checked
                            elementLoop@ for (jItem in item.elements!!) {
                                // Elements with null or empty content_ids are passed over, so if
                                // no element has ids the item is neither saved nor queued. A null
                                // elements list throws at the loop, which fails the whole
                                // transaction.
                                if(jItem.content_ids?.isNotEmpty() == true){
                                    for (journalItem in jItem.content_ids?: emptyList()){
                                        val journalCheck: Journal? = JournalQueries.getJournal(journalItem)

                                        if(journalCheck == null){
                                            // The id is captured in its own val for the deferred
                                            // job.
                                            val journalId = journalItem

                                            DeferredTaskQueue.submitJob {
                                                downloadAdContent(item,journalId)
                                            }

                                        }else{
                                            item.apply {
                                                id = UUID.randomUUID().toString()
                                                for((index, e) in this.elements?.withIndex()?: emptyList()){
                                                    e?.id = Utils.getNextKey() +index
                                                }
                                            }
                                            realm.copyToRealmOrUpdate(item)
                                        }

                                        // Only the first journal id found is checked, so the item
                                        // is saved or downloaded once.
                                        break@elementLoop
                                    }
                                }
                            }
                        }

                    }else{
                        // Items that are neither sponsored papers nor sponsored journals are saved
                        // directly.
                        item.apply {
                             id = UUID.randomUUID().toString()
                            for((index, e) in this.elements?.withIndex()?: emptyList()){
                                e?.id = Utils.getNextKey()+index
                            }
                         }
                        realm.copyToRealmOrUpdate(item)
                    }
                }
            }



        },
            {
                //on Success
                listener.onComplete("")
                defaultInstance.close()
            },{
                // Logs the failure, forwards the message and closes the Realm opened at the start
                // of the method.
                Utils.logCustomRealmTransactionEvent("save_guidance_network","guidance","Copy to realm failed" +it.message?:"")
                listener.onFailure(it.message)
                defaultInstance.close()
            })



    }

    /**
     * Runs later from DeferredTaskQueue, fetches the paper or journal an ad depends on, and saves
     * the ad only once that content is stored.
     */
    private fun downloadAdContent(item: GuidanceContent, journalId: Long? = null){

        if(item.isSponsoredArticle == true){
            //Paper

            ResearcherAPI.getSinglePaper(item.sponsoredID!!.toInt()) { wasSuccessful, message ->

                val databaseRealm = Realm.getDefaultInstance()
                // A synchronous transaction on whatever thread runs the API callback. It is
                // committed and closed below in every case.
                databaseRealm.beginTransaction()
                //save the ad once its paper is stored

                val query = databaseRealm.where(Paper::class.java)
                    .equalTo(Paper.Cols.ID, item.sponsoredID)
                    .findFirst()

                // The ad is saved only if the paper is now present locally. Otherwise the ad is
                // dropped, whatever the callback reported.
                if(query != null){
                    item.apply {
                        id = UUID.randomUUID().toString()
                        for((index, e) in this.elements?.withIndex()?: emptyList()){
                            e?.id = Utils.getNextKey() +index
                        }
                    }

                    databaseRealm.copyToRealmOrUpdate(item)
                }

                databaseRealm.commitTransaction()
                databaseRealm.close()

            }

        }else if(item.isSponsoredJournal == true){
            // Fetches journals with the given journalId as the last argument. Only the first
            // journal in the response is used.
            ResearcherAPI.getJournals(null,null,null,null,null,false, object : ResearcherGeneralListener {
                override fun onComplete(success: Boolean, message: String, data: Any?) {
                    if(success && data != null){
                        if(data is PublicationsModel){
                            val journals = data.getData().getJournals()

                            if(!journals.isNullOrEmpty()){
                                val pubModel = journals[0]

                                val journal = Journal.createJournalFromModel(pubModel)
                                if (journal != null) {
                                    // The ad is saved only from the journal save's completion, so
                                    // it is never stored ahead of its journal.
                                    JournalQueries.saveJournal(journal,object:RealmCallbackListener{
                                        override fun onComplete(message: String?) {
                                            //save ad to local realm now

                                            item.apply {
                                                id = UUID.randomUUID().toString()
                                                for((index, e) in this.elements?.withIndex()?: emptyList()){
                                                    e?.id = Utils.getNextKey() +index
                                                }
                                            }
                                            // The result of saving the ad is ignored, so a failure
                                            // here is silent.
                                            GuidanceContentQueries.saveAd(item,object:RealmCallbackListener{
                                                override fun onFailure(message: String?) {

                                                }

                                                override fun onComplete(message: String?) {

                                                }

                                            })
                                        }

                                        // If the journal cannot be saved, the ad is never saved.
                                        override fun onFailure(message: String?) {

                                        }

                                    })
                                }
                            }
                        }


                    }
                }

            }, null, null, journalId)
        }
    }

    @JvmStatic
    fun saveAd(guidanceContent:GuidanceContent,listener:RealmCallbackListener){
        // Inserts the ad, or updates it by key, in one asynchronous transaction.
        val defaultInstance  = Realm.getDefaultInstance()
        defaultInstance.use {realm ->

            realm.executeTransactionAsync({
                it.copyToRealmOrUpdate(guidanceContent)
            }, {
                //done
                listener.onComplete("")

            },{
                Utils.logCustomRealmTransactionEvent("save_ad_query","error","Copy to realm failed" +it.message?:"")
                listener.onFailure(it.message)
            })

        }


    }

    @JvmStatic
    fun deleteAllAds(location: String, listener:RealmCallbackListener){
        // Removes every non-card ad at the location together with their elements. The Realm is
        // closed only in the callbacks.
        val defaultInstance  = Realm.getDefaultInstance()

        defaultInstance.executeTransactionAsync ({

            val ads = it.where(GuidanceContent::class.java)
                .equalTo("location", location)
                .notEqualTo("type", "guidance")
                .findAll()

            for (item in ads) {
                item?.elements?.deleteAllFromRealm()
            }

            ads?.deleteAllFromRealm()

        },
            {
                //on Success
                listener.onComplete("")
                defaultInstance.close()
            })
        {
            Utils.logCustomRealmTransactionEvent("delete_ads","ads","Delete ads from realm failed" +it.message?:"")
            listener.onFailure(it.message)
            defaultInstance.close()
        }
    }

    @JvmStatic
    fun deleteAds(ads:ArrayList<GuidanceContent>,listener:RealmCallbackListener){
        val defaultInstance  = Realm.getDefaultInstance()

        // Ads with a null id are skipped, and the remaining ids are matched in one query. Only the
        // ad rows are deleted here, not their elements.
        defaultInstance.executeTransactionAsync ({
            val deleteList = ArrayList<String>()
            for (item in ads) {
                item?.id?.let {
                    deleteList.add(it)
                }
            }

            val findAll = it.where(GuidanceContent::class.java).`in`("id", deleteList.toTypedArray()).findAll()

            findAll.deleteAllFromRealm()


        },
            {
                //on Success
                listener.onComplete("")
                defaultInstance.close()
            })
        {
            Utils.logCustomRealmTransactionEvent("delete_ads","ads","Delete ads from realm failed" +it.message?:"")
            listener.onFailure(it.message)
            defaultInstance.close()
        }
    }

    @JvmStatic
    fun updateFormField(formField: FormField, listener:RealmCallbackListener){
        // Inserts or updates a single form field by key.
        val defaultInstance  = Realm.getDefaultInstance()
        defaultInstance.use {realm ->

            realm.executeTransactionAsync({
                it.copyToRealmOrUpdate(formField)
            }, {
                //done
                listener.onComplete("")

            },{
                Utils.logCustomRealmTransactionEvent("save_form_fields_query","error","Copy to realm failed" +it.message?:"")
                listener.onFailure(it.message)
            })

        }

    }

    @JvmStatic
    fun saveGuidanceContent(items:List<GuidanceContent>,listener:RealmCallbackListener){
        // The whole list is written in one transaction, so if any item fails none of them are
        // stored.
        val defaultInstance  = Realm.getDefaultInstance()
        defaultInstance.use {realm ->

            realm.executeTransactionAsync({
                it.copyToRealmOrUpdate(items)
            }, {
                //done
                listener.onComplete("")

            },{
                Utils.logCustomRealmTransactionEvent("save_guidance_cards_query","error","Copy to realm failed" +it.message?:"")
                listener.onFailure(it.message)
            })

        }
    }

    @JvmStatic
    fun saveGuidanceCard(item:GuidanceContent,listener:RealmCallbackListener){
        // Inserts or updates one card by key in its own transaction.
        val defaultInstance  = Realm.getDefaultInstance()
        defaultInstance.use {realm ->

            realm.executeTransactionAsync({
                it.copyToRealmOrUpdate(item)
            }, {
                //done
                listener.onComplete("")

            },{
                Utils.logCustomRealmTransactionEvent("save_guidance_cards_query","error","Copy to realm failed" +it.message?:"")
                listener.onFailure(it.message)
            })

        }
    }

    @JvmStatic
    fun getGuidanceCards():List<GuidanceContent>?{
        val defaultInstance = Realm.getDefaultInstance()
        // Only guidance cards, across all locations, highest priority first. The result starts as
        // an empty list, so callers get an empty list rather than null when nothing is found.
        val findAll = defaultInstance
            .where(GuidanceContent::class.java)
            .equalTo("type", "guidance")
            .and()
            .sort("priority", Sort.DESCENDING)
            .findAll()

        var res: List<GuidanceContent> = ArrayList<GuidanceContent>()

        findAll?.let {
            res = defaultInstance.copyFromRealm(it)
        }

        defaultInstance.close()

        return res

    }

    @JvmStatic
    fun deleteGuidanceCards(listener:RealmCallbackListener){
        val defaultInstance  = Realm.getDefaultInstance()

        // Covers the rows deleteAllAds excludes: every guidance card at any location, elements
        // first.
        defaultInstance.executeTransactionAsync ({

            val cards = it.where(GuidanceContent::class.java).equalTo("type", "guidance")
                .findAll()

            // Deletes only the elements of guidance cards, before the cards themselves.
            for (card in cards) {
                card?.elements?.deleteAllFromRealm()
            }
            cards.deleteAllFromRealm()


        },
            {
                //on Success
                listener.onComplete("")
                defaultInstance.close()
            })
        {
            // Logs under the same event name as ad deletion, forwards the message and closes the
            // Realm.
            Utils.logCustomRealmTransactionEvent("delete_ads","ads","Delete ads from realm failed" +((it as Throwable?)?.message)?:"")
            listener.onFailure((it as Throwable?)?.message)
            defaultInstance.close()
        }
    }


}
