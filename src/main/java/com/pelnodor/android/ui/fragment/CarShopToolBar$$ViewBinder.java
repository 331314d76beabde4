package com.pelnodor.android.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.pelnodor.android.R;

/**
 * Binds the exchange and call buttons to their toolbar methods.
 */
public class CarShopToolBar$$ViewBinder<T extends CarShopToolBar> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shop_exchange, "method 'onExchange'");
    view.setOnClickListener(new CarShopExchangeClickListener(this, target));
    view = finder.findRequiredView(source, R.id.shop_call, "method 'onCall'");
    view.setOnClickListener(new CarShopCallClickListener(this, target));
  }

  @Override public void unbind(T target) {
  }
}
