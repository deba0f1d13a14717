package com.letv.bigstar.platform.biz.service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.IBinder;

import com.letv.bigstar.platform.biz.channel.ChannelDetailPopupWindow;
import com.letv.bigstar.platform.biz.channel.adapter.DynamicsAdapter;
import com.letv.bigstar.platform.biz.info.adpter.InfoAdapter;
import com.letv.bigstar.platform.lib.constant.Constant;

/**
 * 语音播放服务：action MSG_AUDIO_PLAY 用 MediaPlayer 播放 url，action MSG_AUDIO_STOP 停止；播放结束或出错时
 * 给发起方（from）的动画 Handler 发消息 MSG_AUDIO_PLAY_COMPLETED，让语音图标停在第一帧。
 */
public class AudioManagerService extends Service implements MediaPlayer.OnPreparedListener,
		MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

	private MediaPlayer player;
	private String from;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (intent != null) {
			int action = intent.getIntExtra("action", Constant.MSG_AUDIO_DEFAULT);
			if (action == Constant.MSG_AUDIO_PLAY && "audio".equals(intent.getStringExtra("type"))) {
				play(intent.getStringExtra("url"), intent.getStringExtra("from"));
			} else if (action == Constant.MSG_AUDIO_STOP) {
				release();
			}
		}
		return START_NOT_STICKY;
	}

	private void play(String url, String newFrom) {
		// 换一段语音时，之前的发起方也要停下动画
		if (player != null) {
			release();
			notifyStopped();
		}
		from = newFrom;
		player = new MediaPlayer();
		player.setOnPreparedListener(this);
		player.setOnCompletionListener(this);
		player.setOnErrorListener(this);
		try {
			player.setDataSource(url);
			player.prepareAsync();
		} catch (Exception e) {
			e.printStackTrace();
			release();
			notifyStopped();
		}
	}

	private void release() {
		if (player != null) {
			player.release();
			player = null;
		}
	}

	private void notifyStopped() {
		Handler handler = null;
		if ("DynamicsAdapter".equals(from)) {
			handler = DynamicsAdapter.getHandler();
		} else if ("ChannelDetailPopupWindow".equals(from)) {
			handler = ChannelDetailPopupWindow.getMessageHandler();
		} else if ("InfoAdapter".equals(from)) {
			handler = InfoAdapter.getHandler();
		}
		if (handler != null) {
			handler.sendEmptyMessage(Constant.MSG_AUDIO_PLAY_COMPLETED);
		}
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		mp.start();
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		release();
		notifyStopped();
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		release();
		notifyStopped();
		return true;
	}

	@Override
	public void onDestroy() {
		release();
		super.onDestroy();
	}
}
