// Stand-in for the Unity Ads SCAR adapter's ads error: a type, a message and its parameters, under a domain.
package com.unity3d.scar.adapter.common;

public abstract class h_2 {
    public final Enum errorType;
    public final String description;
    public final Object[] params;

    public h_2(Enum errorType, String description, Object[] params) {
        this.errorType = errorType;
        this.description = description;
        this.params = params;
    }

    public abstract String getDomain();
}
