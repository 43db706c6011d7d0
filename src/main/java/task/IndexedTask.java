package task;

import callback.IndexedCallback;

import com.alibaba.fastjson2.ServiceLocator;

import share.ShareManager;
import share.ShareParams;

/**
 * A main-thread task chosen by its index. 2 lets the user share an image (the game's share);
 * 18 opens the share's image picker with the given manager and params.
 */
public final class IndexedTask implements Runnable {
    public final int index;
    private final Object first;
    private final Object second;

    public IndexedTask(int index) {
        this(index, null, null);
    }

    public IndexedTask(int index, Object first, Object second) {
        this.index = index;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (index) {
            case 2:
                ShareManager manager = ServiceLocator.shareManager();
                if (manager.callback == null) {
                    manager.callback = new IndexedCallback(manager, 20);
                }
                manager.pickImage(ShareParams.DEFAULT);
                break;
            case 18:
                ((ShareManager) first).pickImage((ShareParams) second);
                break;
        }
    }
}
