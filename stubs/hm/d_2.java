// Stand-in for the Moloco SDK's persistence helper (the ad SDK is not rebuilt).
package hm;

public class d_2 {
}
