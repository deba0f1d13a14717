/*
 * Reads the connection's input stream on its own thread in chunks of up to 1024 bytes and posts
 * each chunk, wrapped in a SocketResponse, to SocketManager.handler as message what 3 under the
 * key "response". End of stream closes the connection and leaves the loop; an exception, such as
 * the one raised when close() shuts the stream, ends the thread.
 */
package com.letv.bigstar.platform.biz.socket;

import android.os.Bundle;
import android.os.Message;

import com.letv.bigstar.platform.biz.chat.connection.SocketManager;
import com.letv.bigstar.platform.biz.model.protocol.SocketResponse;
import com.letv.bigstar.platform.lib.log.LogGloble;

public class SocketReader extends Thread
{
  boolean running = true;
  private SocketConnection connection;
  private int readCount = -1;
  private byte[] buffer = new byte[1024];

  public SocketReader(SocketConnection conn)
  {
    this.connection = conn;
    // Reading begins at once, so the connection's input must already be set, as run() does before
    // creating the reader.
    start();
  }

  public void run()
  {
    try
    {
      while (this.running) {
        if ((this.readCount = this.connection.input.read(this.buffer, 0, this.buffer.length)) != -1)
        {
          SocketResponse response = new SocketResponse();
          response.setByte(this.buffer);
          Message msg = Message.obtain();
          msg.what = 3;
          Bundle data = new Bundle();
          data.putParcelable("response", response);
          msg.setData(data);
          SocketManager.handler.sendMessage(msg);
        } else {
          this.connection.close();
          break;
        }
      }
    } catch (Exception e) {
      LogGloble.exceptionPrint(e);
    }
  }
}
