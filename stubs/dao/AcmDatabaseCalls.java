// Stand-in for the Moloco SDK's ACM database calls.
package dao;

import async.ResumeCallback;

import com.moloco.sdk.acm.db.h_2;

import java.util.ArrayList;

public final class AcmDatabaseCalls {
    /** Reads every stored event; kept in memory, it returns at once without suspending. */
    public static Object execute(h_2 database, ResumeCallback callback) {
        return new ArrayList<>(database.events);
    }
}
