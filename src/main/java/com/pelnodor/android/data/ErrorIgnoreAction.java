/*
 * A no-op error hook for KeywordSuggester.fetchAutoComplete; onErrorResumeNext then replaces the
 * failure with an empty stream.
 */
package com.pelnodor.android.data;

class ErrorIgnoreAction implements rx.functions.Action1 {

    final KeywordSuggester suggester;

    ErrorIgnoreAction(KeywordSuggester suggester) {
        this.suggester = suggester;
    }

    public void ignoreError(Throwable throwable) {
    }

    @Override
    public void call(Object o) {
        ignoreError((Throwable) o);
    }
}
