/*
 * Moves a batch of comments into the manager's shared queue on an executor thread, then asks the
 * manager's handler to request the next page. DanmakuManager.addComments submits it, and
 * ShowDanmakuTask drains the same queue.
 */
package com.letv.bigstar.platform.lib.widget.media;

import android.os.Message;

import com.letv.bigstar.platform.biz.model.view.ConReviewView;
import com.letv.bigstar.platform.lib.log.LogGloble;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.List;

class AddDanmakuTask implements Runnable {

    final DanmakuManager danmakuManager;
    
    private List<ConReviewView> list;

    public AddDanmakuTask(DanmakuManager danmakuManager,Object obj) {
        this.danmakuManager = danmakuManager;
        // Any argument that is not a List leaves list null, and run then does nothing.
        if (obj instanceof List) {
          list = (List<ConReviewView>) obj;
        }
    }

    @Override
    public void run() {
        try {
          if (list != null && !list.isEmpty()) {
            Timestamp lastTime = null;
            for (int i = 0; i < list.size(); i++) {
              ConReviewView view = list.get(i);
              // Only the final item's create time is kept, and it becomes the time passed on for
              // the next load.
              if (i == list.size() - 1) {
                lastTime = view.getCreateTime();
              }
              // An interrupt, such as stop() calling shutdownNow, makes put throw, which skips the
              // rest of the batch and the load request.
              danmakuManager.mBlockingQueue.put(view);
            }
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(lastTime);
            Message msg = new Message();
            msg.what = DanmakuManager.REQUEST_MORE_DATA;
            msg.obj = time;
            danmakuManager.mHandler.sendMessage(msg);
          }
       
      } catch (InterruptedException e) {
        LogGloble.exceptionPrint(e);
      }

    }

}
