// Stand-in for the Unity Ads SCAR adapter's ad base: it keeps its adapter and the loader a subclass builds.
package com.explorestack.protobuf;

import com.unity3d.scar.adapter.common.c_2;

public abstract class f5_2 {
    public final c_2 adapter;
    public Object a;

    public f5_2(c_2 adapter) {
        this.adapter = adapter;
    }
}
