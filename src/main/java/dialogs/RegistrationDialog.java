package dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import ca.zennera.smartassistant.leakDetector.R;

import common.ViewIds;

import storage.FirstRunStore;

/**
 * Asks for the user's name and email. Registering keeps them on the device and marks the user
 * registered; no sign-in service is contacted. "Later" leaves the user unregistered, so the home
 * screen asks again on its next start.
 */
public final class RegistrationDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Null parent: the dialog's content view has no parent to inflate into yet.
        View view = requireActivity().getLayoutInflater().inflate(R.layout.dialog_registration, null);
        EditText nameInput = view.findViewById(ViewIds.registrationName);
        EditText emailInput = view.findViewById(ViewIds.registrationEmail);
        // Both fields are read only when Register is tapped; empty fields are stored as empty
        // strings, not null.
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.registration)
                .setView(view)
                .setPositiveButton(R.string.register, (dialog, which) -> new FirstRunStore(requireContext())
                        .register(nameInput.getText().toString(), emailInput.getText().toString()))
                .setNegativeButton(R.string.later, null)
                .create();
    }
}
