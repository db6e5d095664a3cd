package io.raltanor.stackademia.network.response

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class OrcidPublicRecordTest {

    /**
     * The id is not read from the JSON; it is passed in and set on the person.
     */
    private fun parse(json: String) = Gson().fromJson(json, OrcidPublicRecord::class.java).parsePerson("0000-0001")

    @Test
    fun personNamesAndAffiliationsComeFromTheRecord() {
        val person = parse("""{
            "person": {"name": {"given-names": {"value": "Ada"}, "family-name": {"value": "Byron"}, "credit-name": null}},
            "activities-summary": {
              "educations": {"education-summary": [
                {"role-title": "PhD", "organization": {"name": "North University"},
                 "start-date": {"month": {"value": "03"}, "year": {"value": "2015"}},
                 "end-date": {"day": {"value": "30"}, "month": {"value": "06"}, "year": {"value": "2019"}}}]},
              "employments": {"employment-summary": [
                {"department-name": "Physics", "organization": {"name": "South Lab"}, "start-date": {"year": {"value": "2020"}}}]}
            }}""")

        assertEquals("0000-0001", person.orcid)
        assertEquals("Ada", person.given_name)
        assertEquals("Byron", person.family_name)
        // A null credit-name stays null, not an empty string.
        assertNull(person.credit_name)
        assertEquals(1, person.educations.size)
        assertEquals("PhD", person.educations[0].role_title)
        assertEquals("North University", person.educations[0].organization)
        // Dates join the parts present as day/month/year: month and year give 03/2015, all three
        // give 30/06/2019, and a year alone gives 2020.
        assertEquals("03/2015", person.educations[0].start_date)
        assertEquals("30/06/2019", person.educations[0].end_date)
        assertEquals(1, person.employments.size)
        assertEquals("Physics", person.employments[0].department_name)
        assertEquals("2020", person.employments[0].start_date)
        // A missing end-date gives null.
        assertNull(person.employments[0].end_date)
    }

    @Test
    fun aRecordWithoutPersonOrActivitiesGivesOnlyTheId() {
        val person = parse("{}")

        assertEquals("0000-0001", person.orcid)
        assertNull(person.given_name)
        // Missing sections give empty lists, not null.
        assertEquals(0, person.educations.size)
        assertEquals(0, person.employments.size)
    }
}
