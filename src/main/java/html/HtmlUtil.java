/*
 * Converts an HTML string into styled text using legacy parsing.
 */
package html;

import android.text.Html;
import android.text.Spanned;

public abstract class HtmlUtil {
    public static Spanned fromHtml(String html) {
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
    }
}
