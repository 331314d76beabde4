/*
 * Comment screen for travel notes. start packs the note id with CommentBaseActivity.createArgs.
 * requestSubmit is the only network step; it maps the id, text and token straight onto
 * ApiService.sendTravelNoteComment.
 */
package com.pelnodor.android.ui;

import android.content.Context;
import android.content.Intent;

import rx.Observable;

import com.pelnodor.android.http.ApiService;
import com.pelnodor.android.http.ServiceFactory;
import com.pelnodor.android.http.response.SimpleResponse;
import com.pelnodor.android.router.ActivityNavigator;

public class TravelNoteCommentActivity extends CommentBaseActivity {
    public static void start(Context context, String id) {
        ActivityNavigator.start(context,
                TravelNoteCommentActivity.class,
                CommentBaseActivity.createArgs(id),
                Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Override
    Observable<SimpleResponse> requestSubmit(String id, String content, String token) {
        return ServiceFactory.createService(ApiService.class)
                .sendTravelNoteComment(id, content, token);
    }
}
