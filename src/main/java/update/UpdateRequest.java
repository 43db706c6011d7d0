package update;

/**
 * An in-app update check, as the "appUpdate" event asks for it: updateType 0 is a flexible
 * update, 1 an immediate one.
 */
public class UpdateRequest {
    public int updateType;
}
