/*
 * Drives a danmaku view for comment playback through a process-wide singleton. init binds the view
 * and a listener, and the prepared() callback starts a background loop that draws queued comments.
 * AddDanmakuTask queues batches from addComments, then posts a message so the listener's loadMore
 * runs on the handler's thread. addComment draws a single comment at once on its own thread.
 * stop() tears this down.
 */
package com.letv.bigstar.platform.lib.widget.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import com.alibaba.fastjson.JSON;
import com.letv.bigstar.R;
import com.letv.bigstar.platform.base.BaseApplication;
import com.letv.bigstar.platform.biz.api.UserManager;
import com.letv.bigstar.platform.biz.faceview.FaceSpanManager;
import com.letv.bigstar.platform.biz.model.User;
import com.letv.bigstar.platform.biz.model.view.ConReviewView;
import com.letv.bigstar.platform.biz.model.view.ImageUrlView;
import com.letv.bigstar.platform.lib.constant.SystemConfig;
import com.letv.bigstar.platform.lib.log.LogGloble;
import com.letv.bigstar.platform.lib.utils.ImageUtils;
import com.letv.bigstar.platform.lib.widget.VerticalImageSpan;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

import master.flame.danmaku.a.aa;
import master.flame.danmaku.a.w;
import master.flame.danmaku.danmaku.a.a.b;
import master.flame.danmaku.danmaku.a.a_2;
import master.flame.danmaku.danmaku.loader.IllegalDataException;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.d;
import master.flame.danmaku.danmaku.model.c;
import master.flame.danmaku.danmaku.model.e;

public class DanmakuManager implements w {

    private static final String TAG = "DanmakuManager";

    private Context mContext;

    private aa mDanmakuView;

    private a_2 mParser;

    private DanmakuContext mDanmakuContext;
    
    /**
     * Shared by AddDanmakuTask as producer and ShowDanmakuTask as consumer; prepared() creates it
     * lazily, and stop() only clears it.
     */
    BlockingQueue<ConReviewView> mBlockingQueue;
    
    private ShowDanmakuTask mShowTask;
    
    private ExecutorService mService;
    
    DanmakuCallback callback;
    
    /**
     * Set in prepared(); addComment and addComments ignore input until then.
     */
    private boolean isStart;
    
    /**
     * The what code posted by AddDanmakuTask; its obj carries the formatted time of the batch's
     * last comment.
     */
    final static int REQUEST_MORE_DATA = 0x100001;
    
    /**
     * Created during construction, so it is bound to the Looper of the thread that first calls
     * getInstance, and loadMore runs on that thread.
     */
    Handler mHandler = new Handler(){

      @Override
      public void handleMessage(Message msg) {
          super.handleMessage(msg);
          switch (msg.what) {
            case REQUEST_MORE_DATA:
                String time = String.valueOf(msg.obj);
                if (callback != null) {
                  try {
                      callback.loadMore(time);
                    } catch (Exception e) {
                        LogGloble.exceptionPrint(e);
                    }
                }
              break;

            default:
                break;
          }
      }
        
    };

    /**
     * The first caller's context is kept; later calls return the same instance and ignore their
     * argument.
     */
    public static synchronized DanmakuManager getInstance(Context context) {
        if (instance == null) {
            instance = new DanmakuManager(context);
        }
        return instance;
    }

    private static DanmakuManager instance;

    private DanmakuManager(Context context) {
        mContext = context.getApplicationContext();
        mParser = createParser(null);
        initDanmakuParams();
    }

    /**
     * With a null stream, as passed by the constructor, returns a parser whose parse() builds a
     * fresh d. Otherwise the stream goes through a loader, any IllegalDataException is logged, and
     * b loads whatever loader.a() then holds.
     */
    private a_2 createParser(InputStream stream) {
        if (stream == null) {
            return new a_2() {

                @Override
                protected d parse() {
                    return new d();
                }
            };
        }

        master.flame.danmaku.danmaku.loader.a_2 loader = master.flame.danmaku.danmaku.loader.a.c.a(master.flame.danmaku.danmaku.loader.a.c.a);

        try {
            loader.a(stream);
        } catch (IllegalDataException e) {
            LogGloble.exceptionPrint(e);
        }
        a_2 parser = new b();
        parser.load(loader.a());
        return parser;

    }

    public void stop() {
        // Pending load requests are removed first, so no loadMore reaches the listener after
        // teardown.
        mHandler.removeMessages(REQUEST_MORE_DATA);
        if (mService != null) {
            // shutdownNow interrupts ShowDanmakuTask and any running AddDanmakuTask, ending them;
            // dropping the references lets prepared() build fresh ones.
            mService.shutdownNow();
            mShowTask = null;
            mService = null;
        }
        callback = null;
        if (mDanmakuView != null) {
            mDanmakuView.b();
            mDanmakuView.d();
            mDanmakuView = null;
        }
        if (mBlockingQueue != null) {
            // Clearing drops comments not yet drawn; the next prepared() reuses the same queue
            // object.
            mBlockingQueue.clear();
        }
    }
    
    /**
     * 初始化弹幕控件
     * @param danmuView
     * @param listener
     */
    public void init(aa danmuView,DanmakuCallback listener) {
        setCallback(listener);
        if (danmuView != null) {
            mDanmakuView = danmuView;
            // Registering this object as the view's callback is what routes prepared() back here.
            mDanmakuView.setCallback(this);
            mDanmakuView.b(false);
            mDanmakuView.a(true);
            mDanmakuView.a(mParser, mDanmakuContext);
        }
    }

    private void initDanmakuParams() {
        // 设置最大显示行数
        HashMap<Integer, Integer> maxLinesPair = new HashMap<Integer, Integer>();
        // 滚动弹幕最大显示5行
        maxLinesPair.put(1, 5);
        // 设置是否禁止重叠
        HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<Integer, Boolean>();
        overlappingEnablePair.put(1, true);
        overlappingEnablePair.put(5, true);
        mDanmakuContext = DanmakuContext.a();
        // Passes in a BackgroundImageCacheStuffer built on the application context, along with the
        // typeface from BaseApplication and the two maps above.
        mDanmakuContext.a(2, 3.0f).a(false).a(BaseApplication.contentTypeface)
                .b(1.2f).a(1.2f).a(new BackgroundImageCacheStuffer(mContext))
                .a(maxLinesPair)
                .b(overlappingEnablePair);
    }

    @Override
    public void prepared() {
        if (mDanmakuView != null) {
          mDanmakuView.c();
          if (mBlockingQueue == null) {
            mBlockingQueue = new LinkedBlockingQueue<ConReviewView>();
          }
          if (mService == null) {
            mService = Executors.newCachedThreadPool();
          }
          if (mShowTask == null) {
            mShowTask = new ShowDanmakuTask(this);
          }
          // Each call submits the show task again; the queue, executor and task are built only
          // when they are missing.
          mService.submit(mShowTask);
          isStart = true;
          if (callback != null) {
            callback.onStart();
          }
        }
    }

    @Override
    public void updateTimer(e timer) {
    }

    @Override
    public void drawingFinished() {
    }

    public void addComment(final ConReviewView view) {
      // Each single comment is drawn on a new thread, bypassing the queue and its 500 ms spacing;
      // the drawing step blocks while it loads the avatar.
      if (mDanmakuView != null && mDanmakuView.a() && isStart) {
        new Thread() {
            @Override
            public void run() {
                addDanmakuTextAndImage(false, view);
            }
        }.start();
      }
    }
    
    public void addComments(final List<ConReviewView> list) {
      if (mDanmakuView != null && mDanmakuView.a() && isStart) {
        mService.submit(new AddDanmakuTask(this,list));
      }
    }

    

    /*
     * 弹幕
     */
    private void addDanmakuText(boolean fake, ConReviewView danmaku) {
        // Returns without drawing when t.a(1) gives null or no view is bound.
        c groupDuml = mDanmakuContext.t.a(1);
        if (groupDuml == null || mDanmakuView == null) {
            return;
        }
        User user = UserManager.getInstance().getUser();
        groupDuml.b_3 = danmaku.getContent();
        groupDuml.l = 5;
        // m is 1 only for comments whose user id equals that of the current user from UserManager;
        // when there is no user, every comment gets 0.
        if (user != null && danmaku.getUserId() == user.getUserId()) {
          groupDuml.m = 1;
        } else {
          groupDuml.m = 0;
        }
        groupDuml.t = fake;
        groupDuml.a = mDanmakuView.getCurrentTime() + 1200L;
        // Scales with the displayer's f(): for f() = 1.6, j = 25 * 1.0 = 25.
        groupDuml.j = (25 * (mParser.getDisplayer().f() - 0.6f));
        groupDuml.e = Color.WHITE;
        groupDuml.h = Color.WHITE;
        groupDuml.k = 0;
        mDanmakuView.a(groupDuml);
    }

    /**
     * Called from ShowDanmakuTask or from addComment's thread, because the avatar load below
     * blocks. Any exception, such as one from parsing the head JSON, drops the comment and prints
     * a trace.
     */
    final void addDanmakuTextAndImage(boolean fake, ConReviewView cr) {
        try {
            c groupDuml = mDanmakuContext.t.a(1);
            User user = UserManager.getInstance().getUser();
            String text = cr.getContent();
            String str;
            // getUserHead is parsed as JSON into an ImageUrlView, and the string from getS()
            // becomes the avatar address loaded below.
            str = JSON.parseObject(cr.getUserHead(),ImageUrlView.class).getS();
            
            if (!str.contains("http")) {
              // 如果不包含http则认为已经去掉前缀,需要重新获取
              str = SystemConfig.SERVER_IP + str;
            }
            SpannableStringBuilder ssb = new SpannableStringBuilder("[icon]");
            ssb.append(" ");
            // loadImageSync blocks until the image is fetched or fails; a null result falls back
            // to the bundled default head image.
            Bitmap bitmap = ImageLoader.getInstance().loadImageSync(str);
            if (bitmap == null) {
              bitmap = ((BitmapDrawable) mContext.getResources().getDrawable(R.drawable.load_head_img_70)).getBitmap();
            }
            Drawable drawable = new BitmapDrawable(
                    ImageUtils.toRoundBitmap(bitmap));
            int imgSize = mContext.getResources().getDimensionPixelOffset(R.dimen.dynamic_user_head);
            int faceSize = mContext.getResources().getDimensionPixelOffset(
                    R.dimen.dynamic_user_face);
            drawable.setBounds(0, 0, imgSize, imgSize);
            VerticalImageSpan span = new VerticalImageSpan(drawable);
            // The start is 1 - 1 = 0 and the end is 6, so the avatar replaces the six-character
            // "[icon]" placeholder and the space after it stays as a gap.
            ssb.setSpan(span, " ".length() - 1, "[icon]".length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            str = text.replace("\n", "");
            SpannableString sp = FaceSpanManager.getInstance().convertEmojiSized(mContext, str,
                faceSize, faceSize);
            // Long texts are cut: a 40-character result keeps subSequence(0, 31), which is 31
            // characters, and then gets "...".
            if (sp.length() > 30) {
              CharSequence subSq = sp.subSequence(0, 30 + 1);
              ssb.append(subSq);
              ssb.append("...");
            } else {
              ssb.append(sp);
            }
            ssb.append(" ");
            // The spanned builder itself is set as the text, so the avatar and emoji spans travel
            // with it.
            groupDuml.b_3 = ssb; 
            groupDuml.l = 5;
            groupDuml.m = 0;
            groupDuml.t = fake;
            groupDuml.a = mDanmakuView.getCurrentTime() + 1200L;
            // Same scaling as addDanmakuText but with a factor of 12: f() = 1.6 gives j = 12.
            groupDuml.j = (12 * (mParser.getDisplayer().f() - 0.6f));
            groupDuml.e = Color.BLACK;
            groupDuml.h = 0;
            mDanmakuView.a(groupDuml);
        } catch (Exception e) {
          e.printStackTrace();
        }

    }
    
    public void setCallback(DanmakuCallback callback) {
      this.callback = callback;
    }

}
