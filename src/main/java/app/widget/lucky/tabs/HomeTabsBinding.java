/*
 * Builds the five home tabs for a StableFragmentTabHost. A static initializer picks the first
 * tab's fragment class from PackConfig's HOME_TYPE once per class load, and the constructor copies
 * the fragment list and the tab text and icon pairs into arrays with matching indices. The base
 * TabHostBinding keeps the host, fragment manager and context, and this class keeps its own
 * references to the host and context.
 */
package app.widget.lucky.tabs;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import cn.lloyd.savage.R;

import app.util.StringDecoder;

import com.renvatia.singlead.config.PackConfig;
import com.renvatia.singlead.page.home.CartoonHomeFragment;
import com.renvatia.singlead.page.home.CinemaHomeFragment;
import com.renvatia.singlead.page.home.EarnFragment;
import com.renvatia.singlead.page.home.GameHomeFragment;
import com.renvatia.singlead.page.home.JobFragment;
import com.renvatia.singlead.page.home.LiveHomeFragment;
import com.renvatia.singlead.page.home.ProfileFragment;
import com.renvatia.singlead.page.home.WelfareFragment;
import com.renvatia.singlead.widget.tab.StableFragmentTabHost;

import java.util.List;

import kotlin.TypeCastException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class HomeTabsBinding extends TabHostBinding {

    public final StableFragmentTabHost tabHost2;
    public final Context ownerContext;
    public final Class<?>[] fragmentClassArray;
    public final int[][] tabResources;
    public static final Class<?> homeFragmentClass;
    public static final List<Class<?>> fragmentClasses;

    /**
     * Each entry is {string resource, drawable resource} for one tab, in the same order as
     * fragmentClasses.
     */
    public static final List<int[]> tabItems = CollectionsKt.listOf(
            new int[]{R.string.tab_launcher, R.drawable.ic_tab_qidongqi}, new int[]{R.string.tab_job, R.drawable.ic_tab_jianzhi}, new int[]{R.string.tab_earn, R.drawable.ic_tab_zaiwan}, new int[]{R.string.tab_welfare, R.drawable.ic_tab_fuli}, new int[]{R.string.tab_profile, R.drawable.ic_tab_wode});

    public HomeTabsBinding(StableFragmentTabHost tabHost, FragmentManager fragmentManager, Context context) {
        // checkArguments runs inside the super call because nothing may run before a constructor's
        // super call; a null context, host or manager throws before the base class sees them.
        super(checkArguments(tabHost, fragmentManager, context), fragmentManager, context);
        this.tabHost2 = tabHost;
        this.ownerContext = context;
        // Index i of fragmentClassArray pairs with index i of tabResources: index 0 is the chosen
        // home fragment with the launcher text and icon, and index 4 is ProfileFragment with the
        // profile pair.
        Object[] array = fragmentClasses.toArray(new Class[0]);
        if (array != null) {
            this.fragmentClassArray = (Class[]) array;
            Object[] array2 = tabItems.toArray(new int[0][]);
            if (array2 != null) {
                this.tabResources = (int[][]) array2;
                return;
            }
            throw new TypeCastException(StringDecoder.decode(""));
        }
        throw new TypeCastException(StringDecoder.decode(""));
    }

    /** Checks the arguments before they reach the base constructor. */
    private static StableFragmentTabHost checkArguments(StableFragmentTabHost tabHost, FragmentManager fragmentManager,
            Context context) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
            throw null;
        }
        if (tabHost == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        if (fragmentManager == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        return tabHost;
    }

    static {
        Class<?> tabHandled;
        // Read once here at class load, so changing HOME_TYPE later does not change the home tab.
        String homeType = PackConfig.INSTANCE.HOME_TYPE();
        // Works as a string switch: each case matches the hash of HOME_TYPE and then confirms with
        // equals, so a string that shares a hash, or any unlisted value, falls back to
        // GameHomeFragment.
        switch (homeType.hashCode()) {
            case -1360334095:
                tabHandled = homeType.equals(StringDecoder.decode("")) ? CinemaHomeFragment.class : GameHomeFragment.class;
                break;
            case 3165170:
                tabHandled = homeType.equals(StringDecoder.decode("")) ? GameHomeFragment.class : GameHomeFragment.class;
                break;
            case 3322092:
                tabHandled = homeType.equals(StringDecoder.decode("")) ? LiveHomeFragment.class : GameHomeFragment.class;
                break;
            case 554426222:
                tabHandled = homeType.equals(StringDecoder.decode("")) ? CartoonHomeFragment.class : GameHomeFragment.class;
                break;
            default:
                tabHandled = GameHomeFragment.class;
                break;
        }
        homeFragmentClass = tabHandled;
        // fragmentClasses keeps five entries in tab order, matching tabItems.
        fragmentClasses = CollectionsKt.listOf(tabHandled, JobFragment.class, EarnFragment.class, WelfareFragment.class, ProfileFragment.class);
    }
}
