/*
 * Builds image URLs by prefixing a relative image path with a brand or car upload folder and
 * joining the result to a fixed host.
 */
package com.pelnodor.android.http;

public final class ImageUrlBuilder {


    private static String baseUrl = "http://m.portal.example";


    public static String brandImageUrl(String imagePath) {
        String path = "/MG/Public/Uploads/imgs/dealers/brand/" + imagePath;
        return buildUrl(path);
    }

    /**
     * build always yields a brand URL and getImageUrl always yields a car URL.
     */
    public static String build(String imagePath) {
        return brandImageUrl(imagePath);
    }

    public static String getImageUrl(String imagePath) {
        return carImageUrl(imagePath);
    }

    public static final String carImageUrl(String imagePath) {
        String path = "/MG/Public/Uploads/imgs/dealers/car/" + imagePath;

        return buildUrl(path);
    }

    public static final String buildUrl(String path) {
        return baseUrl + "/" + path;
    }


}
