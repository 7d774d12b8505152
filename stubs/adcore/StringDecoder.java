package adcore;

/**
 * Stand-in: the device-vector step (TaskRunner kind 3) probes one preferences file and two
 * classes whose names the original build kept encoded. Those encoded names are not in this tree,
 * so this stand-in holds none: every name is empty and decode hands it back unchanged, so the
 * probes find nothing and leave their flags unset.
 */
public final class StringDecoder {
    public static final String encodedPrefsName = "";
    public static final String encodedClassName = "";
    public static final String encodedOtherClassName = "";

    private StringDecoder() {
    }

    public static String decode(String encoded) {
        return encoded;
    }
}
