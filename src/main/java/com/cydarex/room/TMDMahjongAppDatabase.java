package com.cydarex.room;

import app.bridge.AdEventRelay;
import app.dispatch2.DatabaseHandle;

/**
 * The app's database of the tables tmd_ad_data, tmd_setting_data and tmd_pay_data.
 */
public abstract class TMDMahjongAppDatabase extends DatabaseHandle {

    /** The DAO of the totals kept in tmd_ad_data. */
    public abstract AdEventRelay totalDao();
}
