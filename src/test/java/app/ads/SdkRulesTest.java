/*
 * Checks rules of the SDK core using the helpers in SdkCoreTest. The tests cover how a remote
 * settings update changes the int prefs, how server url lists come from the test server and from a
 * remote setting, how a send fails over between servers, and the retry delay after a failed event
 * send. Remote update messages are assembled by hand in protobuf wire format through field and
 * keyValue. Each test first waits for the core and its pending job.
 */
package app.ads;

import static app.ads.SdkCoreTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import app.core.AbPrefs;
import app.core.MemoryEditor;
import app.core.PrefsStore;
import app.proto.ClientConfig;
import app.proto.ItemList;
import com.fenranex.birthdaypicturequotes.base.TestApplication;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.fenranex.birthdaypicturequotes.base.AppTestRunner;

/** The rules the second ad SDK's server lists, remote settings and event resends rest on. */
@RunWith(AppTestRunner.class)
public class SdkRulesTest {

    @Before
    public void sdkReady() throws Exception {
        // The app's start has run its job check too.
        await(() -> AppBrainCore.instance.isReady() && SdkCoreTest.pendingJob() != null);
    }

    private static void field(ByteArrayOutputStream out, int number, byte[] value) {
        // The tag is the field number shifted left three bits with wire type 2, length-delimited;
        // for example, field 1 gives 0x0A.
        out.write(number << 3 | 2);
        // The length is written as a single byte, which is a valid varint only while the value is
        // under 128 bytes, as every value here is.
        out.write(value.length);
        out.write(value, 0, value.length);
    }

    private static byte[] keyValue(String key, String value, boolean deleted) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        field(out, 1, key.getBytes(StandardCharsets.UTF_8));
        field(out, 2, value.getBytes(StandardCharsets.UTF_8));
        if (deleted) {
            // Field 4 with wire type 0 and value 1 encodes a varint true; when it is left out, the
            // flag reads as false.
            out.write(4 << 3);
            out.write(1);
        }
        return out.toByteArray();
    }

    /** An update puts its entries, removes those marked deleted, keeps the rest and stamps the sync time. */
    @Test
    public void remoteUpdatePutsAndDeletes() throws Exception {
        PrefsStore ints = AbPrefs.INSTANCE.getIntPrefs();
        MemoryEditor editor = new MemoryEditor(ints);
        editor.putString("kept", "k");
        editor.putString("gone", "g");
        editor.commit();
        ByteArrayOutputStream update = new ByteArrayOutputStream();
        field(update, 1, keyValue("nbp", "0.5", false));
        // This entry marks gone as deleted, so the update removes the key put above, while kept,
        // which the update never mentions, stays.
        field(update, 1, keyValue("gone", "", true));
        update.write(5 << 3);
        update.write(1);
        ItemList list = i0.c0_2.parseFrom(ItemList.DEFAULT_INSTANCE, update.toByteArray());

        ConfigHolder.config.applyUpdate(list);
        // The 0.5 comes from the update's string value and overrides the 0.05 default passed to
        // getDouble.
        assertEquals(0.5, RemoteConfig.getDouble("nbp", 0.05), 0);
        assertEquals("k", RemoteConfig.getString("kept", null));
        assertNull(RemoteConfig.getString("gone", null));
        assertTrue(AbPrefs.INSTANCE.getSdkPrefs().getLong("remsetlut", 0) > 0);
    }

    /**
     * The stand-in setting replaces a list's hosts and keeps its path; the list's remote setting replaces the
     * whole url; a send goes on to the next server when one fails, and fails when all do.
     */
    @Test
    public void serverListsAndFailover() throws Exception {
        String standIn = TestApplication.sdkServer.baseUrl();
        assertEquals(Arrays.asList(standIn + "/api/mediation?action="), ServerUrls.mediationServer.urls());
        MemoryEditor editor = new MemoryEditor(AbPrefs.INSTANCE.getIntPrefs());
        // pserver holds comma-separated full urls, and once it is set the SDK list is exactly
        // those two, in order.
        editor.putString("pserver", standIn + "/a?action=," + standIn + "/b?action=");
        editor.commit();
        try {
            assertEquals(Arrays.asList(standIn + "/a?action=", standIn + "/b?action="), ServerUrls.sdkServer.urls());
            // With one failure the send to /a fails and the same message goes on to /b, so no
            // exception escapes.
            TestApplication.sdkServer.failuresLeft = 1;
            InterstitialAdapter.getInstance().sendMessage(ClientConfig.DEFAULT_INSTANCE, "ai");
            // Two failures use up both urls, so the send throws an IOException whose message
            // carries the HTTP 500 status.
            TestApplication.sdkServer.failuresLeft = 2;
            try {
                InterstitialAdapter.getInstance().sendMessage(ClientConfig.DEFAULT_INSTANCE, "ai");
                fail();
            } catch (IOException expected) {
                assertTrue(expected.getMessage().contains("HTTP 500"));
            }
        } finally {
            // These resets leave later tests in the sandbox with a server that answers and with
            // the default url list.
            TestApplication.sdkServer.failuresLeft = 0;
            editor = new MemoryEditor(AbPrefs.INSTANCE.getIntPrefs());
            editor.remove("pserver");
            editor.commit();
        }
    }

    /** With no install left to check, events that failed to send are tried again in 450 s. */
    @Test
    public void failedSendComesBackIn450s() throws Exception {
        // The event for com.example.late is queued, and the server then fails its one send.
        EventQueueHolder.eventQueue.logEvent("com.example.late", 2, "src", "ext", false);
        TestApplication.sdkServer.failuresLeft = 1;
        boolean[] done = {false};
        // The -1L argument is the no-install case under test. The callback sets done[0] so that
        // await knows the task has ended.
        new SaveEventsTask(EventQueueHolder.eventQueue, -1L, () -> done[0] = true).executeTask();
        await(() -> done[0]);
        // 450 s times 1000 gives the job's minimum latency of 450000 ms.
        assertEquals(450000L, SdkCoreTest.pendingJob().getMinLatencyMillis());
        assertEquals(1, EventQueueHolder.eventQueue.events.size());
        // The kept event is removed by hand so it does not reach later tests that look at the
        // queue.
        EventQueueHolder.eventQueue.events.clear();
    }
}
