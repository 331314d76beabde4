/*
 * Base envelope whose data field holds one PhoneNumber parsed from JSON.
 */
package com.pelnodor.android.http.response;

import com.pelnodor.android.bean.PhoneNumber;

public class HtmlPhoneNumberResponse extends BaseResponse<PhoneNumber>{
}
