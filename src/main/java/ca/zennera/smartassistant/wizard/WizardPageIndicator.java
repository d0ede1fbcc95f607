/*
 * Draws a horizontal row of page dots. setPagerSize records the count, and refreshIndicators
 * rebuilds one ImageView per page, marking the selected index with its own drawable. The size has
 * to be set before a refresh, because setting it alone does not redraw.
 */
package ca.zennera.smartassistant.wizard;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ca.zennera.smartassistant.leakDetector.R;

public class WizardPageIndicator extends LinearLayout{
    private int pagerSize = 0;

    public WizardPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        this.clearViews();
        this.setOrientation(HORIZONTAL);
    }

    private void clearViews() {
        if (getChildCount() > 0) {
            removeAllViews();
        }
    }

    public void refreshIndicators(int selected){
        this.clearViews();
        // With zero or one page the row stays empty.
        if(pagerSize <=1){
            return;
        }
        for (int i = 0; i < pagerSize; i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            // For example, pagerSize 3 with selected 1 gives three dots with the middle one
            // marked. A selected value outside 0 to pagerSize-1 marks none.
            if(i==selected){
                imageView.setImageResource(R.drawable.scroll_circle_selected);
            }else {
                imageView.setImageResource(R.drawable.scroll_circle);
            }
            this.addView(imageView);
        }
    }

    /**
     * This takes effect only at the next refreshIndicators call.
     */
    public void setPagerSize(int pagerSize) {
        this.pagerSize = pagerSize;
    }
}
