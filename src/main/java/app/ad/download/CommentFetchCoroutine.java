/*
 * Coroutine body that makes one HTTP request and hands a successful response to
 * ApkDownloadHelper.configStore, which reads the stream into a string and then parses it as
 * configuration. invoke builds a fresh instance through create, which stores the CoroutineScope
 * argument, and then runs invokeSuspend directly. The body never suspends and returns Unit. Any
 * exception from connecting, reading or parsing is printed and swallowed, so the caller never sees
 * a failure.
 */
package app.ad.download;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import app.util.StringDecoder;

import kotlin.ResultKt;
import kotlin.TypeCastException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.renvatia.singlead.page.home.HomeFragmentV1Adapter$initComment$1", f = "HomeFragmentV1Adapter.kt", l = {}, m = "invokeSuspend")
public final class CommentFetchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Scope handed to create; stored here but not read by invokeSuspend.
    public CoroutineScope scope;

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        String paramName = StringDecoder.decode("");
        if (completion == null) {
            Intrinsics.checkNotNullParameter(completion, paramName);
            throw null;
        }
        CommentFetchCoroutine coroutine = new CommentFetchCoroutine(completion);
        coroutine.scope = (CoroutineScope) value;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure carried in the resumed value is rethrown before any network work starts.
        ResultKt.throwOnFailure(value);

        try {
            URLConnection urlConnection = (new URL(StringDecoder.decode(""))).openConnection();
            // The connection is treated as HttpURLConnection; a null result is raised as a failed
            // cast, which the catch below swallows like any other error.
            if (urlConnection == null) {
                throw new TypeCastException(StringDecoder.decode(""));
            } else {
                HttpURLConnection connection = (HttpURLConnection) urlConnection;
                connection.setRequestMethod(StringDecoder.decode(""));
                connection.connect();
                // Only a 200 response is read. Any other status ends the coroutine without
                // touching the config store.
                if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    InputStream is = connection.getInputStream();

                    Intrinsics.checkExpressionValueIsNotNull(is, StringDecoder.decode(""));
                    // 读取响应并交给 ApkDownloadHelper 解析
                    String config = ApkDownloadHelper.configStore.readStream(is);
                    // parseConfig consumes the string that readStream returned, so the read has to
                    // come first.
                    ApkDownloadHelper.configStore.parseConfig(config);

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }

    public CommentFetchCoroutine(Continuation completion) {
        // Arity 2 matches Function2: the scope value plus the completion.
        super(2, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Each call creates a new coroutine rather than reusing this one, then starts it with Unit
        // as the resumed value.
        return ((CommentFetchCoroutine) (Object) this.create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
