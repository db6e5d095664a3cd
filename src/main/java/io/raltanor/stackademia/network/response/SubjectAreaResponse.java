package io.raltanor.stackademia.network.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Research areas are read from the "research_areas" key; subjects use the field name as-is.
 */
public class SubjectAreaResponse {

    @SerializedName("research_areas")
    private List<ResearchAreaResponse> researchAreas;
    private List<SubjectResponse> subjects;

    public List<ResearchAreaResponse> getResearchAreas() {
        return researchAreas;
    }

    public List<SubjectResponse> getSubjects() {
        return subjects;
    }
}
