package com.pelnodor.android.bean;

import java.util.ArrayList;

/**
 * Activities(1sensation) Response
 *
 */
public class S1sForm extends S1sActivities {
	private static final long serialVersionUID = -973426357225479860L;
	public String status;// 1: haven't signed up. 2 2wx activity no need enroll.

	public ArrayList<ActivitiesShop> shopList;

	/**
	 * True for every status except "1", including null and "2" (no enrollment needed).
	 */
	public boolean isSignedBefore() {
		return !"1".equals(status);
	}
}
