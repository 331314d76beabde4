/*
 * Reuses PrizeDetailActivity under its own type, declaring no members of its own.
 */
package com.pelnodor.android.ui;

public class Y1yShopPrizeDetailActivity extends PrizeDetailActivity {

}
