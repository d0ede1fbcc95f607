/*
 * Checks that the project list adapter shows each project's date and time and marks new projects.
 * The same view holder is bound first to a new project and then to an old one, as happens when a
 * row scrolls out of view and is reused. The second binding must hide the marker and drop the bold
 * style set by the first, otherwise stale styling would carry over to a project that is not new.
 */
package app.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.device.ReportEntity;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProjectAdapterTest {

    @Test
    public void marksNewProjectsAndClearsTheMarkWhenARowIsReused() {
        Context context = RuntimeEnvironment.getApplication();
        ArrayList<ReportEntity> projects = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            ReportEntity project = new ReportEntity();
            project.setProjectDate("2024-05-0" + (i + 1));
            project.setProjectTime("10:0" + i);
            // Only the first project is new, so binding position 0 and then position 1 goes from
            // marked to unmarked.
            project.isNew = i == 0;
            projects.add(project);
        }
        ProjectAdapter adapter = new ProjectAdapter(context, projects);
        // A plain FrameLayout serves as the RecyclerView parent; the view type is 0.
        ProjectAdapter.ProjectViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);

        adapter.onBindViewHolder(holder, 0);
        assertEquals("2024-05-01", holder.dateView.getText().toString());
        assertEquals(View.VISIBLE, holder.newItemView.getVisibility());
        assertTrue(isBold(holder.dateView) && isBold(holder.timeView));

        adapter.onBindViewHolder(holder, 1);
        assertEquals("10:01", holder.timeView.getText().toString());
        // GONE, not INVISIBLE, so the hidden marker also gives up its space in the row.
        assertEquals(View.GONE, holder.newItemView.getVisibility());
        assertFalse(isBold(holder.dateView) || isBold(holder.timeView));
    }

    private static boolean isBold(TextView view) {
        // A null typeface counts as not bold, which is the state of a TextView that never had a
        // typeface set.
        return view.getTypeface() != null && view.getTypeface().getStyle() == Typeface.BOLD;
    }
}
