/*
 * Builds the UI of one guidance card inside a caller-supplied ViewGroup from a GuidanceContent.
 * The card has a header, a title and one child view per UI element (text, switch, image, web view,
 * button or journal grid). A sponsored article with a single element is shown as a one-item paper
 * list instead. createLayout drives the build and calls attachView for each element; attachView
 * wires taps through attachAction, which leads to deep links, web pages, forms, journal
 * follow/unfollow, analytics and campaign events. Every view the instance adds is kept in
 * addedViews, which stacks the views vertically and lets removeAllViews strip them again.
 * disableEvents must be called before createLayout to make setup-time wiring open the preview
 * fragment instead of acting, though several click handlers also re-check the flag when tapped.
 */
package io.raltanor.stackademia.util.guidance;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.raltanor.stackademia.R;
import io.raltanor.stackademia.data.Database;
import io.raltanor.stackademia.data.DatabaseAsync;
import io.raltanor.stackademia.data.RealmCallbackListener;
import io.raltanor.stackademia.data.SegmentEvents;
import io.raltanor.stackademia.data.UserPrefs;
import io.raltanor.stackademia.data.realm.database.JournalQueries;
import io.raltanor.stackademia.data.realm.database.UserQueries;
import io.raltanor.stackademia.data.realm.objects.Journal;
import io.raltanor.stackademia.data.realm.objects.Paper;
import io.raltanor.stackademia.data.realm.objects.promoted.CampaignEvent;
import io.raltanor.stackademia.data.realm.objects.promoted.GuidanceContent;
import io.raltanor.stackademia.data.realm.objects.promoted.GuidanceUIElement;
import io.raltanor.stackademia.data.realm.objects.promoted.forms.FormConfig;
import io.raltanor.stackademia.data.realm.objects.user.User;
import io.raltanor.stackademia.network.ResearcherAPI;
import io.raltanor.stackademia.network.request.CampaignIdsObject;
import io.raltanor.stackademia.ui.activities.MainTabbedActivity;
import io.raltanor.stackademia.ui.activities.MyImageViewer;
import io.raltanor.stackademia.ui.activities.WebViewActivity;
import io.raltanor.stackademia.ui.activities.forms.FormActivity;
import io.raltanor.stackademia.ui.activities.publications.JournalProfileActivity;
import io.raltanor.stackademia.ui.adapter.JournalTabAdapter;
import io.raltanor.stackademia.ui.adapter.PapersPagedAdapter;
import io.raltanor.stackademia.ui.fragments.GuidancePreviewFragment;
import io.raltanor.stackademia.ui.listeners.journal.JournalCardListener;
import io.raltanor.stackademia.util.FontManager;
import io.raltanor.stackademia.util.ImageGetter;
import io.raltanor.stackademia.util.PicassoHandler;
import io.raltanor.stackademia.util.SimpleLogger;
import io.raltanor.stackademia.util.Utils;
import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance serves one card binding. addedViews and containsImage are never reset by
 * createLayout, so a second createLayout call without removeAllViews adds its views on top of the
 * earlier ones.
 */
public class GuidanceLayoutCreator {

    //listener to close fragment
    private FragmentNeedsClosingListener listener;
    private final Context context;
    private final GuidanceContent content;
    private final PapersPagedAdapter adapter;
    /**
     * When true, elements are attached for every viewType, text elements are not line-capped, and
     * the outer margins use the full padding.
     */
    private final boolean expandedView;
    /**
     * Only the values 0, 1 and 2 are tested. Elements are attached for 0 or 2 (or when expanded),
     * while 1 without expandedView gives the compact card with a divider and tap-to-preview.
     */
    private final int viewType;

    /**
     * Read when each text element is created, so a change through setMaxTextViewLines only affects
     * views built after it.
     */
    private int maxTextViewLines = 4;

    /**
     * Checked both while wiring views (attachAction, overlay) and inside some click handlers.
     * Setting it after createLayout therefore changes only the handlers that test it at tap time.
     */
    private boolean eventsDisabled = false;

    /**
     * Insertion order matters: attachView places each new view BELOW the last entry. The list also
     * holds the compact-card divider and the sponsored article RecyclerView.
     */
    private final List<View> addedViews = new ArrayList<>();
    /**
     * The four values are integer resources in dp, converted to pixels with Utils.dpToPx wherever
     * they are used.
     */
    private final int guidancePadding;
    private final int guidancePaddingLarge;
    private final int guidancePaddingSmall;
    private final int guidanceButtonHeight;
    /**
     * Set to true by any image element and only reset through setContainsImage.
     */
    private boolean containsImage = false;

    /**
     * Dialog shown by follow/unFollow and dropped in the subscribe callback. A second follow or
     * unfollow before that callback replaces the reference, so only the newest dialog is dismissed
     * there.
     */
    private ProgressDialog progress;

    public void setListener(FragmentNeedsClosingListener listener) {
        this.listener = listener;
    }

    /**
     * Called after deep-link navigation so the host can close itself. It does nothing when no
     * listener was set.
     */
    private void triggerListener() {
        if (listener != null) {
            listener.closeDialog();
        }
    }

    public interface FragmentNeedsClosingListener {
        void closeDialog();
    }

    /**
     * The context also serves as the host for navigation: showFragment casts it to
     * AppCompatActivity and updateFollowState casts it to Activity, so those paths need an
     * activity context.
     */
    public GuidanceLayoutCreator(Context context, GuidanceContent content, PapersPagedAdapter adapter, boolean expandedView, int viewType) {
        this.context = context;
        this.content = content;
        this.adapter = adapter;
        this.expandedView = expandedView;
        this.viewType = viewType;
        guidancePadding = context.getResources().getInteger(R.integer.guidance_padding);
        guidancePaddingLarge = context.getResources().getInteger(R.integer.guidance_padding_large);
        guidancePaddingSmall = context.getResources().getInteger(R.integer.guidance_padding_small);
        guidanceButtonHeight = context.getResources().getInteger(R.integer.guidance_button_height);
    }

    /**
     * Steps in order: clear old texts, configure the header, anchor the title, set the outer
     * margins, then either render the sponsored article and return, or attach the elements, set
     * the title text and apply the fonts. Ids not found in the view group are skipped for the
     * header and title views.
     */
    public void createLayout(ViewGroup view) {
        if (view == null) return;

        ImageView header_img = view.findViewById(R.id.header_img);
        TextView header_title = view.findViewById(R.id.header_title);
        TextView title = view.findViewById(R.id.title);
        NestedScrollView scrollView = view.findViewById(R.id.scrollView);
        View headerView = view.findViewById(R.id.header);

        // Clearing first means text from a previous bind does not remain when the new content
        // leaves these fields empty.
        if (header_title != null) header_title.setText("");
        if (title != null) title.setText("");

        if (headerView != null && header_img != null) {
            // The "guidance" type always gets the built-in logo and tips string; header_title and
            // header_img_url from the content are not used in this case.
            if (header_title != null && content.getType().equals("guidance")) {
                header_img.setImageResource(R.drawable.ic_guidance_logo);
                header_title.setText(context.getResources().getString(R.string.researcher_tips));
                headerView.setVisibility(View.VISIBLE);
            } else {
                if (header_title != null && !Utils.isStringNullOrEmpty(content.getHeader_title())) {
                    header_title.setText(Html.fromHtml(content.getHeader_title()));
                    headerView.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps the header's space, so the title anchored
                    // BELOW it does not jump up.
                    headerView.setVisibility(View.INVISIBLE);
                }

                if (!Utils.isStringNullOrEmpty(content.getHeader_img_url())) {
                    Utils.loadImageFromURL(content.getHeader_img_url(), header_img);
                } else {
                    header_img.setImageResource(R.drawable.ic_guidance_logo);
                }

                // Only custom headers get these params: small margins at the top and sides and
                // none at the bottom.
                RelativeLayout.LayoutParams header_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                header_params.setMargins(Utils.dpToPx(guidancePaddingSmall), Utils.dpToPx(guidancePaddingSmall), Utils.dpToPx(guidancePaddingSmall), Utils.dpToPx(0f));
                headerView.setLayoutParams(header_params);
            }
        }

        //correctly position description & title
        if (title != null) {
            RelativeLayout.LayoutParams titleParams =
                    new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // Side margins are added only when there is a title to show; with no title, the title
            // view is set GONE further down.
            if (!Utils.isStringNullOrEmpty(content.getTitle())) {
                titleParams.setMargins(Utils.dpToPx(guidancePadding), 0, Utils.dpToPx(guidancePadding), 0);
            }
            titleParams.addRule(RelativeLayout.BELOW, headerView.getId());
            title.setLayoutParams(titleParams);
        }

        if (headerView != null)
            headerView.setPadding(Utils.dpToPx(guidancePadding), 0, Utils.dpToPx(guidancePadding), 0);

        //fixes padding unique to feed
        if (viewType != 1 || expandedView) {
            RelativeLayout.LayoutParams params =
                    new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

            params.setMargins(Utils.dpToPx(guidancePadding), 0, Utils.dpToPx(guidancePadding), Utils.dpToPx(guidancePadding));
            view.setLayoutParams(params);
        } else {
            if (header_img != null)
                header_img.setVisibility(View.GONE);
            RelativeLayout.LayoutParams params =
                    new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            params.setMargins(Utils.dpToPx(guidancePaddingSmall), Utils.dpToPx(guidancePaddingSmall), Utils.dpToPx(guidancePaddingSmall), Utils.dpToPx(0));
            view.setLayoutParams(params);

            // Replaces the title params set above so the compact card uses the small side margins.
            if (title != null) {
                RelativeLayout.LayoutParams titleParams =
                        new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                if (!Utils.isStringNullOrEmpty(content.getTitle())) {
                    titleParams.setMargins(Utils.dpToPx(guidancePaddingSmall), 0, Utils.dpToPx(guidancePaddingSmall), 0);
                }

                titleParams.addRule(RelativeLayout.BELOW, headerView.getId());
                title.setLayoutParams(titleParams);
            }

            // A 1dp divider pinned to the bottom of the card. It goes into addedViews so
            // removeAllViews detaches it along with the element views.
            View v = new View(context);
            RelativeLayout.LayoutParams border = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, Utils.dpToPx(1f));
            border.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, view.getId());
            v.setLayoutParams(border);
            v.setBackgroundColor(Color.parseColor("#e8e8e8"));

            if (header_title != null) header_title.setTextSize(17f);
            addedViews.add(v);
            view.addView(v);

            // In the compact card, a tap on the title, the header text or the card itself opens
            // the preview fragment through the shared listener.
            if (title != null) title.setOnClickListener(fragmentClickOpenListener);
            if (header_title != null) header_title.setOnClickListener(fragmentClickOpenListener);
            view.setOnClickListener(fragmentClickOpenListener);
        }

        // A sponsored article with exactly one element replaces normal rendering. The early return
        // skips attaching elements, setting the title text and applying fonts.
        if (content.getElements() != null && content.getElements().size() == 1) {
            GuidanceUIElement element = content.getElements().get(0);
            if (content.isSponsoredArticle()) {
                Long articleId = content.getSponsoredID();
                Paper mArticle = Database.getArticleById(articleId);
                RecyclerView articleRecyclerView = new RecyclerView(context);
                articleRecyclerView.setTag(articleId);
                articleRecyclerView.setBackgroundColor(context.getResources().getColor(R.color.global_grey_background));

                // When the paper is not in the local database it is fetched. On success, the
                // callback reads it back from Realm and calls finishLoadingArticle a second time
                // with the loaded paper.
                if (mArticle == null) {
                    //we need to load the article
                    ResearcherAPI.getSinglePaper(articleId.intValue(), (success, statusCode) -> {
                        if (success) {
                            Paper paper = Realm.getDefaultInstance().where(Paper.class).equalTo(Paper.Cols.Companion.getID(), articleId).findFirst();
                            finishLoadingArticle(articleRecyclerView, content, element, paper, view);
                        }
                    });
                }
                // Runs even when mArticle is null. In that case finishLoadingArticle only sets the
                // layout manager and adds nothing, leaving the fetch callback above to fill the
                // list.
                finishLoadingArticle(articleRecyclerView, content, element, mArticle, view);
                return;
            }
        }

        // Removes the fade at the scroll edges in the expanded view.
        if (expandedView && scrollView != null) {
            scrollView.setFadingEdgeLength(0);
        }

        // For example, viewType 1 with expandedView false attaches no elements, leaving only the
        // header, title and divider.
        if (expandedView || viewType == 0 || viewType == 2) {
            if (content.getElements() != null) {
                for (GuidanceUIElement element : content.getElements()) {
                    attachView(element, view, content.getCampaign_id(), content.getForm_config());
                }
            }
        }

        if (!Utils.isStringNullOrEmpty(content.getTitle())) {
            if (title != null) {
                title.setText(content.getTitle());

                //ensure the title is properly spaced in the collapsed feed card
                if (viewType == 1 && !expandedView) {
                    title.setTextSize(17f);
                    title.setLineSpacing(context.getResources().getInteger(R.integer.guidance_line_spacing), 1f);
                }
            }
        } else if (title != null) {
            title.setVisibility(View.GONE);
        }

        // The bold typefaces are set after Utils.applyFont(view) so that whatever font it applies
        // across the group does not replace them on the header text and title.
        Utils.applyFont(view);

        if (header_title != null) {
            header_title.setTypeface(FontManager.getFontManager().getBoldFont());
        }
        if (title != null) {
            title.setTypeface(FontManager.getFontManager().getBoldFont());
        }
    }

    /**
     * Builds one child view for an element according to its type string. An unknown type leaves
     * view null, so nothing is added or recorded, but the overlay state at the end is still
     * updated.
     */
    private void attachView(GuidanceUIElement element, ViewGroup viewGroup, Integer campaignId, FormConfig formConfig) {
        String type = element.getType();
        View view = null;

        int padding = Utils.dpToPx(guidancePadding);

        if ("text".equals(type)) {
            TextView textView = new TextView(context);
            view = textView;
            // LinkMovementMethod makes links inside the HTML description tappable. The ImageGetter
            // loads inline HTML images through Picasso into this TextView.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setText(Html.fromHtml(element.getContent_description(),
                    new ImageGetter(PicassoHandler.getSharedInstance(textView.getContext()), textView), null), TextView.BufferType.SPANNABLE);
            textView.setId(View.generateViewId());
            textView.setLineSpacing(1f, 1.5f);
            textView.setTextColor(context.getResources().getColor(R.color.black));
            textView.setTextSize(16);
            // Collapsed cards cap text at maxTextViewLines, which is 4 unless changed.
            if (!expandedView) textView.setMaxLines(maxTextViewLines);
            attachAction(view, element, null, null);
        } else if ("switch".equals(type)) {
            // A switch row is a RelativeLayout with the description at the start and the
            // SwitchCompat aligned to the parent end. attachAction is never called for it, so only
            // the branch below gives it behaviour.
            TextView textView = new TextView(context);
            textView.setText(Html.fromHtml(element.getContent_description()), TextView.BufferType.SPANNABLE);
            SwitchCompat compat = new SwitchCompat(context);
            view = new RelativeLayout(context);
            view.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
            ((RelativeLayout) view).setGravity(Gravity.CENTER_VERTICAL);
            RelativeLayout.LayoutParams textViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            textViewParams.addRule(RelativeLayout.ALIGN_START, viewGroup.getId());
            textViewParams.addRule(RelativeLayout.CENTER_VERTICAL);
            textView.setLayoutParams(textViewParams);
            textView.setTextSize(16);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setTextColor(context.getResources().getColor(R.color.black));

            RelativeLayout.LayoutParams switchParams =
                    new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            switchParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            compat.setLayoutParams(switchParams);

            // Only the "night_mode" action is wired. It starts from the stored preference and
            // toggles through MainTabbedActivity. In any other host the switch is disabled but
            // still shows the stored value.
            if ("night_mode".equals(element.getAction())) {
                compat.setChecked(UserPrefs.Companion.getInstance().getUserNightMode());
                if (context instanceof MainTabbedActivity) {
                    compat.setOnCheckedChangeListener((compoundButton, checked) -> {
                        ((MainTabbedActivity) context).toggleNightMode(checked);
                        // This is the constructor's adapter field; refreshing it re-binds the feed
                        // after the mode change.
                        adapter.notifyDataSetChanged();
                    });
                } else {
                    compat.setEnabled(false);
                }
            }

            view.setId(View.generateViewId());

            ((RelativeLayout) view).addView(textView);
            ((RelativeLayout) view).addView(compat);
        } else if ("image".equals(type)) {
            setContainsImage(true);
            ImageView imageView = new ImageView(context);
            view = imageView;
            imageView.requestLayout();
            imageView.setAdjustViewBounds(false);
            // Besides this cap, the layout params built below give image views a fixed 300dp
            // height.
            imageView.setMaxHeight(Utils.dpToPx(250));
            Utils.loadImageFromURL(element.getImage_url(), imageView);
            imageView.setId(View.generateViewId());
            imageView.setForegroundGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            attachAction(view, element, null, null);
        } else if ("web_view".equals(type)) {
            WebView webView = new WebView(context);
            view = webView;
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Returning false keeps link navigation inside this WebView instead of handing
                    // it to another app.
                    return false;
                }
            });
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadData(element.getContent_description(), "text/html", "utf-8");
            webView.setId(View.generateViewId());
            // AppCompatDelegate.setDefaultNightMode is process-wide, so attaching a web view
            // resets the app's default night mode to match Utils.isNightMode().
            if (Utils.isNightMode())
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            else
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        } else if ("button".equals(type)) {
            Button button = new Button(context);
            view = button;
            button.setText(element.getContent_description());
            button.setId(View.generateViewId());
            button.setEnabled(true);
            button.setTextColor(context.getResources().getColor(R.color.always_white));
            button.setBackgroundColor(context.getResources().getColor(R.color.colorAccent));
            // The returned list is not used in this branch.
            if (element.getContent_ids() != null) {
                JournalQueries.getJournalsByIds(element.getContent_ids());
            }

            User user = UserQueries.getUser();

            if (user != null) {
                RealmList<Long> userJournalIds = user.getJournal_ids();
                Long journalId = null;
                // Only the first id in content_ids is compared with the user's followed journals.
                if (element.getContent_ids() != null && element.getContent_ids().size() > 0)
                    journalId = element.getContent_ids().get(0);

                if (userJournalIds != null && userJournalIds.size() > 0 && journalId != null) {
                    // Already-followed journals show "Following", disabled and with the secondary
                    // tint. For a journal_follow action, attachAction re-applies the same state
                    // through updateButton.
                    if (userJournalIds.contains(journalId)) {
                        button.setText(R.string.following);
                        button.setEnabled(false);
                        button.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.colorSecondary)));
                    }
                }
            }
            attachAction(view, element, campaignId, formConfig);
        } else if ("journal".equals(type)) {
            RecyclerView journalRecyclerView = new RecyclerView(context);
            view = journalRecyclerView;
            List<Journal> journals;
            // Missing journals give an empty list, so the adapter and the column count below still
            // work.
            if (JournalQueries.getJournalsByIds(element.getContent_ids()) != null) {
                journals = JournalQueries.getJournalsByIds(element.getContent_ids());
            } else {
                journals = new ArrayList<>();
            }

            // This local adapter shadows the field only within this branch. updateFollowState,
            // called from the listener, still uses the field.
            JournalTabAdapter adapter = new JournalTabAdapter(journals, context, "promoted_journal", new JournalCardListener() {
                @Override
                public void onButtonClick(boolean shouldFollow, int position) {
                    // Tested at tap time, so disableEvents called after the layout was built still
                    // redirects taps to the preview.
                    if (eventsDisabled) {
                        showFragment(content);
                        return;
                    }
                    updateFollowState(position, shouldFollow, journals);
                }

                @Override
                public void onItemClick(int position) {
                    if (eventsDisabled) {
                        showFragment(content);
                        return;
                    }
                    long id = journals.get(position).getId();
                    Intent details = new Intent(context, JournalProfileActivity.class);
                    details.putExtra("publication_id", id);
                    context.startActivity(details);
                }
            }, null, null, null, false, 4);
            // Column count is journals.size() limited to the range 1..2: 0 or 1 journals give 1
            // column, 2 or more give 2.
            journalRecyclerView.setLayoutManager(new GridLayoutManager(context, Math.max(1, Math.min(journals.size(), 2))));
            journalRecyclerView.setAdapter(adapter);
            journalRecyclerView.setId(View.generateViewId());
            journalRecyclerView.setNestedScrollingEnabled(false);

            attachAction(view, element, campaignId, formConfig);
        }

        // Height by view type: images get a fixed 300dp, buttons get guidanceButtonHeight
        // (replaced just below), and all others wrap their content.
        RelativeLayout.LayoutParams params =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (view instanceof ImageView) ? Utils.dpToPx(300) : RelativeLayout.LayoutParams.WRAP_CONTENT);

        if (view instanceof Button) {
            params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, Utils.dpToPx(guidanceButtonHeight));
        }

        // Views stack in attach order: each goes BELOW the last recorded view, and the first goes
        // below the title.
        if (addedViews.size() > 0) {
            params.addRule(RelativeLayout.BELOW, addedViews.get(addedViews.size() - 1).getId());
        } else {
            params.addRule(RelativeLayout.BELOW, R.id.title);
        }
        params.setMargins(padding, padding, padding, 0);
        // Element views go into the mainLayout child, not into viewGroup itself. Without
        // mainLayout the view is still recorded, and removeAllViews skips views that have no
        // parent.
        if (view != null) {
            view.setTag(element.getType());
            view.setLayoutParams(params);
            RelativeLayout mainLayout = viewGroup.findViewById(R.id.mainLayout);
            if (mainLayout != null) {
                mainLayout.addView(view);
            }
            addedViews.add(view);
        }

        // Runs for every attached element, so the overlay ends up matching eventsDisabled at the
        // time of the last element. A visible overlay turns any tap into a preview.
        if (eventsDisabled) {
            viewGroup.findViewById(R.id.overlay).setOnClickListener(view1 -> {
                showFragment(content);
            });
            viewGroup.findViewById(R.id.overlay).setVisibility(View.VISIBLE);
        } else {
            viewGroup.findViewById(R.id.overlay).setOnClickListener(null);
            viewGroup.findViewById(R.id.overlay).setVisibility(View.GONE);
        }
    }

    /**
     * Elements without an action get no click listener. With events disabled at setup, every
     * actionable view opens the preview instead of performing its action.
     */
    private void attachAction(View view, GuidanceUIElement element, Integer campaignId, FormConfig formConfig) {
        if (element.getAction() == null) return;

        if (eventsDisabled) {
            view.setOnClickListener(v -> {
                showFragment(content);
            });
            return;
        }

        switch (element.getAction()) {
            case "url":
                view.setOnClickListener(v -> {
                    // A campaign whose form config has at least one field opens FormActivity with
                    // the campaign id, and the element URL is ignored.
                    if (campaignId != null && formConfig != null && formConfig.getForm_fields() != null && formConfig.getForm_fields().size() > 0) {
                        Intent formsIntent = new Intent(context, FormActivity.class);
                        formsIntent.putExtra("CAMPAIGN_ID", campaignId);
                        context.startActivity(formsIntent);
                    } else {

                        // A null URL becomes "" and falls through to the WebViewActivity branch.
                        String url = element.getUrl() == null ? "" : element.getUrl();

                        if (url.contains("researcher://")) {
                            url = url + (url.contains("?") ? "&" : "?") + "guidance_id=" + content.getGuidance_id();
                            if (context instanceof MainTabbedActivity) {
                                ((MainTabbedActivity) context).setupDeeplink(Uri.parse(url));
                            } else {
                                // Outside MainTabbedActivity, the link is stored through
                                // setAdjustDeeplink before MainTabbedActivity is started.
                                UserPrefs.Companion.getInstance().setAdjustDeeplink(Uri.parse(url).toString());
                                context.startActivity(new Intent(context, MainTabbedActivity.class));
                            }
                            triggerListener();
                        } else {
                            Intent deeplinkIntent = new Intent(context, WebViewActivity.class);
                            deeplinkIntent.putExtra(context.getResources().getString(R.string.web_view_url), url);
                            context.startActivity(deeplinkIntent);
                        }
                    }
                    // Logging and campaign progress run after each of the three branches.
                    logExpandedOrInteract(content, element.getId());
                    sendCampaignProgress();
                });
                break;

            case "deep_link":
                view.setOnClickListener(v -> {
                    String url = element.getUrl() == null ? "" : element.getUrl();
                    // guidance_id is always appended, so a null URL becomes "?guidance_id=7" for
                    // id 7. Unlike "url", this action never checks for a campaign form.
                    url = url + (url.contains("?") ? "&" : "?") + "guidance_id=" + content.getGuidance_id();
                    if (context instanceof MainTabbedActivity) {
                        ((MainTabbedActivity) context).setupDeeplink(Uri.parse(url));
                    } else {
                        UserPrefs.Companion.getInstance().setAdjustDeeplink(Uri.parse(url).toString());
                        context.startActivity(new Intent(context, MainTabbedActivity.class));
                    }
                    triggerListener();
                    logExpandedOrInteract(content, element.getId());
                    sendCampaignProgress();
                });
                break;

            case "preview":
                // Only image elements get a preview listener; any other type with this action
                // stays without one.
                if (element.getType() != null && element.getType().equals("image")) {
                    view.setOnClickListener(v -> {
                        if (eventsDisabled) {
                            showFragment(content);
                            return;
                        }
                        Intent imageIntent = new Intent(v.getContext(), MyImageViewer.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("IMAGE_URI", element.getImage_url());
                        imageIntent.putExtras(bundle);
                        v.getContext().startActivity(imageIntent);
                        logExpandedOrInteract(content, element.getId());
                    });
                }
                break;

            case "journal_follow":
                List<Journal> journals = null;

                if (element.getContent_ids() != null) {
                    journals = JournalQueries.getJournalsByIds(element.getContent_ids());
                }
                // Only the first journal of content_ids is used. When none are found, the view
                // keeps no listener and only an error is logged.
                if (journals != null && journals.size() >= 1) {
                    Journal journal = journals.get(0);
                    if (journal != null) {
                        User user = UserQueries.getUser();
                        // The initial button state comes from the user's followed ids. A later
                        // click decides instead from journal.getSubscribed() in processJournal.
                        boolean subscribed = (user != null && user.getJournal_ids() != null && user.getJournal_ids().contains(journal.getId()));

                        updateButton(subscribed, view);

                        view.setOnClickListener(v -> {
                            try {
                                processJournal(element, view, journal);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        });
                    } else {
                        SimpleLogger.logError("DevTest", "Journal does not exist");
                    }
                } else {
                    SimpleLogger.logError("DevTest", "Journals do not exist");
                }

                break;
        }
    }

    /**
     * Toggles the follow state from the journal's own subscribed flag. Campaign progress is sent
     * only when following. The button flips at once, before the server has answered.
     */
    private void processJournal(GuidanceUIElement element,
                                View view,
                                Journal journal) {
        if (journal != null) {
            boolean subscribed = journal.getSubscribed();
            if (!subscribed) {
                follow(journal);
                logExpandedOrInteract(content, element.getId());
                sendCampaignProgress();
            } else {
                unFollow(journal);
                logExpandedOrInteract(content, element.getId());
            }
            updateButton(!subscribed, view);
        } else {
            SimpleLogger.logError("DevTest", "processJournal");
        }
    }

    /**
     * Does nothing for views that are not Buttons. Following means "Following", disabled,
     * secondary tint; otherwise "Follow", enabled, primary tint.
     */
    private void updateButton(boolean following, View view) {
        if (following) {
            if (view instanceof Button) {
                ((Button) view).setText(R.string.following);
                view.setEnabled(false);
                view.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.colorSecondary)));
            }
        } else {
            if (view instanceof Button) {
                ((Button) view).setText(R.string.follow);
                view.setEnabled(true);
                view.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.colorPrimary)));
            }
        }
    }

    private void unFollow(Journal journal) {
        // Shows a progress dialog, logs the unfollow, updates the stored user journals, removes
        // the journal from notification preferences, then tells the server without campaign
        // details.
        progress = Utils.showProgressDialogWithCustomFont(context, context.getResources().getString(R.string.remove_journal), context.getResources().getString(R.string.please_wait), true, false);
        //analytics
        JSONObject eventProperties = new JSONObject();
        try {
            eventProperties.put("content_id", content.getCampaign_id());
            eventProperties.put("criteria", content.getType());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        SegmentEvents.Companion.getInstance(context).logJournalView("feed", journal.getId(), null, null, null, "unfollow", eventProperties, null, null);
        // The local update result is ignored; both callbacks are empty.
        UserQueries.updateUserJournals(journal.getId(), false, new RealmCallbackListener() {
            @Override
            public void onComplete(String message) {

            }

            @Override
            public void onFailure(String message) {

            }
        });
        Utils.removeIDFromNotificationsPreferences(journal.getId(), "notifications.journal_papers");
        // The dialog is closed whether or not the request succeeded, and the field is cleared even
        // if dismissing throws.
        ResearcherAPI.subscribeToJournal(journal.getId(), null, false, (success, statusCode) -> {
            try {
                dismissProgressDialog();
            } catch (Exception e) {
                //failures while dismissing the dialog are ignored
            } finally {
                progress = null;
            }
        });
    }

    private void follow(Journal journal) {
        // Same flow as unFollow but without touching notification preferences. The request carries
        // campaign ids when the content has a campaign.
        progress = Utils.showProgressDialogWithCustomFont(context, context.getResources().getString(R.string.add_journal), context.getResources().getString(R.string.please_wait), true, false);
        //analytics
        JSONObject eventProperties = new JSONObject();
        try {
            eventProperties.put("content_id", content.getCampaign_id());
            eventProperties.put("criteria", content.getType());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        SegmentEvents.Companion.getInstance(context).logJournalView("feed", journal.getId(), null, null, null, "follow", eventProperties, null, null);

        UserQueries.updateUserJournals(journal.getId(), true, new RealmCallbackListener() {
            @Override
            public void onComplete(String message) {

            }

            @Override
            public void onFailure(String message) {

            }
        });
        // Without a campaign_id the request is sent with no campaign object.
        CampaignIdsObject campaignIdsObject = (content != null && content.getCampaign_id() != null) ? new CampaignIdsObject(journal.getId(), content.getCampaign_id()) : null;
        ResearcherAPI.subscribeToJournal(journal.getId(), campaignIdsObject, true, (success, statusCode) -> {
            // The flag is set on every response, successful or not.
            UserPrefs.Companion.getInstance().setJournalsUpdateFromAd(true);
            try {
                dismissProgressDialog();
            } catch (Exception e) {
                //failures while dismissing the dialog are ignored
            } finally {
                progress = null;
            }
        });
    }

    /**
     * Dismisses only a showing dialog. An Activity host must not be finishing, while any other
     * context dismisses directly.
     */
    private void dismissProgressDialog() {
        if (context != null && progress != null && progress.isShowing()) {
            if (context instanceof Activity) {
                if (!((Activity) context).isFinishing()) {
                    progress.dismiss();
                }
            } else {
                progress.dismiss();
            }
        }
    }

    /**
     * The layout manager is always installed, but a one-item list is built only when the paper is
     * present. That is why the null call from createLayout adds nothing.
     */
    private void finishLoadingArticle(RecyclerView articleRecyclerView, GuidanceContent content, GuidanceUIElement element, Paper mArticle, ViewGroup viewGroup) {
        articleRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setInitialPrefetchItemCount(1);
        articleRecyclerView.setLayoutManager(layoutManager);

        if (mArticle != null) {
            PapersPagedAdapter sponsoredPapersAdapter = new PapersPagedAdapter(context, "feed", null, null, null, null, false, layoutManager);
            // The event details come from the constructor's adapter field.
            sponsoredPapersAdapter.setEventDetails(adapter.getEventDetails());
            // The element's description is used as the date shown for the paper; requireNonNull
            // throws if it is null.
            sponsoredPapersAdapter.setDateOverride(Objects.requireNonNull(element.getContent_description()));
            sponsoredPapersAdapter.setGuidanceContent(content);
            articleRecyclerView.setAdapter(sponsoredPapersAdapter);
            articleRecyclerView.setId(View.generateViewId());
            articleRecyclerView.setNestedScrollingEnabled(false);

            List<Paper> tempPapers = new ArrayList<>();
            tempPapers.add(mArticle);
            sponsoredPapersAdapter.addAll(tempPapers);
            sponsoredPapersAdapter.notifyDataSetChanged();
            articleRecyclerView.setPadding(0, 0, 0, 0);
            // Padding and margins on the card are reset to zero so the paper card fills it.
            viewGroup.setPadding(0, 0, 0, 0);

            RelativeLayout.LayoutParams params =
                    new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            params.setMargins(0, 0, 0, 0);
            viewGroup.setLayoutParams(params);
            // Added straight to the card, not to mainLayout, and recorded so removeAllViews can
            // detach it.
            viewGroup.addView(articleRecyclerView);

            addedViews.add(articleRecyclerView);
        }
    }

    /**
     * Clears click listeners through each view's whole subtree, detaches the view from its parent
     * if it has one, then empties the list.
     */
    public void removeAllViews() {
        for (View view : addedViews) {
            removeClickListener(view);
            ViewGroup vg = (ViewGroup) view.getParent();
            if (vg != null) vg.removeView(view);
        }
        addedViews.clear();
    }

    /**
     * One shared listener that opens the preview fragment for this card's content.
     */
    public View.OnClickListener fragmentClickOpenListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showFragment(content);
        }
    };

    /**
     * Replaces the click listener on each recorded view only; children inside them keep theirs.
     */
    public void setFragmentClickListener() {
        for (View view : addedViews) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showFragment(content);
                }
            });
        }
    }

    /**
     * Must run before createLayout to affect attachAction and the overlay; click-time checks see
     * it at any time.
     */
    public void disableEvents() {
        eventsDisabled = true;
    }

    /**
     * Logs a "select" event through the -1 element id, then shows the preview dialog. The context
     * must be an AppCompatActivity for the cast.
     */
    private void showFragment(GuidanceContent content) {
        logExpandedOrInteract(content, -1);
        FragmentManager fm = ((AppCompatActivity) context).getSupportFragmentManager();
        GuidancePreviewFragment guidance = GuidancePreviewFragment.newInstance(content, adapter, null);
        guidance.show(fm, "fragment_create");
    }

    /**
     * Writes the new subscribed flag locally in a Realm transaction, downloads the latest papers
     * on follow, tells the server and refreshes the field adapter. The progress dialog closes only
     * if the activity is still alive when the server replies.
     */
    private void updateFollowState(int position, boolean shouldFollow, List<Journal> journals) {
        String message;
        if (shouldFollow) {
            message = context.getString(R.string.add_journal);
        } else {
            message = context.getString(R.string.remove_journal);
        }

        ProgressDialog dialog = Utils.showProgressDialogWithCustomFont(context,
                message,
                context.getString(R.string.please_wait), true, false);

        // Stays -1 when the list entry at the position is null.
        long journal_id = -1;

        if (journals.get(position) != null) {
            journal_id = journals.get(position).getId();
        }

        // Unfollowing removes the journal from notification preferences before any server reply.
        if (!shouldFollow) {
            Utils.removeIDFromNotificationsPreferences(journal_id, "notifications.journal_papers");
        }

        long finalJournal_id = journal_id;
        // try-with-resources closes this Realm instance once the transaction ends.
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(realm1 -> {
                journals.get(position).setSubscribed(shouldFollow);
            });
        }

        //if we follow, download latest papers immediately
        if (shouldFollow) {
            // Requests up to 10 papers for the journal; the result callback is empty.
            ResearcherAPI.getPapers(null, finalJournal_id, null, null, 10, null, false,
                    null, null, null, null, (success, message1, mPaperResponse) -> {
                    }, null);
        }

        Activity activity = (Activity) context;
        // Campaign ids are sent only when following and the content has a campaign.
        CampaignIdsObject campaignIdsObject = (shouldFollow && content != null && content.getCampaign_id() != null) ? new CampaignIdsObject(finalJournal_id, content.getCampaign_id()) : null;
        ResearcherAPI.subscribeToJournal(finalJournal_id, campaignIdsObject, shouldFollow, (isSuccessful, updatedPreferenceString) -> {
            if (!activity.isDestroyed() && !activity.isFinishing()) {
                if (!activity.isFinishing() && dialog != null && dialog.isShowing()) {
                    try {
                        dialog.dismiss();
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // Refreshes the feed at once, before the server has answered.
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    /**
     * Depth-first: every descendant of a ViewGroup loses its click listener before the group
     * itself does.
     */
    private void removeClickListener(View v) {
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); ++i) {
                View nextChild = ((ViewGroup) v).getChildAt(i);
                removeClickListener(nextChild);
            }
        }
        v.setOnClickListener(null);
    }

    public void logExpandedOrInteract(GuidanceContent content, Integer elementId) {
        if (elementId == null) return;
        JSONObject eventProperties = new JSONObject();
        try {
            eventProperties.put("type", "feed");
            Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
            String obj = gson.toJson(content);
            JSONObject jsonRead = new JSONObject(obj);
            eventProperties.put("feed_content", jsonRead);
            if (elementId != -1) eventProperties.put("interaction_element_id", elementId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The properties are built for every content type, but only "guidance" content sends the
        // event.
        if (content.getType().equals("guidance")) {
            SegmentEvents.Companion.getInstance(context).logContentView(content.getGuidance_id(), "feed", elementId == -1 ? "select" : "interact", eventProperties, null);
        }
    }

    public int getMaxTextViewLines() {
        return maxTextViewLines;
    }

    /**
     * Returns the value just stored.
     */
    public int setMaxTextViewLines(int maxTextViewLines) {
        this.maxTextViewLines = maxTextViewLines;
        return maxTextViewLines;
    }

    public boolean isContainsImage() {
        return containsImage;
    }

    public void setContainsImage(boolean containsImage) {
        this.containsImage = containsImage;
    }

    /**
     * Does nothing without a campaign_id. Otherwise it logs a click event, marks the card clicked
     * in the database, and saves a CampaignEvent with event type id 2.
     */
    private void sendCampaignProgress() {
        if (content != null && content.getCampaign_id() != null) {
            JSONObject eventProperties = new JSONObject();
            try {
                eventProperties.put("type", content.getType());
                if (content.isSponsoredArticle()) {
                    eventProperties.put("paper_id", content.getSponsoredID());
                } else if (content.isSponsoredJournal()) {
                    eventProperties.put("journal_id", content.getSponsoredID());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            SegmentEvents.Companion.getInstance(context).logContentView(content.getCampaign_id(), "feed", "click", eventProperties, null);
        }

        if (content != null && content.getCampaign_id() != null) {
            CampaignEvent event = new CampaignEvent();
            event.setCampaign_id(content.getCampaign_id());
            // Milliseconds become whole seconds: 12,345 ms is stored as 12.
            event.setEvent_timestamp(System.currentTimeMillis() / 1000);
            event.setEvent_type_id(2);

            DatabaseAsync.setGuidanceCardClicked(content, true, new RealmCallbackListener() {
                @Override
                public void onComplete(String message) {

                }

                @Override
                public void onFailure(String message) {

                }
            });

            // Pending campaign events are sent only after the save succeeds; a failure is just
            // logged.
            DatabaseAsync.saveCampaignEvent(event, new RealmCallbackListener() {
                @Override
                public void onComplete(String message) {
                    Utils.sendCampaignEvents(context, false);
                }

                @Override
                public void onFailure(String message) {
                    SimpleLogger.logError("DevTest", message);
                }
            });
        }
    }

    /**
     * Returns the live list itself, so callers that change it change this instance's stacking and
     * removal state.
     */
    public List<View> getAddedViews() {
        return addedViews;
    }
}
