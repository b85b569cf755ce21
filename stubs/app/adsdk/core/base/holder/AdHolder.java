// Stand-in for the ad SDK's loaded-ad holder base class (app.adsdk.core.base.holder.AdHolder).
package app.adsdk.core.base.holder;

public class AdHolder {
}
