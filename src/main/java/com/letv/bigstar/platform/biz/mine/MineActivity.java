/*
 * Shows and edits the signed-in user's profile: avatar, nickname, gender, age and up to ten
 * interest tags. Each change is sent through UserManager with this activity as the response
 * handler, and doSucess routes each reply by its flag into the cached User. The "complete_info"
 * flag picks one of two modes. In completion mode every dictionary tag appears in a fixed grid,
 * taps toggle them, and a skip button saves them and opens the attention list. In normal mode only
 * the chosen tags appear, with an add button, a long-press edit mode and per-tag delete icons. An
 * avatar change runs pick, then crop, then setAvatar, and the crop target file survives
 * recreation.
 */
package com.letv.bigstar.platform.biz.mine;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.letv.bigstar.R;
import com.letv.bigstar.platform.base.BaseApplication;
import com.letv.bigstar.platform.base.BizBaseAct;
import com.letv.bigstar.platform.biz.api.UserManager;
import com.letv.bigstar.platform.biz.attention.AttentionListActivity;
import com.letv.bigstar.platform.biz.model.DicTag;
import com.letv.bigstar.platform.biz.model.User;
import com.letv.bigstar.platform.biz.model.view.ImageUrlView;
import com.letv.bigstar.platform.lib.constant.SystemConfig;
import com.letv.bigstar.platform.lib.dialog.CustomDialog;
import com.letv.bigstar.platform.lib.dialog.DialogManager;
import com.letv.bigstar.platform.lib.http.entity.CSDResponse;
import com.letv.bigstar.platform.lib.http.jsonUtil.MyJSON;
import com.letv.bigstar.platform.lib.utils.DeviceInfo;
import com.letv.bigstar.platform.lib.utils.SharedPreferencesUtil;
import com.letv.component.login.utils.UiUtils;
import com.lidroid.xutils.exception.HttpException;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@SuppressWarnings("deprecation")
public class MineActivity extends BizBaseAct implements OnClickListener,
		OnLongClickListener {
	/**
	 * Each REQUEST_* string is matched against the flag handed to doSucess to decide which reply
	 * arrived.
	 */
	private static final String REQUEST_TAGS = "menu/my/querytag";
	/**
	 * Computed once when the class is initialized, so it holds the id of the user signed in at
	 * that moment; it stores the local path of the last cropped avatar.
	 */
	public static final String avatarPathKey = "avatar_path_"
			+ UserManager.getInstance().getUser().getUserId();
	/**
	 * Request codes for startActivityForResult, told apart in onActivityResult.
	 */
	private static final int REQUEST_CROP = 3;
	private static final int REQUEST_PICK = 2;
	private static final int REQUEST_CAPTURE = 1;
	private static final String REQUEST_HEADER = "menu/my/head";
	private static final String REQUEST_TAG = "menu/my/tag";
	private static final String REQUEST_AGE = "menu/my/age";
	private static final String REQUEST_GENDER = "menu/my/sex";
	private static final String REQUEST_NICKNAME = "menu/my/nickname";
	/**
	 * Set only in openAttentionList, so onDestroy unregisters only a receiver that was really
	 * registered; unregistering one that was never registered throws IllegalArgumentException.
	 */
	private boolean receiverRegistered;
	/**
	 * True from a long press on a tag until the complete button is tapped; while true, delete
	 * icons show and the trailing button is "complete" instead of "add".
	 */
	private boolean editMode;
	/**
	 * 1 is shown as male, any other value as female.
	 */
	private int gender;
	private int age;
	private Uri avatarUri;
	private String nickname;
	/**
	 * Target of the crop; replaced on every cropImage call and read back by setAvatar.
	 */
	private File avatarFile;
	/**
	 * Set only when the tag dialog opens before the dictionary is known; doSucess hands it allTags
	 * once the tag list arrives.
	 */
	ResultCallback tagListener;
	private TextView nicknameText;
	private TextView genderText;
	private TextView ageText;
	private SimpleDraweeView avatarImage;
	/**
	 * The add or complete button appended after the visible tags; at most one exists because
	 * addTagView removes it before adding another.
	 */
	private View lastTagView;
	private LinearLayout currentTagLine;
	private LinearLayout tagLine1;
	private LinearLayout tagLine2;
	private LinearLayout tagLine3;
	private LinearLayout tagLine4;
	private boolean completeInfo;
	/**
	 * Holds tag names, not ids; getSelectedTagIds turns them into ids through dicTags. The dialog
	 * and toggleTag keep it at ten or fewer.
	 */
	List<String> selectedTags = new ArrayList<String>();
	/**
	 * Twelve layout slots; index i here matches index i in tagTextIds and tagDeleteIds, and three
	 * slots fill one row.
	 */
	private int[] tagIds = new int[] { R.id.id_tag_1, R.id.id_tag_2,
			R.id.id_tag_3, R.id.id_tag_4, R.id.id_tag_5, R.id.id_tag_6,
			R.id.id_tag_7, R.id.id_tag_8, R.id.id_tag_9, R.id.id_tag_10,
			R.id.id_tag_11, R.id.id_tag_12, };

	private int[] tagTextIds = new int[] { R.id.id_tag_1_text,
			R.id.id_tag_2_text, R.id.id_tag_3_text, R.id.id_tag_4_text,
			R.id.id_tag_5_text, R.id.id_tag_6_text, R.id.id_tag_7_text,
			R.id.id_tag_8_text, R.id.id_tag_9_text, R.id.id_tag_10_text,
			R.id.id_tag_11_text, R.id.id_tag_12_text, };

	private int[] tagDeleteIds = new int[] { R.id.id_tag_1_delete,
			R.id.id_tag_2_delete, R.id.id_tag_3_delete, R.id.id_tag_4_delete,
			R.id.id_tag_5_delete, R.id.id_tag_6_delete, R.id.id_tag_7_delete,
			R.id.id_tag_8_delete, R.id.id_tag_9_delete, R.id.id_tag_10_delete,
			R.id.id_tag_11_delete, R.id.id_tag_12_delete, };
	/**
	 * Names of the dictionary entries that are valid and named, in dictionary order; empty until
	 * the cache or the server supplies them.
	 */
	private String[] allTags = new String[0];
	/**
	 * The whole dictionary, invalid entries included, used to map ids to names and back.
	 */
	private List<DicTag> dicTags = new ArrayList<DicTag>();
	private IntentFilter userInfoFilter = new IntentFilter(
			"com.letv.daka.userInfoCompleted");
	private BroadcastReceiver infoReceiver = new UserInfoReceiver(this);

	/**
	 * Places the trailing button after `remain` tags, three slots to a row: 0 to 2 go to row 1, 3
	 * to 5 to row 2, and so on. For example, with 4 tags the button is the fifth slot, in row 2.
	 * In normal mode no add button is shown at 10 tags, but the complete button is still shown in
	 * edit mode. Nothing is added in completion mode.
	 */
	private void addTagView(int remain) {
		if (!completeInfo) {
			// Dropping the old button first keeps a single trailing button when refreshTags,
			// enterEditMode and exitEditMode each call this.
			if (currentTagLine != null && lastTagView != null) {
				currentTagLine.removeView(lastTagView);
				lastTagView = null;
			}
			if (editMode) {
				lastTagView = createCompleteButton(remain);
			} else {
				if (remain >= 10) {
					return;
				}
				lastTagView = createAddButton(remain);
			}
			if (remain < 3) {
				tagLine1.addView(lastTagView);
				currentTagLine = tagLine1;
			} else if (remain < 6) {
				tagLine2.addView(lastTagView);
				currentTagLine = tagLine2;
			} else if (remain < 9) {
				tagLine3.addView(lastTagView);
				currentTagLine = tagLine3;
			} else if (remain < 12) {
				tagLine4.addView(lastTagView);
				currentTagLine = tagLine4;
			}
		}
	}

	/**
	 * The shown image comes from the crop result, while the saved path and upload use avatarFile.
	 * The path is kept under the per-user key so loadAvatar can show it later, and the upload
	 * reply arrives under REQUEST_HEADER.
	 */
	private void setAvatar(Uri uri) {
		avatarImage.setImageURI(uri);

		SharedPreferencesUtil.saveValue(MineActivity.this, avatarPathKey,
				avatarFile.getAbsolutePath());
		UserManager.getInstance().updateHeadImage(avatarFile, this);
	}

	/**
	 * Builds the dialog's tag grid from allTags, three chips per row. The tags list is the
	 * dialog's working copy: taps change it, and only the affirm button in showTagDialog commits
	 * it.
	 */
	void populateTagDialog(View cusDialogView,
			final List<String> tags) {
		final TextView hintView = (TextView) cusDialogView
				.findViewById(R.id.id_alter_text);
		LinearLayout tagsContainer = (LinearLayout) cusDialogView
				.findViewById(R.id.id_tags_layout);
		// Clearing first lets the dialog be filled again without duplicate rows.
		tagsContainer.removeAllViews();
		// Row count rounds up: 7 tags give ceil(7/3) = 3 rows, the last holding one chip.
		int len = (int) Math.ceil(allTags.length / 3.0);
		final LinearLayout[] lines = new LinearLayout[len];
		for (int i = 0; i < allTags.length; i++) {
			final String tagName = allTags[i];
			// Row index is i/3 rounded down, so index 4 lands in row 1, the second row.
			final int currLine = (int) Math.floor(i / 3.0);
			if (lines[currLine] == null) {
				lines[currLine] = new LinearLayout(MineActivity.this);
				LayoutParams lineParams = new LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				// Only rows after the first get a top gap.
				if (currLine > 0) {
					int top = DeviceInfo.dip2px(MineActivity.this, 10);
					lineParams.setMargins(0, top, 0, 0);
				}
				lines[currLine].setLayoutParams(lineParams);
				lines[currLine].setOrientation(LinearLayout.HORIZONTAL);
				tagsContainer.addView(lines[currLine]);
			}

			final int padding = DeviceInfo.dip2px(MineActivity.this, 10);

			final TextView tagV = new TextView(MineActivity.this);
			LayoutParams tagViewParams = new LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			// The first chip of each row has no left margin, so it lines up with the row start.
			if (i % 3 != 0) {
				int left = padding;
				tagViewParams.setMargins(left, 0, 0, 0);
			}
			tagV.setLayoutParams(tagViewParams);
			if (tags.contains(tagName)) {
				tagV.setTextColor(getResources().getColor(R.color.white));
				tagV.setBackgroundResource(R.drawable.tag_bg_normal);
			} else {
				tagV.setTextColor(getResources()
						.getColor(R.color.text_color_fe4646));
				tagV.setBackgroundResource(R.drawable.tag_bg_unselected);
			}

			tagV.setPadding(padding, padding, padding, padding);
			tagV.setTextSize(16);
			tagV.setText(tagName);
			tagV.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// Padding is read before the background changes because setting a drawable
					// with its own padding replaces the view's padding; it is restored afterwards.
					int[] paddings = getPadding(tagV);
					if (tags.contains(tagName)) {
						tagV.setTextColor(getResources().getColor(
								R.color.text_color_fe4646));
						tagV.setBackgroundResource(R.drawable.tag_bg_unselected);
						tags.remove(tagName);
						// Dropping below ten clears the limit hint.
						if (tags.size() < 10) {
							hintView.setVisibility(View.GONE);
						}
					} else {
						// At ten selected, tapping an unselected chip only shows the hint and
						// leaves the selection as it is.
						if (tags.size() >= 10) {
							hintView.setVisibility(View.VISIBLE);
						} else {
							tagV.setTextColor(getResources().getColor(
									R.color.white));
							tagV.setBackgroundResource(R.drawable.tag_bg_normal);
							tags.add(tagName);
						}
					}
					tagV.setPadding(paddings[0], paddings[1], paddings[2],
							paddings[3]);
				}
			});
			lines[currLine].addView(tagV);
		}
	}

	/**
	 * Blank names are ignored. The field is set before the request because doSucess copies
	 * this.nickname into the User once the server answers 200.
	 */
	private void setNickname(String nickname) {
		if (!TextUtils.isEmpty(nickname)) {
			this.nickname = nickname;
			nicknameText.setText(nickname);
			UserManager.getInstance().updateNickname(nickname, this);
		}
	}

	private int[] getPadding(View view) {
		return new int[] { view.getPaddingLeft(), view.getPaddingTop(),
				view.getPaddingRight(), view.getPaddingBottom(), };
	}

	/**
	 * A 40dp-high image with 6dp margins. The first slot of a row (remain divisible by 3) gets no
	 * left margin so it starts flush.
	 */
	private ImageView createAddButton(int remain) {
		int size = DeviceInfo.dip2px(this, 40);
		int margin = DeviceInfo.dip2px(this, 6);
		ImageView view = new ImageView(this);
		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, size);
		if (remain % 3 == 0) {
			params.setMargins(0, margin, margin, 0);
		} else {
			params.setMargins(margin, margin, margin, 0);
		}

		view.setLayoutParams(params);
		view.setImageResource(R.drawable.add_tag);
		view.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				showTagDialog();
			}
		});
		return view;
	}

	/**
	 * Turns a comma-separated id string into names in the same order, dropping ids missing from
	 * the dictionary. For example "3,7" with only id 7 known gives one name. An empty dictionary
	 * gives an empty list.
	 */
	private List<String> tagIdsToNames(String tagIds) {
		List<String> tagNameList = new ArrayList<String>();
		if (tagIds != null && dicTags != null) {
			String[] splitIds = tagIds.split(",");
			for (String id : splitIds) {
				for (DicTag dic : dicTags) {
					if (dic.getId().equals(id)) {
						tagNameList.add(dic.getName());
						break;
					}
				}
			}
		}
		return tagNameList;
	}

	/**
	 * Asks a crop activity for a square 300x300 JPEG written to a new file in the external cache
	 * directory instead of returned as data. The reply comes back as REQUEST_CROP.
	 */
	private void cropImage(Uri uri) {
		final Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		int size = 300;
		intent.putExtra("outputX", size);
		intent.putExtra("outputY", size);
		intent.putExtra("scale", true);

		// A fresh name per call; onSaveInstanceState keeps this path so the result can still be
		// found after recreation.
		avatarFile = new File(getExternalCacheDir(), createAvatarFileName());
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(avatarFile));
		intent.putExtra("return-data", false);
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		intent.putExtra("noFaceDetection", true);
		try {
			startActivityForResult(intent, REQUEST_CROP);
		} catch (ActivityNotFoundException e) {
			// No cropper on this device: the picture is not taken.
			UiUtils.showToast(this, R.string.operation_failure);
		}
	}

	/**
	 * All twelve icons are toggled together; deleteTag acts only on icons whose index is below the
	 * selected count.
	 */
	private void showDeleteButtons(boolean show) {
		for (int i = 0; i < tagDeleteIds.length; i++) {
			ImageView deleteBtn = (ImageView) findViewById(tagDeleteIds[i]);
			deleteBtn.setVisibility(show ? View.VISIBLE : View.GONE);
			deleteBtn.setOnClickListener(this);
		}
	}

	/**
	 * size counts occupied slots, plus one for the add button in normal mode below ten tags. Row k
	 * shows when size exceeds 3(k-1). For example, 3 tags become size 4, which shows rows 1 and 2,
	 * the second holding the button.
	 */
	private void updateTagRows(int size) {
		if (!completeInfo && size < 10) {
			size++;
		}
		tagLine1.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
		tagLine2.setVisibility(size > 3 ? View.VISIBLE : View.GONE);
		tagLine3.setVisibility(size > 6 ? View.VISIBLE : View.GONE);
		tagLine4.setVisibility(size > 9 ? View.VISIBLE : View.GONE);
	}

	/**
	 * The User object is updated only when the sex request succeeds.
	 */
	private void setGender(int g) {
		gender = g;
		genderText.setText(g == 1 ? R.string.male : R.string.female);
		UserManager.getInstance().updateSex(g, this);
	}

	/**
	 * Reads age, nickname, gender, avatarUri, selectedTags and completeInfo, so onCreate sets them
	 * before calling this.
	 */
	private void initViews() {
		tagLine1 = (LinearLayout) findViewById(R.id.id_tag_line_1);
		tagLine2 = (LinearLayout) findViewById(R.id.id_tag_line_2);
		tagLine3 = (LinearLayout) findViewById(R.id.id_tag_line_3);
		tagLine4 = (LinearLayout) findViewById(R.id.id_tag_line_4);
		avatarImage = (SimpleDraweeView) findViewById(R.id.id_avatar_img);
		nicknameText = (TextView) findViewById(R.id.id_nickname_text);
		genderText = (TextView) findViewById(R.id.id_gender_text);
		ageText = (TextView) findViewById(R.id.id_age_text);
		// Zero or less counts as unset and leaves the layout's own text.
		if (age > 0) {
			ageText.setText(String.valueOf(age));
		}
		if (nickname != null)
			nicknameText.setText(nickname);
		genderText.setText(gender == 1 ? R.string.male : R.string.female);

		findViewById(R.id.id_take_photo).setOnClickListener(this);
		findViewById(R.id.id_nick_name_view).setOnClickListener(this);
		findViewById(R.id.id_gender_view).setOnClickListener(this);
		findViewById(R.id.id_age_view).setOnClickListener(this);
		TextView skipBtn = (TextView) findViewById(R.id.id_skip_btn);
		ImageView menuBtn = (ImageView) findViewById(R.id.id_left_menu_btn);
		View dividerLine = findViewById(R.id.id_tag_divider_line);
		View mainLayout = findViewById(R.id.id_main_layout);
		// Completion mode replaces the back button with a skip button.
		if (completeInfo) {
			menuBtn.setVisibility(View.GONE);
			dividerLine.setVisibility(View.GONE);
			skipBtn.setVisibility(View.VISIBLE);
			skipBtn.setOnClickListener(this);
			mainLayout.setBackgroundColor(Color.WHITE);
		} else {
			skipBtn.setVisibility(View.GONE);
			dividerLine.setVisibility(View.VISIBLE);
			menuBtn.setVisibility(View.VISIBLE);
			menuBtn.setOnClickListener(this);
			// 178 of 255 is about 70% opacity.
			findViewById(R.id.id_my_avatar_bg).getBackground().setAlpha(178);
		}
		loadAvatar();
		refreshTags();
	}

	final void setAge(int age) {
		this.age = age;
		ageText.setText(String.valueOf(age));
		UserManager.getInstance().updateAge(age, this);
	}

	/**
	 * In completion mode the first up-to-twelve dictionary tags become tappable chips in the
	 * unselected style, and blank names leave their slot untouched. In normal mode each selected
	 * tag fills a slot in the selected style, and a long press starts edit mode.
	 */
	final void refreshTags() {
		if (completeInfo) {
			updateTagRows(allTags.length);
			for (int i = 0; i < tagIds.length && i < allTags.length; i++) {
				if (TextUtils.isEmpty(allTags[i].trim()))
					continue;
				findViewById(tagIds[i]).setVisibility(View.VISIBLE);
				TextView tag = (TextView) findViewById(tagTextIds[i]);
				int[] paddings = getPadding(tag);
				tag.setOnClickListener(this);
				tag.setText(allTags[i]);
				tag.setTextColor(getResources().getColor(
						R.color.text_color_fe4646));
				tag.setBackgroundResource(R.drawable.tag_bg_unselected);
				tag.setPadding(paddings[0], paddings[1], paddings[2],
						paddings[3]);
			}
		} else {
			updateTagRows(selectedTags.size());
			for (int i = 0; i < selectedTags.size(); i++) {
				findViewById(tagIds[i]).setVisibility(View.VISIBLE);
				TextView tag = (TextView) findViewById(tagTextIds[i]);
				int[] paddings = getPadding(tag);
				tag.setOnLongClickListener(this);
				tag.setText(selectedTags.get(i));
				tag.setTextColor(getResources().getColor(R.color.white));
				tag.setBackgroundResource(R.drawable.tag_bg_normal);
				tag.setPadding(paddings[0], paddings[1], paddings[2],
						paddings[3]);
			}
			// Rounds selected+1 up to a multiple of three and hides the slots above the selected
			// count up to that mark. For example, 4 selected gives 6, so slot indices 5 and 4 are
			// hidden; 10 selected gives 12 and hides indices 11 and 10.
			int count = (int) Math.ceil((selectedTags.size() + 1) / 3.0) * 3;
			for (int i = count; i > selectedTags.size(); i--) {
				findViewById(tagIds[i - 1]).setVisibility(View.GONE);
			}

			// Appends the add or complete button right after the last visible tag.
			addTagView(selectedTags.size());
		}

	}

	/**
	 * Only acts in completion mode. It maps the text view id to its index in allTags and flips
	 * that name in selectedTags, refusing an eleventh tag with a toast.
	 */
	private void toggleTag(int id) {
		if (completeInfo) {
			int index = indexOfTagTextId(id);
			String temTagName = allTags[index];
			TextView tag = (TextView) findViewById(id);
			boolean selected = selectedTags.contains(temTagName);
			int[] paddings = getPadding(tag);
			if (selected) {
				tag.setTextColor(getResources()
						.getColor(R.color.text_color_fe4646));
				tag.setBackgroundResource(R.drawable.tag_bg_unselected);
				tag.setPadding(paddings[0], paddings[1], paddings[2],
						paddings[3]);
				selectedTags.remove(temTagName);
			} else {
				if (selectedTags.size() >= 10) {
					UiUtils.showToast(this, R.string.ten_tags_at_most);
					return;
				}
				tag.setTextColor(getResources().getColor(R.color.white));
				tag.setBackgroundResource(R.drawable.tag_bg_normal);
				tag.setPadding(paddings[0], paddings[1], paddings[2],
						paddings[3]);
				selectedTags.add(temTagName);
			}
		}
	}

	/**
	 * The dialog edits a copy, so closing it with cancel leaves selectedTags unchanged.
	 */
	final void showTagDialog() {
		final List<String> tags = new ArrayList<String>(selectedTags);
		final View cusDialogView = LayoutInflater.from(this).inflate(
				R.layout.add_tag_layout, null);
		if (allTags == null || allTags.length == 0) {
			// Fill the dialog once the tag dictionary has been loaded
			tagListener = new MineListCallback(this, cusDialogView, tags);
			// The reply lands in doSucess under REQUEST_TAGS, which then calls
			// tagListener.onResult.
			UserManager.getInstance().queryTags(this);
		} else {
			populateTagDialog(cusDialogView, tags);
		}

		cusDialogView.findViewById(R.id.id_add_tag_affirm_btn)
				.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						// The working copy becomes the selection before saveTags, so the ids sent
						// match what the dialog shows.
						selectedTags = tags;
						saveTags();
						refreshTags();
						dismissDialog();
					}
				});
		cusDialogView.findViewById(R.id.id_add_tag_cancel_btn)
				.setOnClickListener(this);
		DialogManager.getInstance().showCustomDialog(this, cusDialogView, true);
		// The listener is attached to the dialog DialogManager holds after showCustomDialog.
		DialogManager.getInstance().getCustomDialog()
				.setOnDismissListener(new MineDismissListener(this));
	}

	/**
	 * Enters edit mode only once, and only in normal mode; the trailing button switches to
	 * "complete".
	 */
	private void enterEditMode(int baseId) {
		if (!completeInfo && !editMode) {
			editMode = true;
			showDeleteButtons(true);
			addTagView(selectedTags.size());
		}
	}

	/**
	 * The locally saved file is applied first and the server URL second, so when both exist the
	 * server image is the one shown.
	 */
	private void loadAvatar() {
		String oldPath = SharedPreferencesUtil.getStringValue(
				MineActivity.this, avatarPathKey, null);
		if (oldPath != null) {
			Uri uri = Uri.fromFile(new File(oldPath));
			avatarImage.setImageURI(uri);
		}
		if (avatarUri != null)
			avatarImage.setImageURI(avatarUri);
	}

	/**
	 * Finds the icon's index among the selected slots, removes that tag and redraws. The server
	 * hears of it only when exitEditMode sends the tags.
	 */
	private void deleteTag(int viewId) {
		if (!completeInfo) {
			int deleteIndex = -1;
			for (int i = 0; i < selectedTags.size(); i++) {
				if (tagDeleteIds[i] == viewId) {
					deleteIndex = i;
				}
			}
			if (deleteIndex != -1) {
				selectedTags.remove(deleteIndex);
				refreshTags();
			}
		}
	}

	/**
	 * Same size and margins as the add button, but a text label; a tap ends edit mode.
	 */
	private TextView createCompleteButton(int remain) {
		int size = DeviceInfo.dip2px(this, 40);
		int margin = DeviceInfo.dip2px(this, 6);
		int padding = DeviceInfo.dip2px(this, 10);
		TextView view = new TextView(this);
		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, size);
		if (remain % 3 == 0) {
			params.setMargins(0, margin, margin, 0);
		} else {
			params.setMargins(margin, margin, margin, 0);
		}

		view.setLayoutParams(params);
		view.setGravity(Gravity.CENTER_VERTICAL);
		view.setBackgroundResource(R.drawable.tag_bg_unselected);
		view.setPadding(padding, 0, padding, 0);
		view.setTextColor(getResources().getColor(R.color.text_color_fe4646));
		view.setTextSize(16);
		view.setText(R.string.complete);
		view.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				exitEditMode();
			}
		});
		return view;
	}

	/**
	 * Every dialog here goes through DialogManager, so this one call closes any of them; hiding
	 * the keyboard first covers the nickname field.
	 */
	final void dismissDialog() {
		UiUtils.hideKeyboard(this);
		DialogManager.getInstance().dissMissCustomDialog();
	}

	/**
	 * Returns -1 when the id is not one of the twelve text ids.
	 */
	private int indexOfTagTextId(int viewId) {
		int ret = -1;
		for (int i = 0; i < tagTextIds.length; i++) {
			if (tagTextIds[i] == viewId) {
				ret = i;
				break;
			}
		}
		return ret;
	}

	/**
	 * Prefilled with the current name and the cursor at its end. A blank entry keeps the dialog
	 * open.
	 */
	private void showNicknameDialog() {
		final View cusDialogView = LayoutInflater.from(this).inflate(
				R.layout.edit_nickname_layout, null);
		final EditText nicknameEdit = (EditText) cusDialogView
				.findViewById(R.id.id_nickname_edit);
		nicknameEdit.setTypeface(BaseApplication.contentTypeface);
		if (!TextUtils.isEmpty(nickname)) {
			nicknameEdit.setText(nickname);
			nicknameEdit.setSelection(nickname.length());
		}
		cusDialogView.findViewById(R.id.id_nickname_affirm_btn)
				.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						String nn = nicknameEdit.getText().toString().trim();
						if (!TextUtils.isEmpty(nn)) {
							setNickname(nn);
							dismissDialog();
						}
					}
				});
		cusDialogView.findViewById(R.id.id_nickname_cancel_btn)
				.setOnClickListener(this);
		DialogManager.getInstance().showCustomDialog(this, cusDialogView, true);
	}

	/**
	 * Shown as a full-width sheet at the bottom; its three buttons are handled in onClick.
	 */
	private void showGenderDialog() {
		final View cusDialogView = LayoutInflater.from(this).inflate(
				R.layout.select_gender_layout, null);
		cusDialogView.findViewById(R.id.id_male_btn)
				.setOnClickListener(MineActivity.this);
		cusDialogView.findViewById(R.id.id_female_btn)
				.setOnClickListener(MineActivity.this);
		cusDialogView.findViewById(R.id.id_gender_cancel_btn)
				.setOnClickListener(MineActivity.this);
		DialogManager.getInstance().setCustomDialog(this, cusDialogView);
		CustomDialog dialog = DialogManager.getInstance().getCustomDialog();
		Window dialogWindow = dialog.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		lp.gravity = Gravity.BOTTOM;
		dialogWindow.setAttributes(lp);
		dialogWindow.setWindowAnimations(R.style.popupWindowBottomAnim);
		dialog.setCancelable(true);
		dialog.show();
	}

	/**
	 * The picker runs from 1 to 100 and starts at the current age, or at 18 when age is unset.
	 */
	private void showAgeDialog() {
		final View cusDialogView = LayoutInflater.from(this).inflate(
				R.layout.select_age_layout, null);
		final NumberPicker picker = (NumberPicker) cusDialogView
				.findViewById(R.id.id_age_picker);

		picker.setMaxValue(100);
		picker.setMinValue(1);
		picker.setValue(age > 0 ? age : 18);

		cusDialogView.findViewById(R.id.id_age_confirm_btn).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						setAge(picker.getValue());
						dismissDialog();
					}
				});
		cusDialogView.findViewById(R.id.id_age_cancel_btn).setOnClickListener(
				MineActivity.this);
		DialogManager.getInstance().setCustomDialog(this, cusDialogView);
		CustomDialog dialog = DialogManager.getInstance().getCustomDialog();
		Window dialogWindow = dialog.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		lp.gravity = Gravity.BOTTOM;
		dialogWindow.setAttributes(lp);
		dialogWindow.setWindowAnimations(R.style.popupWindowBottomAnim);
		dialog.setCancelable(true);
		dialog.show();
	}

	/**
	 * Hides the delete icons and puts the add button back. Tag ids are sent only when a dictionary
	 * is loaded, because the ids are looked up there.
	 */
	final void exitEditMode() {
		editMode = false;
		showDeleteButtons(false);
		addTagView(selectedTags.size());
		if (dicTags != null && dicTags.size() > 0) {
			String ids = getSelectedTagIds();
			UserManager.getInstance().updateTag(ids, this);
		}
	}

	/**
	 * Maps each selected name to its dictionary id and joins them with commas, removing the final
	 * comma. For example ["a","b"] with ids 3 and 7 gives "3,7". Unknown names are skipped, and a
	 * missing dictionary gives "".
	 */
	private String getSelectedTagIds() {
		StringBuilder b = new StringBuilder();
		if (selectedTags != null && dicTags != null && dicTags.size() > 0) {
			for (String tag : selectedTags) {
				for (DicTag ds : dicTags) {
					if (ds.getName().equals(tag)) {
						b.append(ds.getId()).append(",");
						break;
					}
				}
			}
			if (b.length() > 0) {
				b.deleteCharAt(b.length() - 1);
			}
		}
		return b.toString();
	}

	private void skipInfo() {
		if (completeInfo) {
			saveTags();
			openAttentionList();
		}
	}

	/**
	 * In completion mode an empty selection is not sent; in normal mode the string is always sent,
	 * so an empty one clears the tags.
	 */
	final void saveTags() {
		if (!completeInfo || selectedTags.size() != 0) {
			String ids = getSelectedTagIds();
			UserManager.getInstance().updateTag(ids, this);
		}
	}

	/**
	 * The receiver is registered before the next screen starts so its broadcast can reach this
	 * activity; the flag lets onDestroy undo it.
	 */
	private void openAttentionList() {
		registerReceiver(infoReceiver, userInfoFilter);
		receiverRegistered = true;
		Intent intent = new Intent(this, AttentionListActivity.class);
		intent.putExtra("complete_info", true);
		startActivity(intent);
	}

	/**
	 * Only the gallery and cancel buttons of this sheet get a listener.
	 */
	private void showPhotoDialog() {
		final View cusDialogView = LayoutInflater.from(this).inflate(
				R.layout.select_photo_layout, null);

		cusDialogView.findViewById(R.id.id_gallery_btn).setOnClickListener(
				this);
		cusDialogView.findViewById(R.id.id_photo_cancel_btn)
				.setOnClickListener(this);
		DialogManager.getInstance().setCustomDialog(this, cusDialogView);
		CustomDialog dialog = DialogManager.getInstance().getCustomDialog();
		Window dialogWindow = dialog.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		lp.gravity = Gravity.BOTTOM;
		dialogWindow.setAttributes(lp);
		dialogWindow.setWindowAnimations(R.style.popupWindowBottomAnim);
		dialog.setCancelable(true);
		dialog.show();
	}

	/**
	 * The chosen image's Uri comes back as REQUEST_PICK and is then cropped.
	 */
	private void pickImage() {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("image/*");
		startActivityForResult(intent, REQUEST_PICK);
	}

	/**
	 * The quoted prefix is copied as-is, followed by the time to the second, so two crops in the
	 * same second get the same name.
	 */
	private String createAvatarFileName() {
		Date now = new Date(System.currentTimeMillis());
		SimpleDateFormat dateFormat = new SimpleDateFormat(
				"'DAKA_AVATAR_IMG'_yyyyMMdd_HHmmss");
		String filename = dateFormat.format(now);
		return filename + ".jpg";
	}

	/**
	 * The result is whatever the base class returns, whatever the url.
	 */
	@Override
	public boolean doException(CSDResponse response, String url) {
		if (REQUEST_TAG.equals(url)) {
		}
		return super.doException(response, url);
	}

	@Override
	public boolean doFailure(HttpException e, String strMsg, String url) {
		if (REQUEST_TAG.equals(url)) {
		}
		return super.doFailure(e, strMsg, url);
	}

	/**
	 * Handles only replies with code "200" and copies into the cached User the field values this
	 * activity set before sending. The base class is called in every case.
	 */
	@Override
	public boolean doSucess(CSDResponse response, String url, String flag) {
		User user = UserManager.getInstance().getUser();
		if ("200".equals(response.getCode())) {
			if (REQUEST_NICKNAME.equals(flag)) {
				if (user != null)
					user.setNickname(nickname);
			} else if (REQUEST_GENDER.equals(flag)) {
				if (user != null)
					user.setSex(gender);
			} else if (REQUEST_AGE.equals(flag)) {
				if (user != null)
					user.setAge(age);
			} else if (REQUEST_TAG.equals(flag)) {
				if (user != null) {
					// Stores the ids worked out again from the current selection rather than the
					// reply data.
					user.setTag(getSelectedTagIds());
				}
				// Skipped in completion mode because refreshTags would reset every chip to the
				// unselected style.
				if (!completeInfo) {
					refreshTags();
				}
			} else if (REQUEST_HEADER.equals(flag)) {
				// The reply data is a JSON string whose "jsonPath" holds the new head path.
				JSONObject jo = MyJSON.parseObject((String) response.getData());
				if (jo != null) {
					String path = jo.getString("jsonPath");
					if (!TextUtils.isEmpty(path) && user != null) {
						user.setHead(path);
					}
				}
			} else if (REQUEST_TAGS.equals(flag)) {
				// The raw list is cached under "DakaTags" so onCreate can resolve tags before the
				// next query returns.
				SharedPreferencesUtil.saveValue(MineActivity.this,
						"DakaTags", (String) response.getData());
				List<String> tags = new ArrayList<String>();
				List<DicTag> tempList = JSONArray.parseArray(
						(String) response.getData(), DicTag.class);
				if (tempList != null) {
					dicTags = tempList;
					for (DicTag tag : tempList) {
						// Only valid, named entries become selectable, while dicTags keeps every
						// entry for id lookups.
						if (tag != null && tag.getIsvalid() == 0
								&& !TextUtils.isEmpty(tag.getName())) {
							tags.add(tag.getName());
						}
					}

					allTags = new String[tags.size()];
					tags.toArray(allTags);

					// Redraws with the new dictionary, then fills a dialog that was waiting for
					// it.
					refreshTags();

					if (tagListener != null) {
						tagListener.onResult(allTags);
					}
				}
			}
		}
		return super.doSucess(response, url, flag);
	}

	/**
	 * Chains the avatar steps: a pick or capture result leads to a crop, and the crop result leads
	 * to setAvatar. Results other than RESULT_OK are ignored.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case REQUEST_CAPTURE:
			if (resultCode == RESULT_OK) {
				// Treats the file held in avatarFile as the captured picture.
				Uri uri = Uri.fromFile(avatarFile);
				cropImage(uri);
			}
			break;
		case REQUEST_PICK:
			if (resultCode == RESULT_OK) {
				if (data != null) {
					cropImage(data.getData());
				}
			}
			break;

		case REQUEST_CROP:
			if (resultCode == RESULT_OK) {
				if (data != null) {
					// This Uri is only for display; the file uploaded is avatarFile.
					setAvatar(data.getData());
				}
			}
			break;

		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * One handler serves the screen and every dialog's buttons, told apart by view id. Tag text
	 * clicks are wired only in completion mode, and delete icons only once showDeleteButtons runs.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.id_take_photo:
			showPhotoDialog();
			break;
		case R.id.id_add_tag_cancel_btn:
			dismissDialog();
			break;
		case R.id.id_nickname_cancel_btn:
			dismissDialog();
			break;
		case R.id.id_left_menu_btn:
			finish();
			break;
		case R.id.id_skip_btn:
			skipInfo();
			break;
		case R.id.id_nick_name_view:
			showNicknameDialog();
			break;
		case R.id.id_gender_view:
			showGenderDialog();
			break;
		case R.id.id_age_view:
			showAgeDialog();
			break;
		case R.id.id_tag_1_text:
		case R.id.id_tag_2_text:
		case R.id.id_tag_3_text:
		case R.id.id_tag_4_text:
		case R.id.id_tag_5_text:
		case R.id.id_tag_6_text:
		case R.id.id_tag_7_text:
		case R.id.id_tag_8_text:
		case R.id.id_tag_9_text:
		case R.id.id_tag_10_text:
		case R.id.id_tag_11_text:
		case R.id.id_tag_12_text:
			toggleTag(v.getId());
			break;
		case R.id.id_tag_1_delete:
		case R.id.id_tag_2_delete:
		case R.id.id_tag_3_delete:
		case R.id.id_tag_4_delete:
		case R.id.id_tag_5_delete:
		case R.id.id_tag_6_delete:
		case R.id.id_tag_7_delete:
		case R.id.id_tag_8_delete:
		case R.id.id_tag_9_delete:
		case R.id.id_tag_10_delete:
		case R.id.id_tag_11_delete:
		case R.id.id_tag_12_delete:
			deleteTag(v.getId());
			break;
		case R.id.id_age_cancel_btn:
			dismissDialog();
			break;
		case R.id.id_male_btn:
			setGender(1);
			dismissDialog();
			break;
		case R.id.id_female_btn:
			setGender(0);
			dismissDialog();
			break;
		case R.id.id_gender_cancel_btn:
			dismissDialog();
			break;
		case R.id.id_gallery_btn:
			pickImage();
			// The picker starts before the sheet is dismissed.
			dismissDialog();
			break;
		case R.id.id_photo_cancel_btn:
			dismissDialog();
			break;
		default:
			break;
		}
	}

	/**
	 * Order matters: the mode, the cached dictionary and the user fields must be set before
	 * initViews reads them, and the fresh tag query comes last.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mine_activity);
		if (savedInstanceState != null) {
			// After recreation the saved mode wins over the intent extra.
			completeInfo = savedInstanceState.getBoolean("complete_info");
			// The cropper may still be writing to the file chosen before the screen was recreated.
			if (savedInstanceState.getString("avatar_file") != null) {
				avatarFile = new File(savedInstanceState.getString("avatar_file"));
			}
		} else {
			completeInfo = getIntent().getBooleanExtra("complete_info", false);
		}
		// Without this cache, tagIdsToNames below would find no names and the saved tags would not
		// show until the query returns.
		String artTags = SharedPreferencesUtil.getStringValue(MineActivity.this, "DakaTags",
				null);
		if (artTags != null) {
			dicTags = JSONArray.parseArray(artTags, DicTag.class);
			List<String> tags = new ArrayList<String>();
			if (dicTags != null) {
				for (DicTag tag : dicTags) {
					if (tag != null && tag.getIsvalid() == 0
							&& !TextUtils.isEmpty(tag.getName())) {
						tags.add(tag.getName());
					}
				}

				allTags = new String[tags.size()];
				tags.toArray(allTags);
			}
		}
		User user = UserManager.getInstance().getUser();
		if (user != null) {
			age = user.getAge();
			gender = user.getSex();
			nickname = user.getNickname();
			// The head field is JSON holding an image URL. Any string containing "http" is used
			// as-is; anything else is prefixed with SERVER_IP, so "/a.jpg" becomes SERVER_IP +
			// "/a.jpg".
			ImageUrlView headerUrl = JSON.parseObject(user.getHead(),
					ImageUrlView.class);
			if (headerUrl != null) {
				String url = headerUrl.getS();
				if (url != null) {
					avatarUri = Uri
							.parse(url.contains("http") ? url
									: SystemConfig.SERVER_IP + url);
				}
			}
			// Normal mode starts from the user's saved tag ids; completion mode starts with none
			// selected.
			if (!completeInfo) {
				selectedTags = tagIdsToNames(user.getTag());
			}
		}
		initViews();
		// Always asks for a fresh dictionary; the reply is handled under REQUEST_TAGS.
		UserManager.getInstance().queryTags(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (receiverRegistered) {
			unregisterReceiver(infoReceiver);
		}
	}

	/**
	 * Always returns true, which consumes the long press so no click follows it.
	 */
	@Override
	public boolean onLongClick(View v) {
		switch (v.getId()) {
		case R.id.id_tag_1_text:
		case R.id.id_tag_2_text:
		case R.id.id_tag_3_text:
		case R.id.id_tag_4_text:
		case R.id.id_tag_5_text:
		case R.id.id_tag_6_text:
		case R.id.id_tag_7_text:
		case R.id.id_tag_8_text:
		case R.id.id_tag_9_text:
		case R.id.id_tag_10_text:
		case R.id.id_tag_11_text:
		case R.id.id_tag_12_text:
			enterEditMode(v.getId());
			break;
		default:
			break;
		}
		return true;
	}

	/**
	 * Saves the mode and the crop target path, which onCreate reads back.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBoolean("complete_info", completeInfo);
		if (avatarFile != null) {
			outState.putString("avatar_file", avatarFile.getAbsolutePath());
		}
	}
}
