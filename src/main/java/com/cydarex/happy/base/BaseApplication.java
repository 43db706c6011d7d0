/*
 * Application class that adds nothing to TMDMahjongApplicationBase.
 */
package com.cydarex.happy.base;

import com.cydarex.base.TMDMahjongApplicationBase;

public class BaseApplication extends TMDMahjongApplicationBase
{
    @Override
    public void onCreate(){
        super.onCreate();
    }


}
