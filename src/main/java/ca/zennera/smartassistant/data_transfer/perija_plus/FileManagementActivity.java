/*
 * A portrait-only screen that shows the activity_file_management layout, with a toolbar whose home
 * button behaves like the back button.
 */
package ca.zennera.smartassistant.data_transfer.perija_plus;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import app.export.DeviceUtils;

import ca.zennera.smartassistant.leakDetector.R;

import common.BaseActivity;
import common.ViewIds;

public final class FileManagementActivity extends BaseActivity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_file_management);
    // Locks this screen to portrait.
    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    Toolbar toolbar = findViewById(ViewIds.toolbar);
    DeviceUtils.setupToolbar(toolbar, this);
  }
  
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The toolbar's home (up) button is handled as back and consumed by returning true. All other
    // items go to the superclass.
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
      return true;
    } 
    return super.onOptionsItemSelected(item);
  }
}
