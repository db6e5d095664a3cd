package io.raltanor.stackademia.network.response;

import java.util.ArrayList;

/**
 * Trending papers for one subject or research area; research_area_id has no getter and is only
 * filled by deserialization.
 */
public class TrendingPapersResponse {

    private Long research_area_id;
    private Long subject_id;
    private ArrayList<LegacyPaperResponse> papers;

    public Long getSubject_id() {
        return subject_id;
    }

    public ArrayList<LegacyPaperResponse> getPapers() {

        return papers;
    }
}
