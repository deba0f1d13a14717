/*
 * Hosts the comment input box, the send button and a swipeable face picker, and wires them
 * together once inflation finishes. onFinishInflate loads the face groups from FaceSpanManager,
 * then runs findViews, buildPages, buildDots and setupPager in that order, each using what the
 * step before created. The pager holds a blank page, one seven-column grid per group, and another
 * blank page, with one dot per page. Tapping a face inserts its icon span or deletes text, the
 * face button toggles the panel, and touches on the input are blocked while the login check fails.
 */
package com.letv.bigstar.platform.biz.faceview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.letv.bigstar.R;
import com.letv.bigstar.platform.base.BaseActivity;
import com.letv.bigstar.platform.base.BaseApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * 表情选择界面
 */
public class FaceRelativeLayout extends RelativeLayout implements TextWatcher, View.OnClickListener, View.OnFocusChangeListener, View.OnTouchListener, AdapterView.OnItemClickListener {

	private EditText inputText;
    private List<FaceGridAdapter> faceAdapters;
    private Button sendButton;
    /**
     * The blank page sits at index 0, so pager position p shows the grid for group p - 1.
     */
    ViewPager facePager;
    private View facePanel;
    private LinearLayout dotContainer;

    private Context context;
    private ArrayList<View> pageViews;
    /**
     * One dot per pager page, in the same order as pageViews.
     */
    ArrayList<ImageView> dotViews;
    private List<List<FaceItem>> faceGroups;

    /**
     * Index into faceAdapters that onItemClick uses to find the tapped item; 0 means the first
     * grid.
     */
    int currentPage = 0;
    
    /**
     * Optional; when set, it is told about each face with text before that face is inserted.
     */
    private FaceSelectListener corpusListener;

    public FaceRelativeLayout(Context context) {
        super(context);
        this.context = context;
    }

    public FaceRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public FaceRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    // 初始化
    private void initialize() {
        findViews();
        buildPages();
        buildDots();
        setupPager();
    }

    // 检测登录情况
	private boolean checkLogin() {
		if (context instanceof BaseActivity) {
			return ((BaseActivity) context).checkLogin(false, true);
		}
		return true;
	}

    /**
     * Registers this layout as the input's click, touch, text and focus listener and as the face
     * button's click listener, so the callbacks below are for those views.
     */
    private void findViews() {
    	facePanel = findViewById(R.id.ll_facechoose);
        facePager = (ViewPager) findViewById(R.id.vp_contains);
        inputText = (EditText) findViewById(R.id.et_sendmessage);
        inputText.setTypeface(BaseApplication.contentTypeface);
        dotContainer = (LinearLayout) findViewById(R.id.iv_image);
        inputText.setTypeface(BaseApplication.contentTypeface);
        inputText.setOnClickListener(this);
        inputText.setOnTouchListener(this);
        inputText.addTextChangedListener(this);
        inputText.setOnFocusChangeListener(this);
        sendButton = (Button) findViewById(R.id.btn_send);
        sendButton.setTypeface(BaseApplication.contentTypeface);
        findViewById(R.id.btn_face).setOnClickListener(this);
    }

    /**
     * Needs faceGroups, which onFinishInflate sets before calling initialize.
     */
    private void buildPages() {
        pageViews = new ArrayList<View>();

        // 第一个表情界面为空
        View nullView1 = new View(this.context);
        nullView1.setBackgroundColor(Color.TRANSPARENT);
        pageViews.add(nullView1);

        // 中间添加表情界面
        faceAdapters = new ArrayList<FaceGridAdapter>();
        for (int i = 0; i < faceGroups.size(); i++) {
            GridView view = new GridView(context);
            FaceGridAdapter adapter = new FaceGridAdapter(context, faceGroups.get(i));
            view.setAdapter(adapter);
            faceAdapters.add(adapter);
            view.setOnItemClickListener(this);
            // Seven faces per row; each group's size decides how many rows its grid has.
            view.setNumColumns(7);
            view.setBackgroundColor(Color.TRANSPARENT);
            view.setHorizontalSpacing(1);
            view.setVerticalSpacing(1);
            view.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
            view.setCacheColorHint(0);
            view.setPadding(5, 0, 5, 0);
            view.setSelector(new ColorDrawable(Color.TRANSPARENT));
            view.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
            view.setGravity(Gravity.CENTER);
            pageViews.add(view);
        }

        // 最后一个表情界面为空
        View nullView2 = new View(context);
        nullView2.setBackgroundColor(Color.TRANSPARENT);
        pageViews.add(nullView2);
    }

    /**
     * Example: with three groups there are five pages and five dots. Dots 0 and 4 are hidden, and
     * dot 1 starts selected to match the pager's first grid.
     */
    private void buildDots() {
        dotViews = new ArrayList<ImageView>();
        for (int i = 0; i < pageViews.size(); i++) {
            ImageView iv = new ImageView(context);
            iv.setBackgroundResource(R.drawable.face_d1);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            lp.leftMargin = 10;
            lp.rightMargin = 10;
            lp.width = 8;
            lp.height = 8;
            dotContainer.addView(iv, lp);

            //第一个和最后一个表情界面位空时，隐藏的点
            if (i == 0 || i == pageViews.size() - 1) {
                iv.setVisibility(View.GONE);
            }

            //默认第一个表情界面，第一个点被选择
            if (i == 1) {
                iv.setBackgroundResource(R.drawable.face_d2);
            }

            dotViews.add(iv);
        }
    }

    /**
     * The pager starts at position 1, the first grid, which is faceAdapters index 0, so
     * currentPage starts at 0.
     */
    private void setupPager() {
        facePager.setAdapter(new ViewPagerAdapter(pageViews));
        facePager.setCurrentItem(1);
        currentPage = 0;

        facePager.setOnPageChangeListener(new FacePageChangeListener(this));
    }

    // 当页面滑动时，将对应位置点选中。
    public void selectDot(int position) {
        for (int i = 1; i < dotViews.size(); i++) {
            if (position == i) {
                dotViews.get(i).setBackgroundResource(R.drawable.face_d2);
            } else {
                dotViews.get(i).setBackgroundResource(R.drawable.face_d1);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // 表情按钮
            case R.id.btn_face:
                // Only acts after the login check passes. A visible panel is hidden; otherwise the
                // soft keyboard is closed first so the panel and keyboard are not shown together.
                if (checkLogin()) {
                    if (facePanel.getVisibility() == View.VISIBLE) {
                        facePanel.setVisibility(View.GONE);
                    } else {
                        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(inputText.getWindowToken(), 0);
                        facePanel.setVisibility(View.VISIBLE);
                    }
                };
                break;
            case R.id.et_sendmessage:
            	//输入框点击事件   表情布局隐藏
                if (facePanel.getVisibility() == View.VISIBLE) {
                    facePanel.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // buildPages reads these groups, so they must be loaded before initialize runs.
        this.faceGroups = FaceSpanManager.getInstance().pages;
        initialize();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only gaining focus has an effect; losing focus leaves the cursor as it was.
        if (hasFocus) {
            if(v == inputText) {
            	inputText.setCursorVisible(true);
            }else{
            	inputText.setCursorVisible(false);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter is chosen by currentPage, not by the parent view, so currentPage must match
        // the grid on screen.
        FaceItem corpus = (FaceItem) faceAdapters.get(currentPage).getItem(position);
        // 表情点击
        if (corpus.getResId() == R.drawable.face_del_icon) {
            // Example: for "hi[smile]" with the caret at 9, substring(8) is "]", so the whole tag
            // from the last "[" at 2 up to 9 is removed, leaving "hi". When the caret is not at
            // the end, substring returns more than one character, so only the character before the
            // caret is removed. With the caret at 0 nothing is deleted.
            int selection = inputText.getSelectionStart();
            String text = inputText.getText().toString();
            if (selection > 0) {
                String text2 = text.substring(selection - 1);
                if ("]".equals(text2) && text.lastIndexOf("[") >= 0) {
                    int start = text.lastIndexOf("[");
                    int end = selection;
                    inputText.getText().delete(start, end);
                    return;
                }
                // There is no return here, so the item still goes through the text check below.
                inputText.getText().delete(selection - 1, selection);
            }
        }
        // A face with text notifies the listener first, then appends an icon span at the end of
        // the input rather than at the caret.
        if (!TextUtils.isEmpty(corpus.getText())) {
            if (this.corpusListener != null) {
                this.corpusListener.onFaceSelected(corpus);
            }
            SpannableString spannableString = FaceSpanManager.getInstance().createIconSpan(getContext(), corpus.getResId(),corpus.getText());
            inputText.append(spannableString);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String content = s.toString();
        // Input that is only whitespace counts as empty, so the send button keeps its inactive
        // look.
        if (content.trim().length() > 0) {
            sendButton.setTextColor(Color.WHITE);
            sendButton.setBackgroundResource(R.drawable.face_send_btn);//发送按钮变亮
        }
        else {
            sendButton.setTextColor(context.getResources().getColor(R.color.text_color_fe4646));
            sendButton.setBackgroundResource(R.drawable.tag_bg_unselected);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
    	// 检测登录情况
        if (v.getId() == R.id.et_sendmessage) {
            switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (checkLogin()) {
                    return false;
                } else {
                    return true;
                }
            case MotionEvent.ACTION_UP:
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            }
        }
        return false;
    }

    public void setOnCorpusSelectedListener(FaceSelectListener listener) {
        corpusListener = listener;
    }

}
