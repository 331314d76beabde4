/*
 * Wraps three server calls as RxJava Observables: the upload configuration for a token, an auth
 * query for an app id, and a blocking multipart file upload. The first two go through the ButelApi
 * service from ServiceFactory. Each logs the raw response in doOnNext, then flatMaps it into its
 * result or an error. The upload runs postFile with loopj's SyncHttpClient, and
 * UploadResponseHandler fills the response before postFile returns. uploadWithType defers that
 * work until subscription.
 */
package com.pelnodor.android.data;

import android.util.Log;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.SyncHttpClient;
import com.pelnodor.android.http.ButelApi;
import com.pelnodor.android.http.ServiceFactory;
import com.pelnodor.android.http.butel.reponse.AuthResponse;
import com.pelnodor.android.http.butel.reponse.ButelBaseResponse;
import com.pelnodor.android.http.butel.reponse.FileUploadResponse;
import com.pelnodor.android.http.butel.reponse.UploadConfigResponse;
import com.pelnodor.android.http.butel.request.AppIdRequest;

import java.io.File;
import java.io.FileNotFoundException;

import lombok.SneakyThrows;

public class FileUploader {

    /**
     * Created eagerly when the class loads, so getInstance needs no locking.
     */
    private static FileUploader instance = new FileUploader();

    private FileUploader() {
    }

    public static FileUploader getInstance() {
        return instance;
    }

    public rx.Observable<UploadConfigResponse.UploadConfig> fetchUploadConfig(final String token) {
        return ServiceFactory.createService(ButelApi.class).queryUploadConfig(token).doOnNext(new UploadConfigLogAction(this)).flatMap(new UploadConfigMapper(this)).asObservable();
    }

    public rx.Observable<FileUploadResponse.FileUpload> uploadFile(String server, String token, File file) {
        // Every upload through this method is sent as audio/wav; FileUploadMapper then unwraps the
        // response or fails it.
        return uploadWithType(server, token, file, "audio/wav").flatMap(new FileUploadMapper(this));
    }

    public rx.Observable<FileUploadResponse> uploadWithType(final String server, final String token, final File file, final String type) {
        // defer runs postFile only on subscription, on whatever thread or scheduler subscribes,
        // not when the Observable is built.
        return rx.Observable.defer(new rx.functions.Func0<rx.Observable<FileUploadResponse>>() {
            @Override
            public rx.Observable<FileUploadResponse> call() {
                final FileUploadResponse result;
                try {
                    result = postFile(server, token, file, type);
                } catch (Exception ex) {

                    // A missing file or any other thrown exception reaches the subscriber as
                    // onError instead of escaping the defer.
                    return rx.Observable.error(ex);
                }
                Log.d(">>>", "upload result => " + (new Gson()).toJson(result));
                return rx.Observable.just(result);
            }
        });
    }


    public rx.Observable<AuthResponse.Auth> queryAuth() {
        return ServiceFactory.createService(ButelApi.class)
                .auth(new AppIdRequest("YOUR_APP_ID"))
                .doOnNext(new AuthLogAction(this))
                .flatMap(new AuthMapper(this))
                .asObservable();
    }

    /**
     * SneakyThrows lets the checked FileNotFoundException propagate without a throws clause;
     * uploadWithType catches it as Exception.
     */
    @SneakyThrows
    public FileUploadResponse postFile(String server, String token, File file, String type) {
        RequestParams params = new RequestParams();
        try {
            // The multipart part is named after the file itself.
            params.put(file.getName(), file, type);
        } catch (FileNotFoundException e) {
            throw e;
        }
        final String nick = String.format("http://%s/fileupload?token=%s", server, token);
        // state and result exist before the request, so the handler can write rc, msg and url into
        // them directly.
        final FileUploadResponse result = new FileUploadResponse();
        result.state = new ButelBaseResponse.State();
        result.result = new FileUploadResponse.FileUpload();
        SyncHttpClient client = new SyncHttpClient();
        // unlike the app's OkHttp clients, loopj's client does not read the system HTTP proxy: hand it the same one
        if (System.getProperty("http.proxyHost") != null)
            client.setProxy(System.getProperty("http.proxyHost"), Integer.getInteger("http.proxyPort", 80));
        // the handler fills in state and result of the returned response
        client.post(null, nick, params, new UploadResponseHandler(this, result));
        // The synchronous client has already run the handler by now, so the returned response is
        // complete.
        return result;
    }


}
