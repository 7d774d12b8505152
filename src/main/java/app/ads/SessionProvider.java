package app.ads;

import adapter.AdapterBase;
import app.protobuf.ProtoParser;
import app.request.AdResult;

public final class SessionProvider extends AdapterBase {
    public static SessionProvider instance;
    /**
     * Created once per provider; sessions are all built by this writer.
     */
    public final EventWriter factory = new EventWriter(1);

    public SessionProvider() {
        super(ServerUrls.adServerPath);
    }

    @Override
    public final AdResult loadAd(ProtoParser parser, String arg) {
        return factory.write(parser, arg);
    }
}
