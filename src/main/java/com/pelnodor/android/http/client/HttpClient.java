package com.pelnodor.android.http.client;

/**
 * What an ApiProvider hands to its activity; its toString() is the value sent with the request.
 */
public interface HttpClient {
}
