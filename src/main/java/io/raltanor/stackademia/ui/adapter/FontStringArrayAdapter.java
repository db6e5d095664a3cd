/*
 * Wraps ArrayAdapter so that every row view it returns shows its text in the Avenir Book typeface
 * from FontManager; the constructors pass straight through to ArrayAdapter.
 */
package io.raltanor.stackademia.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import io.raltanor.stackademia.util.FontManager;

import java.util.List;

public class FontStringArrayAdapter extends ArrayAdapter<String> {
    public FontStringArrayAdapter(Context context, int resource) {
        super(context, resource);
    }

    public FontStringArrayAdapter(Context context, int resource, int textViewResourceId) {
        super(context, resource, textViewResourceId);
    }

    public FontStringArrayAdapter(Context context, int resource, String[] objects) {
        super(context, resource, objects);
    }

    public FontStringArrayAdapter(Context context, int resource, int textViewResourceId, String[] objects) {
        super(context, resource, textViewResourceId, objects);
    }

    public FontStringArrayAdapter(Context context, int resource, List<String> objects) {
        super(context, resource, objects);
    }

    public FontStringArrayAdapter(Context context, int resource, int textViewResourceId, List<String> objects) {
        super(context, resource, textViewResourceId, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The view from ArrayAdapter is cast to TextView, so the row layout's root must itself be
        // a TextView, even with the constructors that name an inner text view id. Only getView is
        // overridden, so rows built by getDropDownView keep the layout's own typeface.
        View view = super.getView(position, convertView, parent);
        TextView textView = (TextView) view;
        textView.setTypeface(FontManager.getFontManager().getAvenirBookFont());
        return view;
    }
}
