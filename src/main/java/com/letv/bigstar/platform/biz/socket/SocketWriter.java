/*
 * Sends queued requests for one SocketConnection on its own thread, in the order they were added,
 * by polling the shared Vector until running is cleared.
 */
package com.letv.bigstar.platform.biz.socket;

import com.letv.bigstar.platform.biz.model.protocol.SocketRequest;
import com.letv.bigstar.platform.lib.log.LogGloble;

import java.util.Vector;

public class SocketWriter extends Thread
{
    public Vector<SocketRequest> requests = new Vector<SocketRequest>();

    boolean running = true;
    private SocketConnection connection;
    private boolean closing;

    public SocketWriter(SocketConnection conn)
    {
        this.connection = conn;
        start();
    }

    public void run()
    {
        try
        {
            while (running)
            {
                if ((requests != null) && (requests.size() >= 1))
                {
                    SocketRequest request = this.requests.get(0);
                    // Command 5 marks the final packet: once it is written, the loop closes the
                    // connection.
                    if (request.getCmd() == 5) closing = true;
                    byte[] data = request.getByte();
                    this.connection.output.write(data);
                    this.connection.output.flush();
                    // Removed only after a successful write, so a failed write leaves the request
                    // at the head.
                    this.requests.removeElementAt(0);
                }
                if (this.closing) this.connection.close();
            }
        }
        catch (Exception e)
        {
            // Any write failure closes the whole connection, which also stops the reader.
            this.connection.close();
            LogGloble.exceptionPrint(e);
        }
    }
}
