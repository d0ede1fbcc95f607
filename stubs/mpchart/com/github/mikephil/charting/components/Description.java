// A small implementation of the MPAndroidChart 3.0.3 API that the app calls.
package com.github.mikephil.charting.components;

/** The app sets no description text, so there is nothing to draw. */
public class Description extends ComponentBase {
}
