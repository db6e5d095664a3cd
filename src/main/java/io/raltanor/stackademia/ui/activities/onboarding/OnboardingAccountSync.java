/*
 * Runs the onboarding profile screen, where the user checks their name, picks a role and a
 * university, and can sync through ORCID before moving on. onCreate opens a Realm instance, wires
 * the listeners and calls setupUI, which fills the fields from the stored User. Role choice goes
 * through OccupationsFragment back to onFragmentInteraction, and university choice returns through
 * onActivityResult with request code 4. The next button saves the name locally and patches the
 * server if the name changed, then opens either the main tabs or the categories step. ORCID
 * success calls notifyProfileUpdated, which patches the full profile and reruns setupUI; the Realm
 * instance opened in onCreate is closed in onDestroy.
 */
package io.raltanor.stackademia.ui.activities.onboarding;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.snackbar.Snackbar;

import io.raltanor.stackademia.R;
import io.raltanor.stackademia.data.AloomaEvents;
import io.raltanor.stackademia.data.Database;
import io.raltanor.stackademia.data.RealmCallbackListener;
import io.raltanor.stackademia.data.UserPrefs;
import io.raltanor.stackademia.data.realm.database.UserQueries;
import io.raltanor.stackademia.data.realm.objects.Occupation;
import io.raltanor.stackademia.data.realm.objects.University;
import io.raltanor.stackademia.data.realm.objects.user.User;
import io.raltanor.stackademia.databinding.ActivityOnboardingAccountSyncBinding;
import io.raltanor.stackademia.network.ResearcherAPI;
import io.raltanor.stackademia.ui.activities.BaseActivity;
import io.raltanor.stackademia.ui.activities.MainTabbedActivity;
import io.raltanor.stackademia.ui.activities.UniversitiesActivity;
import io.raltanor.stackademia.ui.fragments.OccupationsFragment;
import io.raltanor.stackademia.ui.fragments.OrcidLoginFragment;
import io.raltanor.stackademia.util.SimpleLogger;
import io.raltanor.stackademia.util.Utils;
import io.realm.Realm;

import java.util.HashSet;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements both fragment listener interfaces so OccupationsFragment and OrcidLoginFragment can
 * call back into this activity once a role is picked or an ORCID login ends.
 */
public class OnboardingAccountSync extends BaseActivity implements
        OccupationsFragment.OnFragmentInteractionListener, OrcidLoginFragment.OrcidLoginListener {


    /**
     * Null until onCreate sets the content view, which is why setupUI checks it before use.
     */
    ActivityOnboardingAccountSyncBinding binding;
    /**
     * Shared by notifyProfileUpdated and updateUserProfile; each new sync overwrites it, and
     * onDestroy or the sync callbacks dismiss it.
     */
    ProgressDialog progressDialog;
    /**
     * Opened in onCreate and closed in onDestroy; used for the occupation and university lookups
     * and for the name-saving transaction.
     */
    Realm realm;
    /**
     * Holds the tooltip view inflated for unverified users, so a later showTooltipForOrcidSync
     * call can detach it from its parent.
     */
    View ordidChildLayout = null;

    public static Intent getIntent(Context ctx) {
        return new Intent(ctx, OnboardingAccountSync.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opened before any listener or lookup below can use it.
        realm = Realm.getDefaultInstance();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_onboarding_account_sync);
        AloomaEvents.logUserView(this, "view", UserPrefs.Companion.getInstance().getUserID(), null, "onboarding.profile");
        Utils.applyFont(binding.getRoot());
        binding.selectionProgress.setProgress(20);
        // Tapping outside the fields drops focus from the name field and hides the keyboard.
        binding.getRoot().setOnClickListener(v -> {
            binding.profileUsername.clearFocus();
            Utils.closeKeyboard(this);
        });
        binding.profileUniversity.setOnClickListener(view -> {
            Utils.closeKeyboard(this);
            binding.profileUsername.clearFocus();
            AloomaEvents.logUserView(this,  "select_university", UserPrefs.Companion.getInstance().getUserID(),null, "user_profile");
            Intent i = new Intent(OnboardingAccountSync.this, UniversitiesActivity.class);
            // Request code 4 must match the check in onActivityResult, or the chosen university is
            // ignored.
            startActivityForResult(i, 4);
        });
        binding.profileRole.setOnClickListener(v -> {
            Utils.closeKeyboard(this);
            binding.profileUsername.clearFocus();
            AloomaEvents.logUserView(getBaseContext(),  "select_role", UserPrefs.Companion.getInstance().getUserID(),null, "user_profile");
            // The overlay, the fragment container and the hidden next button form one state;
            // onFragmentInteraction makes the overlay invisible again and shows the button.
            binding.overlayLayout.setVisibility(View.VISIBLE);
            OccupationsFragment fragment = OccupationsFragment.Companion.newInstance(this);
            getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
            binding.container.bringToFront();
            binding.nextButton.setVisibility(View.GONE);
        });
        binding.profileUsername.setOnEditorActionListener((v, actionId, event) -> {
            Utils.closeKeyboard(this);
            binding.profileUsername.clearFocus();
            // Returning false leaves the editor action unconsumed, so the default handling still
            // runs after the keyboard closes.
            return false;
        });
        binding.profileUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The next button is enabled only while the name is non-empty; the watcher fires
                // only on edits, so setupUI sets the starting state.
                if (Utils.isStringNullOrEmpty(s.toString())) {
                    binding.nextButton.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorSecondary)));
                    binding.nextButton.setEnabled(false);
                } else {
                    binding.nextButton.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
                    binding.nextButton.setEnabled(true);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Read once when onCreate runs; the next-button branch below checks journal ids and the
        // new-user flag on this instance, not on a fresh query.
        User user = UserQueries.getUser();
        binding.nextButton.setOnClickListener(view -> {

            Utils.closeKeyboard(this);
            // The local save and any server patch start before navigation, so a changed name is
            // sent before the next screen opens.
            updateUserProfile();
            JSONObject data = null;
            // The invite payload is built only when an invite token is stored; otherwise both
            // analytics calls receive null data.
            if (UserPrefs.Companion.getInstance().getInviteToken() != null) {
                try {
                    data = new JSONObject();
                    data.put("type", "invite");
                    data.put("invite_token", UserPrefs.Companion.getInstance().getInviteToken());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Same test as setupUI's "finish" label: a new user who already has, say, 3 journal
            // ids goes straight to MainTabbedActivity, while 0 ids or a returning user goes to the
            // categories step.
            if (null != user.getJournal_ids() && user.getJournal_ids().size() > 0 && user.getNew_user()) {
                HashSet journals = new HashSet<>(user.getJournal_ids());
                AloomaEvents.logRegistrationOnboardingStepFinished(this, 0,null, data);
                AloomaEvents.logRegistrationOnboardingFinished(this, null,  null, journals,null, data);
                startActivity(new Intent(this, MainTabbedActivity.class));
            } else {
                AloomaEvents.logRegistrationOnboardingStepFinished(this, 0, null, data);
                startActivity(OnboardingCategoriesActivity.getIntent(view.getContext()));
            }
        });
        setupUI();
    }

    /**
     * Re-queries the user on each call, so running it after an ORCID sync shows the updated name,
     * role, university and verified state; it does nothing when no user is stored.
     */
    private void setupUI() {
        User user = UserQueries.getUser();
        if (binding != null && user != null) {
            if (user.isVerified()) {
                binding.bottomSubtitle.setVisibility(View.GONE);
                binding.verifiedLogo.setVisibility(View.VISIBLE);
            } else {
                binding.bottomSubtitle.setVisibility(View.VISIBLE);
                binding.verifiedLogo.setVisibility(View.GONE);
            }
            if (null != user.getOccupation()) {
                binding.profileRole.setText(user.getOccupation().getName());
            }
            if (null != user.getUniversity()) {
                binding.profileUniversity.setText(user.getUniversity().getName());
            }
            if (null != user.getName()) {
                binding.profileUsername.setText(user.getName());
            }

            Utils.loadImageFromURL(UserPrefs.Companion.getInstance().getUserPhoto(), binding.profileUserimage);
            showTooltipForOrcidSync(user);
            binding.orcidTooltipLayout.setOnClickListener((view ->
                    showOrcidFragment()
            ));
            // Covers a user with no stored name: no setText runs above, so the watcher never fires
            // and the button would otherwise stay enabled.
            if (binding.profileUsername.getText().length() == 0) {
                binding.nextButton.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorSecondary)));
                binding.nextButton.setEnabled(false);
            }
            // The button label matches the branch the next button takes for new users with
            // journals.
            if (null != user.getJournal_ids() && user.getJournal_ids().size() > 0 && user.getNew_user()) {
                binding.nextButton.setText(getString(R.string.finish));
            }

        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed only when the activity is not finishing.
        if (progressDialog != null && !isFinishing())
            progressDialog.dismiss();
        // Closed before super.onDestroy, matching the getDefaultInstance call in onCreate.
        realm.close();
        super.onDestroy();
    }

    @Override
    public void onFragmentInteraction(Integer occupationId) {
        binding.profileRole.setEnabled(true);
        if (null != occupationId && occupationId != 0) {
            // The local Realm lookup must find the id; an unknown id is skipped silently, like a
            // null one.
            Occupation occupation = realm.where(Occupation.class).equalTo(Occupation.Cols.Companion.getID(), occupationId).findFirst();
            if (null != occupation) {
                AloomaEvents.logUserProfileSelect(getBaseContext(),  "role_select", occupationId, "user_profile", null);
                binding.profileRole.setText(occupation.getName());
                Database.saveUserOccupation(occupationId);
                // Only the occupation is sent, with the other fields null, and the empty callback
                // ignores the result.
                ResearcherAPI.patchUserDetails(null, null, null, occupation, (success, searchResultItems) -> {
                });
            }
        }
        binding.overlayLayout.setVisibility(View.INVISIBLE);
        binding.nextButton.setVisibility(View.VISIBLE);
    }

    /**
     * This activity is passed as the listener, so the dialog reports back through onSuccess and
     * onError.
     */
    private void showOrcidFragment() {
        FragmentManager fm = getSupportFragmentManager();
        OrcidLoginFragment fragment = OrcidLoginFragment.newInstance("onboarding.profile", this);
        fragment.show(fm, "fragment_orcid");
    }

    /**
     * Patches all four profile fields from the stored user behind a progress dialog. On success it
     * reruns setupUI so the verified logo and tooltip reflect the sync. The dialog is dismissed
     * after either outcome unless the activity is finishing.
     */
    public void notifyProfileUpdated() {
        progressDialog = Utils.showProgressDialogWithCustomFont(this, "Syncing...", "Please wait...", true, false);
        binding.profileUsername.clearFocus();
        User user = UserQueries.getUser();
        ResearcherAPI.patchUserDetails(user.getName(), user.getImage_url(), user.getUniversity(), user.getOccupation(), (aBoolean, searchResultItems) -> {
            if (aBoolean) {
                setupUI();
                Snackbar.make(binding.profileUsername, "Profile updated successfully", Snackbar.LENGTH_SHORT).show();
            } else {
                Snackbar.make(binding.profileUsername, "Profile update failed", Snackbar.LENGTH_SHORT).show();
            }
            if (!isFinishing() && progressDialog != null)
                progressDialog.dismiss();
        });
    }

    @Override
    public void onSuccess() {
        notifyProfileUpdated();
    }

    @Override
    public void onError(int errorType) {
        // Only NO_CONNECTION shows a popup; every other error type is ignored here.
        if (errorType == OrcidLoginFragment.NO_CONNECTION) {
            Utils.displayNoInternetPopup(this, "ORCID");
        }
    }

    /**
     * For an unverified user it inflates the slim tooltip, stretches its title to the parent's
     * end, hides the close button and puts it in orcidTooltipLayout. For a verified user it
     * removes any earlier tooltip and hides the subtitle.
     */
    private void showTooltipForOrcidSync( User user) {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        if (layoutInflater != null) {
            if (null != user && !user.isVerified()) {
                // Inflated with a null root, so the LayoutParams set just below are the ones used
                // when it is added.
                ordidChildLayout = layoutInflater.inflate(R.layout.tooltip_slim, null);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                // setMargins takes pixels, so these 16s are not density-scaled.
                params.setMargins(16, 16, 16, 16);
                ordidChildLayout.setLayoutParams(params);
                ordidChildLayout.setTag("slim");
                ordidChildLayout.setBackground(null);

                ConstraintSet constraintSet = new ConstraintSet();
                // The cast requires the tooltip_slim root to be a ConstraintLayout; otherwise this
                // throws ClassCastException.
                constraintSet.clone(((ConstraintLayout) ordidChildLayout));
                constraintSet.connect(R.id.titleLayout, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
                constraintSet.applyTo(((ConstraintLayout) ordidChildLayout));
                View v_close = ordidChildLayout.findViewById(R.id.closeButton);
                v_close.setVisibility(View.GONE);

                if (ordidChildLayout != null) {
                    // A view can have only one parent, so it is detached before being added.
                    // Clearing the container keeps repeated setupUI calls from stacking tooltips.
                    if (ordidChildLayout.getParent() != null)
                        ((ViewGroup) ordidChildLayout.getParent()).removeView(ordidChildLayout);
                    binding.orcidTooltipLayout.removeAllViewsInLayout();
                    binding.orcidTooltipLayout.addView(ordidChildLayout);
                }
            } else {
                if (ordidChildLayout != null) {
                    if (ordidChildLayout.getParent() != null)
                        ((ViewGroup) ordidChildLayout.getParent()).removeView(ordidChildLayout);
                    binding.orcidTooltipLayout.removeAllViewsInLayout();
                }
                binding.bottomSubtitle.setVisibility(View.GONE);
            }
            Utils.applyFont(binding.orcidTooltipLayout);
        } else {
            SimpleLogger.logError("OnboardingAccountSync", "Unable to setup: layoutInflater has not yet been set");
        }

    }


    /**
     * Puts the stored name back if the field is empty, writes the name and photo URL to the local
     * user, then patches the server only if the name changed. A failed Realm write is rolled back,
     * and the sync decision still stands.
     */
    private void updateUserProfile() {
        binding.profileUsername.clearFocus();
        User user = UserQueries.getUser();
        // An empty field is refilled with the stored name, so a blank name is not written.
        if (binding.profileUsername.getText().length() == 0) {
            binding.profileUsername.setText(UserQueries.getUser().getName());
        }
        // Must run before the transaction, because the transaction writes the new name onto this
        // same user object, and comparing afterwards would find no change.
        boolean shouldSync = checkForChanges(user, binding.profileUsername.getText().toString());
        try {
            realm.beginTransaction();
            user.setName(binding.profileUsername.getText().toString());
            user.setImage_url(UserPrefs.Companion.getInstance().getUserPhoto());
            realm.copyToRealmOrUpdate(user);
            realm.commitTransaction();
        } catch (Exception e) {
            //noinspection Duplicates
            if (realm.isInTransaction()) {
                realm.cancelTransaction();
                Utils.logCustomRealmTransactionEvent("save_user_edit","","");
                e.printStackTrace();
            }
        }
        if (shouldSync) {
            progressDialog = Utils.showProgressDialogWithCustomFont(this, "Syncing...", "Please wait...", true, false);
            AloomaEvents.logUserProfileSelect(getBaseContext(),  "update_name", null, "user_profile",user.getName());
            // Unlike notifyProfileUpdated, success here only shows a snackbar and does not rerun
            // setupUI.
            ResearcherAPI.patchUserDetails(user.getName(), user.getImage_url(), user.getUniversity(), user.getOccupation(), (aBoolean, searchResultItems) -> {
                if (aBoolean) {
                    Snackbar.make(binding.profileUsername, "Profile updated successfully", Snackbar.LENGTH_SHORT).show();
                } else {
                    Snackbar.make(binding.profileUsername, "Profile update failed", Snackbar.LENGTH_SHORT).show();
                }
                if (!isFinishing() && progressDialog != null)
                    progressDialog.dismiss();
            });
        }
    }

    /**
     * Compares case-insensitively, so renaming "anna" to "Anna" gives false and triggers no sync.
     * A null user or a null new name returns true.
     */
    private boolean checkForChanges(User user, String newUserName) {
        if (null != newUserName && user != null) {
            return !newUserName.equalsIgnoreCase(user.getName());
        }
        return true;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // After selecting university from the user profile.
        if (requestCode == 4 && resultCode == RESULT_OK) {
            // A missing extra falls back to id 1, which is then looked up like any returned id.
            Integer value = data.getIntExtra("universities", 1);

            University university = realm.where(University.class).equalTo(University.Cols.Companion.getID(), value).findFirst();
            if (null != university) {
                AloomaEvents.logUserProfileSelect(getBaseContext(),  "affiliation_select", value, "user_profile", null);
                binding.profileUniversity.setText(university.getName());
                // The university is saved locally and sent to the server with all other fields
                // null, and both callbacks ignore the outcome.
                UserQueries.updateUser(null, university, null, new RealmCallbackListener() {
                    @Override public void onComplete(String message) {}
                    @Override public void onFailure(String message) {}
                });
                ResearcherAPI.patchUserDetails(null, null, university, null, (success, searchResultItems) -> {
                });

                // Both institutional-access "seen" flags are cleared whenever a university is
                // chosen.
                UserPrefs.Companion.getInstance().setProfileInstitutionalAccessAvailableSeen(false);
                UserPrefs.Companion.getInstance().setProfileInstitutionalAccessUnavailableSeen(false);
            }
        }
    }
}
