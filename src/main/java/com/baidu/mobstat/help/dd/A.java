package com.baidu.mobstat.help.dd;

import app.codec.base.CodecFlags;
import app.device.base.core.common.DeviceInfo;
import download.util.DownloadUtilsKt;

import com.baidu.mobstat.help.c;

import kotlin.jvm.internal.Intrinsics;

public final class A {
    public static final A INSTANCE = new A();

    public final String a() {
        String unhex = DeviceInfo.fromHex("777157774f6968586b675a697766346a794d446b3034443553654e6b6c786f7177614131784a7a512f546f6569734a72454135334c4439527731446c4f3471714839743063372b4e2b4666645a6546356e45477249413d3d");
        // The AES key comes from the native d() on every call. The hex string decodes to text that
        // decryptAes reads as Base64.
        String decrypted = DownloadUtilsKt.decryptAes(unhex, dc(), CodecFlags.BASE_64);
        // A null result throws instead of being returned, so callers always get a non-null string.
        if (decrypted == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        return decrypted;
    }

    public final String b() {
        String unhex = DeviceInfo.fromHex("47417247652b4f4661724e36352b584d4b515665495648666646356e426436356d6462505035455a4d475439573174393372794b65305157364561506c34514f6252714d4d65484f62346c61634f2f51644f4a6854464b707a54706e415539386d466e4d375546376955304a784e6731614537546a64556e6e6c6a314e7837394167645338536e6a584e53314c53672f356e7a6f53364c6b32344c347057444f32777659496258515a686d5442366c2b4663496e74476b70696b576d34676c65337a5457774e4b416f3537356b355142386f507734413d3d");
        String decrypted = DownloadUtilsKt.decryptAes(unhex, dc(), CodecFlags.BASE_64);
        if (decrypted == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        return decrypted;
    }

    /**
     * This is not cached, so each call goes through JNI again.
     */
    public final String dc() {
        return c.INSTANCE.d();
    }
}
