/*
 * Lists stored reports and opens ProjectViewActivity for the one that is tapped. Once the view
 * exists, setupViews attaches a ProjectAdapter to the recycler view and subscribes to
 * reportDao().getAll(). Each emitted list replaces projectEntities, which the adapter and the
 * click handler share, and shows or hides the empty placeholder. The subscription is disposed in
 * onDestroyView, so updates only arrive while the view is alive.
 */
package ca.zennera.smartassistant.data_transfer.perija_plus;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ca.zennera.smartassistant.database.AppDatabase;
import ca.zennera.smartassistant.leakDetector.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import common.ViewIds;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import app.project.ProjectAdapter;
import app.device.ReportEntity;

public final class BTDataProjectListFragment extends Fragment {
  private ProjectAdapter adapter;
  private LinearLayoutManager layoutManager;
  private Disposable disposable;
  
  /**
   * This is the same list instance handed to the adapter. Click positions index into it, so it
   * must always hold the rows being displayed.
   */
  private final ArrayList<ReportEntity> projectEntities;
  
  public BTDataProjectListFragment() {
    this.projectEntities = new ArrayList<ReportEntity>();
  }
  
  /**
   * Passes the uid of the tapped row under "PROJECT_ID". For example, tapping the third row sends
   * projectEntities.get(2).getUid().
   */
  private static final void openProject(BTDataProjectListFragment fragment, View view, int position) {
    Intent intent = new Intent(fragment.getActivity(), ProjectViewActivity.class);
    intent.putExtra("PROJECT_ID", fragment.projectEntities.get(position).getUid());
    fragment.startActivity(intent);
  }
  
  private static final void showProjects(BTDataProjectListFragment fragment, List list) {
    // Results can arrive after the fragment has left its host; getActivity() is null then and the update is
    // dropped.
    if (fragment.getActivity() == null) {
      return;
    } 
    // Clearing first makes each emission replace the rows instead of appending to them. An empty
    // list leaves size 0, so the placeholder is shown.
    fragment.projectEntities.clear();
    fragment.projectEntities.addAll(list);
    // getAdapter is only non-null after setupViews. Emissions only start there, so it is set by
    // the time this runs.
    ProjectAdapter adapter = fragment.getAdapter();
    Objects.requireNonNull(adapter);
    adapter.setItems(fragment.projectEntities);
    // The empty placeholder is only shown when there are no projects
    if (fragment.projectEntities.size() > 0) {
      View view = fragment.getView();
      View emptyView = (view == null) ? null : view.findViewById(ViewIds.emptyView);
      emptyView.setVisibility(View.GONE);
    } else {
      View view = fragment.getView();
      View emptyView = (view == null) ? null : view.findViewById(ViewIds.emptyView);
      emptyView.setVisibility(View.VISIBLE);
    } 
  }
  
  /**
   * Must run after the view exists, because it looks up the recycler view through getView().
   */
  private final void setupViews() {
    this.layoutManager = new LinearLayoutManager(getActivity());
    View view = getView();
    ((RecyclerView)((view == null) ? null : view.findViewById(ViewIds.recyclerView))).setLayoutManager(layoutManager);
    // The adapter is built on projectEntities itself, so the rows it shows and the list that
    // openProject reads stay the same.
    adapter = new ProjectAdapter(getContext(), projectEntities);
    adapter.setItemClickListener((clickedView, position) -> openProject(this, clickedView, position));
    ((RecyclerView)((view == null) ? null : view.findViewById(ViewIds.recyclerView))).setAdapter(adapter);
    AppDatabase db = AppDatabase.getInstance(getContext());
    // getAll() is read on the io scheduler and observed on the main thread, where each list goes
    // to showProjects.
    this.disposable = db.reportDao()
            .getAll()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(list -> showProjects(this, list));
  }
  
  /**
   * The list's subscription ends with its view, as showProjects needs the view.
   */
  @Override
  public void onDestroyView() {
    super.onDestroyView();
    disposable.dispose();
  }

  @Override
  public void onDetach() {
    super.onDetach();
  }
  
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // setupViews runs here rather than in onCreate because it needs getView() to return the
    // inflated layout.
    setupViews();
  }
  
  public final ProjectAdapter getAdapter() {
    return adapter;
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }
  
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToRoot is false because the fragment system adds the returned view to the container
    // itself.
    return inflater.inflate(R.layout.fragment_btdata_project_list, container, false);
  }
}
