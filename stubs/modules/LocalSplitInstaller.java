// Stand-in for Play Core's local-testing split installer (not served): a requested install finishes at once and
// is reported to the split-install listeners (DispatchTask kind 23 builds and sends that report).
package modules;

import com.google.android.play.core.splitinstall.t;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class LocalSplitInstaller {
    public final t listener;

    public LocalSplitInstaller(t listener) {
        this.listener = listener;
    }

    /** The language codes of the requested locales, in request order. */
    public static ArrayList<String> toLanguageCodes(List<Locale> locales) {
        ArrayList<String> codes = new ArrayList<>(locales.size());
        for (Locale locale : locales) {
            codes.add(locale.getLanguage());
        }
        return codes;
    }
}
