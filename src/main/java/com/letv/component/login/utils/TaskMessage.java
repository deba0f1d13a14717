/*
 * Bundles a task with its data array as the obj of a ResultHandler message.
 */
package com.letv.component.login.utils;

class TaskMessage<Data> {
    final CloudAsyncTask task;
    final Data[] data;

    TaskMessage(CloudAsyncTask task, Data... data) {
        this.task = task;
        this.data = data;
    }
}
