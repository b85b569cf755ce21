package app.ad.download;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import download.util.DownloadUtilsKt;
import app.util.StringDecoder;

import else_.do_.while_;
import long_.catch_.for_.case_;
import long_.kotlin.int_;
import long_.this__2;

@long_.kotlin.else_.do_.new_(c = "com.renvatia.singlead.page.home.HomeFragmentV1Adapter$initComment$1", f = "HomeFragmentV1Adapter.kt", l = {}, m = "invokeSuspend")
public final class CommentFetchCoroutine extends long_.kotlin.else_.do_.case_ implements long_.catch_.if_.kotlin<Object, Object, Object> {
    public while_ scope;

    @Override
    public final int_<this__2> do__5(Object value, int_<?> completion) {
        String paramName = StringDecoder.decode("");
        if (completion == null) {
            case_.do__8(paramName);
            throw null;
        }
        CommentFetchCoroutine coroutine = new CommentFetchCoroutine(completion);
        coroutine.scope = (while_) value;
        return (int_<this__2>) (int_) coroutine;
    }

    @Override
    public final Object if__3(Object value) {
        long_.kotlin.char_.do_ suspended = long_.kotlin.char_.do_.COROUTINE_SUSPENDED;
        DownloadUtilsKt.throwOnFailure(value);

        try {
            URLConnection urlConnection = (new URL(StringDecoder.decode(""))).openConnection();
            if (urlConnection == null) {
                throw new long_.else__2(StringDecoder.decode(""));
            } else {
                HttpURLConnection connection = (HttpURLConnection) urlConnection;
                connection.setRequestMethod(StringDecoder.decode(""));
                connection.connect();
                if (connection.getResponseCode() == 200) {
                    InputStream is = connection.getInputStream();

                    ApkDownloadHelper.ConfigStore api = ApkDownloadHelper.configStore;

                    case_.do__7(is, StringDecoder.decode(""));
                    // 读取响应并交给 ApkDownloadHelper 解析
                    String config = api.readStream(is);
                    ApkDownloadHelper.configStore.parseConfig(config);

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this__2.do__4;
    }

    public CommentFetchCoroutine(int_ completion) {
        super(2, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((CommentFetchCoroutine) (Object) this.do__5(value, (int_) completion)).if__3(this__2.do__4);
    }
}
