/*
 * Turns bracketed codes in chat text into image spans and builds the paged data for a face picker.
 * initialize must run first: it reads the emoji asset lines through EmojiLoader, maps each code to
 * a drawable name, and fills allFaces and pages. convertEmoji and convertEmojiSized then look up
 * each bracketed token in that map and resolve the drawable by name at call time. The shared
 * instance is created on the first getInstance call.
 */
package com.letv.bigstar.platform.biz.faceview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;

import com.letv.bigstar.R;
import com.letv.bigstar.platform.lib.widget.VerticalImageSpan;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FaceSpanManager {
	private static FaceSpanManager instance = null;

	/**
	 * Number of faces per page before the delete item is appended, so each built page holds 21
	 * items.
	 */
	private int pageSize = 20;

	/**
	 * Maps code text to drawable name, and is filled even when no drawable has that name, so a
	 * lookup can succeed here and still find no image.
	 */
	private HashMap<String, String> resourceNames = new HashMap<String, String>();

	private List<FaceItem> allFaces = new ArrayList<FaceItem>();

	/**
	 * One list per page, each of exactly pageSize + 1 items, with blank FaceItems as padding.
	 */
	public List<List<FaceItem>> pages = new ArrayList<List<FaceItem>>();
	private FaceSpanManager() {
	}

	public static FaceSpanManager getInstance() {
		if (instance == null) {
			instance = new FaceSpanManager();
		}
		return instance;
	}

	/**
	 * 生成页数据
	 */
	private List<FaceItem> buildPage(int pageIndex) {
		// Example with 45 faces: page 2 takes indices 40 to 44, which is five faces, then gets 15
		// blank FaceItems and the delete icon, 21 items in all.
		int startIndex = pageIndex * pageSize;
		int endIndex = startIndex + pageSize;
		if (endIndex > allFaces.size()) {
			endIndex = allFaces.size();
		}
		List<FaceItem> ret = new ArrayList<FaceItem>();
		ret.addAll(allFaces.subList(startIndex, endIndex));
		if (ret.size() < pageSize) {
			for (int i = ret.size(); i < pageSize; i++) {
				ret.add(new FaceItem());
			}
		}
		// After padding the size always equals pageSize, so every page ends with the delete item.
		if (ret.size() == pageSize) {
			FaceItem item = new FaceItem();
			item.setResId(R.drawable.face_del_icon);
			ret.add(item);
		}
		return ret;
	}

	/**
	 * 递归读取聊天内容，转化为表情
	 */
	private void applyImageSpans(Context context, SpannableString spannableString, Pattern patten, int start) {
		// The matcher starts again from the beginning on each call, and matches before start are
		// skipped, so each recursive call only handles text after the previous span.
		Matcher matcher = patten.matcher(spannableString);
		while (matcher.find()) {
			String key = matcher.group();
			// 匹配位置在起始位置之前则跳过
			if (matcher.start() < start) {
				continue;
			}

			// A token with no mapping or no drawable stays plain text, and the scan moves on to
			// the next match.
			String resName = resourceNames.get(key);
			if (TextUtils.isEmpty(resName)) {
				continue;
			}

			int resId = context.getResources().getIdentifier(resName, "drawable", context.getPackageName());
			if (resId == 0) {
				continue;
			}
			Bitmap sourceBmp = BitmapFactory.decodeResource(context.getResources(), resId);
			// Every face is drawn at a fixed 150 by 150 pixels, whatever the size of the source
			// image.
			Bitmap scaledBmp = Bitmap.createScaledBitmap(sourceBmp, 150, 150, true);
			ImageSpan imageSpan = new ImageSpan(scaledBmp);
			int end = matcher.start() + key.length();
			spannableString.setSpan(imageSpan, matcher.start(), end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
			// After one span is set the loop is left, and scanning resumes from that span's end by
			// recursion, one level per converted face; a span that reaches the end of the text
			// stops the scan.
			if (end >= spannableString.length()) {
				return;
			}
			applyImageSpans(context, spannableString, patten, end);
			return;
		}
	}
	/**
	 * Same scan as applyImageSpans, but every span uses the caller's width and height and is
	 * aligned by VerticalImageSpan.
	 */
	private void applyVerticalSpans(Context context, SpannableString spannableString, Pattern patten, int start, int width, int height) {
		Matcher matcher = patten.matcher(spannableString);
		while (matcher.find()) {
			String key = matcher.group();
			// 匹配位置在起始位置之前则跳过
			if (matcher.start() < start) {
				continue;
			}

			String resName = resourceNames.get(key);
			if (TextUtils.isEmpty(resName)) {
				continue;
			}

			int resId = context.getResources().getIdentifier(resName, "drawable", context.getPackageName());
			if (resId == 0) {
				continue;
			}
			Bitmap sourceBmp = BitmapFactory.decodeResource(context.getResources(), resId);
			// Here width and height come directly from convertEmojiSized.
			Bitmap scaledBmp = Bitmap.createScaledBitmap(sourceBmp, width, height, true);
			VerticalImageSpan verticalImageSpan = new VerticalImageSpan(scaledBmp);
			int end = matcher.start() + key.length();
			spannableString.setSpan(verticalImageSpan, matcher.start(), end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
			if (end >= spannableString.length()) {
				return;
			}
			applyVerticalSpans(context, spannableString, patten, end, width, height);
			return;
		}
	}
	/**
	 * 存储每个图片信息，取得匹配表情编码与图片名称的联系 Map 存储表情编码与图片名称的联系
	 */
	private void loadFaces(List<String> emoji, Context context) {
		// A null list from EmojiLoader leaves the map, faces and pages empty.
		if (emoji != null) {
			try {
				for (String line : emoji) {
					// Each line is read as a file name with extension, a comma, then the code; for
					// example, a.png,[x] maps [x] to a. A line without a comma or a dot throws,
					// and the catch then ends loading with pages not yet built.
					String[] items = line.split(",");
					String fileName = items[0].substring(0, items[0].lastIndexOf("."));
					// 表情编码与图片名
					resourceNames.put(items[1], fileName);

					int resId = context.getResources().getIdentifier(fileName, "drawable", context.getPackageName());
					if (resId == 0) {
						continue;
					}

					FaceItem item = new FaceItem();
					item.setResId(resId);
					item.setText(items[1]);
					item.setCode(fileName);
					allFaces.add(item);
				}

				// 生成每页数据
				int pageCount = (int) Math.ceil(allFaces.size() / (double) pageSize);
				for (int pageIndex = 0; pageIndex < pageCount; pageIndex++) {
					pages.add(buildPage(pageIndex));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 把图片转化为SpannableString
	 */
	public SpannableString createIconSpan(Context context, int id, String str) {

		// Empty or null text returns null; otherwise one 60 by 60 image of the given resource
		// covers the whole text.
		if (TextUtils.isEmpty(str)) {
			return null;
		}

		Bitmap btmp = BitmapFactory.decodeResource(context.getResources(), id);

		// 设置图片大小
		Bitmap sbmp = Bitmap.createScaledBitmap(btmp, 60, 60, true);
		ImageSpan span = new ImageSpan(context, sbmp);
		// 开始装配
		SpannableString ss = new SpannableString(str);
		ss.setSpan(span, 0, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return ss;
	}

	/**
	 * 根据聊天内容，设置表情
	 */
	public SpannableString convertEmoji(Context context, String content) {
		SpannableString spannableString = new SpannableString(content);
		// A token is a [ followed by one or more characters other than ] and then a ]; for
		// example, [ab] is one token.
		Pattern patten = Pattern.compile("\\[[^\\]]+\\]", Pattern.CASE_INSENSITIVE);
		try {
			// Any exception during the scan is swallowed, so the text comes back with the spans
			// that were set before the exception.
			applyImageSpans(context, spannableString, patten, 0);
		} catch (Exception e) {
		}
		return spannableString;
	}

	public SpannableString convertEmojiSized(Context context, String content, int width, int height) {
		SpannableString spannableString = new SpannableString(content);
		Pattern patten = Pattern.compile("\\[[^\\]]+\\]", Pattern.CASE_INSENSITIVE);
		try {
			// As in convertEmoji, an exception leaves the spans that were already set and still
			// returns the string.
			applyVerticalSpans(context, spannableString, patten, 0, width, height);
		} catch (Exception e) {
		}
		return spannableString;
	}
	public void initialize(Context context) {
		// The conversion methods find no codes until this has run, because resourceNames starts
		// empty.
		loadFaces(EmojiLoader.loadEmojis(context), context);
	}
}
