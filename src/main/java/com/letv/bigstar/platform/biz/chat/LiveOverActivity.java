/*
 * Shows the screen for a finished live session from live_over_layout, where tapping the close
 * image ends the activity. onCreate must set the layout before initViews looks up views. The
 * prompt text view is looked up but given no text here.
 */
package com.letv.bigstar.platform.biz.chat;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.letv.bigstar.R;
import com.letv.bigstar.platform.base.BizBaseAct;

public class LiveOverActivity
  extends BizBaseAct
{
  private ImageView closeButton;
  private TextView promptView;
  
  private void initViews()
  {
    this.closeButton = ((ImageView)findViewById(R.id.live_over_close));
    this.closeButton.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View paramAnonymousView)
      {
        LiveOverActivity.this.finish();
      }
    });
    this.promptView = ((TextView)findViewById(R.id.live_over_prompt));
  }
  
  @Override
  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    setContentView(R.layout.live_over_layout);
    // Runs after setContentView, because before the layout is set findViewById returns null and
    // initViews would throw on setOnClickListener.
    initViews();
  }
}
