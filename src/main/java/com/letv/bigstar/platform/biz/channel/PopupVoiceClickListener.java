/*
 * Voice handler tied to one ConRes at construction; each click passes that resource and the
 * popup's voice animation view to toggleAudio.
 */
package com.letv.bigstar.platform.biz.channel;

import android.view.View;

import com.letv.bigstar.platform.biz.model.ConRes;

class PopupVoiceClickListener implements View.OnClickListener {
   final ChannelDetailPopupWindow popup;
   final ConRes res;

   PopupVoiceClickListener(ChannelDetailPopupWindow popup, ConRes res) {
      this.popup = popup;
      this.res = res;
   }

   @Override
   public void onClick(View view) {
      this.popup.toggleAudio(this.res, this.popup.voiceAnimView);
   }
}
