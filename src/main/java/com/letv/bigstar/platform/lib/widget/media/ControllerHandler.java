/*
 * Runs VideoView controller actions on the handler's looper thread, chosen by message.what;
 * unknown codes are ignored.
 */
package com.letv.bigstar.platform.lib.widget.media;

import android.os.Handler;
import android.os.Message;

class ControllerHandler extends Handler
{
  final VideoView videoView;

  ControllerHandler(VideoView videoview)
  {
	// The no-argument Handler constructor binds to the looper of the thread that creates it.
	super();
    this.videoView = videoview; 
  }

  @Override
  public void handleMessage(Message message)
  {
    super.handleMessage(message);
    switch(message.what)
    {
      default:
        break;
      case 1:
    	videoView.hideControllerView();
        break;
      case 2:
		// arg1 carries the playback position posted by SeekBarUpdateTask.
		videoView.setCurrent(message.arg1);
    	break;
      case 3:
    	videoView.slideOut();
        break;
    }
  }
}
