package app.export;

public final class AddressFormatter {

    // Puts the first line above the other non-blank parts; a row of dots stands in when all are blank
    public final String formatAddress(String firstLine, String secondLineStart, String secondLineMiddle, String secondLineEnd) {
        boolean hasFirstLine = !(firstLine == null || h8.f_2.f(firstLine));
        String empty = "";
        String top = hasFirstLine ? String.valueOf(firstLine) : empty;
        boolean hasStart = !(secondLineStart == null || h8.f_2.f(secondLineStart));
        boolean hasMiddle = !(secondLineMiddle == null || h8.f_2.f(secondLineMiddle));
        boolean hasEnd = !(secondLineEnd == null || h8.f_2.f(secondLineEnd));
        // Start and middle each get a trailing space and end a leading one, and each appears only
        // when its check passes.
        String bottom = (hasStart ? b8.h_2.k(secondLineStart, " ") : "")
                + (hasMiddle ? b8.h_2.k(secondLineMiddle, " ") : "")
                + (hasEnd ? b8.h_2.k(" ", secondLineEnd) : "");
        // The newline is added only when both top and bottom pass the check; either one alone is
        // returned without it.
        String address = top + ((!h8.f_2.f(bottom) && !h8.f_2.f(top)) ? "\n" : empty) + bottom;
        return !h8.f_2.f(address) ? address : ".................";
    }
}
