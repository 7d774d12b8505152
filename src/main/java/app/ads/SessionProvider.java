package app.ads;

import app.mediation.AdapterBase;
import i0.c0_2;
import app.request.AdResult;

public final class SessionProvider extends AdapterBase {
    public static SessionProvider instance;
    /**
     * Created once per provider; sessions are all built by this writer.
     */
    public final EventWriter factory = new EventWriter(1);

    public SessionProvider() {
        super(AdType.DEFAULT);
    }

    @Override
    public final AdResult createSession(c0_2 parser, String arg) {
        return factory.write(parser, arg);
    }
}
