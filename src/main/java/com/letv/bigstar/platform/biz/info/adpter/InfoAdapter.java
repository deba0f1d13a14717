/*
 * Binds message sessions to two kinds of list row, text and voice, and drives voice playback from
 * those rows. getView picks the row kind from the session's first resource and reuses the tagged
 * holder of a recycled view. It then fills in the avatar, unread dot, name, relative time, and
 * either the text or the clip duration. Playback is requested by sending intents to
 * AudioManagerService. playingRes and playing are kept per adapter, while playingView and handler
 * are static, so AnimationStopHandler can rewind the animation when a MSG_AUDIO_PLAY_COMPLETED
 * message reaches it.
 */
package com.letv.bigstar.platform.biz.info.adpter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.letv.bigstar.R;
import com.letv.bigstar.platform.base.BaseApplication;
import com.letv.bigstar.platform.biz.model.ConRes;
import com.letv.bigstar.platform.biz.model.view.ImageUrlView;
import com.letv.bigstar.platform.biz.model.view.MessageSession;
import com.letv.bigstar.platform.biz.service.AudioManagerService;
import com.letv.bigstar.platform.lib.constant.Constant;
import com.letv.bigstar.platform.lib.constant.SystemConfig;
import com.letv.bigstar.platform.lib.utils.StringUtil;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InfoAdapter extends BaseAdapter {

    /**
     * Backing list for every row. There is no setter, so callers change it in place through
     * getSessions and then call notifyDataSetChanged.
     */
    private List<MessageSession> sessions = new ArrayList<MessageSession>();

    private Map<String, MessageSession> sessionMap = new HashMap<String, MessageSession>();

    private Context context;

    /**
     * Shared by every adapter instance and returned by getHandler. A completion message stops
     * playingView's animation and rewinds it to the first frame.
     */
    public static Handler handler = new AnimationStopHandler();

    /**
     * Animation view of the row last started. Because rows are recycled, getView moves this
     * reference to whichever row currently shows playingRes.
     */
    public static ImageView playingView;

    /**
     * Set by startPlaying and cleared by stopPlaying. stopPlaying does nothing while this is
     * false.
     */
    private boolean playing;

    /**
     * Resource last passed to startPlaying. It stays set after a stop, so tapping the same voice
     * again restarts it instead of stopping.
     */
    private ConRes playingRes;

    /**
     * Month-day and time, used by formatTime once a session is more than 24 whole hours old.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm");

    public InfoAdapter(Context context) {
        this.context = context;
    }

    /**
     * Builds a relative label from the whole seconds elapsed since the publish time. Example: 5400
     * s gives hh 1, so the result is hour_ago with 1; 3599 s gives hh 0 and mi 59, so the result
     * is minute_ago with 59.
     */
    private String formatTime(Timestamp publishTime) {

        int ts = (int) ((System.currentTimeMillis() - publishTime.getTime()) / 1000);
        int mi = (ts / 60) % 60;
        int hh = ts / 3600;
        int ss = ts % 60;

        if (hh == 0) {
            // With hh at 0, (ts / 60) % 60 equals ts / 60, so anything under 60 seconds counts as
            // just now.
            return mi == 0 ? context.getString(R.string.just_now) : context.getString(R.string.minute_ago, mi);
        }
        // Hours are whole hours, so up to 24 h 59 min still shows 24 hours ago; at 25 hours the
        // code falls through to the date.
        if (hh <= 24) {
            return context.getString(R.string.hour_ago, hh);
        }

        return dateFormat.format(publishTime);
    }

    /**
     * Formats a clip length as hours, minutes and seconds after dropping whole days, and leaves
     * out each part that is zero. Example: 3725 gives hour 1, minute 2 and second 5, so the result
     * is 1:2'5".
     */
    private String formatDuration(int seconds) {

        int day = seconds % (24 * 60 * 60);
        long hour = day / (60 * 60);
        long minute = (day % (60 * 60)) / 60;
        long second = day % 60;
        String h = hour == 0 ? "" : hour + ":";
        String m = minute == 0 ? "" : minute + "'";
        String s = second == 0 ? "" : second + "\"";
        // This case is reached only when every part is zero, as for 0 or an exact number of days;
        // the result is then 0" rather than an empty string.
        if (h.equals("") && m.equals("") && s.equals("")) {
            s = "0\"";
        }
        return h + m + s;
    }

    public MessageSession getSession(int index) {
        return sessions.get(index);
    }

    public List<MessageSession> getSessions() {
        return sessions;
    }


    public Map<String, MessageSession> getSessionMap() {
        return sessionMap;
    }

    @Override
    public int getCount() {
        return sessions == null ? 0 : sessions.size();
    }

    @Override
    public Object getItem(int index) {
        return getSession(index);
    }

    /**
     * Starts the view's frame animation and asks the service to play the url with MSG_AUDIO_PLAY.
     * It then records res, view and the playing flag so later taps and getView can find the active
     * row. The view's drawable must be an AnimationDrawable, or the cast throws.
     */
    public void startPlaying(ConRes res, ImageView view, String url) {
        AnimationDrawable frameAnim = (AnimationDrawable) view.getDrawable();
        frameAnim.start();
        Intent intent = new Intent(context, AudioManagerService.class);
        intent.putExtra("action", Constant.MSG_AUDIO_PLAY);
        intent.putExtra("type", "audio");
        intent.putExtra("url", url);
        intent.putExtra("from", "InfoAdapter");
        context.startService(intent);
        playingRes = res;
        playingView = view;
        playing = true;
    }

    /**
     * Acts only when a view was started and is still marked playing. It rewinds the animation to
     * frame 0 and sends MSG_AUDIO_STOP. playingRes and playingView are left set.
     */
    public void stopPlaying() {
        if (playingView != null) {
            if (playing) {
                AnimationDrawable frameAnim = (AnimationDrawable) playingView.getDrawable();
                frameAnim.stop();
                frameAnim.selectDrawable(0);
                Intent intent = new Intent(context, AudioManagerService.class);
                intent.putExtra("action", Constant.MSG_AUDIO_STOP);
                intent.putExtra("from", "InfoAdapter");
                context.startService(intent);
                playing = false;
            }
        }
    }

    /**
     * Toggles playback for one voice resource. A url with no "http" in it gets SERVER_IP prefixed.
     * If the resource is the same as last time, playback stops when it is running and restarts
     * otherwise. If it differs, the old one is stopped before the new one starts.
     */
    private void playVoice(ConRes res, final ImageView view, int position) {

        String url = res.getUrl();

        if (!url.contains("http")) {
            url = SystemConfig.SERVER_IP + url;
        }

        if (playingRes != null) {
            if (playingRes.getId().equals(res.getId())) {
                // The completion handler stops the animation but leaves playing true. Because
                // isRunning is then false, the next tap on that voice restarts it rather than
                // sending a stop.
                if (playing && ((AnimationDrawable) playingView.getDrawable()).isRunning()) {
                    stopPlaying();
                } else {
                    startPlaying(res, view, url);
                }
            } else {
                stopPlaying();
                startPlaying(res, view, url);
            }
        } else {
            startPlaying(res, view, url);
        }
    }

    public static Handler getHandler() {
        return handler;
    }

    @Override
    public long getItemId(int index) {
        // Positions are used as ids, so an id changes whenever rows are inserted or removed above
        // it.
        return index;
    }


    /**
     * Only the first resource decides the row type: a voice resource (type 1) gives a voice row.
     * Any other session is drawn as text.
     */
    @Override
    public int getItemViewType(int position) {
        List<ConRes> resList = sessions.get(position).getResList();
        if (resList != null && resList.size() > 0) {
            ConRes res = resList.get(0);
            return res.getType() == 1 ? 1 : 0;
        }
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        // Must cover both values getItemViewType returns, 0 and 1. ListView then hands back only
        // recycled views of the same kind, so the tag cast in getView gets the matching holder.
        return 2;
    }

    /**
     * Binds one row: it inflates a layout and stores a new holder as the tag when convertView is
     * null, or reads the holder back from the recycled view. Each field is then set from the
     * session.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // getCount is 0 in this case, so ListView normally never asks; the recycled view, possibly
        // null, is returned unchanged.
        if (sessions == null || sessions.size() == 0) {
            return convertView;
        }

        MessageSession session = sessions.get(position);
        List<ConRes> resList = session.getResList();

        switch (getItemViewType(position)) {
            case 0:
                final TextItemHolder textHolder;
                if (convertView == null) {
                    textHolder = new TextItemHolder(this);
                    convertView = View.inflate(context, R.layout.info_text_item, null);
                    textHolder.head = (SimpleDraweeView) convertView.findViewById(R.id.user_head);
                    textHolder.dot = (ImageView) convertView.findViewById(R.id.user_dot);
                    textHolder.name = (TextView) convertView.findViewById(R.id.user_name);
                    textHolder.time = (TextView) convertView.findViewById(R.id.publish_time);
                    textHolder.content = (TextView) convertView.findViewById(R.id.detail_content);
                    convertView.setTag(textHolder);
                } else {
                    textHolder = (TextItemHolder) convertView.getTag();
                }
                // The head is stored as a JSON ImageUrlView. If it is empty, the image is cleared.
                if (!StringUtil.isNullOrEmpty(session.getPublishHead())) {
                    ImageUrlView tmpSessionHead = JSON.parseObject(session.getPublishHead(), ImageUrlView.class);
                    Uri uri = null;
                    String url = tmpSessionHead.getS();
                    if (!url.contains("http")) {
                        uri = Uri.parse(SystemConfig.SERVER_IP + url);
                    } else {
                        uri = Uri.parse(url);
                    }
                    textHolder.head.setImageURI(uri);
                } else {
                    textHolder.head.setImageURI((Uri) null);
                }
                // Any status other than 0 or 1 leaves the dot as the recycled view had it.
                if (session.getRecStatus() == 0) {
                    textHolder.dot.setVisibility(View.VISIBLE);
                } else if (session.getRecStatus() == 1) {
                    textHolder.dot.setVisibility(View.GONE);
                }
                textHolder.name.setTypeface(BaseApplication.contentTypeface);
                if (session.getPublishName() != null && !session.getPublishName().equals("")) {
                    textHolder.name.setText(session.getPublishName());
                } else {
                    textHolder.name.setText(context.getResources().getString(R.string.unknown));
                }
                textHolder.time.setTypeface(BaseApplication.contentTypeface);

                // Text rows always use the plain time colours; voice rows choose theirs by group
                // type.
                textHolder.time.setTextColor(context.getResources().getColor(R.color.info_text_color));
                textHolder.time.setBackgroundColor(context.getResources().getColor(R.color.info_bg_color));
                if (session.getPublishTime() != null) {
                    textHolder.time.setText(formatTime(session.getPublishTime()));
                } else {
                    // Fallback label when the session has no publish time.
                    textHolder.time.setText("无数据");
                }
                textHolder.content.setTypeface(BaseApplication.contentTypeface);
                textHolder.content.setText(session.getMessage());
                break;
            case 1:
                if (!StringUtil.isNullOrEmpty(resList)) {
                    final VoiceItemHolder voiceHolder;
                    if (convertView == null) {
                        voiceHolder = new VoiceItemHolder(this);
                        convertView = View.inflate(context, R.layout.info_voice_item, null);
                        voiceHolder.head = (SimpleDraweeView) convertView.findViewById(R.id.user_head);
                        voiceHolder.dot = (ImageView) convertView.findViewById(R.id.user_dot);
                        voiceHolder.name = (TextView) convertView.findViewById(R.id.user_name);
                        voiceHolder.time = (TextView) convertView.findViewById(R.id.publish_time);
                        voiceHolder.button = (Button) convertView.findViewById(R.id.id_voice_pao_button);
                        voiceHolder.anim = (ImageView) convertView.findViewById(R.id.id_voice_pao_anim);
                        voiceHolder.duration = (TextView) convertView.findViewById(R.id.id_voice_duration);
                        convertView.setTag(voiceHolder);
                    } else {
                        voiceHolder = (VoiceItemHolder) convertView.getTag();
                    }

                    final ConRes res = resList.get(0);
                    // Recycling can hand the playing animation view to a row showing another
                    // voice. The two branches below keep the running animation on whichever row
                    // currently shows playingRes.
                    AnimationDrawable rowAnim = (AnimationDrawable) voiceHolder.anim.getDrawable();
                    // This view was playing but now shows a different resource, so its animation
                    // is rewound. playingView still points here until another row claims the
                    // playing resource.
                    if (voiceHolder.anim == playingView && !res.getId().equals(playingRes.getId())) {
                        // playing stays true only if the animation was still running; if the
                        // completion handler had already stopped it, playing becomes false.
                        playing = playing && rowAnim.isRunning();
                        rowAnim.stop();
                        rowAnim.selectDrawable(0);
                    } else if (playing && voiceHolder.anim != playingView && res.getId().equals(playingRes.getId())) {
                        AnimationDrawable oldAnim = (AnimationDrawable) playingView.getDrawable();
                        oldAnim.stop();
                        oldAnim.selectDrawable(0);
                        playingView = voiceHolder.anim;
                        rowAnim.start();
                    }
                    // Avatar handling matches text rows: the head is JSON, and a relative url gets
                    // SERVER_IP prefixed.
                    if (!StringUtil.isNullOrEmpty(session.getPublishHead())) {
                        ImageUrlView tmpSessionHead = JSON.parseObject(session.getPublishHead(), ImageUrlView.class);
                        Uri uri = null;
                        String url = tmpSessionHead.getS();
                        if (!url.contains("http")) {
                            uri = Uri.parse(SystemConfig.SERVER_IP + url);
                        } else {
                            uri = Uri.parse(url);
                        }
                        voiceHolder.head.setImageURI(uri);
                    } else {
                        voiceHolder.head.setImageURI((Uri) null);
                    }
                    if (session.getRecStatus() == 0) {
                        voiceHolder.dot.setVisibility(View.VISIBLE);
                    } else if (session.getRecStatus() == 1) {
                        voiceHolder.dot.setVisibility(View.GONE);
                    }
                    voiceHolder.name.setTypeface(BaseApplication.contentTypeface);

                    if (session.getPublishName() != null && !session.getPublishName().equals("")) {
                        voiceHolder.name.setText(session.getPublishName());
                    } else {
                        // Unlike text rows, a missing name here shows the no-data literal rather
                        // than R.string.unknown.
                        voiceHolder.name.setText("无数据");
                    }
                    voiceHolder.time.setTypeface(BaseApplication.contentTypeface);

                    // Group type 2 gets white text on the time background colour. Both branches
                    // set both colours, so a recycled row never keeps the other style.
                    if (session.getGroupType() == 2) {
                        voiceHolder.time.setTextColor(context.getResources().getColor(R.color.white));
                        voiceHolder.time.setBackgroundColor(context.getResources().getColor(R.color.info_time_bg_color));
                    } else {
                        voiceHolder.time.setTextColor(context.getResources().getColor(R.color.info_text_color));
                        voiceHolder.time.setBackgroundColor(context.getResources().getColor(R.color.info_bg_color));
                    }

                    if (session.getPublishTime() != null) {
                        voiceHolder.time.setText(formatTime(session.getPublishTime()));
                    } else {
                        voiceHolder.time.setText("无数据");
                    }

                    voiceHolder.duration.setTypeface(BaseApplication.contentTypeface);
                    // Example: a 65-second clip shows 1'5".
                    voiceHolder.duration.setText(formatDuration(res.getDuration()));
                    // The first click plays and installs the listener that toggles playback.
                    voiceHolder.button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!StringUtil.isNullOrEmpty(res)) {
                                String url = res.getUrl();
                                if (!url.contains("http")) {
                                    url = SystemConfig.SERVER_IP + url;
                                }
                                // Every getView call installs a fresh first-click listener, so a
                                // rebound row goes through this step again before later clicks
                                // reach playVoice directly.
                                voiceHolder.button.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        playVoice(res, voiceHolder.anim, position + 1);
                                    }
                                });
                                playVoice(res, voiceHolder.anim, position + 1);
                            }
                        }
                    });
                }
                break;
            default:
                break;
        }
        return convertView;
    }
}
