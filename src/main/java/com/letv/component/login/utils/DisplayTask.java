/*
 * Carries a download result back to its AsyncImageLoader on the main thread and hands it to
 * showResult unless the loader was cancelled meanwhile; a null result is ignored there.
 */
package com.letv.component.login.utils;

class DisplayTask implements Runnable {

    final AsyncImageLoader owner;
    final ImageHolder result;

    DisplayTask(AsyncImageLoader owner, ImageHolder result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void run() {
        if (!owner.cancelled) {
            owner.showResult(result);
        }
    }

}
