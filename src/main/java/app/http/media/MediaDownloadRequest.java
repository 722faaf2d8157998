/*
 * Builds a GET download request with alt=media, adding an open-ended Range header when resuming
 * from a byte offset.
 */
package app.http.media;

import http.RequestInitializer;

import java.util.Collections;
import java.util.Map;

import config.RequestConfig;

public class MediaDownloadRequest extends AbstractDriveRequest {


    public MediaDownloadRequest(RequestInitializer initializer,
                                RequestConfig config,
                                long startByte) {
        super(initializer, config);

        // Zero sends no Range, so the whole file is fetched; 500 gives "bytes=500-", everything
        // from byte 500 to the end.
        if (startByte != 0) {
            super.setHeader("Range", "bytes=" + startByte + "-");
        }
    }


    @Override
    protected String getRequestMethod() {
        return "GET";
    }

    @Override
    protected Map<String, String> getQueryParams() {
        return Collections.singletonMap("alt", "media");
    }
}
