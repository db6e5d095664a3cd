package io.raltanor.stackademia.network.response;

import io.raltanor.stackademia.data.models.UniversityModel;

import java.util.ArrayList;

/**
 * Same shape as UniversitiesResponse, also read from a "universities" key.
 */
public class UniversityResponse {

    private ArrayList<UniversityModel> universities;

    public ArrayList<UniversityModel> getUniversities() {
        return universities;
    }

    public void setUniversities(ArrayList<UniversityModel> universities) {
        this.universities = universities;
    }
}
