// Stand-in for chipcloud's Chip: a text label that ChipCloud selects and deselects.
package com.adroitandroid.chipcloud;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class Chip extends TextView {
    public Chip(Context context) {
        super(context);
    }

    public Chip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
