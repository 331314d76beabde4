/*
 * Joins a map into a key=value query string, URL-encoding values as UTF-8 and keeping the map's
 * iteration order.
 */
package com.solrevex.moudle.pay.alipay.query;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class QueryStringBuilder {

    /**
     * Keys are appended as they are; only the value is encoded, and if encoding fails the raw
     * value is used.
     */
    private static String buildParam(String key, String value, boolean urlencode) {
        StringBuilder sb = new StringBuilder();
        sb.append(key).append("=");
        if (urlencode) {
            try {
                sb.append(URLEncoder.encode(value, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                sb.append(value);
            }
        } else {
            sb.append(value);
        }
        return sb.toString();
    }

    /**
     * Puts "&" between entries but not after the last, e.g. {a=1, b=x y} gives a=1&b=x+y. The map
     * needs at least one entry, since the last key is read at index size - 1.
     */
    public static String buildQuery(Map<String, String> arguments) {
        List<String> keys = new ArrayList<>(arguments.keySet());
        StringBuilder orderParam = new StringBuilder();
        for (int i = 0; i < keys.size() - 1; i++) {
            String key = keys.get(i);
            orderParam.append(buildParam(key, arguments.get(key), true)).append("&");
        }
        String lastKey = keys.get(keys.size() - 1);
        orderParam.append(buildParam(lastKey, arguments.get(lastKey), true));
        return orderParam.toString();
    }
}
