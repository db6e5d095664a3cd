/*
 * Turns a record held as two raw map trees, the person section and the activities summary, into a
 * typed Person. Gson fills the two trees, and parsePerson then walks them by key. It reads the
 * given, family and credit names, and it converts each education and employment summary into an
 * EducationOrEmployment. Every lookup is guarded by a containsKey or null check, so any absent
 * branch leaves its fields null or its list empty rather than failing. The setters let a caller
 * supply the trees directly before calling parsePerson.
 */
package io.raltanor.stackademia.network.response;

import com.google.gson.annotations.SerializedName;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.Map;

public class OrcidPublicRecord {

    /**
     * The JSON key contains a hyphen, which a Java identifier cannot hold, so the annotation maps
     * it onto this untyped map field.
     */
    @SerializedName("activities-summary")
    private LinkedTreeMap activities_summary;
    private LinkedTreeMap person;

    /**
     *
     * @return                  The orcid person object
     */
    public Person parsePerson(String personOrcidId){

        // The ORCID id comes from the argument, not the record, so it is set even when both trees
        // are null.
        Person person = new Person();
        person.orcid = personOrcidId;

        // Each name part is read from name -> part -> value. A missing key or null map at any
        // level leaves that field null, and the other parts are still read.
        if (this.person != null && this.person.containsKey("name")) {

            // Gson decodes nested JSON objects in an untyped map as LinkedTreeMap instances, which
            // is what these Map casts rely on.
            Map name = (Map)this.person.get("name");

            if (name != null && name.containsKey("given-names")) {

                Map givenNames = (Map)name.get("given-names");

                if (givenNames != null && givenNames.containsKey("value"))
                    person.given_name = (String)givenNames.get("value");
            }

            if (name != null && name.containsKey("family-name")) {

                Map familyName = (Map)name.get("family-name");

                if (familyName != null && familyName.containsKey("value"))
                    person.family_name = (String)familyName.get("value");
            }

            if (name != null && name.containsKey("credit-name")) {

                Map creditName = (Map)name.get("credit-name");

                if (creditName != null && creditName.containsKey("value"))
                    person.credit_name = (String)creditName.get("value");
            }
        }

        // Educations live at activities-summary -> educations -> education-summary as a JSON
        // array, which Gson delivers as an ArrayList of maps.
        if (this.activities_summary != null && this.activities_summary.containsKey("educations")) {

            Map educations = (Map)this.activities_summary.get("educations");

            if (educations != null && educations.containsKey("education-summary")) {

                ArrayList<LinkedTreeMap> educationOrEmployments = (ArrayList<LinkedTreeMap>)educations.get("education-summary");

                parseEducation(person,educationOrEmployments);
            }
        }

        // Employments are read independently of educations, so either list can be filled while the
        // other stays empty.
        if (this.activities_summary != null && this.activities_summary.containsKey("employments")) {

            Map employments = (Map)this.activities_summary.get("employments");

            if (employments != null && employments.containsKey("employment-summary")) {

                ArrayList<LinkedTreeMap> educationOrEmployments = (ArrayList<LinkedTreeMap>)employments.get("employment-summary");

                parseEmployment(person,educationOrEmployments);
            }
        }

        return person;
    }

    /**
     * Selects the employment tag so the shared helper appends to person.employments.
     */
    private void parseEmployment(Person person,ArrayList<LinkedTreeMap> employments) {

        parseEducationOrEmployment(person,employments,"employment");
    }

    /**
     * Selects the education tag so the shared helper appends to person.educations.
     */
    private void parseEducation(Person person,ArrayList<LinkedTreeMap> educations) {

        parseEducationOrEmployment(person,educations,"education");
    }

    /**
     * A null list adds nothing. Otherwise every element produces one entry, even if it has none of
     * the keys, in which case all of its fields stay null. The type tag is compared
     * case-insensitively, and a tag matching neither word adds nothing.
     */
    private void parseEducationOrEmployment(Person person,ArrayList<LinkedTreeMap> educationOrEmployments,String type) {

        if (educationOrEmployments != null) {

            for (int x = 0; x < educationOrEmployments.size(); x++) {

                LinkedTreeMap educationOrEmployment = educationOrEmployments.get(x);

                EducationOrEmployment eoe = new EducationOrEmployment();

                if (educationOrEmployment.containsKey("department-name"))
                    eoe.department_name = (String)educationOrEmployment.get("department-name");

                if (educationOrEmployment.containsKey("role-title"))
                    eoe.role_title = (String)educationOrEmployment.get("role-title");

                // The organization's display name is nested one level down, under organization ->
                // name.
                if (educationOrEmployment.containsKey("organization")) {

                    LinkedTreeMap organizationEntry = (LinkedTreeMap)educationOrEmployment.get("organization");

                    if (organizationEntry != null && organizationEntry.containsKey("name"))
                        eoe.organization = (String)organizationEntry.get("name");
                }

                // The date is built as day/month/year, and any missing part is dropped along with
                // its own separator. For example, "05", "03" and "2019" give "05/03/2019", and a
                // year alone gives "2019". A day alone gives "05/", because the slash is appended
                // right after the day.
                if (educationOrEmployment.containsKey("start-date")) {

                    LinkedTreeMap startDateMap = (LinkedTreeMap) educationOrEmployment.get("start-date");
                    StringBuilder startDateStringBuilder = new StringBuilder();

                    if (startDateMap != null && startDateMap.containsKey("day")) {

                        LinkedTreeMap dayMap = (LinkedTreeMap) startDateMap.get("day");

                        if (dayMap != null && dayMap.containsKey("value")) {

                            startDateStringBuilder.append(dayMap.get("value"));
                            startDateStringBuilder.append("/");
                        }
                    }

                    if (startDateMap != null && startDateMap.containsKey("month")) {

                        LinkedTreeMap monthMap = (LinkedTreeMap) startDateMap.get("month");

                        if (monthMap != null && monthMap.containsKey("value")) {

                            startDateStringBuilder.append(monthMap.get("value"));
                            startDateStringBuilder.append("/");
                        }
                    }

                    if (startDateMap != null && startDateMap.containsKey("year")) {

                        LinkedTreeMap yearMap = (LinkedTreeMap) startDateMap.get("year");

                        if (yearMap != null && yearMap.containsKey("value")) {

                            startDateStringBuilder.append(yearMap.get("value"));
                        }
                    }

                    // When the start-date key exists but its map is null or has no parts, this
                    // stores an empty string rather than null.
                    eoe.start_date = startDateStringBuilder.toString();
                }

                // Same day/month/year assembly as the start date, with the same rules for missing
                // parts.
                if (educationOrEmployment.containsKey("end-date")) {

                    LinkedTreeMap endDateMap = (LinkedTreeMap) educationOrEmployment.get("end-date");
                    StringBuilder endDateStringBuilder = new StringBuilder();

                    if (endDateMap != null && endDateMap.containsKey("day")) {

                        LinkedTreeMap dayMap = (LinkedTreeMap) endDateMap.get("day");

                        if (dayMap != null && dayMap.containsKey("value")) {

                            endDateStringBuilder.append(dayMap.get("value"));
                            endDateStringBuilder.append("/");
                        }
                    }

                    if (endDateMap != null && endDateMap.containsKey("month")) {

                        LinkedTreeMap monthMap = (LinkedTreeMap) endDateMap.get("month");

                        if (monthMap != null && monthMap.containsKey("value")) {

                            endDateStringBuilder.append(monthMap.get("value"));
                            endDateStringBuilder.append("/");
                        }
                    }

                    if (endDateMap != null && endDateMap.containsKey("year")) {

                        LinkedTreeMap yearMap = (LinkedTreeMap) endDateMap.get("year");

                        if (yearMap != null && yearMap.containsKey("value")) {

                            endDateStringBuilder.append(yearMap.get("value"));
                        }
                    }

                    eoe.end_date = endDateStringBuilder.toString();
                }

                // The tag decides which of the person's two lists receives the entry.
                if (type.equalsIgnoreCase("education"))
                    person.educations.add(eoe);

                if (type.equalsIgnoreCase("employment"))
                    person.employments.add(eoe);
            }
        }
    }

    /**
     * Lets a caller supply the person tree directly instead of through deserialization.
     */
    public void setPerson(LinkedTreeMap person) {
        this.person = person;
    }

    /**
     * Lets a caller supply the activities tree directly instead of through deserialization.
     */
    public void setActivities_summary(LinkedTreeMap activities_summary) {
        this.activities_summary = activities_summary;
    }

    /**
     * An inner, non-static class, so each instance belongs to an enclosing record. All fields are
     * strings, and the dates are pre-formatted text.
     */
    public class EducationOrEmployment {

        public String department_name;
        public String role_title;
        public String organization;
        public String start_date;
        public String end_date;
    }

    /**
     * parsePerson fills only the ORCID id, the three names and the two lists. The email and token
     * fields are left for other code to set.
     */
    public class Person {

        public String orcid;
        public String given_name;
        public String family_name;
        public String credit_name;
        public String email;
        public String accessToken;
        public String refreshToken;
        public ArrayList<EducationOrEmployment> educations;
        public ArrayList<EducationOrEmployment> employments;

        /**
         * Creating both lists up front lets the parser append without null checks, and gives
         * callers empty lists when nothing is found.
         */
        public Person() {

            educations = new ArrayList<>();
            employments = new ArrayList<>();
        }
    }

}
