/*
 * Consumer loop that takes queued comments one at a time and draws each through the manager,
 * pausing 500 ms between them.
 */
package com.letv.bigstar.platform.lib.widget.media;

import com.letv.bigstar.platform.biz.model.view.ConReviewView;
import com.letv.bigstar.platform.lib.log.LogGloble;

class ShowDanmakuTask implements Runnable {

    final DanmakuManager danmakuManager;

    ShowDanmakuTask(DanmakuManager danmakuManager) {
        this.danmakuManager = danmakuManager;
    }

    @Override
    public void run() {
        try {
            // The loop ends only when take or sleep is interrupted, as happens when stop() calls
            // shutdownNow.
            while (true) {
                ConReviewView comment = danmakuManager.mBlockingQueue.take();
                danmakuManager.addDanmakuTextAndImage(false, comment);
                /**
                 * 控制发射频率
                 */
                Thread.sleep(500);
            }
        } catch (InterruptedException e) {
            LogGloble.exceptionPrint(e);
        }

    }
}
