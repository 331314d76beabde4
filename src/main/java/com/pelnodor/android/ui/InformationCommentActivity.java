/*
 * Comment screen for an information item that either posts the comment to the server or, for the
 * "sight" module, hands it to a web page. The start methods put the module name and an optional
 * reply id into the extras built by createArgs. handleExtras reads them back into moduleId and
 * replyId, and onSaveInstanceState stores them again. requestSubmit then picks one of three paths:
 * a JavaScript call posted on the event bus, addComment when there is no reply id, or replyComment
 * when there is one.
 */
package com.pelnodor.android.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import rx.Observable;

import com.pelnodor.android.bean.InformationModule;
import com.pelnodor.android.event.RefreshWebEvent;
import com.pelnodor.android.http.ApiService;
import com.pelnodor.android.http.ServiceFactory;
import com.pelnodor.android.http.response.SimpleResponse;
import com.pelnodor.android.router.ActivityNavigator;

import de.greenrobot.event.EventBus;

public class InformationCommentActivity extends CommentBaseActivity {

    private static String moduleKey = "module";
    private static String replyIdKey = "reply_id";

    private String moduleId;
    private String replyId;

    public static void startFromModule(Context context,InformationModule module, String informationId) {
        startWithModuleName(context, module.name, informationId);
    }

    public static void startWithModuleName(Context context, String moduleName, String informationId) {
        startWithReply(context, moduleName, informationId, null);
    }

    /**
     * ownerId is stored as the reply id only when it is non-empty, so null or "" leads to a plain
     * comment rather than a reply.
     */
    public static void startWithReply(Context context, String moduleName, String informationId, String ownerId) {
        Bundle bundle = createArgs(informationId);
        bundle.putString(moduleKey, moduleName);
        if(!TextUtils.isEmpty(ownerId)) {
            bundle.putString(replyIdKey, ownerId);
        }
        ActivityNavigator.startActivity(context, InformationCommentActivity.class, bundle, Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Override
    Observable<SimpleResponse> requestSubmit(String content, String idOrUrl, String userId) {
        Observable<SimpleResponse> result;
        // For "sight" the comment is handed to the web page as a JavaScript call through
        // RefreshWebEvent. The screen closes and returns Observable.empty() instead of a server request.
        if("sight".equals(moduleId)) {
            // Each argument is escaped by jsString so quotes in user text cannot end the
            // single-quoted literals. A null replyId becomes an empty string.
            String msg = String.format("javascript:addComment('%s', '%s', '%s', '%s', '%s')",
                    jsString(userId), jsString(idOrUrl), jsString(moduleId), jsString(content),
                    jsString(replyId == null ? "" : replyId));
            EventBus.getDefault().post(new RefreshWebEvent(msg));
            finish();
            result = Observable.empty();
        } else {
            if(TextUtils.isEmpty(replyId)) {
                result = ServiceFactory.createService(ApiService.class).addComment(moduleId, content, idOrUrl, userId);
            } else {
                result = ServiceFactory.createService(ApiService.class).replyComment(moduleId, content, idOrUrl, userId, replyId);
            }
        }
        return result;
    }

    private static String jsString(String value) {
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if ((c < 128 && !Character.isLetterOrDigit(c)) || c == 0x2028 || c == 0x2029) {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    @Override
    protected boolean handleExtras(Bundle savedInstanceState) {
        // The base class reads its own extras first. Its result is not used, and true comes back
        // only when the module key is present.
        super.handleExtras(savedInstanceState);
        boolean checked = false;
        if(savedInstanceState != null && savedInstanceState.containsKey(moduleKey)) {
            moduleId = savedInstanceState.getString(moduleKey);
            // strip a ".html" suffix from the module name
            moduleId = ("" + moduleId).replace(".html", "");
            replyId = savedInstanceState.getString(replyIdKey);
            checked = true;
        }

        return checked;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putString(moduleKey, moduleId);
        outState.putString(replyIdKey, replyId);

    }
}
