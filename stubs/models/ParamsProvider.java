// Stand-in for the ad SDK's provider of a response's tracking params.
package models;

public interface ParamsProvider {
    TrackingParams getParams();
}
