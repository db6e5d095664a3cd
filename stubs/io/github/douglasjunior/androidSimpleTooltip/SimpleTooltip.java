// Stand-in for android-simple-tooltip's SimpleTooltip: a PopupWindow beside the anchor view showing the text or content view (no arrow, no overlay).
package io.github.douglasjunior.androidSimpleTooltip;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

public class SimpleTooltip implements PopupWindow.OnDismissListener {
    private final View anchorView;
    private final View contentView;
    private final int gravity;
    private final float margin;
    private final OnShowListener onShowListener;
    private final OnDismissListener onDismissListener;
    private final PopupWindow popup;
    private boolean dismissed;

    private SimpleTooltip(Builder builder) {
        anchorView = builder.anchorView;
        gravity = builder.gravity;
        margin = builder.margin;
        onShowListener = builder.onShowListener;
        onDismissListener = builder.onDismissListener;
        if (builder.contentView != null) {
            contentView = builder.contentView;
        } else if (builder.contentLayoutId != 0) {
            contentView = LayoutInflater.from(builder.context).inflate(builder.contentLayoutId, null, false);
        } else {
            contentView = new TextView(builder.context);
        }
        if (builder.text != null && contentView instanceof TextView) ((TextView) contentView).setText(builder.text);
        if (builder.dismissOnInsideTouch) contentView.setOnClickListener(v -> dismiss());
        popup = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setOutsideTouchable(builder.dismissOnOutsideTouch);
        popup.setOnDismissListener(this);
    }

    public void show() {
        // A dismissed tooltip is silently not shown again, where the library throws
        // IllegalArgumentException on showing a dismissed tooltip.
        if (dismissed || popup.isShowing()) return;
        if (anchorView.getWindowToken() == null) {
            // Not attached yet: show once the anchor is in a window.
            anchorView.post(this::show);
            return;
        }
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int[] at = new int[2];
        anchorView.getLocationOnScreen(at);
        int width = contentView.getMeasuredWidth();
        int height = contentView.getMeasuredHeight();
        int gap = Math.round(margin);
        int x = at[0] + (anchorView.getWidth() - width) / 2;
        int y = at[1] + (anchorView.getHeight() - height) / 2;
        switch (gravity) {
            // No room is left for an arrow: an anchor top of 300, a height of 40 and a gap of 8
            // give y = 252.
            case Gravity.TOP: y = at[1] - height - gap; break;
            case Gravity.BOTTOM: y = at[1] + anchorView.getHeight() + gap; break;
            case Gravity.START: case Gravity.LEFT: x = at[0] - width - gap; break;
            case Gravity.END: case Gravity.RIGHT: x = at[0] + anchorView.getWidth() + gap; break;
            default: break;
        }
        popup.showAtLocation(anchorView, Gravity.NO_GRAVITY, Math.max(0, x), Math.max(0, y));
        if (onShowListener != null) onShowListener.onShow(this);
    }

    public void dismiss() {
        dismissed = true;
        if (popup.isShowing()) popup.dismiss();
    }

    public boolean isShowing() {
        return popup.isShowing();
    }

    public <T extends View> T findViewById(int id) {
        return contentView.findViewById(id);
    }

    @Override
    public void onDismiss() {
        dismissed = true;
        if (onDismissListener != null) onDismissListener.onDismiss(this);
    }

    public interface OnShowListener {
        void onShow(SimpleTooltip tooltip);
    }

    public interface OnDismissListener {
        void onDismiss(SimpleTooltip tooltip);
    }

    public static class Builder {
        private final Context context;
        private View anchorView;
        private CharSequence text;
        private int gravity = Gravity.BOTTOM;
        private View contentView;
        private int contentLayoutId;
        private float margin;
        private boolean dismissOnInsideTouch = true;
        private boolean dismissOnOutsideTouch = true;
        private OnShowListener onShowListener;
        private OnDismissListener onDismissListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder anchorView(View anchorView) {
            this.anchorView = anchorView;
            return this;
        }

        public Builder text(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder gravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder contentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public Builder contentView(int layoutId) {
            this.contentLayoutId = layoutId;
            return this;
        }

        public Builder margin(float margin) {
            this.margin = margin;
            return this;
        }

        public Builder dismissOnInsideTouch(boolean dismiss) {
            this.dismissOnInsideTouch = dismiss;
            return this;
        }

        public Builder dismissOnOutsideTouch(boolean dismiss) {
            this.dismissOnOutsideTouch = dismiss;
            return this;
        }

        public Builder onShowListener(OnShowListener listener) {
            this.onShowListener = listener;
            return this;
        }

        public Builder onDismissListener(OnDismissListener listener) {
            this.onDismissListener = listener;
            return this;
        }

        /** The popup draws no arrow. */
        public Builder arrowColor(int color) { return this; }

        /** The popup draws no arrow. */
        public Builder arrowWidth(float width) { return this; }

        /** The content view keeps its own background. */
        public Builder backgroundColor(int color) { return this; }

        /** The popup is not animated. */
        public Builder animated(boolean animated) { return this; }

        /** No overlay is drawn, so the tooltip is never modal. */
        public Builder modal(boolean modal) { return this; }

        /** No overlay is drawn. */
        public Builder transparentOverlay(boolean transparent) { return this; }

        /** No overlay is drawn. */
        public Builder ignoreOverlay(boolean ignore) { return this; }

        /**
         * Checks nothing, so a missing anchor view fails only in show, while the library's build
         * rejects a missing context or anchor with IllegalArgumentException.
         */
        public SimpleTooltip build() {
            return new SimpleTooltip(this);
        }
    }
}
