/*
 * Declares the HTTP calls a display player makes to its server, written as Kotlin suspend
 * functions seen from Java: Retrofit reads each trailing Continuation parameter as a suspend call
 * and resumes it with the Response. A device posts its id to get a pairing code, polls that code's
 * status, then authenticates for a token and screen UUID. The screen calls and the heartbeat carry
 * an Authorization header, and the heartbeat's commands are answered through the acknowledge call.
 */
package com.telrano.player.nativeplayer.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface PlayerApi {
    @POST("/api/v1/devices/pairing-code")
    Object requestPairing(@Body PairingRequest request,
            Continuation<? super Response<PairingResponse>> continuation);

    /**
     * The code in the path is the one PairingResponse returns; paired reports whether the device
     * has been linked yet.
     */
    @GET("/api/v1/devices/pairing-status/{code}")
    Object pairingStatus(@Path("code") String code,
            Continuation<? super Response<PairingStatus>> continuation);

    @POST("/api/v1/devices/auth")
    Object authenticate(@Body AuthRequest request,
            Continuation<? super Response<AuthResponse>> continuation);

    /**
     * The Authorization value is passed through exactly as the caller gives it, so any scheme
     * prefix must already be part of the string.
     */
    @GET("/api/v1/screens/{uuid}/playlist")
    Object getPlaylist(
        @Path("uuid") String screenUuid,
        @Header("Authorization") String auth,
        Continuation<? super Response<PlaylistResponse>> continuation);

    @GET("/api/v1/screens/{uuid}/cms-hash")
    Object getHashes(
        @Path("uuid") String screenUuid,
        @Header("Authorization") String auth,
        Continuation<? super Response<HashesResponse>> continuation);

    /**
     * Capabilities go as a free-form JsonObject, so Gson writes whatever keys the caller put in.
     */
    @PUT("/api/v1/screens/{uuid}/capabilities")
    Object reportCapabilities(
        @Path("uuid") String screenUuid,
        @Body JsonObject caps,
        @Header("Authorization") String auth,
        Continuation<? super Response<Unit>> continuation);

    /**
     * Unlike the screen calls, the heartbeat carries no screen UUID in its path.
     */
    @POST("/api/v1/devices/heartbeat")
    Object heartbeat(
        @Header("Authorization") String authToken,
        @Body HeartbeatRequest body,
        Continuation<? super Response<HeartbeatResponse>> continuation);

    /**
     * commandId comes from a Command that the heartbeat returned; the Unit response means the body
     * is not read.
     */
    @PATCH("/api/v1/screens/{uuid}/commands/{commandId}/ack")
    Object acknowledgeCommand(
        @Path("uuid") String screenUuid,
        @Path("commandId") String commandId,
        @Body AckCommandRequest body,
        @Header("Authorization") String authToken,
        Continuation<? super Response<Unit>> continuation);

    /**
     * The only call here that sends neither a token nor a device id.
     */
    @GET("/api/v1/streaming/ice-config")
    Object iceConfig(Continuation<? super Response<IceConfigResponse>> continuation);

    /** baseUrl is the server's address, BuildConfig.PLAYER_URL. */
    static PlayerApi create(String baseUrl) {
        // Retrofit requires a base URL that ends in a slash, and since every path starts with a
        // slash, any path segment in baseUrl is dropped.
        return new Retrofit.Builder().baseUrl(baseUrl + "/")
            .addConverterFactory(GsonConverterFactory.create()).build().create(PlayerApi.class);
    }

    record PairingRequest(String deviceId) {}
    record PairingResponse(String code) {}
    record PairingStatus(boolean paired) {}
    record AuthRequest(String deviceId) {}
    record AuthResponse(String token, String screenUuid) {}
    record PlaylistResponse(JsonArray items) {}
    record HashesResponse(String playlist) {}
    record HeartbeatRequest(String status) {}
    record HeartbeatResponse(List<Command> commands) {
        public record Command(String id, String type) {}
    }
    record AckCommandRequest(String status) {}
    record IceConfigResponse(JsonArray iceServers) {}
}
