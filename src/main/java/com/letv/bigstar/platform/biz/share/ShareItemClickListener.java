/*
 * Maps a tap on the share grid to a ShareManager call. It uses the tapped position as the target
 * index and passes the stored title and image URL along with a fixed link.
 */
package com.letv.bigstar.platform.biz.share;

import android.view.View;
import android.widget.AdapterView;

final class ShareItemClickListener
  implements AdapterView.OnItemClickListener
{
  final String title;
  final String imageUrl;

  ShareItemClickListener(String title, String imageUrl)
  {
    this.title = title;
    this.imageUrl = imageUrl;
  }

  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    // Positions follow the icon order in SharePopWindow: 0 WeChat Moments, 1 WeChat, 2 Sina Weibo,
    // 3 QQ, 4 QZone. Any other position does nothing.
    switch (position)
    {
    case 0:
      ShareManager.shareToWechatMoments(this.title, "http://app.example", this.imageUrl);
      break;
    case 1:
      ShareManager.shareToWechat(this.title, "http://app.example", this.imageUrl);
      break;
    case 2:
      ShareManager.shareToSinaWeibo(this.title, "http://app.example", this.imageUrl);
      break;
    case 3:
      ShareManager.shareToQQ(this.title, "http://app.example", this.imageUrl);
      break;
    case 4:
      ShareManager.shareToQZone(this.title, "http://app.example", this.imageUrl);
      break;
    default:
      break;
    }
  }
}
