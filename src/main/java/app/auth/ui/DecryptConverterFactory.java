package app.auth.ui;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Decrypts every response body before Gson parsing. Request bodies are left to later factories.
 */
public final class DecryptConverterFactory extends Converter.Factory {
    public final Gson gson;

    public DecryptConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                      Annotation[] parameterAnnotations,
                                                      Annotation[] methodAnnotations,
                                                      Retrofit retrofit) {
        // The base factory returns null, so Retrofit moves on to the next converter factory for
        // request bodies.
        return super.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }

    /**
     * Creates a converter that decrypts the response body before parsing it with Gson.
     *
     * @param type        response body type.
     * @param annotations annotations on the method.
     * @param retrofit    Retrofit instance.
     * @return Converter
     */
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                       Annotation[] annotations,
                                                       Retrofit retrofit) {
        // This never returns null, so it claims every response type. Converter factories
        // registered after this one never see response bodies.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new DecryptResponseConverter<>(adapter);
    }
}
