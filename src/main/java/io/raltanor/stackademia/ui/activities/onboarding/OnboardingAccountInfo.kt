package io.raltanor.stackademia.ui.activities.onboarding

/**
 * Same value as the request code checked in OnboardingCategoriesActivity.onActivityResult.
 */
private val REQUEST_UNIVERSITIES_SCREEN = 100;

private val ACCOUNT_INFO_ACTIVITY_TAG = "Account Info Activity Tag";
