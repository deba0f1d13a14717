/*
 * Click handler for a review control on one row of a LiveMoreAdapter. If the user is logged in, it
 * builds a request parameter map from the clicked review and applies it to that review through
 * LiveMoreAdapter.updateReview. It then looks for a review with the same id in one of the
 * adapter's two lists and updates that one with a null map. Finally it submits the map through
 * RequestManager, passing the adapter's isChatMore flag. When the login check fails, nothing
 * happens.
 */
package com.letv.bigstar.platform.biz.chat.adapter;

import android.view.View;

import com.letv.bigstar.platform.base.BaseActivity;
import com.letv.bigstar.platform.biz.model.view.CompereReviewView;
import com.letv.bigstar.platform.lib.utils.StringUtil;

import java.util.HashMap;

class ReviewClickListener
  implements View.OnClickListener
{
  final LiveMoreAdapter adapter;
  final CompereReviewView review;
  final int position;
  
  ReviewClickListener(LiveMoreAdapter paramLiveMoreAdapter, CompereReviewView paramCompereReviewView, int paramInt)
  {
    this.adapter = paramLiveMoreAdapter;
    this.review = paramCompereReviewView;
    this.position = paramInt;
  }
  
  @Override
  public void onClick(View paramView)
  {
    // One index serves both search loops, which is fine because only one branch runs per click.
    int i = 0;
    // The adapter's context must be a BaseActivity, or this cast throws ClassCastException.
    if (((BaseActivity)this.adapter.context).isLogin(false, true))
    {
      HashMap<String, String> localHashMap = new HashMap<String, String>();
      localHashMap.put("id", this.review.getId());
      // Null optional fields become empty strings, while id and userId are put exactly as they
      // are.
      localHashMap.put("resId", this.review.getDynamicId() == null ? "" : this.review.getDynamicId());
      localHashMap.put("type", String.valueOf(this.review.getType()));
      localHashMap.put("userId", this.review.getUserId());
      localHashMap.put("userName", this.review.getUserName() == null ? "" : this.review.getUserName());
      localHashMap.put("userHead", this.review.getUserHead() == null ? "" : this.review.getUserHead());
      LiveMoreAdapter.updateReview(this.adapter, this.review, localHashMap);
      // The position picks the list to search. With 5 items in dataList, position 5 searches
      // dataList (gated by primaryIds), and position 4 searches secondaryList (gated by
      // secondaryIds).
      if (this.position >= this.adapter.dataList.size())
      {
        if (!StringUtil.isNullOrEmpty(this.adapter.primaryIds)
            && this.adapter.primaryIds.containsKey(this.review.getId())
            && !StringUtil.isNullOrEmpty(this.adapter.dataList))
        {
          while (i < this.adapter.dataList.size())
          {
            if (this.review.getId().equals(((CompereReviewView)this.adapter.dataList.get(i)).getId()))
            {
              // The duplicate is updated with a null map, unlike the clicked review, which got the
              // full parameter map.
              LiveMoreAdapter.updateReview(this.adapter, (CompereReviewView)this.adapter.dataList.get(i), null);
              break;
            }
            i++;
          }
        }
      }
      else if (!StringUtil.isNullOrEmpty(this.adapter.secondaryIds)
          && this.adapter.secondaryIds.containsKey(this.review.getId())
          && !StringUtil.isNullOrEmpty(this.adapter.secondaryList))
      {
        while (i < this.adapter.secondaryList.size())
        {
          if (this.review.getId().equals(((CompereReviewView)this.adapter.secondaryList.get(i)).getId()))
          {
            LiveMoreAdapter.updateReview(this.adapter, (CompereReviewView)this.adapter.secondaryList.get(i), null);
            break;
          }
          i++;
        }
      }
      // The submit runs after the local updates, whether or not a duplicate was found.
      com.letv.bigstar.platform.biz.request.RequestManager.getInstance().submitReview(localHashMap, this.adapter.isChatMore);
    }
  }
}
