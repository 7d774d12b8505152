/*
 * Runs one of three fixed actions on a client object, chosen by an integer code, so the work can
 * be posted as a Runnable and executed later.
 */
package app.ads;

import app.proto.ClientConfig;
import i0.u_2;

public final class ActionTask implements Runnable {
    public final int action;
    public final com.appbrain.a.c client;

    public ActionTask(com.appbrain.a.c client, int action) {
        this.action = action;
        this.client = client;
    }

    @Override
    public final void run() {
        // Code 0 calls a() on the client. Code 1 sets bit 16 and the enabled field on the
        // builder's ClientConfig and then fires onPreloaded. Any other code, negative ones
        // included, fires onClosed.
        switch (action) {
            case 0:
                client.a();
                break;
            case 1:
                u_2 builder = com.appbrain.a.c.a(client);
                // ensureMutable is called before builder.instance is cast and written, which is
                // the same order LoadPackagesTask follows.
                builder.ensureMutable();
                ClientConfig clientConfig = (ClientConfig) builder.instance;
                clientConfig.bitField0 |= 16;
                clientConfig.enabled = true;
                com.appbrain.a.c.c(client).onPreloaded();
                break;
            default:
                com.appbrain.a.c.c(client).onClosed();
                break;
        }
    }
}
