/*
 * Loads the totals record for one type under the fixed key "tmd_total", and creates and stores it
 * if it is absent. call looks the record up through E0 with a TotalRecordQuery. On a miss it
 * builds a record, may zero its value from saved user data, inserts it through the same DAO and
 * returns it. A found record is returned unchanged.
 */
package app.tmd.database;

import android.content.SharedPreferences;

import com.moloco.sdk.internal.publisher.g0_2;
import com.cydarex.room.TMDMahjongAppDatabase;

import app.bridge.AdEventRelay;
import app.bridge.SqlStatementAction;
import app.bridge.TotalRecord;
import app.bridge.TotalRecordQuery;
import app.device.DeviceUtil;
import app.device.StringUtil;
import app.dispatch2.DatabaseHandle;
import ui.background.UserData;

import java.util.concurrent.Callable;

public final class TotalStatsLoader implements Callable<Object> {
    public final MahjongDatabase database;
    public final int type;
    public final String key;

    public TotalStatsLoader(MahjongDatabase database, int type) {
        this.database = database;
        this.type = type;
        // key is set only here and never reassigned, so the "tmd_total" check in call always
        // passes.
        this.key = "tmd_total";
    }

    @Override
    public Object call() {
        // The lookup and the later insert both go through totalDao's primary handle; only the two
        // boolean flags and the action passed differ.
        TotalRecord record = (TotalRecord) g0_2.E0((DatabaseHandle) ((TMDMahjongAppDatabase) database.appDatabase).totalDao().primary, true, false, new TotalRecordQuery(type, key));
        if (record == null) {
            // No stored record yet: create one and insert it
            record = new TotalRecord();
            record.type = type;
            record.key = key;
            if (key.equals("tmd_total")) {
                SharedPreferences preferences = DeviceUtil.getPreferences();
                String userJson = "";
                if (preferences != null) {
                    userJson = preferences.getString("tmd_user_data", "");
                }

                UserData userData;
                // Missing preferences or an empty saved string leave userData null, so value is
                // not touched. A non-empty string that gives a null result from parseObject still gets a
                // fresh UserData, and that turns the zeroing below on.
                if (StringUtil.isNullOrEmpty(userJson)) {
                    userData = null;
                } else {
                    userData = com.alibaba.fastjson2.JSON.parseObject(userJson, UserData.class);
                    if (userData == null) {
                        userData = new UserData();
                    }
                }

                if (userData != null) {
                    int recordType = record.type;
                    // Only types 3 and 4 get value 0.0; for example, type 5 keeps whatever a new
                    // TotalRecord starts with.
                    if (recordType == 3) {
                        record.value = 0.0;
                    } else if (recordType == 4) {
                        record.value = 0.0;
                    }
                }
            }

            AdEventRelay dao = ((TMDMahjongAppDatabase) database.appDatabase).totalDao();
            g0_2.E0((DatabaseHandle) dao.primary, false, true, new SqlStatementAction(dao, record, 1));
        }

        return record;
    }
}
