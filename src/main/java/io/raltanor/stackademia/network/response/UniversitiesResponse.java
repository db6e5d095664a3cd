package io.raltanor.stackademia.network.response;

import io.raltanor.stackademia.data.models.UniversityModel;

import java.util.ArrayList;

/**
 * List of universities read from the "universities" key; null if the key is missing.
 */
public class UniversitiesResponse {

    private ArrayList<UniversityModel> universities;

    public ArrayList<UniversityModel> getUniversities() {
        return universities;
    }

    public void setUniversities(ArrayList<UniversityModel> universities) {
        this.universities = universities;
    }

}
