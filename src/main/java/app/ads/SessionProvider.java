package app.ads;

import app.mediation.AdapterBase;
import app.protobuf.ProtoParser;
import app.session.AdResult;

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
    public final AdResult createSession(ProtoParser parser, String arg) {
        return factory.write(parser, arg);
    }
}
