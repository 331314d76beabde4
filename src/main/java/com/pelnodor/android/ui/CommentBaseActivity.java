/*
 * Shows a full-width comment panel anchored to the bottom of the window and leaves the actual
 * request to subclasses through requestSubmit. The id comes from createArgs extras or from saved
 * state under the same key. The input fragment is looked up in the layout container. The comment
 * button leads to submit, which checks the text and the token before it calls requestSubmit and
 * subscribes CommentSubmitSubscriber. The cancel button uses CommentBaseFinishClickListener.
 */
package com.pelnodor.android.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;

import com.pelnodor.android.App;
import com.pelnodor.android.R;
import com.pelnodor.android.data.AccountPrefs;
import com.pelnodor.android.exception.ApiException;
import com.pelnodor.android.http.response.SimpleResponse;
import com.pelnodor.android.subscriber.SchedulerTransformer;

public abstract class CommentBaseActivity extends BaseActivity {
    private TitleProvider inputFragment;

    private String commentId;
    /**
     * This key is shared by createArgs, handleExtras and onSaveInstanceState.
     */
    private static String idKey = "id";

    public static Bundle createArgs(String id){
        Bundle args = new Bundle(1);
        args.putString(idKey, id);
        return args;
    }

    final void submit(){
        String title = null;
        // The text is checked only when an input fragment exists. With no fragment, title stays
        // null and is passed to requestSubmit as null.
        if(inputFragment != null){
            title = inputFragment.getTitle();
            if(TextUtils.isEmpty(title)){
                App.showToast(R.string.comment_info_comment_empty);
                return;
            }
        }

        // The token is fetched after the text check, so an empty comment stops before any account
        // lookup.
        String token;
        try{
            token = AccountPrefs.getInstance().getAccount().getToken();
        }catch(ApiException e){
            handleError(e);
            return;
        }

        requestSubmit(commentId, title, token)
                .compose(new SchedulerTransformer())
                .subscribe(new CommentSubmitSubscriber(this, this));
    }

    /**
     * Subclasses build the request from the id, the text (which may be null) and the token. submit
     * applies the scheduling and the subscriber.
     */
    abstract rx.Observable<SimpleResponse> requestSubmit(String id, String title, String token);

    @Override
    protected boolean handleExtras(Bundle extras) {
        // Returns true only when the extras contain the "id" key. The result of the super call is
        // ignored.
        super.handleExtras(extras);
        if(extras != null && extras.containsKey(idKey)){
            commentId = extras.getString(idKey);
            return true;
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.BOTTOM);
        setContentView(R.layout.activity_detail_comment);
        // If neither the intent nor saved state has an id, the activity stays open and commentId
        // is null.
        if(handleIntent(getIntent())){
        }else{
            handleExtras(savedInstanceState);
        }

        // The fragment in the container must implement TitleProvider. When the container holds no
        // fragment, the value is null, which is the case submit handles.
        inputFragment = (TitleProvider) getSupportFragmentManager()
                .findFragmentById(R.id.detail_comment_field_container);
        findViewById(R.id.comment_button)
                .setOnClickListener(new CommentBaseClickListener(this));
        findViewById(R.id.comment_cancel_button)
                .setOnClickListener(new CommentBaseFinishClickListener(this));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(idKey, commentId);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Because this is set in onStart, the full width and white background are applied again
        // every time the activity starts.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }
}
