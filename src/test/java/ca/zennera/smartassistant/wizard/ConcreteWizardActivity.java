package ca.zennera.smartassistant.wizard;

import android.app.Activity;

/**
 * Test-only placeholder: the wizard is not compiled yet, and the leak-sheet button's intent names
 * this class. Delete this file once wizard/ConcreteWizardActivity.java is in the build.
 */
public class ConcreteWizardActivity extends Activity {
}
