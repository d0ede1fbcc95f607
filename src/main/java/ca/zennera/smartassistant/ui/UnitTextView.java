/*
 * A text view that shows a lookup result instead of the text it is given. Two parallel string
 * arrays from its XML attributes map each key to a display value. setText replaces the incoming
 * text with the value of the matching key.
 */
package ca.zennera.smartassistant.ui;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import common.Styleable;

public class UnitTextView extends AppCompatTextView {
    String[] keys;
    String[] values;

    public UnitTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Resources.Theme theme = context.getTheme();
        int[] attrs = Styleable.UNIT_TEXT_VIEW;
        // Attributes are read by index in the order of Styleable.UNIT_TEXT_VIEW: index 0 holds the
        // keys and index 1 the values.
        TypedArray typedArray = theme.obtainStyledAttributes(attributeSet, attrs, 0, 0);

        try {
            // keys and values are paired by position
            CharSequence[] keyTexts = typedArray.getTextArray(0);
            CharSequence[] valueTexts = typedArray.getTextArray(1);
            typedArray.getText(2);
            if (keyTexts != null) {
                // The arrays are kept only when both exist and have equal lengths. Otherwise keys
                // and values stay null, and every setText shows empty text.
                if (valueTexts != null && keyTexts.length == valueTexts.length) {
                    this.keys = new String[keyTexts.length];
                    this.values = new String[valueTexts.length];

                    for(int i = 0; i < keyTexts.length; ++i) {
                        this.keys[i] = keyTexts[i].toString();
                        this.values[i] = valueTexts[i].toString();
                    }
                }
            }
        } finally {
            // Recycling in finally returns the TypedArray even if reading an attribute throws.
            typedArray.recycle();
        }

    }

    // Shows the value whose key equals the given text; empty when no key matches.
    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        String unit = "";
        // TextView's constructor can call setText before these arrays are filled; the null check
        // makes that early call show empty text.
        if (this.keys != null && this.values != null) {
            for(int i = 0; i < this.keys.length; ++i) {
                // The loop does not stop at a match, so with duplicate keys the last one wins. For
                // keys {"m","m"} and values {"meter","metre"}, the text "m" shows "metre".
                // String.equals is false for any CharSequence that is not a String, so such text
                // also shows empty.
                if (this.keys[i].equals(text)) {
                    unit = this.values[i];
                }
            }
        }

        super.setText(unit, type);
    }
}
