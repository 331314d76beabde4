/*
 * Lets the user rate a card of a given CommentType and id, and optionally add a comment.
 * startComment puts the type and id into extras. onCreate takes them from the intent, otherwise
 * from saved state, and finishes when neither source has them. Each onStart asks the server for
 * the comment status through CardCommentSubscriber. showCommentFragment and showChooseGroup switch
 * the form between a text comment and radio choices. The publish button in the title bar leads to
 * submitComment through CardCommentClickListener. Every request carries the account token, puts
 * the id under the type's paramKey, and uses an endpoint chosen by type.
 */
package com.pelnodor.android.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RatingBar;

import butterknife.Bind;

import com.pelnodor.android.App;
import com.pelnodor.android.R;
import com.pelnodor.android.bean.CommentType;
import com.pelnodor.android.data.AccountPrefs;
import com.pelnodor.android.exception.ApiException;
import com.pelnodor.android.http.ApiUrls;
import com.pelnodor.android.http.ServiceFactory;
import com.pelnodor.android.http.PelnodorApi;
import com.pelnodor.android.router.ActivityNavigator;
import com.pelnodor.android.subscriber.SchedulerTransformer;
import com.pelnodor.android.ui.fragment.CommentFragment;
import com.pelnodor.android.widget.view.SimpleTitleBar;

import java.util.HashMap;
import java.util.Map;

public class CardCommentActivity extends BackableTitleBarActivity{

    /**
     * Both values must be set before any request, because the requests dereference
     * commentType.paramKey.
     */
    CommentType commentType;
    String commentId;

    CommentFragment commentFragment;

    @Bind(R.id.guide_rating_bar)
    RatingBar mStar;
    @Bind(R.id.choose_radio_group)
    RadioGroup mChoose;

    /**
     * The keys "COMMENT_TYPE" and "ID" must match the ones that handleExtras and
     * onSaveInstanceState use.
     */
    public static void startComment(Context context, CommentType type, String id){
        Bundle args = new Bundle();
        args.putSerializable("COMMENT_TYPE", type);
        args.putString("ID", id);
        ActivityNavigator.startWithExtras(context,
                CardCommentActivity.class,
                args);
    }

    /**
     * If reading the token fails, the error is handled and the activity finishes instead of
     * staying open without a status.
     */
    private void loadCommentStatus(){
        String token;
        try{
            token = AccountPrefs.getInstance().getAccount().getToken();
        }catch(ApiException e){
            handleApiException(e);
            finish();
            return;
        }
        Map<String, String> params = new HashMap<>(2);
        params.put("token", token);
        // Keying the id by the type's paramKey lets the same parameter map serve every
        // CommentType.
        params.put(commentType.paramKey, commentId);
        PelnodorApi api = ServiceFactory.createService(PelnodorApi.class);
        api.queryCardCommentStatus(ApiUrls.getCheckCommentUrl(commentType), ApiUrls.getCommonParams(), params)
                .compose(new SchedulerTransformer())
                .subscribe(new CardCommentSubscriber(this, this));
    }

    /**
     * Hides the choices and puts a new CommentFragment in the container. Once commentFragment is
     * set, submitComment requires its text and sends it.
     */
    final void showCommentFragment(){
        mChoose.setVisibility(View.GONE);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, commentFragment = new CommentFragment())
                .commit();
    }

    final void showChooseGroup(){
        mChoose.setVisibility(View.VISIBLE);
    }

    final void submitComment(){
        String token;
        try{
            token = AccountPrefs.getInstance().getAccount().getToken();
        }catch(ApiException e){
            handleApiException(e);
            finish();
            return;
        }

        Map<String, String> params = new HashMap<>(2);
        params.put("token", token);
        params.put(commentType.paramKey, commentId);
        // Without a comment fragment, only the choice and the rating are sent. With one, empty
        // text shows a toast and nothing is submitted.
        if(commentFragment != null){
            String comment = commentFragment.getTitle();
            if(TextUtils.isEmpty(comment)){
                App.showToast(R.string.empty_comment);
                return;
            }
            params.put("comment", comment);
        }
        // The key comes from the RadioGroup's tag and the value from the checked button's tag. A
        // button must be checked, because with none checked findViewById is given -1.
        params.put((String)mChoose.getTag(),
                (String)mChoose.findViewById(mChoose.getCheckedRadioButtonId()).getTag());
        // The rating is truncated to an int before it is sent, so 3.5 stars goes as "3". The key
        // is the rating bar's tag.
        params.put((String)mStar.getTag(), ((int)((float)Float.valueOf(mStar.getRating()))) + "");
        PelnodorApi api = ServiceFactory.createService(PelnodorApi.class);
        api.publishCardComment(ApiUrls.getPublishCommentUrl(commentType), ApiUrls.getCommonParams(), params)
                .compose(new SchedulerTransformer())
                .subscribe(new CardCommentSubmitSubscriber(this, this));
    }

    @Override
    protected void setupTitleBar(SimpleTitleBar titleBar) {
        super.setupTitleBar(titleBar);
        titleBar.setRightTextAndBackground(getString(R.string.publish), 0)
                .setRightClickListener(new CardCommentClickListener(this));
    }

    @Override
    protected boolean handleExtras(Bundle savedInstanceState) {
        // Serves the saved-state path in onCreate and returns true only when the type key is
        // present.
        if(savedInstanceState != null && savedInstanceState.containsKey("COMMENT_TYPE")){
            commentType = (CommentType)savedInstanceState.getSerializable("COMMENT_TYPE");
            commentId = savedInstanceState.getString("ID");
            return true;
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_comment);
        // The empty branches only set the order of the sources: the intent first, then saved
        // state, otherwise finish.
        if(handleIntent(getIntent())){
        }else if(handleExtras(savedInstanceState)){
        }else{
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("COMMENT_TYPE", commentType);
        outState.putString("ID", commentId);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, so the status is queried again each time the screen comes back
        // into view.
        loadCommentStatus();
    }
}
