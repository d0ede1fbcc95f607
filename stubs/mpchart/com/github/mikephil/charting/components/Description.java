// Small stand-in for MPAndroidChart 3.0.3, written for this project.
package com.github.mikephil.charting.components;

/** The app sets no description text, so there is nothing to draw. */
public class Description extends ComponentBase {
}
