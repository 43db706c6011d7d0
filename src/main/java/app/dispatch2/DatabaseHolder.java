package app.dispatch2;

import storage.Database;

/** Holds the open database; SwitchFunction's case 0 sets it. */
public class DatabaseHolder {
    public Database database;
}
