/*
 * Runs one start-up step chosen by kind: kind 6 casts the target to TMDMahjongApplovinMaxMgr and
 * passes it to that class's static initThirdPartySdks, and any other kind does nothing.
 */
package task;

import com.cydarex.applovin.core.TMDMahjongApplovinMaxMgr;

/**
 * A start-up task chosen by kind: 6 starts the ad manager's SDKs.
 */
public final class InitTask implements Runnable {
    public final Object target;
    public final int kind;

    public InitTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 6:
                TMDMahjongApplovinMaxMgr.initThirdPartySdks((TMDMahjongApplovinMaxMgr) target);
                break;
            default:
                break;
        }
    }
}
