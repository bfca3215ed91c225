/*
 * Command-line demo that pairs a device with the player server: it requests a pairing code for the
 * device id in args[0], prints the response, then asks for the status of the code it just
 * received.
 */
package com.telrano.player.nativeplayer.api;

import com.telrano.player.BuildConfig;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import retrofit2.Response;

public class PlayerApiExample {
    public static void main(String[] args) throws Exception {
        PlayerApi api = PlayerApi.create(System.getProperty("player.url", BuildConfig.PLAYER_URL));
        // runBlocking runs each suspend call to completion from plain Java, passing the
        // continuation c through.
        Response<PlayerApi.PairingResponse> pairing = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
            (scope, c) -> api.requestPairing(new PlayerApi.PairingRequest(args[0]), c));
        System.out.println(pairing.code() + " " + pairing.body());
        Response<PlayerApi.PairingStatus> status = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
            (scope, c) -> api.pairingStatus(pairing.body().code(), c));
        System.out.println(status.code() + " " + status.body());
    }
}
