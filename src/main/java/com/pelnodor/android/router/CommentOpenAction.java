/*
 * Opens the comment reply screen from a map of route values, passing on type and comment_id and a
 * refer_id cleaned of ".html".
 */
package com.pelnodor.android.router;

import android.content.Context;

import com.pelnodor.android.ui.InformationCommentActivity;

import java.util.Map;

import rx.functions.Action1;

class CommentOpenAction implements Action1 {
    final UrlRouter host;
    final Context context;

    CommentOpenAction(UrlRouter urlRouter, Context ctx) {
        this.host = urlRouter;
        this.context = ctx;
    }

    public void call(Map<String, String> args) {
        // A missing refer_id becomes the text "null" through StringBuilder.append, while "12.html"
        // becomes "12".
        InformationCommentActivity.startWithReply(this.context, args.get("type"), new StringBuilder("").append(args.get("refer_id")).toString().replace(".html", ""),
                args.get("comment_id"));
    }

    @Override
    public void call(Object o) {
        call((Map<String, String>) o);
    }
}
