/*
 * Builds a game home screen. onCreateView inflates the data-bound layout and loads ads into three
 * containers. It fills a horizontal strip of rounded cover images, either from configured URLs or
 * from four bundled drawables, then sets up a two-column feature grid, a folding intro text and a
 * vertical VIP list, and finally asks the presenter to bind its data. The constructor prepares the
 * two list sources and one ad listener that all three ad slots share. The presenter is an
 * ApkDownloadHelper created lazily from binding.commonBottom, so it must first be touched after
 * onCreateView sets binding; onDestroy tears down the ads first and then the presenter.
 */
package com.renvatia.singlead.page.home;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lloyd.savage.R;

import com.ads.core.sdk.listener.AdListener;
import com.ads.core.sdk.loader.AdLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.config.core.data.source.ConfigResolver;
import app.util.StringDecoder;
import com.game.core.image.transform.RoundedCorners;
import app.config.StringPair;
import app.config.StringTriple;
import app.ad.download.ApkDownloadHelper;
import app.ad.download.GameHomeClickListener;
import app.ad.download.IntroToggleListener;
import com.renvatia.singlead.config.PackConfig;
import com.renvatia.singlead.databinding.FragmentGameHomeBinding;
import com.renvatia.singlead.databinding.LayoutCommonBottomBinding;
import com.renvatia.singlead.utils.GridSpacingItemDecoration;
import com.renvatia.singlead.utils.IndexDividerItemDecoration;
import com.renvatia.singlead.utils.MyApplication;
import com.renvatia.singlead.widget.AutoFoldTextView;
import com.renvatia.singlead.widget.FixedOneSizeImageView;
import com.renvatia.singlead.widget.list.BaseAdapter;
import unnamed.GameItemClickListener;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

public final class GameHomeFragment extends Fragment implements View.OnClickListener {
    /**
     * Stays null until onCreateView assigns it; every later read re-checks it and throws an
     * uninitialized-property exception if it is still unset.
     */
    public FragmentGameHomeBinding binding;
    /**
     * A single loader serves all three ad slots, and onDestroy destroys it once.
     */
    public final AdLoader adHelper = new AdLoader();
    /**
     * Holds the ApkDownloadHelper factory. It runs on the first getPresenter call and reads
     * binding at that moment, not at construction. onDestroy uses isInitialized to tell whether a
     * helper was ever created.
     */
    public final Lazy presenterLazy;
    /**
     * Filled once in the constructor from configuration and handed directly to the feature grid
     * adapter.
     */
    public final ObservableArrayList<StringPair> features;
    /**
     * Four fixed entries built in the constructor that back the VIP list; the third field of each
     * is an empty string.
     */
    public final ObservableArrayList<StringTriple> vipItems;
    /**
     * One instance is passed to all three load calls, so its callbacks fire for every slot without
     * knowing which container the ad belongs to.
     */
    public final AdListener adListener;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String inflaterName = StringDecoder.decode("");
        if (inflater == null) {
            Intrinsics.checkNotNullParameter(inflater, inflaterName);
            throw null;
        }
        // Inflates with the fragment's own inflater rather than the parameter. attachToRoot is
        // false because the returned root is attached by the fragment manager and must not be
        // added to container here.
        ViewDataBinding inflated = DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_game_home, container, false);
        Intrinsics.checkExpressionValueIsNotNull(inflated, StringDecoder.decode(""));
        FragmentGameHomeBinding gameHomeBinding = (FragmentGameHomeBinding) inflated;
        this.binding = gameHomeBinding;
        // Exposes the fragment to the layout's binding expressions; the following listener sends
        // layout clicks to onClick, which forwards them to the presenter.
        gameHomeBinding.setComponent(this);
        FragmentGameHomeBinding clickBinding = this.binding;
        if (clickBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            throw null;
        }
        clickBinding.setOnClickListener(this);
        // Ads load only while the fragment has an activity; if getActivity returns null, all three
        // slots are skipped and their containers stay empty.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            AdLoader firstLoader = this.adHelper;
            Intrinsics.checkExpressionValueIsNotNull(activity, StringDecoder.decode(""));
            String firstPlacement = StringDecoder.decode("");
            FragmentGameHomeBinding firstAdBinding = this.binding;
            if (firstAdBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                throw null;
            }
            FrameLayout adContainer1 = firstAdBinding.adContainer1;
            Intrinsics.checkExpressionValueIsNotNull(adContainer1, StringDecoder.decode(""));
            // The mask 4 marks the third parameter, passed here as null, to take its default
            // value; the other arguments are used as given. The same pattern repeats for the
            // second and third slots.
            AdLoader.load$default(firstLoader, activity, firstPlacement, null, adContainer1, this.adListener, 4);
            AdLoader secondLoader = this.adHelper;
            String secondPlacement = StringDecoder.decode("");
            FragmentGameHomeBinding secondAdBinding = this.binding;
            if (secondAdBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                throw null;
            }
            FrameLayout adContainer2 = secondAdBinding.adContainer2;
            Intrinsics.checkExpressionValueIsNotNull(adContainer2, StringDecoder.decode(""));
            AdLoader.load$default(secondLoader, activity, secondPlacement, null, adContainer2, this.adListener, 4);
            AdLoader thirdLoader = this.adHelper;
            String thirdPlacement = StringDecoder.decode("");
            FragmentGameHomeBinding thirdAdBinding = this.binding;
            if (thirdAdBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                throw null;
            }
            FrameLayout adContainer3 = thirdAdBinding.adContainer3;
            Intrinsics.checkExpressionValueIsNotNull(adContainer3, StringDecoder.decode(""));
            AdLoader.load$default(thirdLoader, activity, thirdPlacement, null, adContainer3, this.adListener, 4);
        }
        Resources resources = getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources, StringDecoder.decode(""));
        // Converts 240 dp to pixels, rounding to the nearest pixel: at density 3.0 this gives 720
        // + 0.5 truncated to 720, and at 2.75 it gives 660.5 truncated to 660.
        int coverHeight = (int) ((resources.getDisplayMetrics().density * 240.0f) + 0.5f);
        Resources marginResources = getResources();
        Intrinsics.checkExpressionValueIsNotNull(marginResources, StringDecoder.decode(""));
        // Same conversion for a 6 dp gap: at density 2.75 that is 16.5 + 0.5 = 17 px.
        int coverMargin = (int) ((marginResources.getDisplayMetrics().density * 6.0f) + 0.5f);
        String coverUrls = ConfigResolver.resolveConfig(PackConfig.INSTANCE.COVER_URLS());
        // Splits with no limit and case-sensitive matching. An empty config string yields a
        // one-element list holding an empty string, not an empty list, which is why the next check
        // also tests for a single blank element.
        List coverItems = StringsKt.split(coverUrls, new String[]{StringDecoder.decode("")}, false, 0);
        // Falls back to four bundled drawable resource IDs when there is no usable entry. Only a
        // lone blank element triggers this; a list such as two URLs with a blank between them
        // keeps the blank item and passes it to Glide.
        if (coverItems == null || coverItems.isEmpty() || (coverItems.size() == 1 && isBlank((CharSequence) coverItems.get(0)))) {
            coverItems = CollectionsKt.arrayListOf(new Integer[]{R.drawable.a, R.drawable.b, R.drawable.c, R.drawable.d});
        }
        int index = 0;
        // Items may be URL strings or Integer resource IDs after the fallback; both go to the same
        // Glide load call and click listener as plain objects.
        for (Object item : coverItems) {
            int nextIndex = index + 1;
            // Guards against the index wrapping negative past Integer.MAX_VALUE, in which case it
            // throws instead of producing a negative position.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            // Throws if the fragment has no context at this point, because each cover view needs
            // one to be constructed.
            Context context = getContext();
            if (context == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            Intrinsics.checkExpressionValueIsNotNull(context, StringDecoder.decode(""));
            FixedOneSizeImageView fixedOneSizeImageView = new FixedOneSizeImageView(context);
            fixedOneSizeImageView.setMFixedHeight(coverHeight);
            fixedOneSizeImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Only the first cover gets a start margin, and every cover gets an end margin. With
            // three covers the strip reads 6|c0|6|c1|6|c2|6 in dp, so both edges match the gaps
            // between covers.
            if (index == 0) {
                marginLayoutParams.setMarginStart(coverMargin);
            }
            marginLayoutParams.setMarginEnd(coverMargin);
            fixedOneSizeImageView.setLayoutParams(marginLayoutParams);
            RequestBuilder<Drawable> imageRequest = Glide.with(fixedOneSizeImageView).asDrawable();
            imageRequest = imageRequest.load(item);
            // Shows the placeholder drawable until the load finishes, then draws the
            // rounded-corner result into the view.
            imageRequest.placeholder(R.drawable.defalut_sex).transform(new RoundedCorners(50, 0, 2)).into(fixedOneSizeImageView);
            // Each listener captures its own position and source item plus the sizes computed
            // above, so a click can tell which cover was tapped.
            fixedOneSizeImageView.setOnClickListener(new GameHomeClickListener(index, item, this, coverHeight, coverMargin));
            FragmentGameHomeBinding coverBinding = this.binding;
            if (coverBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                throw null;
            }
            coverBinding.coverlayout.addView(fixedOneSizeImageView);
            index = nextIndex;
        }
        FragmentGameHomeBinding featureBinding = this.binding;
        if (featureBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            throw null;
        }
        RecyclerView recyclerView = featureBinding.featureRecyclerView;
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 2));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, 2, false));
        // The adapter is given the features list itself, so whatever the constructor parsed from
        // configuration is what the grid shows.
        BaseQuickAdapter featureAdapter = new BaseAdapter<>(R.layout.item_feature, this.features, 3);
        // The same listener class serves both lists; the first argument, 0 here and 1 for the VIP
        // list, tells them apart.
        featureAdapter.setOnItemClickListener(new GameItemClickListener(0, this));
        recyclerView.setAdapter(featureAdapter);
        FragmentGameHomeBinding introBinding = this.binding;
        if (introBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            throw null;
        }
        AutoFoldTextView autoFoldTextView = introBinding.introTxt;
        Intrinsics.checkExpressionValueIsNotNull(autoFoldTextView, StringDecoder.decode(""));
        autoFoldTextView.setText(ConfigResolver.resolveConfig(PackConfig.INSTANCE.APPLICATION_INTRO()));
        FragmentGameHomeBinding foldBinding = this.binding;
        if (foldBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            throw null;
        }
        AutoFoldTextView foldTextView = foldBinding.introTxt;
        // Hands the "more" view to the fold text view so it can control the view; foldable is read
        // right after setText so it reflects the configured intro.
        View moreView = foldTextView.moreView = foldBinding.introTxtMore;
        // The "more" view is only shown for text that can fold.
        if (!foldTextView.foldable) {
            moreView.setVisibility(View.GONE);
        }
        FragmentGameHomeBinding introMoreBinding = this.binding;
        if (introMoreBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            throw null;
        }
        // Tapping the "more" view goes through IntroToggleListener, which receives this fragment.
        introMoreBinding.introTxtMore.setOnClickListener(new IntroToggleListener(this));
        FragmentGameHomeBinding vipBinding = this.binding;
        if (vipBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            throw null;
        }
        RecyclerView vipRecyclerView = vipBinding.vipRecyclerView;
        vipRecyclerView.setLayoutManager(new LinearLayoutManager(vipRecyclerView.getContext()));
        IndexDividerItemDecoration indexDividerItemDecoration = new IndexDividerItemDecoration(vipRecyclerView.getContext(), 1);
        // Both sides of each divider are inset by the same 30 units.
        indexDividerItemDecoration.paddingStart = 30;
        indexDividerItemDecoration.paddingEnd = 30;
        vipRecyclerView.addItemDecoration(indexDividerItemDecoration);
        BaseQuickAdapter vipAdapter = new BaseAdapter<>(R.layout.item_vip, this.vipItems, 3);
        vipAdapter.setOnItemClickListener(new GameItemClickListener(1, this));
        vipRecyclerView.setAdapter(vipAdapter);
        // First presenter access in the normal flow. binding is already set here, and the lazy
        // initializer requires it.
        getPresenter().bindData();
        FragmentGameHomeBinding rootBinding = this.binding;
        if (rootBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            throw null;
        }
        return rootBinding.getRoot();
    }

    // True when the text has no characters or only whitespace.
    private static boolean isBlank(CharSequence text) {
        if (text == null) {
            Intrinsics.checkNotNullParameter(text, "$this$isBlank");
            throw null;
        }
        for (int position = 0; position < text.length(); position++) {
            if (!CharsKt.isWhitespace(text.charAt(position))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Runs before any view exists, so it only builds data and callbacks; anything that needs
     * binding is deferred into the lazy initializer.
     */
    public GameHomeFragment() {
        // The initializer reads binding through the enclosing fragment each time it runs, so the
        // view state at first access decides what it sees.
        final class PresenterInitializer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                boolean enabled = ApkDownloadHelper.enabled;
                GameHomeFragment fragment = GameHomeFragment.this;
                FragmentGameHomeBinding fragmentBinding = fragment.binding;
                if (fragmentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                    throw null;
                }
                LayoutCommonBottomBinding commonBottom = fragmentBinding.commonBottom;
                // Builds the helper around the fragment and the common bottom section, with no
                // extra views.
                return new ApkDownloadHelper(fragment, commonBottom, new View[0]);
            }

            public PresenterInitializer() {
                super(0);
            }
        }
        presenterLazy = LazyKt.lazy(new PresenterInitializer());
        ObservableArrayList<StringPair> featureList = new ObservableArrayList<>();
        // Parses configuration in two levels: the string is split into entries, and each entry is
        // split again into parts. Only entries with exactly two parts become a pair, so for
        // separators s1 and s2, "a s2 b s1 c s1 d s2 e s2 f" keeps (a, b), drops "c" and drops the
        // three-part entry.
        Iterator iterator = StringsKt.split(ConfigResolver.resolveConfig(PackConfig.INSTANCE.FEATURE_STRING()),
                new String[]{StringDecoder.decode("")}, false, 0).iterator();
        while (iterator.hasNext()) {
            List parts = StringsKt.split((String) iterator.next(),
                    new String[]{StringDecoder.decode("")}, false, 0);
            if (parts.size() == 2) {
                featureList.add(new StringPair((String) parts.get(0), (String) parts.get(1)));
            }
        }
        features = featureList;
        ObservableArrayList<StringTriple> vipList = new ObservableArrayList<>();
        vipList.add(new StringTriple(StringDecoder.decode(""), StringDecoder.decode(""), ""));
        vipList.add(new StringTriple(StringDecoder.decode(""), StringDecoder.decode(""), ""));
        vipList.add(new StringTriple(StringDecoder.decode(""), StringDecoder.decode(""), ""));
        vipList.add(new StringTriple(StringDecoder.decode(""), StringDecoder.decode(""), ""));
        vipItems = vipList;
        // Built here but never used.
        ObservableArrayList spareItems = new ObservableArrayList<>();
        spareItems.add(new StringTriple(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")));
        spareItems.add(new StringTriple(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")));
        spareItems.add(new StringTriple(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")));
        spareItems.add(new StringTriple(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")));
        spareItems.add(new StringTriple(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")));
        spareItems.add(new StringTriple(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")));
        spareItems.add(new StringTriple(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")));
        spareItems.add(new StringTriple(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")));
        // Of these callbacks, only the click and impression ones act; the others just reject a
        // null ad id.
        adListener = new AdListener() {
            @Override
            public void onAdFailed(@NonNull String adId, String message) {
                String paramName = StringDecoder.decode("");
                if (adId == null) {
                    Intrinsics.checkNotNullParameter(adId, paramName);
                    throw null;
                }
            }

            @Override
            public void onAdClosed(@NonNull String adId) {
                String paramName = StringDecoder.decode("");
                if (adId == null) {
                    Intrinsics.checkNotNullParameter(adId, paramName);
                    throw null;
                }
            }

            @Override
            public void onAdClicked(String adId) {
                String paramName = StringDecoder.decode("");
                if (adId == null) {
                    Intrinsics.checkNotNullParameter(adId, paramName);
                    throw null;
                }
                // Unlike the impression path, this throws a NullPointerException if the fragment
                // is detached when the click arrives.
                MyApplication.AdLauncher companion = MyApplication.Companion;
                FragmentActivity activity = GameHomeFragment.this.getActivity();
                if (activity == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                Intrinsics.checkExpressionValueIsNotNull(activity, StringDecoder.decode(""));
                // The mask 8 marks the fourth parameter, passed as null, to take its default
                // value.
                MyApplication.AdLauncher.launchAd(companion, activity, StringDecoder.decode(""),
                        StringDecoder.decode(""), null, 8);
            }

            @Override
            public void onAdShown(@NonNull String adId) {
                String paramName = StringDecoder.decode("");
                if (adId == null) {
                    Intrinsics.checkNotNullParameter(adId, paramName);
                    throw null;
                }
            }

            @Override
            public void onAdImpression(String adId, int first, int second, Map<String, ? extends Object> extras) {
                String adIdName = StringDecoder.decode("");
                if (adId == null) {
                    Intrinsics.checkNotNullParameter(adId, adIdName);
                    throw null;
                }
                String extrasName = StringDecoder.decode("");
                if (extras == null) {
                    Intrinsics.checkNotNullParameter(extras, extrasName);
                    throw null;
                }
                // Seeds the report with second and then first, each turned into a string; for
                // first = 1 and second = 2 the map starts with the two fixed keys mapped to "2"
                // and "1".
                Pair[] pairs = new Pair[2];
                String secondKey = StringDecoder.decode("");
                String secondValue = String.valueOf(second);
                pairs[0] = new Pair<>(secondKey, secondValue);
                String firstKey = StringDecoder.decode("");
                String firstValue = String.valueOf(first);
                pairs[1] = new Pair<>(firstKey, firstValue);
                Map params = kotlin.collections.MapsKt.hashMapOf(pairs);
                // Copies every extra with its value stringified. Because this runs after the seed,
                // an extra whose key matches a fixed key overwrites the seeded value. A null value
                // makes toString throw.
                for (Map.Entry entry : extras.entrySet()) {
                    Object key = entry.getKey();
                    String value = entry.getValue().toString();
                    params.put(key, value);
                }
                // Here a missing activity just skips the launch rather than throwing.
                FragmentActivity activity = GameHomeFragment.this.getActivity();
                if (activity != null) {
                    MyApplication.AdLauncher companion = MyApplication.Companion;
                    Intrinsics.checkExpressionValueIsNotNull(activity, StringDecoder.decode(""));
                    // The mask 4 marks the third parameter, passed as null, to take its default
                    // value, while params is passed as given.
                    MyApplication.AdLauncher.launchAd(companion, activity, StringDecoder.decode(""), null, params,
                            4);
                }
            }

            @Override
            public void onAdLoaded(@NonNull String adId) {
                String paramName = StringDecoder.decode("");
                if (adId == null) {
                    Intrinsics.checkNotNullParameter(adId, paramName);
                    throw null;
                }
            }

            @Override
            public void onAdDismissed() {}
        };
    }

    /**
     * Static accessor that lets other classes holding the fragment reach its presenter through the
     * same lazy path.
     */
    public static final ApkDownloadHelper presenterOf(GameHomeFragment fragment) {
        return fragment.getPresenter();
    }

    public final ApkDownloadHelper getPresenter() {
        // The first call runs the lazy initializer and later calls return the same helper; it
        // throws if binding is still unset on that first call.
        return (ApkDownloadHelper) this.presenterLazy.getValue();
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The clicked view is not passed on; the presenter always receives null.
        getPresenter().onClick(null);
    }

    @Override // androidx.fragment.app.Fragment
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards only the request and result codes; the Intent data is not given to the
        // presenter.
        getPresenter().handleActivityResult(requestCode, resultCode);
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroy() {
        // Ads are destroyed first. The presenter is released only if it was created, which avoids
        // running the initializer here; that would throw if onCreateView never set binding.
        this.adHelper.destroy();
        if (this.presenterLazy.isInitialized()) {
            getPresenter().release();
        }
        super.onDestroy();
    }
}
