/*
 * Shows one project, chosen by the PROJECT_ID intent extra, in a portrait screen with a toolbar
 * and a delete action. onCreate stores the id in a ProjectViewModel that other code reads through
 * getViewModel, and clears the project's new flag in the database. The options menu handles the
 * home button and delete; confirming delete closes the screen and removes the project's reports by
 * id.
 */
package ca.zennera.smartassistant.data_transfer.perija_plus;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.lifecycle.ViewModelProviders;

import ca.zennera.smartassistant.database.AppDatabase;
import ca.zennera.smartassistant.leakDetector.R;

import app.export.DeviceUtils;

import common.BaseActivity;
import common.ViewIds;

public final class ProjectViewActivity extends BaseActivity {
   private String projectId;
   private ProjectViewModel viewModel;

   /**
    * The positive button dismisses, finishes the activity and then deletes by the view model's
    * project id; finish() does not stop this handler, so the delete still runs. Cancel only
    * dismisses.
    */
   private final AlertDialog createDeleteDialog() {
      return (new AlertDialog.Builder(this)).setTitle(this.getString(R.string.delete)).setMessage(this.getString(R.string.delete_project)).setIcon(R.drawable.ic_delete_28).setPositiveButton(this.getString(R.string.delete), new DialogInterface.OnClickListener() {
         @Override
         public final void onClick(DialogInterface dialogInterface, int which) {
            dialogInterface.dismiss();
            ProjectViewActivity.this.finish();
            AppDatabase.getInstance(ProjectViewActivity.this.getApplicationContext()).reportDao().deleteByUid(ProjectViewActivity.this.getViewModel().getProjectId());
         }
      }).setNegativeButton(this.getString(R.string.cancel), new DialogInterface.OnClickListener() {
         @Override
         public final void onClick(DialogInterface dialogInterface, int which) {
            dialogInterface.dismiss();
         }
      }).create();
   }

   public final ProjectViewModel getViewModel() {
      return this.viewModel;
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_project_view);
      Intent intent = this.getIntent();
      // A missing extra gives null, which is passed to both the view model and clearNewFlag.
      this.projectId = intent.getStringExtra("PROJECT_ID");
      // The model is scoped to this activity and survives configuration changes, so its chart type
      // and selections outlive recreation.
      ProjectViewModel model = ViewModelProviders.of(this).get(ProjectViewModel.class);
      this.viewModel = model;
      if (model != null) {
         model.setProjectId(this.projectId);
      }

      // This screen stays portrait.
      this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
      DeviceUtils.setupToolbar(this.findViewById(ViewIds.toolbar), this);
      AppDatabase database = AppDatabase.getInstance(this);
      // Opening the project marks it as seen, so the list no longer shows it as new.
      database.reportDao().clearNewFlag(this.projectId);
   }

   @Override
   public boolean onCreateOptionsMenu(Menu menu) {
      this.getMenuInflater().inflate(R.menu.project_menue, menu);
      // Returning true displays the inflated menu.
      return true;
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      int itemId = item.getItemId();
      if (itemId == android.R.id.home) {
         // The toolbar's home arrow behaves like the back button.
         this.onBackPressed();
         return true;
      } else if (itemId == R.id.action_delete) {
         this.createDeleteDialog().show();
         return true;
      } else {
         return super.onOptionsItemSelected(item);
      }
   }
}
