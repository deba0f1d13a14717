/*
 * Dispatches each TaskMessage to its CloudAsyncTask on the handler's looper. Code 1 passes the
 * first data element to finish, code 2 passes the whole array to onProgressUpdate and code 3 calls
 * onCancelled.
 */
package com.letv.component.login.utils;

import android.os.Handler;
import android.os.Message;

class ResultHandler extends Handler {
    public void handleMessage(Message msg) {
        TaskMessage<?> result = (TaskMessage<?>) msg.obj;
        switch (msg.what) {
            case 1: // result
                // There is only one result
                result.task.finish(result.data[0]);
                break;
            case 2: // progress update
                result.task.onProgressUpdate(result.data);
                break;
            case 3: // cancel
                result.task.onCancelled();
                break;
        }
    }
}
