/*
 * Shows one guidance card as a full-screen dialog over the feed and tells the feed listener when
 * the user closes it. The content, paged adapter and listener come in through the constructor or
 * newInstance, and the item position through setItemPosition before the dialog is shown.
 * GuidanceLayoutCreator builds the card into the inflated root layout and calls back into
 * closeDialog. The close button and a cancel both report the position and content to the listener,
 * but only when a listener and a position are set. The window animation starts as DialogAnimation2
 * and switches to DialogAnimation once the fragment's enter animation ends.
 */
package io.raltanor.stackademia.ui.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;

import io.raltanor.stackademia.R;
import io.raltanor.stackademia.data.UserPrefs;
import io.raltanor.stackademia.data.realm.objects.promoted.GuidanceContent;
import io.raltanor.stackademia.ui.adapter.PapersPagedAdapter;
import io.raltanor.stackademia.ui.listeners.feed.PapersAdapterListener;
import io.raltanor.stackademia.util.guidance.GuidanceLayoutCreator;

public class GuidancePreviewFragment extends DialogFragment implements GuidanceLayoutCreator.FragmentNeedsClosingListener {

    private GuidanceContent guidanceContent;
    PapersPagedAdapter adapter;
    private PapersAdapterListener listener = null;
    /**
     * Null means no position was given, and then neither close path calls the listener.
     */
    private Integer position = null;

    private RelativeLayout layout;

    public GuidancePreviewFragment() {
    }

    /**
     * The empty constructor leaves content, adapter and listener null, so this constructor or
     * newInstance must be used to get a working card.
     */
    public GuidancePreviewFragment(GuidanceContent content, PapersPagedAdapter adapter, PapersAdapterListener listener) {
        super();
        this.guidanceContent = content;
        this.adapter = adapter;
        this.listener = listener;
    }

    public void setItemPosition(Integer position) {
        this.position = position;
    }

    public static GuidancePreviewFragment newInstance(GuidanceContent content, PapersPagedAdapter adapter, PapersAdapterListener listener) {
        return new GuidancePreviewFragment(content, adapter, listener);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // This runs after onActivityCreated on every resume, so it replaces DialogAnimation
            // with DialogAnimation2 until the listener in onCreateAnimation switches it back.
            getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation2;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.list_item_guidance_card, container);

        // rootLayout is the container GuidanceLayoutCreator fills with the card views.
        layout = rootView.findViewById(R.id.rootLayout);
        NestedScrollView scrollView = rootView.findViewById(R.id.scrollView);
        scrollView.setNestedScrollingEnabled(false);

        Button closeButton = rootView.findViewById(R.id.closeButton);
        closeButton.setVisibility(View.VISIBLE);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called before dismiss, and dismiss runs even when there is no
                // listener or position.
                if (listener != null && position != null) {
                    listener.onDismissAddClick(position, guidanceContent);
                }
                dismiss();
            }
        });

        GuidanceLayoutCreator guidanceLayoutCreator = new GuidanceLayoutCreator(getContext(), guidanceContent, adapter, true,
                UserPrefs.Companion.getInstance().getViewChoice());
        guidanceLayoutCreator.createLayout(layout);
        // The close callback is registered only after the layout is built, so closeDialog can
        // reach this fragment only from then on.
        guidanceLayoutCreator.setListener(this);

        return rootView;
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        // dismiss() from the close button does not go through onCancel, so each close path reports
        // to the listener once.
        if (listener != null && position != null) {
            listener.onDismissAddClick(position, guidanceContent);
        }
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        Animation animation = AnimationUtils.loadAnimation(getActivity(), nextAnim);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The swap happens only while the window still holds DialogAnimation2, so a later
                // animation end leaves any other style in place.
                if (getDialog() != null && getDialog().getWindow() != null &&
                    getDialog().getWindow().getAttributes().windowAnimations == R.style.DialogAnimation2) {
                    getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        return animation;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getDialog().getWindow() != null) {
            // Runs before onResume, which then sets DialogAnimation2.
            getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        }
    }

    @Override
    public void closeDialog() {
        // Dismissing is skipped once the fragment has no activity or its activity is finishing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            dismiss();
        }
    }
}
