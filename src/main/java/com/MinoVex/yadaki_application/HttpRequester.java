/*
 * Sends one HTTP request with the Apache client and returns the response body as text. The
 * overload without parameters delegates with null parameters. Method code 2 sends a POST with a
 * form-encoded body, and code 1 sends a GET with the parameters in the query string. The body is
 * read as UTF-8 and kept in a static field that all instances share.
 */
package com.MinoVex.yadaki_application;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class HttpRequester {

    /**
     * The field is static, so every instance reads and overwrites the same last response.
     */
    static String lastResponse = null;

    public HttpRequester() {

    }

    /**
     * The call carries no parameters, so a POST goes out with no body and a GET keeps its URL
     * unchanged.
     */
    public String request(final String url, final int method) {
        return request(url, method, null);
    }

    /*
     * make Service call
     */

    public String request(final String url, final int method, final List params) {
        try {

            // Each call builds its own client, so no connection or cookie state carries over
            // between requests.
            DefaultHttpClient httpClient = new DefaultHttpClient();
            HttpResponse httpResponse = null;

            if (method == 2) {

                HttpPost httpPost = new HttpPost(url);
                // adding post params
                if (params != null) {
                    // The name/value pairs become an application/x-www-form-urlencoded body
                    // encoded as UTF-8.
                    httpPost.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
                }
                httpResponse = httpClient.execute(httpPost);
            } else if (method == 1) {
                String paramString = "";
                String newUrl = url;
                if (params != null) {
                    // For example, pairs a=1 and b="x y" give "a=1&b=x+y", so the URL becomes url
                    // + "?a=1&b=x+y".
                    paramString = URLEncodedUtils.format(params, "utf-8");
                    newUrl += "?" + paramString;
                }
                HttpGet httpGet = new HttpGet(newUrl);

                httpResponse = httpClient.execute(httpGet);

            }
            // The response body is decoded as UTF-8 whatever charset the server declares.
            lastResponse = EntityUtils.toString(httpResponse.getEntity(), "utf-8");

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return lastResponse;
    }

}
