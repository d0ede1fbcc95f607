package locale;

import android.content.Context;

import androidx.core.os.ConfigurationCompat;

import java.util.Locale;
import java.util.TimeZone;

/**
 * Guesses where a new report is made from the device settings alone: the country from the
 * language's locale, and the city (and, where the name has one, the region) from the time zone,
 * whose id names a place, such as "America/Toronto" or "America/Indiana/Indianapolis". Ids under
 * "Etc/" (such as "Etc/UTC") name no place and give neither.
 */
public final class LocaleAddressResolver {
    private final Locale locale;
    private final String[] zoneParts;

    public LocaleAddressResolver(Context context) {
        // The first locale of the configuration; its display country is empty for a locale with no
        // country.
        this.locale = ConfigurationCompat.getLocales(context.getResources().getConfiguration()).get(0);
        // An "Etc/" id becomes "", which splits to one part, so both getters return "".
        // "Europe/Paris" splits to two parts and gives a city only.
        this.zoneParts = TimeZone.getDefault().getID().replaceFirst("^Etc/.*", "").split("/");
    }

    public String getCity() {
        return zoneParts.length > 1 ? zoneParts[zoneParts.length - 1].replace('_', ' ') : "";
    }

    public String getCountry() {
        return locale.getDisplayCountry(locale);
    }

    public String getStateProvinceRegion() {
        // Only ids with three parts name a region: "America/Indiana/Indianapolis" gives "Indiana".
        return zoneParts.length > 2 ? zoneParts[1].replace('_', ' ') : "";
    }
}
