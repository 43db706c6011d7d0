package ui.background;

/**
 * The player's data the game saved as JSON under the preference tmd_user_data.
 */
public class UserData {
}
