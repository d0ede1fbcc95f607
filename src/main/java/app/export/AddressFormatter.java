/*
 * Builds a one- or two-line address from four optional parts, treating null and blank parts as
 * absent. The first line sits above a second line made from the other three parts, and a row of
 * dots is returned when nothing is left.
 */
package app.export;

import kotlin.text.StringsKt;

public final class AddressFormatter {

    // Puts the first line above the other non-blank parts; a row of dots stands in when all are blank
    public final String formatAddress(String firstLine, String secondLineStart, String secondLineMiddle, String secondLineEnd) {
        boolean hasFirstLine = !(firstLine == null || StringsKt.isBlank(firstLine));
        String empty = "";
        String top = hasFirstLine ? firstLine : empty;
        boolean hasStart = !(secondLineStart == null || StringsKt.isBlank(secondLineStart));
        boolean hasMiddle = !(secondLineMiddle == null || StringsKt.isBlank(secondLineMiddle));
        boolean hasEnd = !(secondLineEnd == null || StringsKt.isBlank(secondLineEnd));
        String bottom = (hasStart ? secondLineStart + " " : "")
                + (hasMiddle ? secondLineMiddle + " " : "")
                + (hasEnd ? " " + secondLineEnd : "");
        // The newline goes in only when both top and bottom hold non-whitespace text. Any spaces
        // added around the parts are kept in the result.
        String address = top + ((!StringsKt.isBlank(bottom) && !StringsKt.isBlank(top)) ? "\n" : empty) + bottom;
        return !StringsKt.isBlank(address) ? address : ".................";
    }
}
