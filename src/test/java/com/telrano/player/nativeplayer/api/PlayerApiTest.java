/*
 * Tests PlayerApi against a MockWebServer: each test queues one canned response, makes a suspend
 * call through runBlocking, then checks the parsed result and the recorded request line, path and
 * headers.
 */
package com.telrano.player.nativeplayer.api;

import static org.junit.Assert.assertEquals;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;

import retrofit2.Response;

public class PlayerApiTest {
    @Rule
    public final MockWebServer server = new MockWebServer();
    /**
     * Although the base URL ends in /player, the asserted paths start at /api, so the endpoint
     * paths resolve from the server root and drop that prefix.
     */
    private final PlayerApi api = PlayerApi.create(server.url("/player").toString());

    @Test
    public void requestPairingReadsTheCode() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":\"AB12\"}"));
        Response<PlayerApi.PairingResponse> pairing = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
            (scope, c) -> api.requestPairing(new PlayerApi.PairingRequest("tv-1"), c));
        assertEquals("AB12", pairing.body().code());
        assertEquals("/api/v1/devices/pairing-code", server.takeRequest().getPath());
    }

    @Test
    public void acknowledgeCommandGives404AsValue() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(404));
        Response<Unit> ack = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) ->
            api.acknowledgeCommand("s1", "c9", new PlayerApi.AckCommandRequest("done"), "Bearer t", c));
        // The 404 comes back as a Response value rather than a thrown exception, so the status
        // code can be asserted directly.
        assertEquals(404, ack.code());
        RecordedRequest request = server.takeRequest();
        assertEquals("PATCH /api/v1/screens/s1/commands/c9/ack HTTP/1.1", request.getRequestLine());
        assertEquals("Bearer t", request.getHeader("Authorization"));
    }
}
