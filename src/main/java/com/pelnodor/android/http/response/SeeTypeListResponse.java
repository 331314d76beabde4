/*
 * Base envelope whose data field is a list of InfoTab entries.
 */
package com.pelnodor.android.http.response;

import com.pelnodor.android.bean.InfoTab;

import java.util.List;

public class SeeTypeListResponse extends BaseResponse<List<InfoTab>> {
}
