// Stand-in for the Unity Ads SCAR adapter's error types.
package com.unity3d.scar.adapter.common;

public enum b_2 {
    AD_NOT_LOADED_ERROR
}
