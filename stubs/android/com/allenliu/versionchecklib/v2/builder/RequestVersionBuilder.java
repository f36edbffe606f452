// Stand-in for versionchecklib's RequestVersionBuilder: where the version record is asked for.
package com.allenliu.versionchecklib.v2.builder;

import com.allenliu.versionchecklib.core.http.HttpParams;
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;

public class RequestVersionBuilder {
    private String mUrl;
    private HttpParams mParams = new HttpParams();

    public RequestVersionBuilder setRequestUrl(String url) {
        mUrl = url;
        return this;
    }

    public RequestVersionBuilder setRequestParams(HttpParams params) {
        mParams = params;
        return this;
    }

    public DownloadBuilder request(RequestVersionListener listener) {
        return new DownloadBuilder(mUrl, mParams, listener);
    }
}
