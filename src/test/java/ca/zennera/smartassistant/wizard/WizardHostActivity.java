/*
 * Test activity that hosts the wizard's fragments alone and answers their callbacks from plain
 * fields. Tests set location, zoom and pager, and read files. show adds a fragment to the content
 * view at once. Files, location and zoom are kept in memory. Next and previous move the pager by
 * one page, and close finishes the activity.
 */
package ca.zennera.smartassistant.wizard;

import android.location.Location;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import ca.zennera.smartassistant.models.PictureType;
import ca.zennera.smartassistant.models.Report;
import ca.zennera.smartassistant.models.ReportFile;
import ca.zennera.smartassistant.models.ReportViewModel;
import form.FormCallbacks;
import imagegallery.FileListener;
import java.util.ArrayList;
import syrodex.NavigationFragment;

/** Test host of the wizard's fragments. */
public class WizardHostActivity extends FragmentActivity
        implements FileListener, FormCallbacks, NavigationFragment.Listener {
    /**
     * Files added and removed by fragments; tests read it to see what a fragment reported.
     */
    public final ArrayList<ReportFile> files = new ArrayList<>();
    public Location location;
    public Float zoom;
    public ViewPager pager;

    /**
     * The view model is scoped to this activity, so each call returns the same one while the
     * activity lives.
     */
    public Report report() {
        return new ViewModelProvider(this).get(ReportViewModel.class).getReport();
    }

    public <F extends Fragment> F show(F fragment) {
        // commitNow adds the fragment synchronously, so its view exists when show returns.
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Override public void addFile(ReportFile file) { files.add(file); }
    @Override public void removeFile(ReportFile file) { files.remove(file); }

    @Override
    public ArrayList<ReportFile> getFilesByCategory(PictureType type) {
        ArrayList<ReportFile> found = new ArrayList<>();
        for (ReportFile file : files) {
            // Categories are compared by identity; files with no matching category are left out.
            if (file.getCategory() == type) found.add(file);
        }
        return found;
    }

    @Override public Location getLocation() { return location; }
    @Override public void onLocationChanged(Location location) { this.location = location; }
    @Override public Float getZoom() { return zoom; }
    @Override public void onZoomChanged(Float zoomLevel) { zoom = zoomLevel; }

    /**
     * pager must be set before next or previous is called; both move by one page from the current
     * item.
     */
    @Override public void onNext() { pager.setCurrentItem(pager.getCurrentItem() + 1); }
    @Override public void onPrevious() { pager.setCurrentItem(pager.getCurrentItem() - 1); }
    @Override public void onClose() { finish(); }
}
