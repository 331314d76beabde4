/*
 * Autocomplete field that turns typed keywords into fetched suggestions. onKeywordChanged feeds a
 * subject, and while the view is attached a subscription waits for a pause, runs KeywordSearchFunc
 * and passes each result to SuggestionsAction, which calls showSuggestions. Attaching creates the
 * adapter and the subscription; detaching releases both.
 */
package com.pelnodor.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;

import rx.Subscription;
import rx.subjects.PublishSubject;

import com.pelnodor.android.R;
import com.pelnodor.android.subscriber.SchedulerTransformer;

import java.util.Collection;
import java.util.concurrent.TimeUnit;

public class AutoQueryBusKeywordEditText extends AutoQueryKeywordEditText {
    private PublishSubject<String> keywordSubject = PublishSubject.create();

    private Subscription subscription;
    private ArrayAdapter<String> adapter;

    public AutoQueryBusKeywordEditText(Context context) {
        super(context);
    }

    public AutoQueryBusKeywordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoQueryBusKeywordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void clearSubscription() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        subscription = null;
    }

    @Override
    public void onKeywordChanged(String keyword) {
        keywordSubject.onNext(keyword);
    }

    protected void showSuggestions(Collection<String> items) {
        // Notifications are paused during the refill so the list sees one change instead of one
        // per item.
        adapter.setNotifyOnChange(false);
        adapter.clear();
        for (String s : items) {
            adapter.add(s);
        }
        adapter.setNotifyOnChange(true);
        adapter.notifyDataSetChanged();
        // Re-filters against the current text with this view as the filter listener, so the
        // dropdown reflects the new items.
        adapter.getFilter().filter(getText(), this);
    }

    /**
     * Together with a threshold of 0, this allows filtering at any text length, including empty.
     */
    @Override
    public boolean enoughToFilter() {
        return true;
    }

    @Override
    public int getThreshold() {
        return 0;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        adapter = new ArrayAdapter<>(getContext(), R.layout.simple_dropdown_item_1line, android.R.id.text1);
        setAdapter(adapter);
        clearSubscription();
        // Only the last keyword after 1000 ms without a newer one triggers a search; for example,
        // three letters typed quickly give one request.
        subscription = keywordSubject
                .debounce(1000L, TimeUnit.MILLISECONDS)
                .flatMap(new KeywordSearchFunc(this))
                .compose(new SchedulerTransformer())
                .subscribe(new SuggestionsAction(this));
    }

    @Override
    protected void onDetachedFromWindow() {
        adapter = null;
        clearSubscription();
        keywordSubject.onCompleted();
        // A completed subject cannot emit again, so a fresh one is ready for the next attach.
        keywordSubject = PublishSubject.create();
        super.onDetachedFromWindow();
    }
}
