// Stand-in for the Unity Ads SCAR adapter type.
package com.unity3d.scar.adapter.common;

public interface c_2 {
}
