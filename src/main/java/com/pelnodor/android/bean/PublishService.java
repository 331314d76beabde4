/*
 * Published service record mapped from JSON through Gson SerializedName keys, with its images,
 * category list and publisher phone. Only the status field drives behaviour, through isClosed.
 */
package com.pelnodor.android.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PublishService {
    public String id;
    public String title;
    public String description;
    @SerializedName("path")
    public String imagePath;// file name
    @SerializedName("imagelist")
    public List<Photo> imageList;

    @SerializedName("active_status")
    public String status;// 0 open,1 close

    @SerializedName("typeId")
    public String categoryId;
    @SerializedName("typeList")
    public List<ServiceCategory> categoryList;
    @SerializedName("ft_des_detail")
    public String content;

    public String phone;// publisher's phone.

    /**
     * Only the exact string "1" counts as closed; null or any other value reads as open.
     */
    public boolean isClosed() {
        return "1".equals(status);
    }

    public static class Photo {
        public String id;
        @SerializedName("url")
        public String name;// file name
    }
}
