/*
 * Holds a configuration key and value; the constructor stores only those two and does not keep
 * state, pkgName or desc.
 */
package app.ad.model;

public class AdConfig{
    public String configValue;
    public String configKey;
    public AdConfig(String configKey,String configValue,int state,String pkgName,String desc){
        this.configKey = configKey;
        this.configValue = configValue;
    }
}
