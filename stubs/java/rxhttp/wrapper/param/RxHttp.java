// Stand-in for RxHttp (not served): the app's postEncryptJson requests, sent as plain JSON with OkHttp
// (no cipher is named in the project) to ServerConfig.baseUrl, answered with the envelope {code, msg, data}.
package rxhttp.wrapper.param;

import app.config.ServerConfig;
import app.session.UserSession;

import com.google.gson.JsonObject;

import core.json.GsonProvider;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class RxHttp {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private final String path;
    private final Map<String, Object> params = new LinkedHashMap<>();

    private RxHttp(String path) {
        this.path = path;
    }

    public static RxHttp postEncryptJson(String path) {
        return new RxHttp(path);
    }

    public RxHttp add(String key, Object value) {
        params.put(key, value);
        return this;
    }

    /** The whole body. Disposing cancels the call. */
    public Observable<String> asString() {
        return Observable.<String>create(emitter -> {
            Call call = CLIENT.newCall(request());
            emitter.setCancellable(call::cancel);
            try (Response response = call.execute()) {
                // A non-2xx status fails with a plain IOException that carries only the code,
                // while RxHttp raises its own HttpStatusCodeException here.
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code());
                }
                emitter.onNext(response.body().string());
                emitter.onComplete();
            } catch (IOException e) {
                emitter.tryOnError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /** The envelope's data; code != 0 fails with {@link ResponseException}. String gives the whole body. */
    @SuppressWarnings("unchecked")
    public <T> Observable<T> asResponse(Class<T> type) {
        if (type == String.class) {
            return (Observable<T>) asString();
        }
        return asString().map(body -> {
            JsonObject envelope = GsonProvider.get().fromJson(body, JsonObject.class);
            int code = envelope.get("code").getAsInt();
            T data = code == 0 ? GsonProvider.get().fromJson(envelope.get("data"), type) : null;
            if (data == null) {
                throw new ResponseException(code, envelope.get("msg").getAsString());
            }
            return data;
        });
    }

    private Request request() {
        Request.Builder request = new Request.Builder().url(ServerConfig.baseUrl + path)
                .post(RequestBody.create(JSON, GsonProvider.get().toJson(params)));
        UserSession session = UserSession.getInstance();
        if (!session.getUid().isEmpty()) {
            request.header("uid", session.getUid());
        }
        if (!session.getToken().isEmpty()) {
            request.header("token", session.getToken());
        }
        return request.build();
    }

    /** A server answer with code != 0. */
    public static final class ResponseException extends IOException {
        public final int code;

        public ResponseException(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }
}
