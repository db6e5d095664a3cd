/*
 * Finds the views of activity_paper, hands them to the base class, and keeps three included layout
 * bindings in step with this one. A static table gives each view an index in a 46-slot array:
 * views with ids map through sViewsWithIds, and included layouts are placed through sIncludes.
 * mapBindings fills the array, and the private constructor casts each slot to its field type.
 * After setup, a long of dirty bits records which parts need a rebind. invalidateAll,
 * onFieldChange and executeBindings set and clear those bits under the lock on this, and each pass
 * cascades to the three included bindings.
 */
package io.raltanor.stackademia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.raltanor.stackademia.BR;
import io.raltanor.stackademia.R;

public class ActivityPaperBindingImpl extends ActivityPaperBinding {

    /**
     * Records where the included layouts sit: for each containing slot, it lists the layout names,
     * the slots their bindings take and their layout resources.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 46 is the slot count. It matches the 46 passed to mapBindings and equals the highest
        // index used, 45, plus one.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(46);
        // Inside the view at slot 2 (mediaLayout), audio_layout takes slot 5 and video_layout
        // takes slot 6; the name, slot and resource arrays must stay aligned by position.
        sIncludes.setIncludes(2, 
            new String[] {"audio_layout", "video_layout"},
            new int[] {5, 6},
            new int[] {R.layout.audio_layout,
                R.layout.video_layout});
        // Inside slot 3 (videoLayoutRIncludeFullScreen), a second copy of video_layout takes slot
        // 7, so the same layout yields two distinct bindings.
        sIncludes.setIncludes(3, 
            new String[] {"video_layout"},
            new int[] {7},
            new int[] {R.layout.video_layout});
        // Maps each view id to its slot. Slots 0 to 3 are absent because those views have no id,
        // and slots 5 to 7 belong to the includes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleLayout, 4);
        sViewsWithIds.put(R.id.parent, 8);
        sViewsWithIds.put(R.id.appbar, 9);
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.backButton, 11);
        sViewsWithIds.put(R.id.journal_title_clickable, 12);
        sViewsWithIds.put(R.id.journalImage, 13);
        sViewsWithIds.put(R.id.journalTitle, 14);
        sViewsWithIds.put(R.id.scrollView, 15);
        sViewsWithIds.put(R.id.date, 16);
        sViewsWithIds.put(R.id.get_ftr_icon, 17);
        sViewsWithIds.put(R.id.authors, 18);
        sViewsWithIds.put(R.id.image, 19);
        sViewsWithIds.put(R.id.media_web_view, 20);
        sViewsWithIds.put(R.id.abstractHeader, 21);
        sViewsWithIds.put(R.id.divider, 22);
        sViewsWithIds.put(R.id.abstract_layout_view, 23);
        sViewsWithIds.put(R.id.abstract_web_view, 24);
        sViewsWithIds.put(R.id.action_button, 25);
        sViewsWithIds.put(R.id.paperBottomLayout, 26);
        sViewsWithIds.put(R.id.doiButton, 27);
        sViewsWithIds.put(R.id.flagContentButton, 28);
        sViewsWithIds.put(R.id.topicsHeader, 29);
        sViewsWithIds.put(R.id.dividerTopics, 30);
        sViewsWithIds.put(R.id.section_placeholder, 31);
        sViewsWithIds.put(R.id.relatedPapersLayout, 32);
        sViewsWithIds.put(R.id.relatedPapersHeader, 33);
        sViewsWithIds.put(R.id.dividerRP, 34);
        sViewsWithIds.put(R.id.papersRecyclerView, 35);
        sViewsWithIds.put(R.id.progress_loader, 36);
        sViewsWithIds.put(R.id.bottomBar, 37);
        sViewsWithIds.put(R.id.accessibility_button, 38);
        sViewsWithIds.put(R.id.pdf_button, 39);
        sViewsWithIds.put(R.id.share_button, 40);
        sViewsWithIds.put(R.id.bookmark_button, 41);
        sViewsWithIds.put(R.id.full_text_button, 42);
        sViewsWithIds.put(R.id.action_button_sticky, 43);
        sViewsWithIds.put(R.id.progressBar, 44);
        sViewsWithIds.put(R.id.main_overlay, 45);
    }

    /**
     * mapBindings walks root and returns the 46-element array that the private constructor
     * unpacks.
     */
    public ActivityPaperBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    private ActivityPaperBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, one for each included binding, matching
        // ids 0 to 2 in onFieldChange. Each cast must match the slot given to that view above; for
        // example, actionButton comes from slot 25, the action_button id.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.webkit.WebView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[38]
            , (android.widget.Button) bindings[25]
            , (androidx.appcompat.widget.AppCompatButton) bindings[43]
            , (com.google.android.material.appbar.AppBarLayout) bindings[9]
            , (io.raltanor.stackademia.databinding.AudioLayoutBinding) bindings[5]
            , (android.widget.TextView) bindings[18]
            , (android.widget.Button) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[41]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[34]
            , (android.view.View) bindings[30]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[42]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[19]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (android.view.View) bindings[45]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (io.raltanor.stackademia.util.TouchyWebView) bindings[20]
            , (android.widget.LinearLayout) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[35]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[39]
            , (android.widget.ProgressBar) bindings[44]
            , (android.widget.ProgressBar) bindings[36]
            , (android.widget.TextView) bindings[33]
            , (android.widget.RelativeLayout) bindings[32]
            , (io.raltanor.stackademia.ui.views.ResponsiveScrollView) bindings[15]
            , (android.widget.LinearLayout) bindings[31]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[40]
            , (android.view.View) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[10]
            , (android.widget.TextView) bindings[29]
            , (io.raltanor.stackademia.databinding.VideoLayoutBinding) bindings[6]
            , (io.raltanor.stackademia.databinding.VideoLayoutBinding) bindings[7]
            , (android.widget.RelativeLayout) bindings[3]
            );
        // Registering the include as a contained binding links it to this one, so its changes
        // arrive through onFieldChange; each of the three includes is registered here.
        setContainedBinding(this.audioLayoutInclude);
        // Clears the tag that each id-less view in slots 0 to 3 carried, now that mapping has
        // located it.
        this.fullScreenWebView.setTag(null);
        this.mediaLayout.setTag(null);
        this.titleLayoutMain.setTag(null);
        setContainedBinding(this.videoLayoutInclude);
        setContainedBinding(this.videoLayoutIncludeFullScreen);
        this.videoLayoutRIncludeFullScreen.setTag(null);
        // Tags the root view so that DataBindingUtil can find this binding from it later.
        setRootTag(root);
        // Sets the full-invalidation bit, so the first pass runs even though nothing has changed
        // yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. The full-invalidation bit 0x8 replaces the
                // all-ones starting value and any include bits, which a full pass covers anyway.
                mDirtyFlags = 0x8L;
        }
        // The includes are invalidated as well, so their own pending state stays in step with this
        // one.
        audioLayoutInclude.invalidateAll();
        videoLayoutInclude.invalidateAll();
        videoLayoutIncludeFullScreen.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is due: for example 0x8 right after construction, or 0x2
            // after the first video include reports a whole change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock; an include with pending work counts even when this binding's
        // own flags are clear.
        if (audioLayoutInclude.hasPendingBindings()) {
            return true;
        }
        if (videoLayoutInclude.hasPendingBindings()) {
            return true;
        }
        if (videoLayoutIncludeFullScreen.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reads neither argument and returns true for every id; no field in this binding depends
        // on a variable.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        audioLayoutInclude.setLifecycleOwner(lifecycleOwner);
        videoLayoutInclude.setLifecycleOwner(lifecycleOwner);
        videoLayoutIncludeFullScreen.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given at registration: 0 for audio, 1 for video and 2 for
        // full-screen video. Any other id returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeAudioLayoutInclude((io.raltanor.stackademia.databinding.AudioLayoutBinding) object, fieldId);
            case 1 :
                return onChangeVideoLayoutInclude((io.raltanor.stackademia.databinding.VideoLayoutBinding) object, fieldId);
            case 2 :
                return onChangeVideoLayoutIncludeFullScreen((io.raltanor.stackademia.databinding.VideoLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAudioLayoutInclude(io.raltanor.stackademia.databinding.AudioLayoutBinding AudioLayoutInclude, int fieldId) {
        // Only a whole-binding change (BR._all) sets the bit. A change to a single field of the
        // include returns false and leaves the flags unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 stands for the audio include. For example, 0x8 after construction
                    // becomes 0x9 here, and executeBindings returns it to 0.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoLayoutInclude(io.raltanor.stackademia.databinding.VideoLayoutBinding VideoLayoutInclude, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 stands for the first video include.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoLayoutIncludeFullScreen(io.raltanor.stackademia.databinding.VideoLayoutBinding VideoLayoutIncludeFullScreen, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x4 stands for the full-screen video include.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears every bit before the includes run, so changes reported while they run set
            // fresh bits instead of being wiped afterwards.
            mDirtyFlags = 0;
        }
        // This binding sets nothing on its own views: a pass only drives the three includes, and
        // each runs its own pending bindings.
        executeBindingsOn(audioLayoutInclude);
        executeBindingsOn(videoLayoutInclude);
        executeBindingsOn(videoLayoutIncludeFullScreen);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): audioLayoutInclude
        flag 1 (0x2L): videoLayoutInclude
        flag 2 (0x4L): videoLayoutIncludeFullScreen
        flag 3 (0x8L): null
    flag mapping end*/
}
