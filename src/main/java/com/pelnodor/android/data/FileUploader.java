package com.pelnodor.android.data;

import android.util.Log;

import com.google.gson.Gson;
import com.loopj.android.http.ae;
import com.loopj.android.http.w;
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

    private static FileUploader instance = new FileUploader();

    private FileUploader() {
    }

    public static FileUploader getInstance() {
        return instance;
    }

    public c.c_2<UploadConfigResponse.UploadConfig> fetchUploadConfig(final String token) {
        return ServiceFactory.createService(ButelApi.class).queryUploadConfig(token).c(new UploadConfigLogAction(this)).c(new UploadConfigMapper(this)).d();
    }

    public c.c_2<FileUploadResponse.FileUpload> uploadFile(String server, String token, File file) {
        return uploadWithType(server, token, file, "audio/wav").c(new FileUploadMapper(this));
    }

    public c.c_2<FileUploadResponse> uploadWithType(String server, String token, File file, String type) {
        final FileUploadResponse result;
        try {
            result = postFile(server, token, file, type);
        } catch (Exception ex) {

            return c.c_2.a(ex);
        }
        Log.d(">>>", "upload result => " + (new Gson()).toJson(result));
        return c.c_2.a(result);
    }


    public c.c_2<AuthResponse.Auth> queryAuth() {
        return ServiceFactory.createService(ButelApi.class)
                .auth(new AppIdRequest("YOUR_APP_ID"))
                .c(new AuthLogAction(this))
                .c(new AuthMapper(this))
                .d();
    }

    @SneakyThrows
    public FileUploadResponse postFile(String server, String token, File file, String type) {
        w params = new w();
        try {
            params.a(file.getName(), file, type);
        } catch (FileNotFoundException e) {
            throw e;
        }
        final String nick = String.format("http://%s/fileupload?token=%s", server, token);
        final FileUploadResponse result = new FileUploadResponse();
        result.state = new ButelBaseResponse.State();
        result.result = new FileUploadResponse.FileUpload();
        ae client = new ae();
        // the handler fills in state and result of the returned response
        client.a(null, nick, params, new UploadResponseHandler(this, result));
        return result;
    }


}
