/*
 * A ListPreference that adds nothing beyond rejecting a null context or attribute set. Those
 * checks run only after the superclass constructor has already received both values.
 */
package ca.zennera.smartassistant.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.ListPreference;

import kotlin.jvm.internal.Intrinsics;

public final class MyLanguageListPreference extends ListPreference {

    public MyLanguageListPreference(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attributeSet");
    }
}
