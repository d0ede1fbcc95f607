/*
 * Shows the wizard's navigation bar: the current page title, a page indicator, and previous, next,
 * close and save buttons whose visibility follows the current position. A host calls updatePage
 * with the page count, the zero-based position, a save date and the page titles, and gets button
 * clicks back through the Listener it sets. Click handlers for next, previous and close are
 * attached on each resume, and a click is passed on only if a listener has been set.
 */
package syrodex;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ca.zennera.smartassistant.leakDetector.R;
import ca.zennera.smartassistant.wizard.WizardPageIndicator;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import app.export.DateFormatter;

import java.util.ArrayList;

/**
 * Fragment used to navigate between the steps of the report wizard.
 */
public final class NavigationFragment extends androidx.fragment.app.Fragment {

    private Listener listener;

    public NavigationFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            arguments.getString("param1");
            arguments.getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_form_navigation, container, false);
    }

    public final void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Must be called while the view exists, since every step looks its views up through getView.
     */
    public final void updatePage(int totalPages, int currentPosition, java.util.Date saveDate, ArrayList<String> pageTitles) {
        showPageTitle(pageTitles, saveDate, currentPosition);
        updateButtons(totalPages, currentPosition);
        ((WizardPageIndicator) getView().findViewById(R.id.page_indicator)).setPagerSize(totalPages);
        ((WizardPageIndicator) getView().findViewById(R.id.page_indicator)).refreshIndicators(currentPosition);
    }

    private void showPageTitle(ArrayList<String> pageTitles, java.util.Date saveDate, int currentPosition) {
        // A position past the end of the titles leaves the shown title unchanged; for example,
        // position 3 with three titles returns here.
        if (currentPosition >= pageTitles.size()) {
            return;
        }

        TextView titleView = getView().findViewById(R.id.page_title);
        // The last page also shows the save date under its title
        String pageTitle = currentPosition == CollectionsKt.getLastIndex(pageTitles) ?
               pageTitles.get(currentPosition) + "\n" + new DateFormatter().format(saveDate) :
               pageTitles.get(currentPosition);

        titleView.setText(pageTitle);
    }

    /**
     * With three pages, position 0 shows next and close, position 1 shows previous and next, and
     * position 2 shows previous and save.
     */
    private void updateButtons(int totalPages, int currentPage) {
        getView().findViewById(R.id.prev_button).setVisibility(hasPrevious(currentPage) ? View.VISIBLE : View.GONE);
        getView().findViewById(R.id.next_button).setVisibility(isNextVisible(currentPage, totalPages) ? View.VISIBLE : View.GONE);
        getView().findViewById(R.id.close_form).setVisibility(isFirstPage(currentPage) ? View.VISIBLE : View.GONE);
        getView().findViewById(R.id.save_button).setVisibility(isLastPage(currentPage, totalPages) ? View.VISIBLE : View.GONE);
    }

    private boolean isNextVisible(int currentPage, int totalPages) {
        // True while at least one page follows the current one.
        return totalPages > currentPage + 1;
    }

    private boolean hasPrevious(int currentPage) {
        return currentPage > 0;
    }

    private boolean isLastPage(int currentPage, int totalPages) {
        // With one page, position 0 is both first and last, so close and save both show while next
        // and previous are hidden.
        return (currentPage + 1) == totalPages;
    }
    private boolean isFirstPage(int currentPage) {
        return currentPage == 0;
    }

    @Override
    public void onResume() {
        super.onResume();

        // One shared click listener serves all three buttons and tells them apart by view id.
        getView().findViewById(R.id.next_button).setOnClickListener(clickListener);
        getView().findViewById(R.id.prev_button).setOnClickListener(clickListener);
        getView().findViewById(R.id.close_form).setOnClickListener(clickListener);
    }

    @Override
    public void onPause() {
        super.onPause();

        getView().findViewById(R.id.next_button).setOnTouchListener(null);
        getView().findViewById(R.id.prev_button).setOnTouchListener(null);
        getView().findViewById(R.id.close_form).setOnTouchListener(null);
    }

    /**
     * Created once per fragment instance, so each resume attaches the same handler object.
     */
    private final View.OnClickListener clickListener = view -> onButtonClick(this, view);

    private static final void onButtonClick(NavigationFragment fragment, View view) {
        view.requestFocus();

        // Ids other than the three buttons fall through with no effect.
        switch (view.getId()) {

            case R.id.close_form:
                if (fragment.listener != null) {
                    fragment.listener.onClose();
                }

                break;

            case R.id.next_button:
                if (fragment.listener != null) {
                    fragment.listener.onNext();
                }

                break;

            case R.id.prev_button:
                if (fragment.listener != null) {
                    fragment.listener.onPrevious();
                }

                break;
        }
    }

    /**
     * Receives the passed-on button clicks; each method answers one button.
     */
    public interface Listener {

        void onNext();

        void onPrevious();

        void onClose();
    }

    static {
        // Creates a companion instance when the class loads, without keeping it.
        new NavigationFragment.Companion(null);
    }

    public static final class Companion {

        private Companion() {
        }

        /**
         * Delegates to the private constructor and ignores the marker, so null is accepted.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }
}
