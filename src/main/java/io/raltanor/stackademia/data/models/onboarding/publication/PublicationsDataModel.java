package io.raltanor.stackademia.data.models.onboarding.publication;

import java.util.ArrayList;

/**
 * A plain journal list, or journal groups when the request asked for buckets; the one not asked
 * for is null.
 */
public class PublicationsDataModel {

    /**
     * Either list may be null. Read the one the request asked for, and check it for null first.
     */
    private ArrayList<PublicationModel> journals;
    private ArrayList<PublicationsBucketsModel> buckets;

    public ArrayList<PublicationModel> getJournals() {
        return journals;
    }

    public ArrayList<PublicationsBucketsModel> getBuckets() {
        return buckets;
    }
}
