/*
 * Static Android helpers that share no state: digit normalisation, lenient JSON parsing,
 * dismissing the soft keyboard, toolbar setup, a screen-size check and MD5 hex hashing. Each
 * method takes everything it needs as arguments, so they can be called in any order.
 */
package app.export;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceUtils {

    /**
     * Maps Arabic-Indic code points 1632–1641 and Persian ones 1776–1785 onto ASCII '0'–'9'
     * (48–57) by subtracting 1584 or 1728. For example, 1637 becomes 53, which is '5'. Other
     * characters pass through unchanged, and a null value throws at length().
     */
    public static String toEnglishDigits(String value) {
        for (int i = 0; i < value.length(); i++) {
            // The array is rebuilt from value on every pass, and value is replaced at the end of
            // the pass, so earlier conversions carry forward.
            char[] currentChar = value.toCharArray();
            // Arabic digits : 0 - 9 ( 1632 - 1641 ) and Persian digits : 0 - 9 ( 1776 - 1785 )
            if (currentChar[i] >= 1632 && currentChar[i] <= 1641) {
                currentChar[i] = (char) (currentChar[i] - 1584);
            }
            // This check runs after the Arabic check on the same char, but a converted Arabic
            // digit already lies in 48–57, so it is not changed twice.
            if (currentChar[i] >= 1776 && currentChar[i] <= 1785) {
                currentChar[i] = (char) (currentChar[i] - 1728);
            }
            value = new String(currentChar);
        }
        return value;
    }

    /**
     * Parses the given text as a JSON object, or returns null if it is not valid JSON
     */
    static public JSONObject parseJsonOrNull(String json) {
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            Log.e("Invalid json: ", e.toString());
            return null;
        }
    }

    /**
     * Does nothing when activity is null or no view has focus, because the window token comes from
     * the focused view.
     */
    public static void hideKeyboard(Activity activity) {
        if (activity != null) {
            View view = activity.getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) activity
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }

    }

    public static void hideKeyboardInFragment(Context context, Activity activity, Fragment fragment) {
        // The fragment must be non-null whenever activity is, because isAdded() is called on it. The
        // service comes from context, not activity.
        if (activity != null && fragment.isAdded()) {
            View view = activity.getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) context
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /**
     * The toolbar must be installed as the support action bar before getSupportActionBar() returns
     * it. After that, the up arrow and logo are enabled and the title is hidden.
     */
    public static void setupToolbar(Toolbar toolbar, AppCompatActivity activity) {
        activity.setSupportActionBar(toolbar);
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayUseLogoEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }

    /**
     * Returns whether the screen size is large or extra large
     */
    public static boolean isTabletLayout(Context context) {
        // Masks screenLayout down to its size bits. LARGE and XLARGE give true; SMALL, NORMAL and
        // UNDEFINED fall to default and give false.
        int screenSize = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        switch (screenSize) {
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
            case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                return true;
            default:
                return false;
        }
    }

    /**
     * Returns the MD5 hash of the given string as hex digits
     */
    public static String md5(String s) {
        try {
            // Create MD5 Hash
            MessageDigest digest = MessageDigest
                    .getInstance("MD5");
            // getBytes() uses the platform default charset, so non-ASCII input is hashed in that
            // encoding.
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();

            // Create Hex String
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < messageDigest.length; i++)
                hexString.append(String.format("%02x", 0xFF & messageDigest[i]));
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Reached only when MD5 is unavailable, in which case the caller gets an empty string.
        return "";
    }
}
