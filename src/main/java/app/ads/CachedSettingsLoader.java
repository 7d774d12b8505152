/*
 * Background task that asks InterstitialAdapter's instance for bytes stored under the key with tag
 * "ai", and parses them as a WrapperMessage off the calling thread. onPostExecute then applies the
 * message's inner item list to the shared RemoteConfig.
 */
package app.ads;

import app.core.BackgroundTask;
import app.proto.ClientConfig;
import app.proto.ItemList;
import app.proto.WrapperMessage;
import i0.v_2;
import adapter.AdapterBase;

public final class CachedSettingsLoader extends BackgroundTask {
    public final ClientConfig key;

    public CachedSettingsLoader(ClientConfig key) {
        this.key = key;
    }

    @Override
    public final Object doInBackground() {
        WrapperMessage settingsMessage = null;
        try {
            AdapterBase cache = InterstitialAdapter.getInstance();
            ClientConfig key = this.key;
            v_2 parser = WrapperMessage.DEFAULT_INSTANCE.getParserForType();
            byte[] data = cache.sendMessage(key, "ai");
            // Missing data yields null without calling the parser.
            settingsMessage = (WrapperMessage) (data == null ? null : ((v_2) parser).parse(data));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return settingsMessage;
    }

    @Override
    public final void onPostExecute(Object o) {
        WrapperMessage settingsMessage = (WrapperMessage) o;
        if (settingsMessage != null) {
            RemoteConfig config = ConfigHolder.config;
            ItemList data = settingsMessage.inner;
            // A message without an inner list applies ItemList.DEFAULT_INSTANCE instead.
            config.applyUpdate(data == null ? ItemList.DEFAULT_INSTANCE : data);
        }
    }
}
