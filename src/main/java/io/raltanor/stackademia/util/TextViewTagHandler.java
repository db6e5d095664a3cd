package io.raltanor.stackademia.util;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.BulletSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.ReplacementSpan;

import java.util.LinkedList;
import java.util.List;
import java.util.Stack;

import org.xml.sax.XMLReader;

/**
 * TextViewTagHandler Class to handles unordered lists, ordered lists, highlight text and line height for
 * {@link android.widget.TextView TextViews}.
 */
public class TextViewTagHandler implements Html.TagHandler {

    /**
     * TAG of the unordered lists
     */
    public static final String UL_TAG = "ul";

    /**
     * TAG of the unordered lists replaced
     */
    public static final String UL_REP_TAG = "ulREP";

    /**
     * TAG of the ordered lists
     */
    public static final String OL_TAG = "ol";

    /**
     * TAG of the ordered lists replaced
     */
    public static final String OL_REP_TAG = "olREP";

    /**
     * TAG of the list item
     */
    private static final String LI_TAG = "li";

    /**
     * TAG of the list item replaced
     */
    public static final String LI_REP_TAG = "liREP";

    /**
     * TAG of the highlighted text
     */
    public static final String HIGHLIGHT_TAG = "colorme";

    /**
     * Regular padding (left margin) for the text lines (not in list).
     */
    private static final int INDENT_PX = 10;

    /**
     * Padding (left margin) for the bullets and numbers in lists.
     */
    private static final int LIST_ITEM_INDENT_PX = INDENT_PX * 2;

    /**
     * Bullet span
     */
    private static final BulletSpan BULLET_SPAN = new BulletSpan(INDENT_PX);

    /**
     * Text and line height used by the highlight span
     */
    private float textHeight;
    private float lineHeight;

    {
        textHeight = 0;
        lineHeight = 0;
    }

    /**
     * This stack will remember all the list elements items (ul and ol tags)
     */
    private final Stack<ListTag> listElements = new Stack<>();

    /**
     * Pending format spans applied by applySpan
     */
    private List<Object> formatStack;

    {
        formatStack = new LinkedList<>();
    }

    @Override
    public void handleTag(final boolean opening, final String tag, final Editable output,
                          final XMLReader xmlReader) {

        /*
            Why? Because we are using replaced TAGS for li, ol, and ul
        */

        if (tag.equalsIgnoreCase(HIGHLIGHT_TAG)) {
            processHighlight(opening, output);
        }
        // Closing tags pop without a check, so a closing ul or ol with no matching opening tag
        // throws on an empty stack.
        if (UL_TAG.equalsIgnoreCase(tag) || UL_REP_TAG.equalsIgnoreCase(tag)) {
            if (opening) {
                listElements.push(new Ul());
            } else {
                listElements.pop();
            }
        } else if (OL_TAG.equalsIgnoreCase(tag) || OL_REP_TAG.equalsIgnoreCase(tag)) {
            if (opening) {
                listElements.push(new Ol());
            } else {
                listElements.pop();
            }
        } else if (LI_TAG.equalsIgnoreCase(tag) || LI_REP_TAG.equalsIgnoreCase(tag)) {
            if (opening) {
                // A list item outside any list is ignored rather than failing.
                if (!listElements.isEmpty())
                    listElements.peek().openItem(output);
            } else {
                // The stack size is the nesting depth; it sets the indentation of this item.
                if (!listElements.isEmpty())
                    listElements.peek().closeItem(output, listElements.size());
            }
        }
    }

    /**
     * Adds the highlight background span, drawn with the expected height.
     *
     * @param opening is tag opening?
     * @param output  TextView text to be showed
     */
    private void processHighlight(boolean opening, Editable output) {
        int len = output.length();
        // The highlight colour depends on night mode at the moment the tag is handled, not when
        // the text is drawn.
        String disabledColorString = Utils.isNightMode() ? "#C37900" : "#F8E71C";
        if (opening) {
            // A zero-width mark at the current end records where the highlight starts; it is
            // widened when the closing tag arrives.
            output.setSpan(new BackgroundColorWithoutLineHeightSpan(Color.parseColor(disabledColorString),
                    this.textHeight,
                    this.lineHeight), len, len, Spannable.SPAN_MARK_MARK);
        } else {
            // Only a span still flagged SPAN_MARK_MARK counts as open, so finished highlights of
            // the same class are skipped.
            Object obj = getLast(output, BackgroundColorWithoutLineHeightSpan.class);
            int where = output.getSpanStart(obj);
            output.removeSpan(obj);

            // An empty highlight leaves no span behind, because the mark was already removed
            // above.
            if (where != len) {
                output.setSpan(new BackgroundColorWithoutLineHeightSpan(Color.parseColor(disabledColorString),
                        this.textHeight,
                        this.lineHeight), where, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /**
     * Removes the last occurrence of a span from the list - span start in front of END
     * Generic method to apply span in stack
     *
     * @param text Editable text
     * @param len  len
     * @param flag Flag
     */
    @SuppressWarnings("unused")
    private void applySpan(final Editable text, final int len, final int flag) {
        if (formatStack.isEmpty()) {
            return;
        }

        Object obj = formatStack.remove(0);
        Object last = getLast(text, obj.getClass());
        int where = text.getSpanStart(last);
        text.removeSpan(last);

        // A start of -1 means no open mark was found, and nothing is applied.
        if (where != len && where > -1) {
            text.setSpan(obj, where, len, flag);
        }
    }

    /**
     * Helper method to return the last span from the text object
     *
     * @param text  Editable
     * @param clazz Class of the Object
     * @return span specified
     * @see #applySpan(Editable, int, int)
     */
    private Object getLast(final Editable text, final Class clazz) {
        Object[] objs = text.getSpans(0, text.length(), clazz);

        if (objs.length == 0) {
            return null;
        }

        // Walks from the end so the most recently opened mark is found first, which pairs nested
        // tags correctly.
        for (int i = objs.length; i > 0; i--) {
            if (text.getSpanFlags(objs[i - 1]) == Spannable.SPAN_MARK_MARK) {
                return objs[i - 1];
            }
        }

        return null;
    }

    public void setTextExtras(float textHeight, float lineHeight) {
        this.textHeight = textHeight;
        this.lineHeight = lineHeight;
    }

    private abstract static class ListTag {
        /**
         * Used when it is an item of the list. Append an stub to be spanned and replaced by a real char
         *
         * @param text Editable
         * @see Editable#append(CharSequence)
         */
        public void openItem(final Editable text) {
            // Each item starts on its own line; no newline is added at the very start of the text.
            if (text.length() > 0 && text.charAt(text.length() - 1) != '\n') {
                text.append("\n");
            }
            final int len = text.length();
            // The list object is its own zero-width mark, later located and replaced by closeItem.
            text.setSpan(this, len, len, Spanned.SPAN_MARK_MARK);
        }

        /**
         * Returns the last list item span, or null if there is none
         *
         * @param text Spanned
         */
        private ListTag getLast(final Spanned text) {
            final ListTag[] objs = text.getSpans(0, text.length(), ListTag.class);
            if (objs.length == 0) {
                return null;
            }
            return objs[objs.length - 1];
        }

        /**
         * When spanning for list item it needs to know where the list item START and END.
         *
         * @param text
         * @param listCount
         */
        final void closeItem(final Editable text, final int listCount) {
            // The newline goes in before len is read, so the item span covers its trailing line
            // break.
            if (text.length() > 0 && text.charAt(text.length() - 1) != '\n') {
                text.append("\n");
            }
            final Object[] replaces = getReplaces(text, listCount);
            final int len = text.length();
            final ListTag listTag = getLast(text);
            final int where = text.getSpanStart(listTag);
            text.removeSpan(listTag);
            if (where != len) {
                for (Object replace : replaces) {
                    // Math.max guards a start of -1 when no mark is found.
                    text.setSpan(replace, Math.max(where, 0), len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }

        protected abstract Object[] getReplaces(Editable text, int listCount);
    }

    /**
     * class responsible to hold data on Ordered List items
     */
    private static class Ol extends ListTag {

        private int nextIdx;

        Ol() {
            this(1);
        }

        Ol(final int startIdx) {
            this.nextIdx = startIdx;
        }

        @Override
        public void openItem(final Editable text) {
            super.openItem(text);
            // The number is typed as real text after the mark, so it lies inside the item span and
            // counts from 1 per list.
            text.append(Integer.toString(nextIdx++)).append(". ");
        }

        @Override
        protected Object[] getReplaces(final Editable text, final int listCount) {
            // Worked example: depth 1 gives 0, depth 2 gives 20, depth 3 gives 40 - 20 = 20, depth
            // 4 gives 60 - 40 = 20, so every nested level past the first gets 20.
            int indentWidth = LIST_ITEM_INDENT_PX * (listCount - 1);
            if (listCount > 2) {
                indentWidth -= (listCount - 2) * LIST_ITEM_INDENT_PX;
            }
            return new Object[]{new LeadingMarginSpan.Standard(indentWidth)};
        }
    }

    /**
     * class responsible to hold data on Unordered List items
     */
    private static class Ul extends ListTag {
        private Ul() {
            super();
        }

        @Override
        protected Object[] getReplaces(final Editable text, final int listCount) {
            int bulletPadding;

            // A top-level list gets the plain bullet gap.
            if (listCount <= 1) {
                bulletPadding = INDENT_PX;
            } else {
                // Nested lists subtract the shared bullet's own margin, and depths past 2 subtract
                // 20 more per extra level, so the gap can go negative.
                int bulletWidth = BULLET_SPAN.getLeadingMargin(true);
                bulletPadding = INDENT_PX - bulletWidth;
                if (listCount > 2) {
                    bulletPadding -= (listCount - 2) * LIST_ITEM_INDENT_PX;
                }
            }

            // The margin grows by 20 per level (depth 2 gives 20, depth 3 gives 40) while the
            // bullet gap set above is applied with it.
            return new Object[]{new LeadingMarginSpan.Standard(LIST_ITEM_INDENT_PX * (listCount - 1)),
                    new BulletSpan(bulletPadding)};
        }
    }

    public static class BackgroundColorWithoutLineHeightSpan extends ReplacementSpan {
        private final int mColor;
        private final float mTextHeight;
        private final float mLineHeight;

        public BackgroundColorWithoutLineHeightSpan(int mColor, float mTextHeight, float mLineHeight) {
            this.mColor = mColor;
            this.mTextHeight = mTextHeight;
            this.mLineHeight = mLineHeight;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            // The width is the plain text width, so the 2 px extra drawn on each side spills past
            // the span.
            return Math.round(measureText(paint, text, start, end));
        }

        @Override
        public void draw(Canvas canvas, CharSequence text,
                         int start, int end, float x,
                         int top, int y, int bottom, Paint paint) {
            int color1 = paint.getColor();

            float left = x - 2;
            // The rectangle starts half a line height above the line top and ends one font height
            // below it, ignoring the line's spacing, so the fill keeps the text height.
            float top1 = (float) top - this.mLineHeight / 2.0F;
            float right = x + measureText(paint, text, start, end) + 2;
            float bottom1 = (float) top + measureTextHeight(paint);

            RectF rect = new RectF(left, top1, right, bottom1);

            paint.setColor(mColor);
            canvas.drawRect(rect, paint);
            // Restores the caller's paint colour so the text and later spans are not drawn in the
            // highlight colour.
            paint.setColor(color1);
            canvas.drawText(text, start, end, x, y, paint);
        }

        private float measureText(Paint paint, CharSequence text, int start, int end) {
            return paint.measureText(text, start, end);
        }

        private float measureTextHeight(Paint paint) {
            return paint.getFontMetrics().bottom - paint.getFontMetrics().top;
        }

    }
}
