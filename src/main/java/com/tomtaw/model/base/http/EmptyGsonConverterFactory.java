/*
 * Wraps another Retrofit converter factory. A response body that is empty or only whitespace
 * converts to null and never reaches the wrapped converter. Request bodies go straight to the
 * wrapped factory.
 */
package com.tomtaw.model.base.http;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 包装 Gson 转换器：应答体为空时得到 null，而不是解析异常。
 */
public class EmptyGsonConverterFactory extends Converter.Factory {

    private final Converter.Factory delegate;

    public EmptyGsonConverterFactory(Converter.Factory delegate) {
        this.delegate = delegate;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The wrapped converter is looked up once per call to this method and reused for every
        // body the returned converter handles.
        final Converter<ResponseBody, ?> converter = delegate.responseBodyConverter(type, annotations, retrofit);
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody body) throws IOException {
                MediaType contentType = body.contentType();
                // string() reads and consumes the body, so the original body can't be handed on
                // afterwards.
                String content = body.string();
                if (content.trim().isEmpty()) {
                    return null;
                }
                // A new body is built from the text already read, keeping the original content
                // type so the wrapped converter sees the same media type.
                return converter.convert(ResponseBody.create(contentType, content));
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        return delegate.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }
}
