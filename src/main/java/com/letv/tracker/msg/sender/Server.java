/*
 * Sends a request to a collector host over a plain TCP socket and turns the one-byte reply into
 * success or failure. A subclass writes the request through sendRequest and returns text that is
 * used in the failure message. connect opens the socket, calls sendRequest, reads one status byte,
 * then closes the streams and socket. It throws if the status was not zero. The host is static, so
 * it is shared by every instance.
 */
package com.letv.tracker.msg.sender;

import com.letv.tracker.error.TrackerException;
import com.letv.tracker.error.TrackerServerException;
import com.letv.tracker2.core.TrackerContext;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.SocketTimeoutException;

abstract class Server {

	/**
	 * Static, so each constructor call overwrites it for all instances.
	 */
	private static String host = "collector.example";
	private static int port = 80;
    private static byte mode = 1;

	Server(){
	    int area = TrackerContext.getInstance().getConfig().getArea();
	    // Areas other than 1 to 4 keep whatever host is already set.
	    if (area == 1){
	        host = "hk.collector.example";
        } else if (area == 2){
	        host = "us.collector.example";
        } else if (area == 3){
	        host = "th.collector.example";
        } else if (area == 4){
	        host = "in.collector.example";
        }
    }

	private static Response toResponse(int status){
		
		// Only a status byte of zero counts as success.
		if(status == 0x0){
			return Response.OK;
		}else {
			return Response.ERROR;
		}
	}

	/**
	 * Writes the int as four bytes, most significant first, so 258 is sent as 0, 0, 1, 2.
	 */
	protected static void writeInt(OutputStream output, int data) throws IOException{
		
		output.write((data >>> 24) & 0xFF);
		output.write((data >>> 16) & 0xFF);
		output.write((data >>> 8) & 0xFF);
		output.write((data >>> 0) & 0xFF);
	}
	
	protected abstract String sendRequest(OutputStream output) throws IOException;
	
	// Refreshes the cached mode from the tracker context.
	protected byte getMode(){
        mode = TrackerContext.getInstance().getSendMode();
        return mode;
    }
	
	protected void connect(){
		Socket socket = null;
		OutputStream oos = null;
		InputStream ois = null;
		String requst;
		Response response;
		
		TrackerContext.getInstance().getConfig().prepare();
		try{
            socket = new Socket(host, port);
            // Reads block for at most ten seconds, and a timeout becomes the read-timeout
            // TrackerException.
            socket.setSoTimeout(10 * 1000);

            oos = socket.getOutputStream();
            ois = socket.getInputStream();
            requst = sendRequest(oos);

            byte[] buffer = new byte[1];
            response = Response.ERROR;
            int num = ois.read(buffer);
            // A read of -1 means the stream closed with no reply, so response stays ERROR.
            if (num >= 0) {
                response = toResponse(buffer[0]);
            }
		}catch(SocketTimeoutException e){
			throw new TrackerException("read sever timeout", e);
		}catch(Exception e){
			throw new TrackerException("Error occurs when connecting server", e);
		}finally{
			try{
				if(oos != null){
					oos.close();
				}
				if(ois != null){
					ois.close();
				}
				if(socket != null){
					socket.close();
				}
			}catch(Exception e){
				// An exception thrown here replaces any exception already thrown from the try
				// block.
				throw new TrackerException("Error occurs when closing connection", e);
			}
		}
		// Checked after the connection is closed so the failure is not wrapped.
		if (response != Response.OK) {
            throw new TrackerServerException("Get a failed response code from server, head info is : " + requst);
        }
	
	}
	
}
