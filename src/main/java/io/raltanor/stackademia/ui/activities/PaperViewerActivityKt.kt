/*
 * Declares top-level string constants, each equal to its own name, that activities in this package
 * share as keys.
 */
package io.raltanor.stackademia.ui.activities

const val open_access = "open_access"
const val content_id = "content_id"
const val user_id = "user_id"
const val event_criteria = "event_criteria"
const val event_criteria_subject = "event_criteria_subject"
const val event_criteria_research_area = "event_criteria_research_area"
const val top_papers = "top_papers"
const val top_papers_percent = "top_papers_percent"
const val previous_paper_id = "previous_paper_id"
const val filter_id = "filter_id"
const val PREV_SCROLL_Y = "PREV_SCROLL_Y"
const val REQUIRES_ACCESSIBILITY_MENU = "REQUIRES_ACCESSIBILITY_MENU"
