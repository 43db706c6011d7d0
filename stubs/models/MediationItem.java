// Stand-in for the ad SDK's mediation item type.
package models;

public interface MediationItem {
}
