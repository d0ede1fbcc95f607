/*
 * Hosts the settings screen. The activity places a preference fragment built from the root
 * preferences XML and gives the action bar an up arrow. The fragment wires the logo preference's
 * upload and delete actions, a registration entry that opens the registration dialog, and the
 * language list, whose change restarts the home screen. Upload starts an image picker with request
 * code 1. onActivityResult then copies the picked image into a new file, records the file's name
 * in the settings store and asks the logo preference to redraw.
 */
package ca.zennera.smartassistant.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import ca.zennera.smartassistant.leakDetector.R;

import common.BaseActivity;

import dialogs.RegistrationDialog;

import java.io.File;
import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import app.export.ExportFileHelper;
import app.export.SettingsStore;

public final class SettingsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_settings);
        // This runs on every onCreate, including after rotation, so any restored fragment in the
        // container is swapped for a new one.
        this.getSupportFragmentManager().beginTransaction().replace(R.id.settings, new SettingsFragment()).commit();
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        if (actionBar != null) {
            actionBar.setTitle(this.getString(R.string.action_settings));
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // android.R.id.home is the up arrow.
        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    public static final class SettingsFragment extends PreferenceFragmentCompat {
        /**
         * Set in onCreatePreferences. It stays null if the XML has no "prefLogo" entry, so every
         * use checks it first.
         */
        private MyLogoPreference logoPreference;
        private final MyLogoPreference.LogoActionListener logoListener;

        /**
         * A static bridge that lets the anonymous listener reach the private createDeleteDialog.
         */
        public static final AlertDialog getDeleteDialog(SettingsFragment fragment) {
            return fragment.createDeleteDialog();
        }

        public SettingsFragment() {
            // Created in the constructor so it already exists when onCreatePreferences attaches it
            // to the logo preference.
            this.logoListener = new MyLogoPreference.LogoActionListener() {
                @Override
                public void onUploadClicked() {
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    intent.setType("image/*");
                    // Request code 1 is the value onActivityResult checks before copying the
                    // picked image.
                    SettingsActivity.SettingsFragment.this.startActivityForResult(intent, 1);
                }

                @Override
                public void onDeleteClicked() {
                    SettingsActivity.SettingsFragment.getDeleteDialog(SettingsActivity.SettingsFragment.this).show();
                }
            };
        }

        /**
         * Builds a new dialog on each call. Delete removes the saved logo file and redraws the
         * preference; Cancel only dismisses.
         */
        private final AlertDialog createDeleteDialog() {
            return new AlertDialog.Builder(this.getContext())
                .setTitle(this.getString(R.string.delete))
                .setMessage(this.getString(R.string.delete_logo_image))
                .setIcon(R.drawable.ic_delete_28)
                .setPositiveButton(this.getString(R.string.delete), (dialogInterface, which) -> SettingsActivity.SettingsFragment.deleteLogoImage(this, dialogInterface, which))
                .setNegativeButton(this.getString(R.string.cancel), (dialogInterface, which) -> SettingsActivity.SettingsFragment.dismissDialog(dialogInterface, which))
                .create();
        }

        private static final void deleteLogoImage(SettingsFragment fragment, DialogInterface dialogInterface, int which) {
            // getContext is null once the fragment is detached, and then nothing is deleted.
            Context context = fragment.getContext();
            if (context != null) {
                ExportFileHelper helper = new ExportFileHelper(context);
                helper.deleteSavedFile();
                MyLogoPreference preference = fragment.logoPreference;
                if (preference != null) {
                    preference.refreshLogo();
                }
            }

        }

        private static final void dismissDialog(DialogInterface dialogInterface, int which) {
            dialogInterface.dismiss();
        }

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            this.setPreferencesFromResource(R.xml.root_preferences, rootKey);
            // findPreference returns null when a key is absent, so each listener is attached only
            // if its entry exists in the XML.
            MyLogoPreference preference = this.findPreference("prefLogo");
            this.logoPreference = preference;
            if (preference != null) {
                preference.setActionListener(this.logoListener);
            }

            Preference languagePreference = this.findPreference("language");
            Preference registrationPreference = this.findPreference("action_registration");
            if (registrationPreference != null) {
                registrationPreference.setOnPreferenceClickListener((clickedPreference) -> showRegistration(this, clickedPreference));
            }

            if (languagePreference != null) {
                languagePreference.setOnPreferenceChangeListener((changedPreference, newValue) -> onLanguageChanged(this, changedPreference, newValue));
            }

        }

        private static final boolean showRegistration(SettingsFragment fragment, Preference preference) {
            FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
                (new RegistrationDialog()).show(activity.getSupportFragmentManager(), "registration");
            }

            // Returning true tells the preference framework the click was handled.
            return true;
        }

        private static final boolean onLanguageChanged(SettingsFragment fragment, Preference preference, Object newValue) {
            Intent intent = new Intent(fragment.getActivity(), HomeActivity.class);
            // Together these flags restart the home screen so the new language takes effect.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            fragment.startActivity(intent);
            // Returning true lets the framework save newValue; returning false would reject the
            // change.
            return true;
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            Context context = this.getContext();
            if (context != null) {
                SettingsStore store = new SettingsStore(context);
                // Cancelled picks change nothing.
                if (resultCode == Activity.RESULT_OK) {
                    String oldLogoName = store.getCompanyLogoName();
                    ExportFileHelper helper = new ExportFileHelper(context);
                    // Replacing the logo removes the file currently named in the store, so the old
                    // image does not stay on disk beside the new one.
                    helper.deleteFile(oldLogoName);
                    if (requestCode == 1) {
                        try {
                            Uri uri;
                            if (data == null) {
                                uri = null;
                            } else {
                                uri = data.getData();
                            }

                            // With no URI in the result, the handler ends and no new logo name is
                            // recorded.
                            if (uri == null) {
                                return;
                            }

                            File logoFile = (new ExportFileHelper(context)).createImageFile();
                            helper.copyImageToFile(uri, logoFile);
                            // Only the file name, not a full path, is saved in SettingsStore.
                            store.setCompanyLogoName(logoFile.getName());
                            MyLogoPreference preference = this.logoPreference;
                            if (preference != null) {
                                preference.refreshLogo();
                            }
                        } catch (IOException exception) {
                            // If creating or copying the file throws, the stack trace is printed
                            // and the stored logo name is left unchanged.
                            exception.printStackTrace();
                        }

                    }
                }
            }
        }
    }
}
