package com.pelnodor.android.ui.fragment;

import android.os.Bundle;
import android.widget.EditText;

import com.pelnodor.android.R;
import com.pelnodor.android.ui.TitleProvider;

/**
 * Text box for a comment. getTitle returns the trimmed text; the hint comes from the arguments.
 */
public class CommentFragment extends BaseFragment implements TitleProvider {
    public static final String fragmentName = "CommentFragment";
    private static final String hintKey = "hint";

    public static CommentFragment newInstance(String hint) {
        Bundle args = new Bundle(1);
        args.putString(hintKey, hint);
        CommentFragment fragment = new CommentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_comment;
    }

    @Override
    public void initViews() {
        if (getArguments() != null && getArguments().containsKey(hintKey))
            this.<EditText>findView(R.id.comment_edit).setHint(getArguments().getString(hintKey));
    }

    @Override
    public String getTitle() {
        return getTextValue(this.<EditText>findView(R.id.comment_edit));
    }
}
