/*
 * Draws a 3x3 lottery board with eight prize cells around a central start button, framed by rows
 * of bulb images that alternate between lit and unlit. onMeasure derives the board height, cell
 * size and icon size from the available width, and onDraw paints the shadow, frames, bulbs, cells,
 * prize icons and labels from that geometry. setMPrizeList fills bitmapCache asynchronously
 * through Glide for String sources or synchronously from resources for Integer ids. A tap on the
 * centre cell calls startLottery, which launches StartLotteryContinuation to fetch the prize index
 * from the listener, decrement restTimes and start countDownTimer. Timer ticks move
 * currentPosition clockwise, then advancePosition keeps posting steps until the highlight sits on
 * the prize cell and notifies the listener.
 */
package com.renvatia.singlead.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import android.os.Build;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import app.widget.lucky.PanelBitmapCallback;
import app.widget.lucky.PanelRedrawTask;

import cn.lloyd.savage.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import static download.util.DownloadUtilsKt.newCoroutineScope;
import static app.util.StringDecoder.decode;
import static kotlin.LazyKt.lazy;

/**
 * Most state is public and mutable because StartLotteryContinuation writes isSpinStopped and
 * starts countDownTimer directly; cellWidth, cellHeight and prizeIconSize hold usable values only
 * after onMeasure has run.
 */
public final class LuckyPanelView extends View {
    public int cellWidth;
    public int cellHeight;
    /**
     * Grid index 0..8 of the highlighted cell; starting from 0, nextPosition never yields the
     * centre index 4.
     */
    public int currentPosition;
    /**
     * Set true by the coroutine before it asks for a prize and cleared on failure or when
     * advancePosition reaches the prize, so startLottery ignores taps in between.
     */
    public boolean isLottering;
    /**
     * Local coordinates from ACTION_DOWN drive the hit test, while the raw coordinates below are
     * compared with ACTION_UP for the touch-slop check.
     */
    public float touchX;
    public float touchY;
    public float touchRawX;
    public float touchRawY;
    public int bgColor = Color.parseColor(decode(""));
    public int selectedColor = Color.parseColor(decode(""));
    /**
     * A default of 12 that the constructor converts from sp to pixels when the attribute is
     * absent.
     */
    public float prizeTextOffset = 12f;
    /**
     * Flipped by timer ticks; getBulbBitmap XORs it with each bulb's phase so every bulb swaps
     * images together.
     */
    public boolean blinkState = true;
    public int textColor = Color.parseColor(decode(""));
    /**
     * Inset of innerRect and origin of the cell grid; bulbs are centred on the line at half this
     * distance from each edge.
     */
    public float padding = 40f;
    public float cornerRadius = 20f;
    public int prizeTextColor = Color.parseColor(decode(""));
    /**
     * Gap between cells and at the grid's edges, so each row and column spends four margins.
     */
    public int cellMargin = 10;
    /**
     * Extra height below the background used by the shadow; also subtracted when placing the
     * bottom bulbs.
     */
    public int bottomOffset = 16;
    public int bgInnerColor = Color.parseColor(decode(""));
    public float innerRadius = 20f;
    public float itemRadius = 30f;
    /**
     * Set to three eighths of cellHeight in onMeasure.
     */
    public int prizeIconSize;

    public Bitmap normalBitmap;
    public Bitmap selectedBitmap;
    public Bitmap unselectedBitmap;
    public Bitmap thanksBitmap;

    /**
     * Each Paint is built on first use by PaintFactory with the given index and this view.
     */
    public final Lazy bgPaintLazy = lazy(new PaintFactory(0, this));
    public final Lazy bgShadowPaintLazy = lazy(new PaintFactory(1, this));
    public final Lazy innerPaintLazy = lazy(new PaintFactory(2, this));
    public final Lazy itemSelectPaintLazy = lazy(new PaintFactory(3, this));
    public final Lazy prizePaintLazy = lazy(new PaintFactory(4, this));
    /**
     * Taken from the unlit bulb and also used as the vertical offset, so every bulb is centred as
     * if square.
     */
    public final int bulbWidth;
    public final Paint bitmapPaint = new Paint();
    public final RectF bgRect = new RectF();
    public final RectF shadowRect = new RectF();
    public final RectF innerRect = new RectF();
    /**
     * Chooses between startBitmap and startPressedBitmap for the centre cell.
     */
    public boolean isLotteryBtnOn = true;
    public Bitmap startBitmap;
    public Bitmap startPressedBitmap;
    public int completeTimeMillis = 5000;
    public boolean isLightTwinkling = true;
    public boolean isDrawRestTimes = true;
    /**
     * Each pair holds an image source (String for Glide, Integer resource id, or null for
     * thanksBitmap) and a label; cell index i maps to prize i, or i - 1 after the centre.
     */
    public List<? extends Pair<? extends Object, String>> prizeList;
    /**
     * Delay before the next final step; advancePosition adds 50 ms per step and resets it to 150
     * ms once the prize is reached.
     */
    public long tickInterval = 150L;
    /**
     * Prize index 0..7 from the listener, not a grid index; advancePosition adds 1 when it is 4 or
     * more to skip the centre cell.
     */
    public int prizePosition;
    /**
     * Keyed by image source, so pairs sharing a source share one bitmap.
     */
    public final Map<Object, Bitmap> bitmapCache = new LinkedHashMap<>();
    public int restTimes;
    public Job spinJob;
    public LuckyPanelListener listener;
    /**
     * Ensures the advancePosition chain starts once per spin, from whichever of onTick or onFinish
     * gets there first.
     */
    public boolean isSpinStopped;
    /**
     * Holds the latest posted blink runnable so onDetachedFromWindow can remove it.
     */
    public Runnable btnSwitcher;
    public CountDownTimer countDownTimer;
    /**
     * Adaptive threshold used by onTick to decide whether a tick moves the highlight; it starts at
     * half the completion time.
     */
    public int tickDelay = completeTimeMillis / 2;

    public LuckyPanelView(Context context) {
        this(context, null);
    }

    public LuckyPanelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LuckyPanelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Drawable unselectedDrawable;
        // The cast requires these drawables to be BitmapDrawables; bulbWidth is read from the
        // unlit bulb.
        Drawable bulbDrawable = getResources().getDrawable(R.drawable.aw_zhuanpan_deng1);
        this.normalBitmap = ((BitmapDrawable) bulbDrawable).getBitmap();
        Drawable bulbOnDrawable = getResources().getDrawable(R.drawable.aw_zhuanpan_deng2);
        this.selectedBitmap = ((BitmapDrawable) bulbOnDrawable).getBitmap();
        this.bulbWidth = this.normalBitmap.getWidth();
        // Attributes are read by their index within the LuckyPanelView styleable; each fallback is
        // the field's current value.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.LuckyPanelView);
        this.textColor = attributes.getColor(0, this.textColor);
        this.cellMargin = attributes.getDimensionPixelSize(13, this.cellMargin);
        Drawable customUnselected = attributes.getDrawable(10);
        if (customUnselected != null) {
            unselectedDrawable = customUnselected;
        } else {
            unselectedDrawable = getResources().getDrawable(R.drawable.aw_zhuanpan_unseleced);
        }
        this.unselectedBitmap = ((BitmapDrawable) unselectedDrawable).getBitmap();
        this.bgColor = attributes.getColor(12, this.bgColor);
        this.selectedColor = attributes.getColor(16, this.selectedColor);
        prizeTextOffset = attributes.getDimensionPixelSize(17, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, prizeTextOffset, getResources().getDisplayMetrics()));
        cornerRadius = attributes.getDimensionPixelSize(1, (int) cornerRadius);
        padding = attributes.getDimensionPixelSize(4, (int) padding);
        bgInnerColor = attributes.getColor(6, bgInnerColor);
        innerRadius = attributes.getDimensionPixelSize(7, (int) innerRadius);
        itemRadius = attributes.getDimensionPixelSize(11, (int) itemRadius);
        bottomOffset = attributes.getDimensionPixelSize(3, bottomOffset);
        prizeTextColor = attributes.getColor(2, prizeTextColor);
        isDrawRestTimes = attributes.getBoolean(8, isDrawRestTimes);
        isLightTwinkling = attributes.getBoolean(9, isLightTwinkling);
        // Starts the self-reposting blink chain; only the constructor reads the flag, so changing
        // it later neither starts nor stops blinking.
        if (this.isLightTwinkling) {
            setMLotteryBtnBitmapSwitcher(true);
        }
        Drawable startDrawable = attributes.getDrawable(14);
        if (startDrawable == null) {
            startDrawable = getResources().getDrawable(R.drawable.aw_btn_lijichoujiang);
        }
        this.startBitmap = ((BitmapDrawable) startDrawable).getBitmap();
        Drawable startPressedDrawable = attributes.getDrawable(15);
        if (startPressedDrawable == null) {
            startPressedDrawable = getResources().getDrawable(R.drawable.aw_btn_lijichoujiang2);
        }
        this.startPressedBitmap = ((BitmapDrawable) startPressedDrawable).getBitmap();
        Drawable thanksDrawable = attributes.getDrawable(18);
        if (thanksDrawable == null) {
            thanksDrawable = getResources().getDrawable(R.drawable.thanks);
        }
        this.thanksBitmap = ((BitmapDrawable) thanksDrawable).getBitmap();
        // Called after the other attributes so that countDownTimer exists before any spin or
        // detach; the timer is assigned only in this setter.
        setMCompleteTimeMills(attributes.getInt(5, this.completeTimeMillis));
        // The TypedArray must be recycled once all values are read.
        attributes.recycle();
    }

    private final Paint getMBgPaint() {
        return (Paint) this.bgPaintLazy.getValue();
    }

    private final Paint getMBgShadowPaint() {
        return (Paint) this.bgShadowPaintLazy.getValue();
    }

    private final Paint getMInnerPaint() {
        return (Paint) this.innerPaintLazy.getValue();
    }

    /**
     * Each call posts a runnable that calls back with the opposite state, so the button image
     * alternates every 100 ms.
     */
    private final void setMLotteryBtnBitmapSwitcher(final boolean isOn) {
        this.isLotteryBtnOn = isOn;
        // toggles the start button image again after a short delay, so it keeps blinking until detached
        postDelayed(this.btnSwitcher = new Runnable() {
            @Override
            public final void run() {
                setLotteryBtnState(LuckyPanelView.this, !isOn);
            }
        }, 100L);
        invalidate();
    }

    /**
     * Static bridge used by the blink runnable.
     */
    public static final void setLotteryBtnState(LuckyPanelView it, boolean isOn) {
        it.setMLotteryBtnBitmapSwitcher(isOn);
    }

    private final Paint getMItemSelectPaint() {
        return (Paint) this.itemSelectPaintLazy.getValue();
    }

    private final Paint getMPrizePaint() {
        return (Paint) this.prizePaintLazy.getValue();
    }

    /**
     * With blinkState true, a bulb with isSelect true gets normalBitmap and one with false gets
     * selectedBitmap; flipping blinkState swaps them.
     */
    public final Bitmap getBulbBitmap(boolean isSelect) {
        return isSelect ^ this.blinkState ? this.selectedBitmap : this.normalBitmap;
    }

    /**
     * Layers are drawn back to front: shadow, background, inner frame, bulbs, cells, then icons
     * and labels.
     */
    @Override
    public void onDraw(Canvas canvas) {
        if (canvas != null) {
            RectF rectF = this.shadowRect;
            float f = this.cornerRadius;
            // The shadow uses five times the corner radius, rounding its short strip more
            // strongly.
            canvas.drawRoundRect(rectF, f * 5.0f, f * 5.0f, getMBgShadowPaint());
            RectF rectF2 = this.bgRect;
            float f2 = this.cornerRadius;
            canvas.drawRoundRect(rectF2, f2, f2, getMBgPaint());
            RectF rectF3 = this.innerRect;
            float innerR = this.innerRadius;
            canvas.drawRoundRect(rectF3, innerR, innerR, getMInnerPaint());
            // Bulbs are centred at half the padding from each edge; the bottom row is raised by
            // bottomOffset because the view's height includes it.
            float f3 = this.padding / 2.0f;
            int bulbOffset = this.bulbWidth / 2;
            float bulbLeft = f3 - bulbOffset;
            float bulbRight = (getWidth() - (this.padding / 2.0f)) - (this.bulbWidth / 2);
            float bulbBottom = ((getHeight() - (this.padding / 2.0f)) - (this.bulbWidth / 2)) - this.bottomOffset;
            // The top-left and bottom-right corners share one phase and the other two corners the
            // opposite phase.
            canvas.drawBitmap(getBulbBitmap(true), bulbLeft, bulbLeft, this.bitmapPaint);
            canvas.drawBitmap(getBulbBitmap(false), bulbRight, bulbLeft, this.bitmapPaint);
            canvas.drawBitmap(getBulbBitmap(false), bulbLeft, bulbBottom, this.bitmapPaint);
            canvas.drawBitmap(getBulbBitmap(true), bulbRight, bulbBottom, this.bitmapPaint);
            // The width is split into seven so six bulbs sit at 1/7..6/7, e.g. width 700 centres
            // them at 100..600; col % 2 alternates the phase and the bottom row uses the opposite
            // phase.
            int cols = 7;
            int colDelta = getWidth() / cols;
            int col = 1;
            while (col <= 6) {
                int r2 = col % 2;
                Bitmap bitmapBulb = getBulbBitmap(r2 == 0);
                int delta = col * colDelta;
                float dim = delta - (this.bulbWidth / 2.0f);
                canvas.drawBitmap(bitmapBulb, dim, bulbLeft, this.bitmapPaint);
                canvas.drawBitmap(getBulbBitmap(r2 == 1), delta - (this.bulbWidth / 2.0f), bulbBottom, this.bitmapPaint);
                col++;
            }
            int rows = 7;
            // The rows divide the height minus bottomOffset so the side bulbs stay within the
            // background.
            int rowDelta = (getHeight() - this.bottomOffset) / rows;
            int row = 1;
            while (row <= 6) {
                int r1 = row % 2;
                Bitmap bitmapBulb2 = getBulbBitmap(r1 == 0);
                int delta2 = row * rowDelta;
                canvas.drawBitmap(bitmapBulb2, bulbLeft, delta2 - (this.bulbWidth / 2.0f), this.bitmapPaint);
                canvas.drawBitmap(getBulbBitmap(r1 == 1), bulbRight, delta2 - (this.bulbWidth / 2.0f), this.bitmapPaint);
                row++;
            }
            // Cell column is index % 3 and row index / 3, each preceded by one margin more than
            // its position; e.g. padding 40, cellWidth 200, margin 10 puts index 5 at x = 40 + 400
            // + 30 = 470.
            for (int index = 0; index < 9; index++) {
                float startX = this.padding;
                int em2 = this.cellMargin;
                float l = startX + (this.cellWidth * (index % 3)) + (em2 * ((index % 3) + 1));
                float t = startX + (this.cellHeight * (index / 3)) + (em2 * ((index / 3) + 1));
                float r = l + this.cellWidth;
                float b = t + this.cellHeight;
                // Outer cells show the selection paint when highlighted and the unselected bitmap
                // scaled to the cell otherwise.
                if (index != 4) {
                    if (this.currentPosition == index) {
                        RectF rf = new RectF(l, t, r, b);
                        float f4 = this.itemRadius;
                        canvas.drawRoundRect(rf, f4, f4, getMItemSelectPaint());
                    } else {
                        canvas.drawBitmap(this.unselectedBitmap, null, new Rect((int) l, (int) t, (int) r, (int) b), this.bitmapPaint);
                    }
                } else {
                    // The centre cell shows the start button in its current blink phase.
                    canvas.drawBitmap(this.isLotteryBtnOn ? this.startBitmap : this.startPressedBitmap, null, new Rect((int) l, (int) t, (int) r, (int) b), this.bitmapPaint);
                }
            }
            List prize = this.prizeList;
            if (prize != null) {
                // Cell 8 maps to prize 7, so at least eight entries are needed before any prize is
                // drawn.
                if (prize.size() > 7) {
                    for (int i4 = 0; i4 < 9; i4++) {
                        float startX2 = this.padding;
                        int margin = this.cellMargin;
                        float l2 = startX2 + (this.cellWidth * (i4 % 3)) + (margin * ((i4 % 3) + 1));
                        float t2 = startX2 + (this.cellHeight * (i4 / 3)) + (margin * ((i4 / 3) + 1));
                        String text;
                        float x;
                        float y;
                        float gap;
                        if (i4 != 4) {
                            // the centre cell holds the start button, so later cells map to the previous prize
                            int prizeIndex = i4 > 3 ? i4 - 1 : i4;
                            Pair<?, String> prizeItem = this.prizeList.get(prizeIndex);
                            // A null source draws thanksBitmap; an icon is 40 px below the cell
                            // top at the horizontal middle of the cell.
                            if (prizeItem.getFirst() == null) {
                                Rect iconRect = new Rect((int) (l2 + ((this.cellWidth - this.prizeIconSize) / 2)), (int) (t2 + 40), (int) (l2 + ((this.cellWidth + this.prizeIconSize) / 2)), (int) (t2 + 40 + this.prizeIconSize));
                                canvas.drawBitmap(this.thanksBitmap, null, iconRect, this.bitmapPaint);
                            } else if (this.bitmapCache.containsKey(prizeItem.getFirst())) {
                                Bitmap cachedBitmap = this.bitmapCache.get(prizeItem.getFirst());
                                Rect iconRect = new Rect((int) (l2 + ((this.cellWidth - this.prizeIconSize) / 2)), (int) (t2 + 40), (int) (l2 + ((this.cellWidth + this.prizeIconSize) / 2)), (int) (t2 + 40 + this.prizeIconSize));
                                canvas.drawBitmap(cachedBitmap, null, iconRect, this.bitmapPaint);
                            }
                            text = prizeItem.getSecond();
                            x = (this.cellWidth / 2) + l2;
                            // Label baseline sits prizeTextOffset plus 10 px above the cell
                            // bottom.
                            y = (this.cellHeight + t2) - this.prizeTextOffset;
                            gap = 10;
                        } else {
                            // The centre cell shows the remaining count, wrapped in decoded text,
                            // only when isDrawRestTimes is set.
                            if (!this.isDrawRestTimes) {
                                continue;
                            }
                            text = decode("") + this.restTimes + decode("");
                            x = (this.cellWidth / 2) + l2;
                            y = this.cellHeight + t2;
                            gap = this.prizeTextOffset;
                        }
                        canvas.drawText(text, x, y - gap, getMPrizePaint());
                    }
                }
            }
        }
    }

    /**
     * The type of the first entry's source picks the loading path for all entries; a null list is
     * ignored, an empty list throws on get(0), and a null first source stores the list without
     * loading images.
     */
    public final void setMPrizeList(List<? extends Pair<? extends Object, String>> prizeList) {
        if (prizeList != null) {
            this.prizeList = prizeList;
            if (prizeList.get(0).getFirst() instanceof String) {
                // load each distinct image source only once
                HashSet<Object> seen = new HashSet<>();
                ArrayList<Pair> distinct = new ArrayList<>();
                for (Pair<? extends Object, String> item : this.prizeList) {
                    // HashSet.add returns false for a repeated source, so only the first pair per
                    // source is loaded.
                    if (seen.add(item.getFirst())) {
                        distinct.add(item);
                    }
                }
                for (Pair item : distinct) {
                    if (item.getFirst() != null) {
                        RequestBuilder<Bitmap> builder = Glide.with(getContext()).asBitmap();
                        builder.load(item.getFirst());
                        // The Glide request delivers its bitmap to PanelBitmapCallback along with
                        // the pair and this view.
                        builder.into(new PanelBitmapCallback(item, this));
                    }
                }
            } else if (prizeList.get(0).getFirst() instanceof Integer) {
                HashSet<Object> seen = new HashSet<>();
                ArrayList<Pair> distinct = new ArrayList<>();
                for (Pair<? extends Object, String> item : this.prizeList) {
                    if (seen.add(item.getFirst())) {
                        distinct.add(item);
                    }
                }
                for (Pair item : distinct) {
                    if (item.getFirst() != null) {
                        Resources resources = getResources();
                        Drawable drawable = resources.getDrawable(((Integer) item.getFirst()).intValue());
                        Object key = item.getFirst();
                        Bitmap bitmap;
                        // Vector drawables are rasterised at their intrinsic size into an
                        // ARGB_8888 bitmap.
                        if (drawable instanceof VectorDrawable) {
                            VectorDrawable vectorDrawable = (VectorDrawable) drawable;
                            int resId = (Integer) key;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(),
                                        vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                                Canvas canvas = new Canvas(bitmap);
                                vectorDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                                vectorDrawable.draw(canvas);
                            } else {
                                Context context = getContext();
                                bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
                            }
                        } else {
                            // Any other drawable must be a BitmapDrawable or the cast throws.
                            bitmap = ((BitmapDrawable) drawable).getBitmap();
                        }
                        this.bitmapCache.put(key, bitmap);
                    }
                }
                // Resource loading is synchronous, so one redraw after filling the cache shows all
                // icons.
                postInvalidate();
            }
        }
    }

    /**
     * Height follows from width: bgHeight = (21w + 16m + 8p) / 25; with w 1000, m 10, p 40 this is
     * 859.2, giving cellWidth 293, cellHeight 246, prizeIconSize 92 and a height of 875 with
     * bottomOffset 16.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float width = (float) View.MeasureSpec.getSize(widthMeasureSpec);
        float bgHeight = (((width * 21f) + ((float) (this.cellMargin * 16))) + (this.padding * 8f)) / 25;
        this.bgRect.set(0.0f, 0.0f, width, bgHeight);
        RectF rectF = this.shadowRect;
        int i5 = this.bottomOffset;
        // The shadow strip starts 5 * bottomOffset above the background's bottom and extends
        // bottomOffset below it into the extra height.
        rectF.set(0.0f, bgHeight - ((float) (5 * i5)), width, bgHeight + ((float) i5));
        this.innerRect.set(this.padding, this.padding, width - this.padding, bgHeight - this.padding);
        this.cellWidth = (int) (((width - ((float) (this.cellMargin * 4))) - (this.padding * 2)) / 3);
        this.cellHeight = (int) (((bgHeight - ((float) (this.cellMargin * 4))) - (this.padding * 2)) / 3);
        this.prizeIconSize = (this.cellHeight * 3) / 8;
        setMeasuredDimension(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(((int) bgHeight) + this.bottomOffset, View.MeasureSpec.EXACTLY));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true for every event keeps this view receiving the whole gesture.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.touchX = event.getX();
                this.touchY = event.getY();
                this.touchRawX = event.getRawX();
                this.touchRawY = event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                float f = this.touchRawX;
                ViewConfiguration vc = ViewConfiguration.get(getContext());
                // A tap counts only if the finger moved no more than the touch slop on both axes
                // between down and up.
                if (Math.abs(f - event.getRawX()) <= vc.getScaledTouchSlop()) {
                    float f2 = this.touchRawY;
                    if (Math.abs(f2 - event.getRawY()) <= vc.getScaledTouchSlop()) {
                        // a tap on the centre cell starts the lottery
                        float left = this.padding + this.cellMargin * 2 + this.cellWidth;
                        float top = this.padding + this.cellMargin * 2 + this.cellHeight;
                        Rect reg = new Rect((int) left, (int) top, (int) (left + this.cellWidth), (int) (top + this.cellHeight));
                        if (reg.contains((int) this.touchX, (int) this.touchY)) {
                            startLottery();
                            break;
                        }
                    }
                }
                break;
        }
        return true;
    }

    /**
     * Without a listener nothing happens; with restTimes at zero or below, onOutOfTimes is called;
     * while a spin runs, taps are ignored.
     */
    public final void startLottery() {
        final LuckyPanelListener listener = this.listener;
        if (listener != null) {
            if (this.restTimes > 0) {
                if (!this.isLottering) {
                    // Each spin is launched in a fresh scope, and its Job is kept so detaching can
                    // cancel it.
                    CoroutineScope scope = newCoroutineScope();
                    StartLotteryContinuation block = new StartLotteryContinuation(listener, null, this);
                    this.spinJob = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
                }
            } else {
                listener.onOutOfTimes();
            }
        }
    }

    // keeps stepping until the highlighted cell reaches the prize cell, slowing down each step
    public static final void advancePosition(final LuckyPanelView panel) {
        long nextInterval;
        // Prize index 4 or higher skips the centre, so prize 3 maps to cell 3 and prize 4 to cell
        // 5.
        if (panel.currentPosition != (panel.prizePosition >= 4 ? panel.prizePosition + 1 : panel.prizePosition)) {
            panel.postDelayed(new PanelRedrawTask(panel), panel.tickInterval);
            // Each pending step lengthens the next delay by 50 ms: 150, 200, 250 and so on.
            nextInterval = 50 + panel.tickInterval;
        } else {
            LuckyPanelListener listener = panel.listener;
            if (listener != null) {
                // The listener receives the prize index, not the grid index.
                listener.onPositionChanged(panel.prizePosition);
            }

            panel.isLottering = false;
            nextInterval = 150;
        }

        panel.tickInterval = nextInterval;
    }

    // clockwise order around the 3x3 grid, skipping the centre cell
    public static final int nextPosition(LuckyPanelView view, int position) {
        // The default of 3 serves position 6; the sequence runs 0, 1, 2, 5, 8, 7, 6, 3, back to 0,
        // and position 4 yields 3.
        int next = 3;
        if (position < 2) {
            next = position + 1;
        } else if (position == 2) {
            next = 5;
        } else if (position == 5) {
            next = 8;
        } else if (position != 6) {
            next = position == 3 ? 0 : position - 1;
        }
        return next;
    }

    @Override
    public void onDetachedFromWindow() {
        Job mSpinJob = this.spinJob;
        if (mSpinJob != null) {
            mSpinJob.cancel((CancellationException) null);
        }

        this.countDownTimer.cancel();
        removeCallbacks(this.btnSwitcher);
        super.onDetachedFromWindow();
    }

    public final int getMCompleteTimeMills() {
        return completeTimeMillis;
    }

    public final boolean getMIsDrawRestTimes() {
        return isDrawRestTimes;
    }

    public final boolean getMIsLightTwinkling() {
        return isLightTwinkling;
    }

    public final boolean getMIsLottering() {
        return isLottering;
    }

    public final LuckyPanelListener getMLuckyPanelListener() {
        return listener;
    }

    public final List<Pair<Object, String>> getMPrizeList() {
        // Unchecked cast through the raw List type to widen the element type.
        return (List<Pair<Object, String>>) (List) prizeList;
    }

    public final int getMPrizePosition() {
        return prizePosition;
    }

    public final int getMRestTimes() {
        return restTimes;
    }

    /**
     * With 5000 ms the timer ticks every 50 ms, about 100 ticks, and tickDelay starts at 2500.
     */
    public final void setMCompleteTimeMills(int completeTimeMillis) {
        this.completeTimeMillis = completeTimeMillis;
        this.tickDelay = completeTimeMillis / 2;
        // the spin lasts the completion time, so the timer is built for each new value
        this.countDownTimer = new CountDownTimer(completeTimeMillis, completeTimeMillis / 100) {
            @Override
            public void onFinish() {
                // Resetting tickDelay prepares the next spin.
                LuckyPanelView.this.tickDelay = getMCompleteTimeMills() / 2;
                if (!LuckyPanelView.this.isSpinStopped) {
                    LuckyPanelView.this.isSpinStopped = true;
                    LuckyPanelView.advancePosition(LuckyPanelView.this);
                }
            }

            @Override
            public void onTick(long millisUntilFinished) {
                int tickDelay;
                // The blink phase flips only on ticks whose remaining time is a multiple of 3.
                if (millisUntilFinished % 3 == 0L) {
                    LuckyPanelView.this.blinkState = !LuckyPanelView.this.blinkState;
                }
                long timeDifference = Math.abs(millisUntilFinished - getMCompleteTimeMills() / 2);
                // first half speeds up, second half slows down until the timer is almost over
                if (millisUntilFinished > getMCompleteTimeMills() / 2) {
                    if (timeDifference > LuckyPanelView.this.tickDelay) {
                        return;
                    }
                    tickDelay = LuckyPanelView.this.tickDelay - (int) (timeDifference / 25);
                } else {
                    // Near the midpoint tickDelay drops to zero, and afterwards each move grows it
                    // by a tenth of the distance, so ticks are skipped more and more often.
                    if (timeDifference < getMCompleteTimeMills() / 100L) {
                        LuckyPanelView.this.tickDelay = 0;
                    }
                    if (millisUntilFinished > getMCompleteTimeMills() / 50 && timeDifference < LuckyPanelView.this.tickDelay) {
                        return;
                    }
                    tickDelay = LuckyPanelView.this.tickDelay + (int) (timeDifference / 10);
                }
                LuckyPanelView.this.tickDelay = tickDelay;
                LuckyPanelView.this.currentPosition = LuckyPanelView.nextPosition(LuckyPanelView.this, LuckyPanelView.this.currentPosition);
                LuckyPanelView.this.invalidate();

                // Once no more than a 50th of the time remains (100 ms of 5000), control passes to
                // advancePosition for the final steps.
                if (millisUntilFinished <= getMCompleteTimeMills() / 50 && !LuckyPanelView.this.isSpinStopped) {
                    LuckyPanelView.this.isSpinStopped = true;
                    LuckyPanelView.advancePosition(LuckyPanelView.this);
                }
            }
        };
    }

    public final void setMIsDrawRestTimes(boolean isDrawRestTimes) {
        this.isDrawRestTimes = isDrawRestTimes;
    }

    public final void setMIsLightTwinkling(boolean isLightTwinkling) {
        this.isLightTwinkling = isLightTwinkling;
    }

    public final void setMIsLottering(boolean isLottering) {
        this.isLottering = isLottering;
    }

    public final void setMLuckyPanelListener(LuckyPanelListener listener) {
        this.listener = listener;
    }

    /**
     * Expects a prize index 0..7, not a grid index.
     */
    public final void setMPrizePosition(int prizePosition) {
        this.prizePosition = prizePosition;
    }

    /**
     * Drawn in the centre cell; this setter does not request a redraw.
     */
    public final void setMRestTimes(int restTimes) {
        this.restTimes = restTimes;
    }

    /**
     * Implemented by the host to supply prizes and receive results.
     */
    public interface LuckyPanelListener {
        // suspending call that yields the index of the won prize
        Object requestPrizePosition(Continuation<? super Integer> continuation);

        /**
         * Called by startLottery when restTimes is zero or less.
         */
        void onOutOfTimes();

        /**
         * Receives the prize index once the highlight reaches its cell.
         */
        void onPositionChanged(int position);
    }
}
