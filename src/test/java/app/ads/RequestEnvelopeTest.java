/*
 * Builds a request whose settings message carries a session id and passes it through
 * EventWriter.buildRequest with an app id. The resulting bytes are read back first as the envelope
 * and then as the inner request. The test checks that the app id sits on the envelope and that the
 * session id survives inside the envelope's payload.
 */
package app.ads;

import static org.junit.Assert.assertEquals;

import app.proto.Request2;
import app.proto.SettingsMessage2;
import app.request.AdResultMessage;
import i0.c0_2;
import i0.u_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.fenranex.birthdaypicturequotes.base.AppTestRunner;

@RunWith(AppTestRunner.class)
public class RequestEnvelopeTest {

    @Test
    public void requestTravelsAsThePayloadOfTheEnvelopeWithTheAppId() throws Exception {
        u_2 settingsBuilder = SettingsMessage2.defaultInstance.toBuilder();
        // copyOnWrite gives the builder its own instance before the test writes that instance's
        // fields directly instead of going through setters.
        settingsBuilder.copyOnWrite();
        SettingsMessage2 settings = (SettingsMessage2) settingsBuilder.instance;
        settings.sessionId_ = 1234567890123L;
        // The field is written directly, so its presence bit in hasBits0 must be set by hand as
        // well.
        settings.hasBits0 |= 2;

        byte[] sent = new EventWriter(1).buildRequest(Request2.DEFAULT_INSTANCE, "app-id", (SettingsMessage2) settingsBuilder.build())
                .build().toByteArray();

        AdResultMessage envelope = c0_2.parseFrom(AdResultMessage.DEFAULT_INSTANCE, sent);
        assertEquals("app-id", envelope.appId);
        Request2 request = c0_2.parseFrom(Request2.DEFAULT_INSTANCE, envelope.payload.toByteArray());
        assertEquals(1234567890123L, request.config_.sessionId_);
    }
}
