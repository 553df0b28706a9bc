package com.yj.www.frameworks.request;

import org.apache.http.HttpEntity;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntityBuilder;

import java.io.File;
import java.nio.charset.Charset;

/**
 * multipart请求体: 文本字段按UTF-8, 文件按二进制
 */
public class UploadEntityBuilder {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private MultipartEntityBuilder builder = MultipartEntityBuilder.create()
            .setMode(HttpMultipartMode.BROWSER_COMPATIBLE).setCharset(UTF_8);

    public UploadEntityBuilder addText(String key, String value) {
        builder.addTextBody(key, value, ContentType.create("text/plain", UTF_8));
        return this;
    }

    public UploadEntityBuilder addFile(String key, File file) {
        builder.addBinaryBody(key, file);
        return this;
    }

    public HttpEntity build() {
        return builder.build();
    }
}
